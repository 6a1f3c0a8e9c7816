/*
 * Part of the business SDK stand-in: the answer to a withdraw-records request (ret_code 1 = ok).
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

import java.util.List;

public class WithdrawRecordList {
    public int ret_code;
    public String msg_desc;
    public List<WithdrawRecord> data;
}
