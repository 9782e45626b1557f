/*
 * Exercises the pooling connection manager with stub specs and connections, driven through the
 * calling thread's runtime context. Each test binds a JavaRuntimeContext, with or without a
 * session id, that carries the test's manager and writes errors into a byte buffer. Tests can then
 * check both which connection comes back and which message id was logged. After each test the
 * thread's context is removed, so no binding carries over.
 */
package com.ibm.connector.connectionmanager;

import static org.junit.Assert.*;

import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectionSpecManagementProperties;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.infrastructure.java.JavaRASService;
import com.ibm.connector.infrastructure.java.JavaRuntimeContext;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ManagedFactory;

import java.io.ByteArrayOutputStream;
import org.junit.After;
import org.junit.Test;

public class ConnectionManagerTest {

  /** A pool key with settings and optional per-user data, as a connector's spec has. */
  public static class Spec implements ConnectionSpec, ConnectionSpecManagementProperties {
    String name, user;
    long timeout, max, min, reap, unused;
    boolean useUser;
    Integer maxPerUser;

    public Spec(String name) { this.name = name; }
    public Communication createCommunication() { return null; }
    /**
     * Equality and hash use only the name, so a fresh Spec("a") finds connections released under
     * another Spec("a").
     */
    public boolean equals(Object o) { return o instanceof Spec && ((Spec) o).name.equals(name); }
    public int hashCode() { return name.hashCode(); }
    public long getConnectionTimeout() { return timeout; }
    public long getMaxConnections() { return max; }
    public long getMinConnections() { return min; }
    public long getReapTime() { return reap; }
    public long getUnusedTimeout() { return unused; }
    public boolean getUseUserDataHashCode() { return useUser; }
    /**
     * Null when no user is set, so a spec without user data yields no user hash.
     */
    public Integer getUserDataHashCode() { return user == null ? null : user.hashCode(); }
    /**
     * String.valueOf lets two specs without a user compare equal without a null check; the other
     * spec must be a Spec, or the cast throws.
     */
    public boolean equalsUserData(ConnectionSpec cs) { return String.valueOf(user).equals(String.valueOf(((Spec) cs).user)); }
    public Integer getMaxConnectionsPerUserDataHashCode() { return maxPerUser; }
  }

  /**
   * Records what the manager does to it: prepared counts reuse preparations, destroyed marks
   * destruction, and tests set dirty to force destruction on release.
   */
  public static class Conn implements Managed {
    public ConnectionSpec spec;
    public int prepared;
    public boolean dirty, destroyed;

    public Conn(ConnectionSpec spec) { this.spec = spec; }
    public ConnectionSpec getConnectionSpec() { return spec; }
    public boolean isDirty() { return dirty; }
    public void prepareManagedForReuse() { prepared++; }
    public void destroyManaged() { destroyed = true; }
  }

  /**
   * Builds a new Conn on each call, bound to the spec it was asked for.
   */
  public static final ManagedFactory FACTORY = cs -> new Conn(cs);

  /**
   * JUnit creates a new instance for each test, so every test gets its own manager and error
   * buffer.
   */
  ConnectionManager cm = new ConnectionManager();
  ByteArrayOutputStream errors = new ByteArrayOutputStream();

  /** Binds the thread to a context with the pool; a session id unless shared. */
  JavaRuntimeContext bind(boolean session) {
    JavaRuntimeContext ctx = new JavaRuntimeContext(session);
    ctx.setConnectionManager(cm);
    ((JavaRASService) ctx.getRASService()).setErrorStream(errors);
    // Replaces any earlier binding on this thread, so later reserve and release calls run in this
    // context.
    RuntimeContext.setCurrent(ctx);
    return ctx;
  }

  /**
   * Only the limit and the timeout are set; min, reap and unused stay zero.
   */
  static Spec spec(String name, long max, long timeout) {
    Spec s = new Spec(name);
    s.max = max;
    s.timeout = timeout;
    return s;
  }

  Conn reserve(Spec s) { return (Conn) cm.reserve(FACTORY, s); }

  /**
   * Expects reserve to fail with NoConnectionAvailableException after at least minWaitMs, with the
   * message id in the buffer. On a missing id, the assertion message prints the buffer.
   */
  void assertNoConnection(Spec s, long minWaitMs, String message) {
    long start = System.currentTimeMillis();
    try {
      reserve(s);
      fail("reserve beyond the limit");
    } catch (NoConnectionAvailableException e) {
      assertTrue(System.currentTimeMillis() - start >= minWaitMs);
      assertTrue(errors.toString(), errors.toString().contains(message));
    }
  }

  @After
  public void unbind() { RuntimeContext.removeCurrent(); }

  /**
   * In a shared context, release prepares a once and pools it. An equal new spec gets a back,
   * while a different name gets a new connection, and a dirty release destroys a instead.
   */
  @Test
  public void sharedPoolReusesPreparedConnectionsPerSpec() {
    bind(false);
    Spec s = spec("a", 0, 0);
    Conn a = reserve(s);
    cm.release(a);
    assertEquals(1, a.prepared);
    assertSame(a, reserve(new Spec("a")));
    assertNotSame(a, reserve(new Spec("b")));
    a.dirty = true;
    cm.release(a);
    assertTrue(a.destroyed);
    assertNotSame(a, reserve(s));
  }

  @Test
  public void sessionKeepsItsOpenConnections() {
    JavaRuntimeContext one = bind(true);
    Conn a = reserve(new Spec("a"));
    cm.release(a);
    assertEquals(0, a.prepared);
    bind(true);
    assertNotSame(a, reserve(new Spec("a")));
    RuntimeContext.setCurrent(one);
    assertSame(a, reserve(new Spec("a")));
  }

  @Test
  public void clearForSessionIDHandsIdleConnectionsToSharedPool() {
    // Clearing the session prepares its idle a once and moves it to the shared pool, where a
    // shared context then finds it.
    JavaRuntimeContext one = bind(true);
    Conn a = reserve(new Spec("a"));
    cm.release(a);
    cm.clearForSessionID(one.getSessionID());
    assertEquals(1, a.prepared);
    bind(false);
    assertSame(a, reserve(new Spec("a")));
  }

  @Test
  public void clearingSessionInUseAndReleasingUnknownAreReported() {
    // Clearing while a is still reserved leaves it unprepared and logs IVJC0050E. Releasing a Conn
    // the manager never handed out logs IVJC0053E.
    JavaRuntimeContext one = bind(true);
    Conn a = reserve(new Spec("a"));
    cm.clearForSessionID(one.getSessionID());
    assertEquals(0, a.prepared);
    assertTrue(errors.toString().contains("IVJC0050E"));
    cm.release(new Conn(new Spec("a") { }));
    assertTrue(errors.toString().contains("IVJC0053E"));
  }

  @Test
  public void limitReachedWithZeroTimeoutFailsAtOnce() {
    bind(false);
    Spec s = spec("a", 1, 0);
    reserve(s);
    assertNoConnection(s, 0, "IVJC0051E");
    bind(true);
    Spec b = spec("b", 1, 0);
    reserve(b);
    assertNoConnection(b, 0, "IVJC0052E");
  }

  @Test
  public void positiveTimeoutWaitsThenFails() {
    bind(false);
    Spec s = spec("a", 1, 40);
    reserve(s);
    // Timeout 40 makes the failing reserve wait at least 40 ms first.
    assertNoConnection(s, 40, "IVJC0051E");
    // a session whose idle connection matches no user data still waits
    bind(true);
    // u1 and u2 share the name u, and so one limit of 1. The idle connection kept for user 1 still
    // counts, so u2 waits the full 40 ms.
    Spec u1 = spec("u", 1, 40), u2 = spec("u", 1, 40);
    u1.useUser = true;
    u1.user = "1";
    u2.user = "2";
    cm.release(reserve(u1));
    assertNoConnection(u2, 40, "IVJC0052E");
  }

  @Test(timeout = 2000)
  public void releaseByAnotherThreadWakesWaitingReserve() throws Exception {
    bind(false);
    // A timeout of -1 waits without limit until the release made by the other thread about 20 ms
    // later.
    Spec forever = spec("a", 1, -1);
    Conn a = reserve(forever);
    releaseLater(a, null);
    assertSame(a, reserve(forever));

    JavaRuntimeContext session = bind(true);
    Spec s = spec("b", 1, 1500);
    Conn b = reserve(s);
    long start = System.currentTimeMillis();
    // The releasing thread binds the same session context, so the release goes back to that
    // session.
    releaseLater(b, session);
    assertSame(b, reserve(s));
    // The wait may last up to 1500 ms, so returning in under 1000 shows the release woke it rather
    // than the timeout.
    assertTrue(System.currentTimeMillis() - start < 1000);
  }

  @Test(timeout = 2000)
  public void clearingASessionWakesASharedReserveWaitingWithoutTimeout() {
    // The session keeps a after release, so the shared reserve with timeout -1 can only succeed
    // once the other thread clears the session after 50 ms. The test timeout of 2000 bounds the
    // wait.
    JavaRuntimeContext session = bind(true);
    Spec s = spec("a", 1, -1);
    Conn a = reserve(s);
    cm.release(a);
    new Thread(() -> {
      RuntimeContext.setCurrent(session);
      try { Thread.sleep(50); } catch (InterruptedException e) { }
      cm.clearForSessionID(session.getSessionID());
    }).start();
    bind(false);
    assertSame(a, reserve(s));
  }

  /**
   * The 20 ms sleep lets the caller reach its blocking reserve first. A null context leaves the
   * new thread on its own default context.
   */
  void releaseLater(Managed m, RuntimeContext ctx) {
    new Thread(() -> {
      if (ctx != null)
        RuntimeContext.setCurrent(ctx);
      try { Thread.sleep(20); } catch (InterruptedException e) { }
      cm.release(m);
    }).start();
  }

  @Test
  public void perUserDataLimit() {
    bind(false);
    Spec u1 = spec("a", 0, 0), u2 = spec("a", 0, 0);
    u1.useUser = u2.useUser = true;
    u1.maxPerUser = u2.maxPerUser = 1;
    u1.user = "1";
    u2.user = "2";
    Conn a = reserve(u1);
    assertNoConnection(u1, 0, "IVJC0051E");
    Conn b = reserve(u2);
    assertNotSame(a, b);
    cm.release(a);
    assertSame(a, reserve(u1));
  }

  @Test
  public void reaperClosesIdleConnectionsDownToMinimum() {
    bind(false);
    Spec s = new Spec("a");
    s.min = 2;
    s.unused = 100;
    // The organizer is built and filled directly, so its reaping can run without going through
    // reserve.
    UConnectionOrganizer pool = new UConnectionOrganizer(s, cm);
    Conn[] c = new Conn[4];
    for (int i = 0; i < c.length; i++) {
      c[i] = new Conn(s);
      ConnectionTimestampAssociation cts = new ConnectionTimestampAssociation(c[i]);
      // The first three timestamps are moved back by 1000 and the fourth is not.
      if (i < 3)
        cts.setTime(cts.getTime() - 1000);
      pool.addUnused(cts);
      // Counting every added connection brings the pool's count to 4, the number the reaper
      // compares with the minimum.
      pool.increaseConnectionCount();
    }
    // With four counted and a minimum of 2, only two backdated connections close, c[0] and c[1];
    // c[2] stays though old.
    pool.executeTask();
    assertTrue(c[0].destroyed && c[1].destroyed);
    assertFalse(c[2].destroyed || c[3].destroyed);
    assertEquals(2, pool.getConnectionCount());
  }
}
