/*
 * Part of the business SDK stand-in: the answer to a withdrawal (code 1 = accepted).
 */
package dt.hl.dabao.xstone.android.xsbusi.gamemodule;

public class WithdrawResult {
    public int code;
    public String msg;

    public WithdrawResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
