/*
 * Holds one day's quiz counters, which AnswerRecordStore reads and writes as a row of
 * daily_record.
 */
package com.valvavo.android.answer_db.model.bean;

/** One day's quiz record, keyed by its yyyy-MM-dd date: answers today and the 100/200 reward states (1 = claimed). */
public class DailyTaskRecordBean {
    /**
     * The yyyy-MM-dd string is the table's primary key, so saving again for the same day replaces
     * that day's row.
     */
    private String recordTime;
    private int todayAnswerNum;
    /**
     * A new bean starts at 0, the unclaimed state, until set to 1.
     */
    private int reweard100State;
    private int reweard200State;

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getTodayAnswerNum() {
        return todayAnswerNum;
    }

    public void setTodayAnswerNum(int todayAnswerNum) {
        this.todayAnswerNum = todayAnswerNum;
    }

    public int getReweard100State() {
        return reweard100State;
    }

    public void setReweard100State(int reweard100State) {
        this.reweard100State = reweard100State;
    }

    public int getReweard200State() {
        return reweard200State;
    }

    public void setReweard200State(int reweard200State) {
        this.reweard200State = reweard200State;
    }
}
