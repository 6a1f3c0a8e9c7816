/*
 * Part of the business SDK stand-in: a withdraw tier (balance in yuan; residue = withdrawals left).
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

public class WithdrawItemV3 {
    public String balance;
    public int type;
    public int residue;
    public int daysLogin;
    public int totalDdays;
    public int totalLevel;
    public String tipBar1;
}
