/*
 * Computes MD5 digests of strings, byte arrays or streams and formats a digest as lowercase hex.
 * md5Str chains md5(String), md5(byte[]) and getMD5strFor32, and the stream path feeds the digest
 * in 1024-byte chunks through updateDigest.
 */
package c.mylib.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5Util {

    private static final String TAG = "MD5Util";
    private static final int STREAM_BUFFER_LENGTH = 1024;

    public static MessageDigest getDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    public static String md5Str(String str) {
        return getMD5strFor32(md5(str));
    }

    public static String getMD5strFor32(byte[] result) {
        //转换成16进制的字符串形式
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < result.length; i++) {
            // Masking turns a signed byte into 0 to 255. Example: -1 gives 255, which becomes
            // "ff", and 10 becomes "a" padded to "0a", so a 16-byte digest gives 32 characters.
            int b = 0xFF & result[i];//把bytes[i]转换成正数
            if (b < 0x10)//小于0x10需要在前面补0
                sb.append("0");
            sb.append(Integer.toHexString(b));
        }

        return sb.toString();
    }

    public static byte[] md5(String data) {
        // getBytes() uses the platform default charset, so non-ASCII text can hash differently
        // under different defaults.
        return md5(data.getBytes());
    }

    public static byte[] md5(byte[] data) {
        try {
            MessageDigest digest = getDigest("MD5");
            digest.update(data);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A missing MD5 provider is logged, and the method returns null instead of a digest.
            return null;
        }
    }

    public static byte[] md5(InputStream data) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = getDigest("MD5");
        updateDigest(digest, data);
        return digest.digest();
    }

    public static MessageDigest updateDigest(MessageDigest digest, InputStream data)
            throws IOException {
        byte[] buffer = new byte[STREAM_BUFFER_LENGTH];
        // Reads until read returns -1 and feeds each chunk's actual length. The stream is left
        // open for the caller to close.
        int read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);

        while (read > -1) {
            digest.update(buffer, 0, read);
            read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);
        }

        return digest;
    }
}
