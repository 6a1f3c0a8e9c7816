/*
 * Part of the business SDK stand-in: a slot of the luck-draw turntable (rewardType 1 cash, 2 red-packet task).
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

public class LuckDrawReward {
    public int rewardType;
    public String rewardValue;

    public LuckDrawReward(int rewardType, String rewardValue) {
        this.rewardType = rewardType;
        this.rewardValue = rewardValue;
    }
}
