/*
 * Null-tolerant string helpers built on Android's TextUtils. They test for emptiness, trim strings
 * (full-width spaces included) and turn any object into a string with a fallback.
 */
package dt.hl.dabao.utils.change_m.util.common;

import android.text.TextUtils;

public class StringUtils {

    public static String getStr(String str) {
        return getStr(str, "");
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Trims ASCII whitespace/control chars and full-width spaces from both ends.
     */
    public static String trim(String s) {
        if (isEmpty(s)) {
            return "";
        }
        int len = s.length();
        int st = 0;
        char[] val = s.toCharArray();
        // Skips every char at or below U+0020, which covers space and control chars, and also the
        // ideographic space U+3000.
        while ((st < len) && ((val[st] <= ' ')|| val[st]=='　'))  {
            st++;
        }
        while ((st < len) && ((val[len - 1] <= ' ') || val[len - 1]=='　')) {
            len--;

        }
        return ((st > 0) || (len < s.length())) ? s.substring(st, len) : s;
    }

    public static String getStr(Object str) {
        return getStr(str, "");
    }

    public static String getStr(Object str, String def) {
        // Returns def both for null and for an object whose toString() is empty.
        return (str != null && !TextUtils.isEmpty(str.toString())) ? str.toString() : def;
    }

}
