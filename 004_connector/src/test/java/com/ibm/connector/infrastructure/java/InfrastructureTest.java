/*
 * Tests the Java runtime infrastructure: per-thread runtime contexts and their close, the
 * non-pooling default manager, the one-phase coordinator and logon item storage. Res writes each
 * commit and rollback to a static log, so assertions compare exact call sequences. The stub Spec
 * and Conn come from ConnectionManagerTest.
 */
package com.ibm.connector.infrastructure.java;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.ibm.connector.connectionmanager.ConnectionManager;
import com.ibm.connector.connectionmanager.ConnectionManagerTest;
import com.ibm.connector.connectionmanager.ConnectionManagerTest.Conn;
import com.ibm.connector.connectionmanager.ConnectionManagerTest.Spec;
import com.ibm.connector.infrastructure.DefaultLogonInfo;
import com.ibm.connector.infrastructure.LogonInfo;
import com.ibm.connector.infrastructure.NullID;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.infrastructure.UniqueID;
import com.ibm.connector.internal.DefaultConnectionManager;
import com.ibm.connector.internal.LogonInfoItems;
import com.ibm.connector.internal.Resource;
import com.ibm.connector.internal.ResourceException;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class InfrastructureTest {

  /**
   * Shared by every Res and cleared after each test.
   */
  static List<String> log = new ArrayList<>();

  static class Res implements Resource {
    String name;
    boolean fails;

    Res(String name) { this.name = name; }
    /**
     * Only a resource named 2pc claims two-phase capability.
     */
    public boolean isTwoPhaseCapable() { return name.equals("2pc"); }
    public int prepare() { return 0; }
    public void commitOnePhase() {
      // A failing resource throws before logging, so it leaves no entry.
      if (fails)
        throw new ResourceException(name + " failed");
      log.add("commit " + name);
    }
    public void rollback() {
      if (fails)
        throw new ResourceException(name + " failed");
      log.add("rollback " + name);
    }
  }

  /**
   * Adds a fixed realm, under which logon items are shared by specs of any name.
   */
  public static class RealmSpec extends Spec {
    public RealmSpec(String name) { super(name); }
    public String getRealm() { return "realm"; }
  }

  @After
  public void unbind() {
    RuntimeContext.removeCurrent();
    log.clear();
  }

  @Test
  public void runtimeContextPerThreadAndClose() throws Exception {
    // Without setCurrent the thread gets a default context, the same on repeat calls, with the
    // non-pooling manager and a NullID session.
    RuntimeContext def = RuntimeContext.getCurrent();
    assertSame(def, RuntimeContext.getCurrent());
    assertTrue(def.getConnectionManager() instanceof DefaultConnectionManager);
    assertTrue(def.getSessionID() instanceof NullID);

    JavaRuntimeContext ctx = new JavaRuntimeContext();
    ConnectionManager pool = new ConnectionManager();
    ctx.setConnectionManager(pool);
    RuntimeContext.setCurrent(ctx);
    assertTrue(ctx.getSessionID() instanceof UniqueID);
    RuntimeContext[] seen = new RuntimeContext[1];
    Thread other = new Thread(() -> seen[0] = RuntimeContext.getCurrent());
    other.start();
    other.join();
    // The other thread sees a context of its own, not ctx.
    assertNotSame(ctx, seen[0]);

    Conn c = (Conn) pool.reserve(ConnectionManagerTest.FACTORY, new Spec("a"));
    pool.release(c);
    ((JavaCoordinator) ctx.getCoordinator()).register(new Res("r"));
    // close rolls back the registered resource, prepares the session's idle connection once for
    // the shared pool, and unbinds the context; reserve then finds c.
    ctx.close();
    assertEquals(asList("rollback r"), log);
    assertEquals(1, c.prepared);
    assertFalse(RuntimeContext.isCurrentSet());
    assertSame(c, pool.reserve(ConnectionManagerTest.FACTORY, new Spec("a")));
  }

  @Test
  public void defaultConnectionManagerDoesNotPool() {
    DefaultConnectionManager cm = new DefaultConnectionManager();
    Conn a = (Conn) cm.reserve(ConnectionManagerTest.FACTORY, new Spec("a"));
    // Each reserve creates a new connection, and release destroys it.
    assertNotSame(a, cm.reserve(ConnectionManagerTest.FACTORY, new Spec("a")));
    cm.release(a);
    assertTrue(a.destroyed);
  }

  @Test
  public void coordinatorCommitsInOnePhaseBeforeNormalAfter() {
    JavaCoordinator co = new JavaCoordinator();
    co.registerAfter(new Res("after"));
    co.register(new Res("normal"));
    co.registerBefore(new Res("before"));
    co.commit();
    co.rollback();
    // Commit runs before, normal and after in that order, whatever the order of registration. The
    // rollback that follows adds nothing to the log.
    assertEquals(asList("commit before", "commit normal", "commit after"), log);
    try {
      // A two-phase resource must be refused with JavaCoordinatorException.
      co.register(new Res("2pc"));
      fail("two phase resource accepted");
    } catch (JavaCoordinatorException e) {
    }
  }

  @Test
  public void coordinatorFailureListsProcessedAndUnprocessed() {
    JavaCoordinator co = new JavaCoordinator();
    Res before = new Res("before"), bad = new Res("bad"), after = new Res("after");
    bad.fails = true;
    co.registerBefore(before);
    co.register(bad);
    co.registerAfter(after);
    try {
      co.commit();
      fail("commit failure not reported");
    } catch (JavaCoordinatorException e) {
      // bad fails after before has committed, so the exception lists before as processed and bad
      // and after as not processed.
      assertEquals("bad failed", e.getMessage());
      assertEquals(asList(before), e.getProcessed());
      assertEquals(asList(bad, after), e.getNotProcessed());
    }
    try {
      co.rollback();
      fail("rollback failure not reported");
    } catch (JavaCoordinatorException e) {
      // Rollback fails again at bad and still reports bad and after as unprocessed.
      assertEquals(asList(bad, after), e.getNotProcessed());
    }
    bad.fails = false;
    co.rollback();
    // Once bad stops failing, rollback reaches only bad and after; before is not rolled back.
    assertEquals(asList("commit before", "rollback bad", "rollback after"), log);
  }

  @Test
  public void logonItemsPerSpecAndPerRealm() {
    LogonInfo java = new JavaLogonInfo();
    new LogonInfoItems(java, new Spec("a")).setUser("alice");
    // JavaLogonInfo keeps items per spec: alice set for a is found through an equal new spec, but
    // not for b.
    assertEquals("alice", new LogonInfoItems(java, new Spec("a")).getUser());
    assertNull(new LogonInfoItems(java, new Spec("b")).getUser());
    new LogonInfoItems(java, new RealmSpec("a")).setPassword("pw");
    // With a realm spec, the password set under a is read under b, while a plain spec a sees none.
    assertEquals("pw", new LogonInfoItems(java, new RealmSpec("b")).getPassword());
    assertNull(new LogonInfoItems(java, new Spec("a")).getPassword());

    DefaultLogonInfo def = new DefaultLogonInfo();
    new LogonInfoItems(def, new Spec("a")).setUser("bob");
    // DefaultLogonInfo keeps one set of items for every spec: bob set for a is read for b and
    // directly through getUser.
    assertEquals("bob", new LogonInfoItems(def, new Spec("b")).getUser());
    assertEquals("bob", def.getUser());
  }
}
