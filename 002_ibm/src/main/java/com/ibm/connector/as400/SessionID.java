package com.ibm.connector.as400;

import com.ibm.connector.infrastructure.Identifier;

/**
 * Identifier of a web session, made from the session's id string.
 */
public class SessionID implements Identifier {
	private String _id;

	public SessionID(String id) {
		_id = id;
	}

	public byte[] toBytes() {
		return _id.getBytes();
	}

	public String toString() {
		return _id;
	}
}
