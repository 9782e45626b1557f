/*
 * Keeps a 20-byte array made once per instance; toBytes returns that array itself, and toString
 * decodes it as cp437, else with the platform charset.
 */
package com.ibm.connector.infrastructure;

/**
 * The zero identifier: the thread belongs to no session.
 */
public class NullID implements Identifier
{
    private byte id[] = new byte[20];

    public NullID() {}

    public byte[] toBytes()
    {
        return (id);
    }

    public String toString()
    {
        try
        {
            return (new String(id, "cp437"));
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            return (new String(id));
        }
    }
}
