// Stands in for the ads SDK's hashing helper: the SHA-256 digest of a text, in hex.
package g5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class i70 {

    /** The SHA-256 digest of the text's UTF-8 bytes in lower-case hex, or null without SHA-256. */
    public static String b(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
