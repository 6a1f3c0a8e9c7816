package com.valvavo.android.answer_db.model.bean;

/** A user avatar shown in the head lists. */
public class UserBean {
    private int localimg;

    public int getLocalimg() {
        return localimg;
    }

    public UserBean setLocalimg(int localimg) {
        this.localimg = localimg;
        return this;
    }
}
