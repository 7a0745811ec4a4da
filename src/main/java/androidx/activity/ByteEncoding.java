package androidx.activity;

/**
 * Text form of raw bytes for packet descriptions.
 */
public final class ByteEncoding {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteEncoding() {
    }

    /**
     * Two lowercase hex digits per byte, e.g. {0x0f, (byte) 0xa0} gives "0fa0".
     */
    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
