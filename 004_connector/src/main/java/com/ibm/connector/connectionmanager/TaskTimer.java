/*
 * Runs registered tasks periodically on a daemon thread. The constructor starts the thread, which
 * makes the given runtime context current and then loops: it sleeps for the interval and runs each
 * registered task in turn. A RuntimeException from one task is printed and the remaining tasks
 * still run; an interrupt during the sleep ends the loop.
 */
package com.ibm.connector.connectionmanager;

import com.ibm.connector.infrastructure.RuntimeContext;

import java.util.Enumeration;
import java.util.Vector;

/**  
 * This is an internal framework level class. The interfaces can change. 
 * @exclude 
 */
public class TaskTimer extends Thread implements Task
{
  static final String copyright ="(c) Copyright IBM Corporation 1998.";

  private RuntimeContext runtimeContext = null;
 
  /**
   *  This vector holds the list of tasks assigned
   * 
   */
  private Vector m_tasks = new Vector();
 /**
   * Time interval in seconds
  * 
   */
  private long m_interval;


  public TaskTimer(long timeInterval, RuntimeContext context)
  {
    m_interval = timeInterval;
    setDaemon(true);
    runtimeContext = context;
    start();
  }

  public void addTask(Task t)
  {
    m_tasks.addElement(t);
  }

  public void executeTask()
  {
    // Iterating over a copy lets tasks be added or removed, even by a task as it runs, without
    // disturbing the current pass.
    Enumeration tasks = ((Vector) m_tasks.clone()).elements();
    while (tasks.hasMoreElements())
    {
      Task t = (Task) tasks.nextElement();
      try
      {
        t.executeTask();
      }
      catch (RuntimeException e)
      {
        e.printStackTrace();
      }
    }
  }

  public long getInterval()
  {
    return m_interval;
  }

  public void removeTask(Task t)
  {
    m_tasks.removeElement(t);
  }
  public void run()
  {
    RuntimeContext.setCurrent(runtimeContext);
    while (true)
    {
      try 
      {
        // The interval is in seconds, so 30 sleeps 30000 ms; a value set through setInterval
        // applies from the next sleep.
        sleep(m_interval * 1000);
        executeTask();
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
        break;
      }
    }
  }

  public void setInterval(long timeInterval)
  {
    m_interval = timeInterval;
  }
}
