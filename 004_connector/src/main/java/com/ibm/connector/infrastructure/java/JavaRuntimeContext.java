/*
 * Builds a RuntimeContext wired with a JavaCoordinator and a JavaRASService, and by default a new
 * UniqueID as session ID; the boolean constructor lets callers skip creating the session ID.
 */
package com.ibm.connector.infrastructure.java;

import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.infrastructure.UniqueID;

public class JavaRuntimeContext extends RuntimeContext {

  static final String copyright =
    "(c) Copyright Example Vendor 1998.";

public JavaRuntimeContext() {
  super();
  super.setCoordinator(new JavaCoordinator());
  super.setRASService(new JavaRASService());
  super.setSessionID(new UniqueID());
}

public JavaRuntimeContext(boolean generateSessionID) {
  super();
  super.setCoordinator(new JavaCoordinator());
  super.setRASService(new JavaRASService());
  // When false, this constructor sets no session ID, so it stays as the superclass constructor
  // left it.
  if (generateSessionID)
    super.setSessionID(new UniqueID());
}

}
