/*
 * Part of the business SDK stand-in: a red-packet task (answer taskTarget questions within
 * taskCount minutes to withdraw amount). status: 0 new, 1 running, 2 done.
 */
package dt.hl.dabao.xstone.android.xsbusi.module;

public class LocalRedTask {
    public int id;
    public String sid;
    public int status;
    public String amount;
    public long expiredTime;
    public int taskCount;
    public int taskTarget;
}
