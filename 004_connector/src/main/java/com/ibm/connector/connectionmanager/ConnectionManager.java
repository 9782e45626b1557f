package com.ibm.connector.connectionmanager;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectionSpecManagementProperties;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.infrastructure.Identifier;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ManagedFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

 public class ConnectionManager
	implements com.ibm.connector.internal.ConnectionManager {
	
	static final String copyright = "(c) Copyright Example Corp 1998.";
	
	private Hashtable connectionNameTable = new Hashtable();
	private Object tableLock = new Object();
	static final String cmName = "com.ibm.connector.connectionmanager.ConnectionManager";
	
	
	/**
	 *
	 * A ConnectionManager class is used by a resource adaptor to manage a pool
	 * of Managed objects.
	 * Upon receiving a reserve() request, this connection manager will
	 * decide whether it needs to (1) establish a new
	 * connection (2) find and grab an unused connection in the pool.
	 * (3) wait (either with or without a time limit) in the event that 
	 * other threads hold all the allowed Managed objects. 
	 */
	/**
	 * ConnectionManager constructor .
	 */
	public ConnectionManager() {
		super();
		
	}
	
	/**
	 * addCoordinatedConnection method.
	 * This method is called by reserve() for a UConnectionOrganizer and a
	 * CConnectionOrganizer that are associated with a ConnectionSpec.
	 * addCoordinatedConnection() is responsible to obtain a Managed object
	 * that is associated with a ConnectionSpec. The CConnectionOrganizer
	 * must be locked by the caller before calling this method.
	 * If the limit on the number of connections is reached, the thread
	 * waits on the CConnectionOrganizer (without a time limit if the
	 * ConnectionTimeout is less than 0, otherwise until the timeout expires).
	 * An interrupted wait is ignored and the checks are repeated.
	 *
	 *
	 * @return com.ibm.connector.internal.Managed
	 * @param uConnectionOrganizerArg com.ibm.connector.connectionmanager.UConnectionOrganizer
	 * @param cConnectionOrganizerArg com.ibm.connector.connectionmanager.CConnectionOrganizer
	 * @param connSpec com.ibm.connector.ConnectionSpec
	 * @param mFactory com.ibm.connector.internal.ManagedFactory
	 */
	private Managed addCoordinatedConnection(
		UConnectionOrganizer uConnectionOrganizerArg,
		CConnectionOrganizer cConnectionOrganizerArg,
		ConnectionSpec connSpec,
		ManagedFactory mFactory) {
		
		int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
		long ct = 0;
		Managed managed = null;
		ConnectionSpecManagementProperties csProperties ;
		Identifier identifier = RuntimeContext.getCurrent().getSessionID();
		long ctInterval = 0;
		UConnectionOrganizer uConnectionOrganizer = uConnectionOrganizerArg;
		CConnectionOrganizer cConnectionOrganizer = cConnectionOrganizerArg;
		Class connSpecClass = connSpec.getClass();
		Object userDataHashcodeValue = null;
		
		boolean timerStarted = false;
		boolean reservedFlag = false;
		UserDataOrganizer userDataOrganizerObj = null;
		
		// If User specifies to search for match on using UserDataHashcode, 
		// search for match using ConnectionSpec.getUserDataHashcode()
		if (uConnectionOrganizer.getUserDataTable() != null) {
			userDataOrganizerObj = new UserDataOrganizer(connSpec);
			//get UserDataHashcode of ConnectionSpec
			try {
				Method m = connSpecClass.getMethod("getUserDataHashCode", new Class[] {});
				userDataHashcodeValue = m.invoke(connSpec, new Object[] {});
			} catch (java.lang.reflect.InvocationTargetException ite) {
			} catch (java.lang.IllegalAccessException iae) {
			} catch (java.lang.NoSuchMethodException nsme) {
			}
		}
		// end if statement
		
		
		// looking for the connection timeout value
		try{
			csProperties =((ConnectionSpecManagementProperties)connSpec);
			ct =csProperties.getConnectionTimeout();
		} catch (ClassCastException e) {
			ct = 0;
		}
		
		// is connectionTimeout set in a connectionSpec that implements 
		// ConnectionSpecManagementProperties?  if not , 0 will be assigned.
		// if connectionTimeout is equal to zero (=connectionTimeout was not set or
		// the value was set to 0)
		// check connection count to see if it is within the limit
		if (ct == 0) {
			
			// If we have reached maximum number of connections allowed (as per maxConnections value)
			if (uConnectionOrganizer.limitReached(connSpec, connSpecClass)) {
                            // case when limit is reached, but there is a free connection
                            if (uConnectionOrganizer.existsUnused(connSpec, connSpecClass)
                                || cConnectionOrganizer.existsUnused(connSpec, connSpecClass)) {
                                    // do nothing
                            }else{
                                RuntimeContext.getCurrent().getRASService().logError(
                                    new ConnectionManagerResource().getString("IVJC0052E"));
                                throw new NoConnectionAvailableException();
                            }
			} else {
				reservedFlag = true;
				
			} //end if-else limitReached
		} else {
			// case when Connection time out value is a negative number
			// it will wait until a free connection is obtained or to be signaled.
			
			if (ct < 0) {
				// waits until notify is called
				while (true) {
					if (!uConnectionOrganizer.limitReached(connSpec, connSpecClass)) {
						reservedFlag = true;
						break;
					}
					if(uConnectionOrganizer.existsUnused(connSpec, connSpecClass)
					   || cConnectionOrganizer.existsUnused(connSpec, connSpecClass)){
						break;
					}
					
					try {
						if (traceLevel >= 3) {
							trace(
								"     ConnectionManager."
									+ "reserve()"
									+ ", waiting without timeout "
								);
						}
						
						if (timerStarted == false) {
							cConnectionOrganizer.incWaitCounter();
							timerStarted = true;
						}
						
						cConnectionOrganizer.wait();
					} catch (InterruptedException e) {
						// continue
					}
				} //end while
			} else {
				// case: connection timeout is a positive number
				
				// waits until notify is called or timeout expires
				ctInterval = System.currentTimeMillis();
				
				while (true) {
									//case: has not reached the timeout expiration time
									if (cConnectionOrganizer.existsUnused(
										connSpec,
										connSpecClass)
										) {
										managed = null;
										if (uConnectionOrganizer.getUserDataTable() != null) {
											managed = (Managed) cConnectionOrganizer.removeUnused(connSpec, connSpecClass);
										} else {
											managed = (Managed) cConnectionOrganizer.removeUnused();
										}
										if (managed != null) {
											if (reservedFlag == true) {
												uConnectionOrganizer.decreaseConnectionCount();
											}
											
											if (timerStarted) {
												cConnectionOrganizer.decWaitCounter();
											}
											cConnectionOrganizer.addUsed(managed);
											return managed;
										}
										
										// reduce the elapse time from the this current connection time interval
										ct = ct - (System.currentTimeMillis() - ctInterval);
									}
									
									// now try getting an unused connection from the UConnectionOrganizer
									if (uConnectionOrganizer.existsUnused(
										connSpec,
										connSpecClass)
										) {
										managed = null;
										ConnectionTimestampAssociation cts = null;
										if (uConnectionOrganizer.getUserDataTable() != null) {
											cts = (ConnectionTimestampAssociation) uConnectionOrganizer.removeUnused(connSpec, connSpecClass);
										} else {
											cts = (ConnectionTimestampAssociation) uConnectionOrganizer.removeUnused();
										}
										if (cts != null) {
											if (reservedFlag == true) {
												uConnectionOrganizer.decreaseConnectionCount();
											}
											managed = (Managed) cts.getValue();
											
											//if User specifies to search for match on using UserDataHashcode, 
											//once match is found, remove it from the user's unused connections
											//and increaseUserConnectionCount.
											if (userDataHashcodeValue != null) {
												if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)){
													
													uConnectionOrganizer.removeUserConnection(userDataOrganizerObj, cts);
													uConnectionOrganizer.increaseUserConnectionCount(userDataOrganizerObj);
												} else {
													if (traceLevel >= 1){
														trace("Error: userData hashcode:" + userDataOrganizerObj.toString() + " does not exist in the table");
													}
												}
												
											} //end if block
											if (timerStarted) {
												cConnectionOrganizer.decWaitCounter();
											}
											cConnectionOrganizer.addUsed(managed);
											return managed;
										} //end if (cts != null)
										
										// reduce the elapse time from the this current connection time interval
										ct = ct - (System.currentTimeMillis() - ctInterval);
										break;
									} //end if existsUnused
									
									if (!uConnectionOrganizer.limitReached(connSpec, connSpecClass)) {
										managed = mFactory.createManaged(connSpec);
										
										//If user specifies to search for match on using UserDataHashcode,
										//check to see if ConnectionSpec.getUserData exists as a table key.
										//If yes, increase UserConnectionCount. If no, add UserDataHashcode as 
										//a table key.
										if (userDataHashcodeValue != null) {
											if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
												uConnectionOrganizer.increaseUserConnectionCount(userDataOrganizerObj);
											} else {
												//Key does not exist in table so add
												uConnectionOrganizer.addUserDataAssociation(userDataOrganizerObj, new UserConnections());
											}
										} //end if block
										
										if (timerStarted) {
											cConnectionOrganizer.decWaitCounter();
										}
										cConnectionOrganizer.addUsed(managed);
										return managed;
									}
									
									// case when the timout is expired
									if (ct <= 0) {
										
										//decrease wait counter
										if (timerStarted) {
											cConnectionOrganizer.decWaitCounter();
										}
										
										if (traceLevel >= 3){
											trace("     ConnectionManager."
													  + "reserve()"
													  + ", timeout expired, "
													  + "throwing exception.");
										}
										RuntimeContext.getCurrent().getRASService().logError(
											new ConnectionManagerResource().getString("IVJC0052E"));
										throw new NoConnectionAvailableException();
									}
									
									// case when the timout is not expired
									try {
										if (traceLevel >= 3){
											trace("     ConnectionManager."
													  + "reserve()"
													  + ", waiting with timeout: "
													  + ct
													  + "ms.");
										}
										
										// keep the current connection time
										ctInterval = System.currentTimeMillis();
										
										if (timerStarted == false) {
											cConnectionOrganizer.incWaitCounter();
											timerStarted = true;
										}
										cConnectionOrganizer.wait(ct);
									} catch (InterruptedException e) {
										// continue ..
									}
									
									ct = ct - (System.currentTimeMillis() - ctInterval);
									
								} // end while
								
							} // end else
							
						} // end else ct == 0
						
						
						if (timerStarted) {
							cConnectionOrganizer.decWaitCounter();
						}
						
						managed = null;
						// Attempt to get a Managed from the CConnectionOrganizer first, matching on
						// UserData if the user wants that.
						if (uConnectionOrganizer.getUserDataTable() != null) {
							managed = (Managed)cConnectionOrganizer.removeUnused(connSpec, connSpecClass);
						} else {
							managed = (Managed)cConnectionOrganizer.removeUnused();
						}
						//If failed (i.e. managed is null), get Managed from the UConnectionOrganizer or create one. 
						if (managed == null) {
							ConnectionTimestampAssociation cts = null;
							
							// If no unused connection is found in the UConnectionOrganizer either,
							// create a new Managed.
							if (uConnectionOrganizer.getUserDataTable() != null) {
								cts = (ConnectionTimestampAssociation) uConnectionOrganizer.removeUnused(connSpec, connSpecClass);
							} else {
								cts = (ConnectionTimestampAssociation) uConnectionOrganizer.removeUnused();
							}
							if (cts == null) {
								managed = mFactory.createManaged(connSpec);
								
								if (reservedFlag == false) {
									uConnectionOrganizer.increaseConnectionCount();
								}
								
								//If user specifies to search for match on using UserDataHashcode,
								//check to see if ConnectionSpec.getUserData exists as a table key.
								//If yes, increase UserConnectionCount. If no, add UserDataHashcode as 
								//a table key.
								if (userDataHashcodeValue != null) {
									if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
										uConnectionOrganizer.increaseUserConnectionCount(userDataOrganizerObj);
									} else {
										//Key does not exist in table so add
										uConnectionOrganizer.addUserDataAssociation(userDataOrganizerObj, new UserConnections());
									}
								} //end if block
								
							} else {
								if (reservedFlag == true) {
									uConnectionOrganizer.decreaseConnectionCount();
								}
								managed = (Managed) cts.getValue();
								
								//if User specifies to search for match on using UserDataHashcode, 
								//once match is found, remove it from the user's unused connections
								//and increaseUserConnectionCount.
								if (userDataHashcodeValue!=null) {
									if ( uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
										uConnectionOrganizer.removeUserConnection(userDataOrganizerObj, cts);
										uConnectionOrganizer.increaseUserConnectionCount(userDataOrganizerObj);
									} else  {
										if (traceLevel >= 1){
											trace("Error: userData hashcode:" + userDataOrganizerObj.toString() + " does not exist in the table");
										}
									}
								}
								// end if block
							} // end else          
						} // end if managed == null
						else {
							if (reservedFlag == true) {
								uConnectionOrganizer.decreaseConnectionCount();
							}
						}
						cConnectionOrganizer.addUsed(managed);
						return managed;
					} // end addCoordinatedConnection
					

					
					
					/**
					 * addNewConnection method.
					 * This method is called by reserve() when no UConnectionOrganizer
					 * exists yet for the ConnectionSpec.
					 * It creates a new Managed object, registers it as used in a new
					 * UConnectionOrganizer and adds the organizer to the connection table.
					 * @return com.ibm.connector.internal.Managed
					 */
					private Managed addNewConnection(
						ManagedFactory mFactory,
						ConnectionSpec connSpec,
						Hashtable connectionTable) {
						
						Managed managed = null;
						ConnectionSpecManagementProperties connectionSpecManagementProperties = null;
						Identifier identifer = RuntimeContext.getCurrent().getSessionID();
						Class connSpecClass = connSpec.getClass();
						UConnectionOrganizer uConnectionOrganizer = null;
						
						managed = mFactory.createManaged(connSpec);
						
						// if the connSpec is a ConnectionSpecManagementProperties,
						// pass it as an argument to the constructor.
						try {
							connectionSpecManagementProperties = (ConnectionSpecManagementProperties)connSpec;
							uConnectionOrganizer = new UConnectionOrganizer(connectionSpecManagementProperties, this);
						} catch (ClassCastException e) {
							uConnectionOrganizer = new UConnectionOrganizer(null, this);
						}
						
						//If user specifies to search for match on using UserDataHashcode,
						try {
							Method m = connSpecClass.getMethod("getUseUserDataHashCode", new Class[] {});
							boolean useUserDataHashCodeValue = ((Boolean)m.invoke(connSpec, new Object[] {})).booleanValue();
							if (useUserDataHashCodeValue == true) {
								uConnectionOrganizer.setUserDataTable();
								UserConnections uc = new UserConnections();
								UserDataOrganizer udo = new UserDataOrganizer(connSpec);
								uConnectionOrganizer.addUserDataAssociation(udo, uc);
							}//end if block
						} catch (java.lang.reflect.InvocationTargetException ite) {
						} catch (java.lang.IllegalAccessException iae) {
						} catch (java.lang.NoSuchMethodException nsme) {
						}
						
						// schedule the reaper task if configured.
						setCollection(uConnectionOrganizer);
						
						if (isZeroID(identifer)) {
							uConnectionOrganizer.addUsed(managed);
						} else {
							CConnectionOrganizer cConnectionOrganizer =
								new CConnectionOrganizer();
							
							uConnectionOrganizer.setConnectionOrganizer(identifer,cConnectionOrganizer);
							cConnectionOrganizer.addUsed(managed);
						} // end else
						
						uConnectionOrganizer.increaseConnectionCount();
						connectionTable.put(connSpec, uConnectionOrganizer);
						return managed;
					} // end addNewConnection(
					
					/**
					 * addUncoordinatedConnection(
					 * This method is called by reserve for a UConnectionOrganizer that is
					 * associated with a ConnectionSpec.
					 * addUncoordinatedConnection() is responsible to obtain a Managed object
					 * that is associated with a ConnectionSpec. The input parameter, a 
					 * UConnectionOrganizer, should be synchronized before calling this method.
					 * If the limit on the number of connections is reached,
					 * this method may go in a wait state (either with or without
					 * a time limit) until 1) the timeout expires (unless ConnectionTimeout
					 * is less than 0) or 2) it is notified.
					 * An interrupted wait is ignored and the checks are repeated.
					 *
					 *
					 * @return com.ibm.connector.internal.Managed
					 * @param uConnectionOrganizerArg com.ibm.connector.connectionmanager.UConnectionOrganizer
					 * @param connSpec com.ibm.connector.ConnectionSpec
					 */
					private Managed addUncoordinatedConnection(
						UConnectionOrganizer uConnectionOrganizerArg,
						ConnectionSpec connSpec,
						ManagedFactory mFactory) {
						
						int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
						long ct = 0;
						long ctInterval = 0;
						ConnectionSpecManagementProperties csProperties;
						UConnectionOrganizer uConnectionOrganizer = uConnectionOrganizerArg;
						Class connSpecClass = connSpec.getClass();
						boolean reservedFlag = false;
						UserDataOrganizer userDataOrganizerObj = new UserDataOrganizer(connSpec);
						
						// looking for the connection timeout value
						try{
							csProperties	=((ConnectionSpecManagementProperties)connSpec);
							ct =csProperties.getConnectionTimeout();
						} catch (ClassCastException e) {
							ct = 0;
						}
						
						if (ct != 0) {
							if (ct < 0) {
								// case when Connection time out value is a negative number
								// it will wait until a free connection is obtained or to be signaled.
								// waits until notify is called
								while (true) {
									if (!uConnectionOrganizer.limitReached(connSpec, connSpecClass)) {
										reservedFlag = true;
										break;
									}
									if(uConnectionOrganizer.existsUnused(connSpec, connSpecClass)){
										break;
									}
									
									try {
										if (traceLevel >= 3) {
											trace(
												"     ConnectionManager."
													+ "reserve()"
													+ ", waiting without timeout ");
										}
										uConnectionOrganizer.wait();
									} catch (InterruptedException e) {
										// continue
									}
								} //end while
							} else {
								// case: connection timeout is a positive number
								
								// waits until notify is called or timeout expires
								ctInterval = 0;
								
								while ((
									true) //case: has not reached the timeout expiration time
								) {
									if (!uConnectionOrganizer.limitReached(connSpec, connSpecClass)) {
										reservedFlag = true;
										break;
									} // end if
									
									
									if (uConnectionOrganizer.existsUnused(connSpec, connSpecClass)) {
										break;
									}
		
									// case when the timout is expired
									if (ct <= 0) {
										RuntimeContext.getCurrent().getRASService().
											logError(new ConnectionManagerResource().getString("IVJC0051E"));
										throw new NoConnectionAvailableException();
									}
									
									// case when the timout is not expired
									try {
										if (traceLevel >= 3) {
											trace(
												"     ConnectionManager."
													+ "reserve()"
													+ ", waiting with timeout: "
													+ ct
													+ "ms.");
										}
										// keep the current connection time
										ctInterval = System.currentTimeMillis();
										
										uConnectionOrganizer.wait(ct);
									} catch (InterruptedException e) {
										// continue ..
									}
									ct = ct - (System.currentTimeMillis() - ctInterval);
								}
								// end while
								
							} // end else
							
						} else {
							
							// case when Connection time out value is 0 (not set in driver side)
							// do not wait if connection is not available
							if (uConnectionOrganizer.limitReached(connSpec, connSpecClass)) {
								if(!uConnectionOrganizer.existsUnused(connSpec, connSpecClass)){
									RuntimeContext.getCurrent().getRASService().
										logError(new ConnectionManagerResource().getString("IVJC0051E"));
									throw new NoConnectionAvailableException();
								}
							}
							else
							{
								reservedFlag = true;
							}
						} // end else
						
						Managed managed = null;
						ConnectionTimestampAssociation cts = null;
						
						// If user wants to search for match on Userdata and an unused connection is found,
						// use that connection, else get a new one.
						if (uConnectionOrganizer.getUserDataTable() != null) {
							cts = (ConnectionTimestampAssociation)uConnectionOrganizer.removeUnused(connSpec, connSpecClass);
						} else {
							cts = (ConnectionTimestampAssociation)uConnectionOrganizer.removeUnused();
						}
						if (cts == null) {
							managed = mFactory.createManaged(connSpec);
							
							if (reservedFlag == false) {
								uConnectionOrganizer.increaseConnectionCount();
							}
							
							//If user specifies to search for match on using UserDataHashcode,
							//check to see if ConnectionSpec.getUserData exists as a table key.
							//If yes, increase UserConnectionCount. If no, add UserDataHashcode as 
							//a table key.
							if (uConnectionOrganizer.getUserDataTable() != null) {
								if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
									uConnectionOrganizer.increaseUserConnectionCount(userDataOrganizerObj);
								} else {
									//Key does not exist in table so add
									uConnectionOrganizer.addUserDataAssociation(userDataOrganizerObj, new UserConnections());
								}
							} //end if block
							
						} else {
							
							if (reservedFlag == true) {
								uConnectionOrganizer.decreaseConnectionCount();
							}
							
							managed = (Managed) cts.getValue();
							
							//If user specifies to search for match on using UserDataHashcode,
							//check to see if ConnectionSpec.getUserData exists as a table key.
							//If yes, remove the connection from the user's unused connections and
							//increase UserConnectionCount. If no, trace a message.
							if (uConnectionOrganizer.getUserDataTable() != null) {
								if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
									uConnectionOrganizer.removeUserConnection(userDataOrganizerObj, cts);
									uConnectionOrganizer.increaseUserConnectionCount(userDataOrganizerObj);
								} else {
									//Normally do not want to do anything here, but if there is a
									//situation that shouldn't occur, trace may be useful to see what happened.
									if (traceLevel >= 1) {
										trace("Error: userData hashcode:"+userDataOrganizerObj.toString()+" does not exist in the table");
									}
								}
							}
							// end if block
						} // end else
						uConnectionOrganizer.addUsed(managed);
						return managed;
					} // end addUncoordinatedConnection
					
					/**
					 * clearForSessionID method.
					 * This method removes all the unused connections that were kept for the
					 * given session ID and moves the reusable ones to the uncoordinated pool.
					 * If there is any used connection for the ID, an error will be logged using RAS.
					 *
					 * @param identifier com.ibm.connector.infrastructure.Identifier
					 */
					
					public void clearForSessionID(Identifier identifier) {
						final String mName = "clearForSessionID";
						int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
						if (traceLevel >= 2){
							trace("->["	+ cmName+ "."+ mName	+ "()]");
						}
						if (traceLevel >= 3) {
							trace(toString());
						}
						
						ConnectionSpec connSpec = null;
						Managed managed = null;
						UserDataOrganizer userDataOrganizerObj = null;
						Vector organizerVector = new Vector();
						
						synchronized (tableLock) {
							
							// Get all the elements in connectionNameTable as a collection.
							Enumeration outerTableEnum = connectionNameTable.elements();
							
							// Get Hashtables from the outer Hashtable
							Hashtable outerTable = null;
							
							// Get UConnectionOrganizer elements from innerTable
							UConnectionOrganizer uConnectionOrganizer = null;
							boolean addVector = true;
							
							// Get Enumeration collection of ConnectionOrganizer values
							//   from innerTable
							Enumeration innerTableEnum;
							// Go through all the Hashtables
							while (outerTableEnum.hasMoreElements()) {
								// Get Enumeration collection of UConnectionOrganizer values from the inner Hashtable
								outerTable = (Hashtable)outerTableEnum.nextElement();
								innerTableEnum = outerTable.elements();	
								
								addVector = true;
								// Go through all the UConnectionOrganizers in the inner Hashtable
								while (innerTableEnum.hasMoreElements()) {
									uConnectionOrganizer = (UConnectionOrganizer) innerTableEnum.nextElement();
									
									synchronized (uConnectionOrganizer) {
										// Get CConnectionOrganizer for the session ID
										CConnectionOrganizer cConnectionOrganizer = null;
										cConnectionOrganizer = uConnectionOrganizer.getConnectionOrganizer(identifier);
										if (cConnectionOrganizer == null) continue;
										
										// If cConnectionOrganizer is not null, get the usedSize
										int usedSize = cConnectionOrganizer.getUsedSize();
										if (usedSize != 0) {
											ConnectionManagerResource msgObj = new ConnectionManagerResource();
											RuntimeContext.getCurrent().getRASService().logError(msgObj.getString("IVJC0050E"));
											trace(uConnectionOrganizer.toString());
	
											continue;
										}
										// If usedSize is 0, there are no used connection.  Cleanup all 
										// the connections by calling  cConnectionOrganizer.removeUnused()
										
										
										// Take each unused Managed object of the session
										while ((managed = (Managed)cConnectionOrganizer.removeUnused()) != null) {
											// if managed is dirty, disconnect.
											if (managed.isDirty()) {
												connSpec = managed.getConnectionSpec();
												managed.destroyManaged();
												uConnectionOrganizer.decreaseConnectionCount();
												//If user specifies to search for match on using
												//UserDataHashcode, we have to decrease the UserConnectionTimes count
												//Also, if at 0, then remove the UserData and all of its associations.
												if (uConnectionOrganizer.getUserDataTable() != null) {
													userDataOrganizerObj = new UserDataOrganizer(connSpec);
													if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
														if (uConnectionOrganizer.decreaseUserConnectionCount(userDataOrganizerObj)) {
															uConnectionOrganizer.removeUserDataAssociation(userDataOrganizerObj);
														}
													} else {
														if (traceLevel >= 1) {
															trace("Error: userData hashcode:"+userDataOrganizerObj.toString() +" does not exist in the table");
														}
													}
												} // end if block
	
											}
											else {
												// Prepare the managed for reuse and put it in the
												// unused ConnectionTimestampAssociations of the UConnectionOrganizer
												managed.prepareManagedForReuse();
												
												if (managed.isDirty()) {
													connSpec = managed.getConnectionSpec();
													managed.destroyManaged();
													uConnectionOrganizer.decreaseConnectionCount();
													//If user specifies to search for match on using
													//UserDataHashcode, we have to decrease the UserConnectionTimes count
													//Also, if at 0, then remove the UserData and all of its associations.
													if (uConnectionOrganizer.getUserDataTable() != null) {
														userDataOrganizerObj = new UserDataOrganizer(connSpec);
														if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
															if (uConnectionOrganizer.decreaseUserConnectionCount(userDataOrganizerObj)) {
																uConnectionOrganizer.removeUserDataAssociation(userDataOrganizerObj);
															}
														} else {
															if (traceLevel >= 1) {
																trace("Error: userData hashcode:"+userDataOrganizerObj.toString() +" does not exist in the table");
															}
														}
													} // end if block
												} // end if managed.isDirty
												else {
													ConnectionTimestampAssociation ctas = new ConnectionTimestampAssociation(managed);
													uConnectionOrganizer.addUnused(ctas);
													
													if (addVector) {
														organizerVector.addElement(uConnectionOrganizer);
														addVector = false;
													}
													//If user specifies to search for match on using UserDataHashcode,
													//add the UserConnectionTimes count
													if (uConnectionOrganizer.userDataTable != null) {
														connSpec = managed.getConnectionSpec();
														userDataOrganizerObj = new UserDataOrganizer(connSpec);
														//UserData should already be in the table
														if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
															uConnectionOrganizer.addUserConnection(userDataOrganizerObj, ctas);
														} else {
															//Normally do not want to do anything here, but if there is a
															//situation that shouldn't occur, trace may be useful to see what happened.
															if (traceLevel >= 1) {
																trace("Error: userData hashcode:" + userDataOrganizerObj.toString()+" does not exist in the table");
															}                                        
														}
													} // end if block
												} // end else
												
											}
											// end else
										}   //end while 
										
										// Since we have go through while loop, we need to remove
										// the identifier and its associated CConnectionOrganizer
										uConnectionOrganizer.removeConnectionOrganizer(identifier);
									} // end sync block
									
								} // end while inner hashtable            
								
							}     // end while outer hashtable
							
							//Notify all waiting threads for all the UConnectionOrganizers in the vector
							Enumeration orgEnum = organizerVector.elements(); 
							while (orgEnum.hasMoreElements()) {
								uConnectionOrganizer = (UConnectionOrganizer)orgEnum.nextElement();
								synchronized (uConnectionOrganizer) {
									uConnectionOrganizer.notifyAll();
								}
								if (uConnectionOrganizer.getCoordinatedTable() != null) {
									outerTableEnum = uConnectionOrganizer.getCoordinatedTable().elements();
								}
								notifyAllWaiting(outerTableEnum);
							} 
							
						} //end sync (tableLock)
						
						if (traceLevel >= 3) {
							trace(toString());
						}
						if (traceLevel >= 2){
							trace("<-["	+ cmName+ "."+ mName	+ "()]");
						}
					} //end clearForSessionID 
					
					
					
					/**
					 * isZeroID method.
					 * Returns whether if the input is equal to zero ID.
					 *
					 * @return boolean
					 * @param identifierValue com.ibm.connector.infrastructure.Identifier
					 */
					private boolean isZeroID(Identifier identifierValue){
						final String mName = "isZeroID";
						final byte[] zeroByteArray =   {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
						int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
						if (traceLevel >= 2){
							trace("<->["	+ cmName+ "."+ mName	+ "()]");
						}
						
						String cs = null;
						String zeroString = null;
						
						try {
							zeroString = new String(zeroByteArray,"cp437");
						} catch (java.io.UnsupportedEncodingException ue) {
							zeroString = new String(zeroByteArray);
						}//end try-catch
						
						
						cs = identifierValue.toString();
						return cs.equals(zeroString);
					}
					
					/**
					 * notifyAllWaiting method.
					 * Wakes up all threads waiting on any of the CConnectionOrganizers
					 * in the enumeration that has waiting threads.
					 * 
					 * @param innerEnum java.util.Enumeration
					 */
					private void notifyAllWaiting(Enumeration innerEnum) {
						
						if (innerEnum == null) {
							return;
						}
						 
						CConnectionOrganizer cConnectionOrganizer = null;                      
						while (innerEnum.hasMoreElements()) {
							cConnectionOrganizer = (CConnectionOrganizer) innerEnum.nextElement();
							synchronized(cConnectionOrganizer) {
								int numberOfWaitingThread = cConnectionOrganizer.getWaitCounter();  
								if (numberOfWaitingThread > 0) {
									cConnectionOrganizer.notifyAll();
								}
							}// end sync
							
						} //end while
						
					}  // end notifyAllWaiting
					
					
					/**
					 * release method.
					 *
					 * @param managed com.ibm.connector.internal.Managed
					 */
					
					public void release(Managed managed) {
						
						int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
						
						if (traceLevel >= 2){
							trace("->["	+ cmName+ "@"+hashCode()+".release()" + "]"
										  +", Managed: "+managed.toString());
						}
						if (traceLevel >= 3){
							trace(toString());
						}
						ConnectionSpec connSpec = managed.getConnectionSpec();
						UConnectionOrganizer uConnectionOrganizer = null;
						Identifier identifierValue = RuntimeContext.getCurrent().getSessionID();
						boolean foundFlag = false;
						Class connSpecClass = connSpec.getClass();
						
						
						String name = connSpec.getClass().getName();	
                        Hashtable table = null;
                        try {
                                Method m = connSpecClass.getMethod("getSubpoolName", new Class[] {});
                                Object secondNameComponent = m.invoke(connSpec, new Object[] {});
                                name = name + (String)secondNameComponent;
                        } catch (java.lang.reflect.InvocationTargetException ite) {
                        } catch (java.lang.IllegalAccessException iae) {
                        } catch (java.lang.NoSuchMethodException nsme) {
                        }
						
						
						
						//### Critical Region ###
						// Look up the table for the pool name and check that it contains the connSpec
						synchronized (tableLock) {
							if (connectionNameTable.containsKey(name)) {
								table = (Hashtable) connectionNameTable.get(name);
								foundFlag = table.containsKey(connSpec);
							} else {
								ConnectionManagerResource msgObj = new ConnectionManagerResource();
								RuntimeContext.getCurrent().getRASService().logError(msgObj.getString("IVJC0053E"));
							}   // end else
						}     //end sync
						
						
						//### Critical Region ###
						// if foundFlag is false, message is logged by RAS
						if (foundFlag == true) {
							
							synchronized (tableLock) {
								uConnectionOrganizer = (UConnectionOrganizer) table.get(connSpec);
							}           //sync
							
							if (isZeroID(identifierValue)) {
								Enumeration outerTableEnum = null;
								
								synchronized (uConnectionOrganizer) {	
									removeUncoordinatedConnection(managed, uConnectionOrganizer);
									
									if (uConnectionOrganizer.getCoordinatedTable() != null) {
										outerTableEnum = uConnectionOrganizer.getCoordinatedTable().elements();
									}
									uConnectionOrganizer.notify();
									
								} // end synchronized (uConnectionOrganizer) 
								notifyAllWaiting(outerTableEnum);
								// end uncoord
							} else {
								// case when a session ID is set: return the managed to its CConnectionOrganizer 
								CConnectionOrganizer cConnectionOrganizer = null;                                               
								synchronized (uConnectionOrganizer) {
									cConnectionOrganizer = uConnectionOrganizer.
										getConnectionOrganizer(identifierValue);
								} //end sync
								synchronized (cConnectionOrganizer) {
									cConnectionOrganizer.removeUsed(managed);
									
									if (!managed.isDirty()) {
										cConnectionOrganizer.addUnused(managed);
									}
									// if not dirty
									else {
										// if dirty, destroy the managed	
										managed.destroyManaged();
										uConnectionOrganizer.decreaseConnectionCount();
										//If user specifies to search for match on using
										//UserDataHashcode, we have to decrease the UserConnectionTimes count
										//Also, if at 0, then remove the UserData and all of its associations.
										if (uConnectionOrganizer.getUserDataTable() != null) {
											UserDataOrganizer userDataOrganizerObj = new UserDataOrganizer(connSpec);
											if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
												if (uConnectionOrganizer.decreaseUserConnectionCount(userDataOrganizerObj)) {
													uConnectionOrganizer.removeUserDataAssociation(userDataOrganizerObj);
												}
											} else {
												if (traceLevel >= 1) {
													trace("Error: userData hashcode:" + userDataOrganizerObj.toString() +" does not exist in the table");
												}
											}
										} // end if block
									}   // else
									
									cConnectionOrganizer.notify();
								} // synchronized (cConnectionOrganizer)
							} // else
							
						} else {
							ConnectionManagerResource msgObj = new ConnectionManagerResource();
							RuntimeContext.getCurrent().getRASService().logError(msgObj.getString("IVJC0053E"));	
						}     // end else
						
						if (traceLevel >= 3){
							trace("release()"+toString());
						}  
						if (traceLevel >= 2){
							trace("<-["	+ cmName+ "@"+hashCode()+".release()" + "]");
						}
					} // end release
					/**
					 * removeUncoordinatedConnection method.
					 * This method is called by release for a UConnectionOrganizer that is
					 * associated with a ConnectionSpec.
					 *
					 * @param managed com.ibm.connector.internal.Managed
					 * @param uConnectionOrganizer com.ibm.connector.connectionmanager.UConnectionOrganizer
					 */
					private void removeUncoordinatedConnection( 
						Managed managed, 
						UConnectionOrganizer uConnectionOrganizer) {
						
						int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
						ConnectionSpec connSpec = managed.getConnectionSpec();
						UserDataOrganizer userDataOrganizerObj = null;
						Class connSpecClass = connSpec.getClass();
						Object userDataHashcodeValue = null;
						
						
						// If User specifies to search for match on using UserDataHashcode, 
						// search for match using ConnectionSpec.getUserDataHashcode()
						if (uConnectionOrganizer.getUserDataTable() != null) {
							userDataOrganizerObj = new UserDataOrganizer(connSpec);
							//get UserDataHashcode of ConnectionSpec
							try {
								Method m = connSpecClass.getMethod("getUserDataHashCode", new Class[] {});
								userDataHashcodeValue = m.invoke(connSpec, new Object[] {});
							} catch (java.lang.reflect.InvocationTargetException ite) {
							} catch (java.lang.IllegalAccessException iae) {
							} catch (java.lang.NoSuchMethodException nsme) {
							}
						} // end if block
						
						uConnectionOrganizer.removeUsed(managed);
						
		
						if (!managed.isDirty()) {
							// release managed
							managed.prepareManagedForReuse();;
							// when prepareManagedForReuse is called, it may have to check whether the connection to the
							// backend was in the middle of transaction, and then... whether it decides to
							// disconnect or not is up to the implementation
		
							if (managed.isDirty()) {
								// remove the connection from the collection.
								managed.destroyManaged();
								uConnectionOrganizer.decreaseConnectionCount();
								//If user specifies to search for match on using UserDataHashcode,
								//we have to decrease the UserConnectionTimes count
								//Also, if at 0, then remove the UserData and all of its associations.
								if (userDataHashcodeValue != null) {
									if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
		
										if (uConnectionOrganizer.decreaseUserConnectionCount(userDataOrganizerObj)) {
											uConnectionOrganizer.removeUserDataAssociation(userDataOrganizerObj);
										}
									} else {
										if (traceLevel >= 1) {
											trace("Error: userData hashcode:" + userDataOrganizerObj.toString() +" does not exist in the table");
										}
									}
								} // end if block
								// a destroyed connection must not go back into the pool
								return;
							}   // managed.isDirty
							
							ConnectionTimestampAssociation cts = new ConnectionTimestampAssociation(managed);
							uConnectionOrganizer.addUnused(cts);
							//If user specifies to search for match on UserDataHashcode, store
							//the newly created ConnectionTimestampAssociation with the last used time
							//for the UserData. 
							if (userDataHashcodeValue != null) {
								if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
									uConnectionOrganizer.addUserConnection(userDataOrganizerObj, cts);
								} else {
									//Normally do not want to do anything here, but if there is a
									//situation that shouldn't occur, trace may be useful to see what happened.
									if (traceLevel >= 1) {
										trace("Error: userData hashcode:"+userDataOrganizerObj.toString()+" does not exist in the table");
									}                                        
								}
							} // end if block
						} //end if !managed.isDirty
						else {
							managed.destroyManaged();
							uConnectionOrganizer.decreaseConnectionCount();
							//If user specifies to search for match on using UserDataHashcode,
							//we have to decrease the UserConnectionTimes count
							//Also, if at 0, then remove the UserData and all of its associations.
							if (userDataHashcodeValue != null) {
								if (uConnectionOrganizer.existsUserDataAssociation(userDataOrganizerObj)) {
									if (uConnectionOrganizer.decreaseUserConnectionCount(userDataOrganizerObj)) {
										uConnectionOrganizer.removeUserDataAssociation(userDataOrganizerObj);
									}
								} else {
									if (traceLevel >= 1) {
										trace("Error: userData hashcode:" + userDataOrganizerObj.toString() +" does not exist in the table");
									}
								}
							} // end if block
						} // end else
					}     // end removeUncoordinatedConnection
					
					
					
					/**
					 * reserve method.
					 *
					 * @return com.ibm.connector.internal.Managed
					 * @param mFactory com.ibm.connector.internal.ManagedFactory
					 * @param connSpec com.ibm.connector.ConnectionSpec
					 * @exception com.ibm.connector.NoConnectionAvailableException
					 */
					
					public Managed reserve(ManagedFactory mFactory, ConnectionSpec connSpec)
						throws NoConnectionAvailableException {
						
						int traceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
						if (traceLevel >= 2){
							trace("->["	+ cmName+ "@"+hashCode()+".reserve()"+ "]");
						}
						if (traceLevel >= 3){
							trace(toString());
						}
						Managed managed			= null;
						UConnectionOrganizer uConnectionOrganizer = null;
						Identifier identifierValue = RuntimeContext.getCurrent().getSessionID();
						boolean foundFlag = false;
						Class connSpecClass = connSpec.getClass();
						
						String name = connSpecClass.getName();		
                        try {
                                Method m = connSpecClass.getMethod("getSubpoolName", new Class[] {});
                                Object secondNameComponent = m.invoke(connSpec, new Object[] {});
                                name = name + (String)secondNameComponent;
                        } catch (java.lang.reflect.InvocationTargetException ite) {
                        } catch (java.lang.IllegalAccessException iae) {
                        } catch (java.lang.NoSuchMethodException nsme) {
                        }
						 
						Hashtable table = null;
		
	
						//### Critical Region ###
						synchronized (tableLock) {                 
							if (connectionNameTable.containsKey(name)) {
								table =(Hashtable)connectionNameTable.get(name);
								foundFlag = table.containsKey(connSpec);

							} else {
								// create a new hashtable
								table = new Hashtable();
								//add it to connectionNameTable, so it can be used in the future
								connectionNameTable.put(name, table);
							}  // end else 
							

							
							if (!foundFlag) {
								managed = addNewConnection(mFactory, connSpec, table);
								
							} // end if no UConnectionOrganizer matches the connSpec
						}   //sync: the waits below must not hold tableLock
							
							
							
							if (foundFlag == true) {
								synchronized (tableLock) {
									uConnectionOrganizer = (UConnectionOrganizer) table.get(connSpec);
								} //sync
								
								if (isZeroID(identifierValue)) {
									synchronized (uConnectionOrganizer) {
										managed = addUncoordinatedConnection(uConnectionOrganizer, connSpec, mFactory);
									} //sync
									
								} // is zeroID
								
								else {
									// get or create the CConnectionOrganizer for this identifier
									CConnectionOrganizer cConnectionOrganizer;
									synchronized (tableLock) {
									cConnectionOrganizer =
										uConnectionOrganizer.getConnectionOrganizer(identifierValue);
									if (cConnectionOrganizer == null) {
										cConnectionOrganizer = new CConnectionOrganizer();
										uConnectionOrganizer.setConnectionOrganizer(
											identifierValue,
											cConnectionOrganizer);
									}
									} //sync
									synchronized (cConnectionOrganizer) {
										managed =
											addCoordinatedConnection(
												uConnectionOrganizer,
												cConnectionOrganizer,
												connSpec,
												mFactory);
									}
								} // end else
							} //end if found flag  
						if (traceLevel >= 3){
							trace("reserve():"+toString());
						}
						if (traceLevel >= 2){
							trace("<-["	+ cmName + "@"+hashCode()+".reserve()" + "]"	+ ", Managed: " + managed.toString());
						}
						return managed;       
					} // end reserve(   
					
					/** 
					*@param uConnectionOrganizer2  the UConnectionOrganizer. 
					*/                    
					private void 
					setCollection(UConnectionOrganizer uConnectionOrganizer2) {
						ConnectionSpecManagementProperties csProperties = null;
						if (uConnectionOrganizer2.csProperties == null) {
							return;
						}  
						
						long reapTime = 0;
						csProperties = uConnectionOrganizer2.csProperties;
						reapTime = csProperties.getReapTime();
						if (reapTime > 0 && csProperties.getUnusedTimeout() > 0) {
							TaskTimer tt =	 new TaskTimer(reapTime, RuntimeContext.getCurrent());
							tt.addTask(uConnectionOrganizer2);
						} //if reapTime
					} // end setCollection
					
					
				
	/**
	 * @return java.lang.String
	 */
	public String toString() {
		String toString = "";
		PrintWriter printW = null;
		try {
			StringWriter stringW = new StringWriter();
			if (stringW == null) {
				return toString;
			} // end if
			printW = new PrintWriter(stringW, true);
			if (printW == null) {
				return toString;
			} // end if
			printW.println("[" + cmName + "]");
			printW.println("  [connectionNameTable: ");
			if (connectionNameTable == null) {
				printW.println("    [null]");
			} else { // else
				Hashtable outerHashtable = null;
				UConnectionOrganizer uObj = null;
				Enumeration outerTableEnum = connectionNameTable.elements();
				Enumeration outerTableKey = connectionNameTable.keys();
				Enumeration innerTableEnum;
				String keyName = null;
				while (outerTableEnum.hasMoreElements()) {
					outerHashtable = (Hashtable) outerTableEnum.nextElement();
					keyName = (String) outerTableKey.nextElement();
					if (outerHashtable == null) {
						printW.println("    [null]");
					} else {
						// NOT NULL hashtable
						printW.println("    " + keyName);
						innerTableEnum = outerHashtable.elements();
						while (innerTableEnum.hasMoreElements()) {
							uObj = (UConnectionOrganizer) innerTableEnum.nextElement();
							if (uObj == null) {
								printW.println("    null");
							} else {
								// not null
								printW.println("    [" + uObj.toString() + "    ]");
							} // not null
						} // end while
					} // end outer hash
				} // while for outer table
			} // end else
			printW.println("  ]"); // end connection name table
			toString = stringW.toString();
		} catch (Exception e) {
			return toString;
		} // end catch
		return toString;
	} // end toString


	
	/**
	 * trace method.
	 *
	 * @param traceMsg java.lang.String
	 */
	protected synchronized void trace(String traceMsg) {
		RuntimeContext.getCurrent().getRASService().logTraceInfo(traceMsg);
	} // end trace method.
	
	} // end ConnectionManager
