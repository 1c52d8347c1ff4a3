/*
 * Turns a byte array into lowercase hex text through a 16-entry digit table, one high and one low
 * nibble per byte.
 */
package app.util;

/**
 * Writes bytes as lowercase hexadecimal text, two digits per byte.
 */
public class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Returns null for null bytes, so a missing value still reads "null" in a string.
     */
    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, so the mask is needed: byte -1 (0xff) >> 4 is
            // -1, and & 0x0f gives 15, 'f'. The full byte becomes "ff".
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
