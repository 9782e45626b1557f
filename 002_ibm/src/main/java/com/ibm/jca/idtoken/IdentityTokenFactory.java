package com.ibm.jca.idtoken;

import com.ibm.eim.token.IdentityToken;

import javax.resource.ResourceException;

/**
 * Generates identity tokens: for the connection's user or for a named user.
 */
public interface IdentityTokenFactory
{
  IdentityToken generateIdentityToken() throws ResourceException;

  IdentityToken generateIdentityToken(String userName) throws ResourceException;
}
