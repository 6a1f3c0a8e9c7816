/*
 * Stand-in for the maker's request signer: the sppid header is the MD5 hex of the request's Gson
 * JSON followed by the key (none when null).
 */
package f.a.b.g;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class j_2 {
    public static String b(Object request, String key) {
        return md5(new Gson().toJson(request) + (key == null ? "" : key));
    }

    /** MD5 hex of the text; the local log server checks the header with it. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
