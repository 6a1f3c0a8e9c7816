/*
 * Part of the business SDK stand-in: one withdrawal (status 0 pending, 1 done, 2 failed).
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

public class WithdrawRecord {
    public String amount;
    public String date;
    public String info;
    public int status;
}
