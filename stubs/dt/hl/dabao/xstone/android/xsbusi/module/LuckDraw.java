/*
 * Part of the business SDK stand-in: a won luck-draw cash reward that can be withdrawn until expireTimeStamp.
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

public class LuckDraw {
    public int rewardId;
    public int rewardType;
    public String rewardValue;
    public long expireTimeStamp;
}
