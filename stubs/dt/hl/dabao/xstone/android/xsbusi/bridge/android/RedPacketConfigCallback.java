/*
 * Part of the business SDK stand-in: callback of the reward-config requests.
 */
package dt.hl.dabao.xstone.android.xsbusi.bridge.android;

import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketConfigResult;

public interface RedPacketConfigCallback {
    void onRedPacketConfigGet(RedPacketConfigResult result);
}
