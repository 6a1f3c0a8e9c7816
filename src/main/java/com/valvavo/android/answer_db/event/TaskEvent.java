package com.valvavo.android.answer_db.event;

/** Posted when the state of the running red-packet task changes. */
public class TaskEvent {
    private final int type;

    public TaskEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
