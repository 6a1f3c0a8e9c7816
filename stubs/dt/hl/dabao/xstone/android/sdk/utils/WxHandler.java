/*
 * Stand-in for the maker's WeChat sign-in: a plain stand-in in which the sign-in succeeds at once.
 */
package dt.hl.dabao.xstone.android.sdk.utils;

public class WxHandler {
    public interface WXLoginResultCallback {
        void onWxBindSuccess();

        void onWxBindError(String msg);
    }

    public static void login(WXLoginResultCallback callback) {
        callback.onWxBindSuccess();
    }
}
