/*
 * Holds one luck-draw record with no logic. AnswerRecordStore maps it to a luck_draw_record row
 * and keeps redTask there as Gson JSON text.
 */
package com.valvavo.android.answer_db.model.bean;

import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;

/** A luck-draw record: its time, type (1 draw chance, 2 draw reward, 3 red-packet task) and reward. */
public class LuckDrawRecordBean {
    /**
     * Milliseconds since the epoch, as recordLuckDrawWithdraw sets it. deleteLuckDrawRecord and
     * the read order both go by this value.
     */
    private long recordTime;
    private int recordType;
    private int rewardPos;
    private int rewardExpire;
    private int rewardId;
    private int rewardType;
    /**
     * Kept as text. For a type 1 withdrawal record it holds the amount, so an amount of 5 becomes
     * 5 as a string.
     */
    private String rewardValue;
    /**
     * Stays null for records without a task, and is then stored as SQL NULL.
     */
    private LocalRedTask redTask;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRewardPos() {
        return rewardPos;
    }

    public void setRewardPos(int rewardPos) {
        this.rewardPos = rewardPos;
    }

    public int getRewardExpire() {
        return rewardExpire;
    }

    public void setRewardExpire(int rewardExpire) {
        this.rewardExpire = rewardExpire;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    public LocalRedTask getRedTask() {
        return redTask;
    }

    public void setRedTask(LocalRedTask redTask) {
        this.redTask = redTask;
    }
}
