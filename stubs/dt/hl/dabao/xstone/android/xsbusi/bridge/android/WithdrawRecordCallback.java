/*
 * Part of the business SDK stand-in: callback of getWithdrawRecord.
 */
package dt.hl.dabao.xstone.android.xsbusi.bridge.android;

import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawRecordList;

public interface WithdrawRecordCallback {
    void onWithdrawRecordResult(WithdrawRecordList result);
}
