/*
 * Part of the business SDK stand-in: callback of getRedPacketReward.
 */
package dt.hl.dabao.xstone.android.xsbusi.bridge.android;

import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;

public interface RewardCallback {
    void onRedPacketReward(RedPacketRewardResult result);
}
