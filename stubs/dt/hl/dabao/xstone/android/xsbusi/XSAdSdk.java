/*
 * Stand-in for the maker's ad SDK: a plain stand-in in which a shown video plays at once and runs
 * to its end.
 */
package dt.hl.dabao.xstone.android.xsbusi;

public class XSAdSdk {
    public interface VideoRewardCallback {
        void onAdPlay();

        void onAdError();

        void onAdCD();

        void onAdOver();
    }

    public static void showInterVideo(String adId, VideoRewardCallback callback) {
        callback.onAdPlay();
        callback.onAdOver();
    }
}
