package com.ibm.connector.infrastructure;

/**
 * Defines a unique identifier that can be used within the connector
 * infrastructure.
 * <P>
 * The identifier combines the machine's IP address with the system time
 * and a long counter.
 */
public class UniqueID implements Identifier
{
    static final String copyright =
    "(c) Copyright Sample Works 1998.";

    /**
     * The id of this identifier.
     */
    private byte id[] = new byte[20];
    
    /**
     * The counter used to get a unique ID for each instance.
     */
    private static long counter = 0;
    
    /**
     * The lock guarding the counter.
     */
    private static Object counterLock = new Object();    
        
    /**
     * Default address bytes used when the local address is unavailable.
     */
    private static byte fourByte[] = {0, 0, 0, 0};
        
    /**
     * Default bytes used when time or counter are unavailable.
     */
    private static byte eightByte[] = {0, 0, 0, 0, 0, 0, 0, 0};
        
    /**
     * Constructor,
     * <p> Constructed of the IP for the machine, followed by the system time
     *     in milliseconds since Jan 1, 1970, followed by an incrementing
     *     number (the counter).
     */
    public UniqueID()
    {
        long tempCounter = 0;
        long currentTime = 0;
        byte timeBytes[] = eightByte;
        byte counterBytes[] = eightByte;
        byte addressBytes[] = fourByte;
        
        try
        {
            addressBytes =
                java.net.InetAddress.getLocalHost().getAddress();
        }
        catch (java.net.UnknownHostException e2)
        {
            if (RuntimeContext.isCurrentSet())
                if (RuntimeContext.getCurrent().getRASService().getTraceLevel()
                    >= 1)
                    RuntimeContext.getCurrent().getRASService().logTraceInfo(
                        "Cannot retrieve local host address: UniqueID" +
                            " cannot be guaranteed unique.");
        }
        
        try            
        {
            synchronized (counterLock)
            {
                tempCounter = ++counter;
                tempCounter = tempCounter % Long.MAX_VALUE;
        
                currentTime = System.currentTimeMillis();
            }
            
            counterBytes = convertToByte(tempCounter);
            timeBytes = convertToByte(currentTime);
        }
        catch (Throwable t)
        {
            if (RuntimeContext.isCurrentSet())
                if (RuntimeContext.getCurrent().getRASService().getTraceLevel()
                    >= 1)
                    RuntimeContext.getCurrent().getRASService().logTraceInfo(
                        "Cannot retrieve current time: UniqueID" +
                            " cannot be guaranteed unique.");
        }
                
        for (int i = 0; i < addressBytes.length; i++)
            id[i % 4] ^= addressBytes[i];

        for (int i = 4; i < 12; i++)
            id[i] = timeBytes[i - 4];
                
        for (int i = 12; i < 20; i++)
            id[i] = counterBytes[i - 12];
    }

    /**
     * Convert the long into a byte[].
     * @param l The long to convert to a byte[].
     * @return The long as a byte array.
     */
    private byte[] convertToByte(long l)
    {
        byte byteLong[] = new byte[8];
        
        byteLong[0] = (byte) ((l & 0xFF00000000000000L) >>> 56);
        byteLong[1] = (byte) ((l & 0x00FF000000000000L) >>> 48);
        byteLong[2] = (byte) ((l & 0x0000FF0000000000L) >>> 40);
        byteLong[3] = (byte) ((l & 0x000000FF00000000L) >>> 32);
        byteLong[4] = (byte) ((l & 0x00000000FF000000L) >>> 24);
        byteLong[5] = (byte) ((l & 0x0000000000FF0000L) >>> 16);
        byteLong[6] = (byte) ((l & 0x000000000000FF00L) >>> 8);
        byteLong[7] = (byte) (l & 0x00000000000000FFL);
        
        return(byteLong);
    }

    /**
     * Return the identifier as a byte array.
     * @return The ID as a byte array.
     */
    public byte[] toBytes()
    {
        return (id);
    }

    /**
     * Return the identifier as a String.
     * @return The ID as a String.
     */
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
