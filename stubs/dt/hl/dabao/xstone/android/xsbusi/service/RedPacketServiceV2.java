/*
 * Part of the business SDK stand-in: remembers whether the user took the extra reward offered at
 * a correct-answer count.
 */
package dt.hl.dabao.xstone.android.xsbusi.service;

import java.util.HashMap;
import java.util.Map;

public class RedPacketServiceV2 {
    public final Map<Integer, Boolean> extraRewardTaken = new HashMap<>();

    public void hasExtraReward2(boolean taken, int totalTrueAnswer) {
        extraRewardTaken.put(totalTrueAnswer, taken);
    }
}
