/*
 * Part of the business SDK stand-in: the answer to a luck draw (code 1 = drawn).
 */
package dt.hl.dabao.xstone.android.xsbusi.gamemodule;

import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;

public class LuckDrawResult {
    public int code;
    public String msg;
    public int rewardType;
    public String rewardValue;
    public LocalRedTask redTask;
}
