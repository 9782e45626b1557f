package com.ibm.jca.idtoken;

/**
 * Generates the source instance id passed with a connection request.
 */
public interface InstanceIdGenerator
{
  String generateInstanceID();
}
