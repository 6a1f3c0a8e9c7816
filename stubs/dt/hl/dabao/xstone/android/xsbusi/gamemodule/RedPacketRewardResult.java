/*
 * Part of the business SDK stand-in: the answer to a red-packet reward (code 1 = paid, amount in yuan).
 */
package dt.hl.dabao.xstone.android.xsbusi.gamemodule;

import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;

public class RedPacketRewardResult {
    public int code;
    public String msg;
    public float amount;
    public RedPacketRewardConfig config;
    /** The red-packet task that this reward counted for, if any. */
    public LocalRedTask redTask;
}
