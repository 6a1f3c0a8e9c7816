/*
 * Part of the business SDK stand-in: callback of the withdrawals.
 */
package dt.hl.dabao.xstone.android.xsbusi.bridge.android;

import dt.hl.dabao.xstone.android.xsbusi.gamemodule.WithdrawResult;

public interface WithdrawCallback {
    void onWithdrawResult(WithdrawResult result);
}
