package z9.drivers.mercury;

import com.sun.jna.NativeLong;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import z9.obfuscation.Obfuscate;

@Obfuscate
public final class JNAUtil
{
    /**
     * One byte per char, so each char 0 to 255 encodes to exactly one byte.
     */
    static final String DEFAULT_ENCODING = "ISO-8859-1"; // 8-bit charset.
    
    private JNAUtil() {}
    
    /**
     * Must be set before loading MercuryLibrary.
     */
    public static void setNoSys()
    {
        System.setProperty("jna.nosys", "true");
    }
    
    public static final int[] toIntArray(NativeLong[] ary)
    {
        int[] ret = new int[ary.length];

        for (int index = 0; index < ary.length; index++)
        {
            // intValue() keeps only the low 32 bits of a 64-bit native long.
            ret[index] = ary[index].intValue();
        }
        
        return ret;
    }
    
    public static final NativeLong[] toNativeLongArray(int[] ary)
    {
        NativeLong[] ret = new NativeLong[ary.length];

        for (int index = 0; index < ary.length; index++)
        {
            ret[index] = new NativeLong(ary[index]);
        }
        
        return ret;
    }
    
    public static final ByteBuffer toNullTerminatedByteBuffer(String s)
    {
        return toNullTerminatedByteBuffer(s, DEFAULT_ENCODING);
    }
    
    /**
     *
     * @param s source String
     * @param encoding charset used to encode the String
     * @return buffer holding the encoded String followed by a null byte
     */
    public static final ByteBuffer toNullTerminatedByteBuffer(String s, String encoding)
    {
        byte[] stringBytes;
        try
        {
            stringBytes = s.getBytes(encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalArgumentException(e);
        }
        
        // includes trailing null byte
        byte[] withNull = new byte[stringBytes.length + 1];
        
        System.arraycopy(stringBytes, 0, withNull, 0, stringBytes.length);
        
        return ByteBuffer.wrap(withNull);
    }
    
    public static final String nullTerminatedByteBuffertoString(ByteBuffer b)
    {
        // Reads from position 0 up to limit, whatever the current position is.
        b.rewind();
        
        int size = b.limit();
        
        if (size == 0)
        {
            return "";
        }

        byte[] bytes = new byte[size];
        
        b.get(bytes);
        
        return nullTerminatedByteArrayToString(bytes);
    }
    
    public static final byte[] toNullTerminatedByteArray(String s, int size)
    {
        return toNullTerminatedByteArray(s, size, DEFAULT_ENCODING);
    }
    
    /**
     *
     * @param s source String
     * @param size size of byte array, which will be zero-filled, <u>including
     * last byte</u>. An IllegalArgumentException is thrown if the encoded
     * String does not fit.
     * @param encoding charset used to encode the String
     * @return
     */
    public static final byte[] toNullTerminatedByteArray(String s, int size, String encoding)
    {
        byte[] result = new byte[size];

        byte[] stringBytes;
        try
        {
            stringBytes = s.getBytes(encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalArgumentException(e);
        }
        // The terminating zero byte takes the last place, so size 8 allows at most 7 bytes.
        if (stringBytes.length > size - 1)
        {
            throw new IllegalArgumentException();
        }
        
        System.arraycopy(stringBytes, 0, result, 0, stringBytes.length);
        
        return result;
    }
    
    /**
     * Stops at the first zero byte, or the end of the array. Decodes with ISO-8859-1, the
     * DEFAULT_ENCODING that the encoders use.
     */
    public static final String nullTerminatedByteArrayToString(byte[] bytes)
    {
        int i = 0;
        while (i < bytes.length && bytes[i] != 0)
        {
            i++;
        }
        return new String(bytes, 0, i, StandardCharsets.ISO_8859_1);
    }
}
