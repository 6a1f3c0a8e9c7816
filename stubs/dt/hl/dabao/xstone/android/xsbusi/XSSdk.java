/*
 * Stand-in for the maker's base SDK: keeps the reported events in memory and gives the user's id
 * and the signed-in WeChat user's info.
 */
package dt.hl.dabao.xstone.android.xsbusi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XSSdk {
    public static final List<String> events = new ArrayList<>();
    private static final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);

    public static void onEvent(String eventId) {
        events.add(eventId);
    }

    public static void onEvent(String eventId, String json) {
        events.add(eventId + " " + json);
    }

    public static String getUid() {
        return uid;
    }

    /** The signed-in user as JSON (wx_uname, wx_uavatar); empty fields when nobody is signed in. */
    public static String getUserInfo() {
        boolean bound = XSBusiSdk.isWXBind();
        return "{\"wx_uname\":\"" + (bound ? "用户" + uid.substring(0, 4) : "") + "\",\"wx_uavatar\":\"\"}";
    }
}
