package com.valvavo.android.answer_db.event;

/**
 * Posted when an answer, a reward or a withdraw changes what the tabs show: type 1 carries the new
 * balance in amount, type 5 a luck-draw flag.
 */
public class AnswerEvent {
    private int type;
    private String amount;
    private boolean flag;

    public int getType() {
        return type;
    }

    public AnswerEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public AnswerEvent setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public boolean getFlag() {
        return flag;
    }

    public AnswerEvent setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
