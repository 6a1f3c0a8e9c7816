/*
 * Part of the business SDK stand-in: the answer to a reward-config request (code 1 = ok).
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

public class RedPacketConfigResult {
    public int code;
    public String msg;
    public RedPacketRewardConfig config;
}
