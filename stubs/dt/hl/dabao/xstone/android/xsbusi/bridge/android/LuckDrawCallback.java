/*
 * Part of the business SDK stand-in: callback of luckDraw.
 */
package dt.hl.dabao.xstone.android.xsbusi.bridge.android;

import dt.hl.dabao.xstone.android.xsbusi.gamemodule.LuckDrawResult;

public interface LuckDrawCallback {
    void onLuckDrawComplete(LuckDrawResult result);
}
