/*
 * Part of the business SDK stand-in: the withdraw tiers with the user's login days and level.
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

import java.util.List;

public class WithdrawConfigV3 {
    public List<WithdrawItemV3> withdrawConfigs;
    public List<String> tipBarList;
    public boolean serverLogin;
    public int daysLogin;
    public int dayCount;
    public int level;
    public int nextLevelTitleCount;
}
