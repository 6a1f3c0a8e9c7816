/*
 * Stand-in for the maker's reward-ad preloader: a plain stand-in in which the ad is ready at once
 * and the optional listener is told so.
 */
package dt.hl.dabao.xstone.android.sdk.manager;

import android.app.Activity;

public class ADRewardManager {
    private static final ADRewardManager INSTANCE = new ADRewardManager();

    public static ADRewardManager getInstance() {
        return INSTANCE;
    }

    public void loadRewardAd(Activity activity, Runnable onLoaded) {
        if (onLoaded != null) {
            onLoaded.run();
        }
    }
}
