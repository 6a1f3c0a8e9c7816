/*
 * Part of the business SDK stand-in: a red-packet reward as the SDK configures it (value in yuan).
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

public class RedPacketRewardConfig {
    public String configId;
    public int type;
    public int level;
    public float value;
    public int nextLevelTitleCount;
    public boolean hasExtraReward;
    public boolean hasExtraRewardv2;
    public boolean huanChongStatus;
    public boolean antiMode;
}
