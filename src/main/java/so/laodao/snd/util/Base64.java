/*
 * Converts between raw bytes and Base64 text using the 64-entry ALPHABET table. encode walks the
 * input in three-byte groups and emits four table characters per group. It pads a one- or two-byte
 * tail with '=' and returns an ASCII String. decode strips trailing whitespace and padding, then
 * maps each character back to a 6-bit value. It packs every four values into three bytes, flushes
 * any partial group and trims the buffer to the bytes actually written.
 */
package so.laodao.snd.util;

import java.io.UnsupportedEncodingException;

public class Base64
{

    private Base64()
    {
    }

    public static byte[] decode(byte input[])
    {
        return decode(input, input.length);
    }

    public static byte[] decode(byte input[], int length)
    {
        // Upper bound on output is three bytes per four input characters, so input shorter than
        // four bytes returns the shared empty array.
        int capacity = (length / 4) * 3;
        if(capacity == 0)
            return EMPTY_BYTES;
        byte buffer[] = new byte[capacity];
        int end = length;
        int padding = 0;
        // skip trailing whitespace and count '=' padding characters
        do
        {
            byte last = input[end - 1];
            if(last != 10 && last != 13 && last != 32 && last != 9)
            {
                if(last != 61)
                    break;
                padding++;
            }
            end--;
        } while(true);
        int count = 0;
        int pos = 0;
        int bits = 0;
        int out = 0;
        // Only characters before end are decoded, so the stripped padding never reaches the value
        // mapping below.
        while(pos < end) 
        {
            int value = input[pos];
            if(value == 10 || value == 13 || value == 32 || value == 9)
            {
                pos++;
                continue;
            }
            // These ranges invert ALPHABET's ordering into 0..63, and any other character makes
            // the whole call return null.
            if(value >= 65 && value <= 90)
                value -= 65;
            else
            if(value >= 97 && value <= 122)
                value -= 71;
            else
            if(value >= 48 && value <= 57)
                value += 4;
            else
            if(value == 43)
                value = 62;
            else
            if(value == 47)
                value = 63;
            else
                return null;
            // Older groups shift past bit 23 and are dropped by the byte casts, so only the latest
            // 24 bits matter.
            bits = bits << 6 | (byte)value;
            // Every fourth character completes 24 bits, which are written as three bytes, high
            // byte first.
            if(count % 4 == 3)
            {
                buffer[out++] = (byte)(bits >> 16);
                buffer[out++] = (byte)(bits >> 8);
                buffer[out++] = (byte)bits;
            }
            pos++;
            count++;
        }
        if(padding > 0)
        {
            // Left-aligns the partial group. With two padding characters, 12 leftover bits shift
            // by 12 into bits 23..12, giving one byte; with one, 18 bits shift by 6, giving two.
            int shifted = bits << 6 * padding;
            buffer[out++] = (byte)(shifted >> 16);
            if(padding == 1)
                buffer[out++] = (byte)(shifted >> 8);
        }
        // An exact-size copy is needed because capacity overcounts when whitespace or padding was
        // present.
        byte result[] = new byte[out];
        System.arraycopy(buffer, 0, result, 0, out);
        return result;
    }

    public static String encode(byte input[])
    {
        // Sized generously: 4 input bytes allocate 8, and the String below uses only the first out
        // bytes.
        byte output[] = new byte[(input.length + 2) * 4 / 3];
        int fullLength = input.length - input.length % 3;
        int out = 0;
        int pos = 0;
        while(pos < fullLength) 
        {
            int next = out + 1;
            // Each group splits 24 bits into four 6-bit indexes: top 6 of byte 0, low 2 of byte 0
            // with top 4 of byte 1, low 4 of byte 1 with top 2 of byte 2, then low 6 of byte 2.
            output[out] = ALPHABET[(input[pos] & 0xff) >> 2];
            out = next + 1;
            byte alphabet[] = ALPHABET;
            int high = (input[pos] & 3) << 4;
            int second = pos + 1;
            output[next] = alphabet[high | (input[second] & 0xff) >> 4];
            output[out++] = ALPHABET[(input[second] & 0xf) << 2 | (input[second + 1] & 0xff) >> 6];
            output[out++] = ALPHABET[input[second + 1] & 0x3f];
            pos += 3;
        }
        switch(input.length % 3)
        {
        // One leftover byte yields two characters and two padding bytes, so 4 input bytes encode
        // to 8 characters.
        case 1: 
            int index = out + 1;
            output[out] = ALPHABET[(input[fullLength] & 0xff) >> 2];
            output[index++] = ALPHABET[(input[fullLength] & 3) << 4];
            output[index++] = 61;
            output[index++] = 61;
            out = index;
            break;

        // Two leftover bytes yield three characters plus one padding byte.
        case 2: 
            int next = out + 1;
            output[out] = ALPHABET[(input[fullLength] & 0xff) >> 2];
            out = next + 1;
            byte alphabet[] = ALPHABET;
            int high = (input[fullLength] & 3) << 4;
            int second = 1 + fullLength;
            output[next] = alphabet[high | (input[second] & 0xff) >> 4];
            output[out++] = ALPHABET[(input[second] & 0xf) << 2];
            output[out++] = 61;
            break;
        }
        try
        {
            return new String(output, 0, out, "US-ASCII");
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            // US-ASCII is a charset every Java platform must support, so this branch is not
            // expected to run.
            throw new AssertionError(unsupportedencodingexception);
        }
    }

    public static final byte EMPTY_BYTES[] = new byte[0];
    private static final byte ALPHABET[] = {
        65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 
        75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 
        85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 
        101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 
        111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 
        121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 
        56, 57, 43, 47
    };

}
