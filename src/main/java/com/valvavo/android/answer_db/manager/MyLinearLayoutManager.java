package com.valvavo.android.answer_db.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list layout of the app's record lists. */
public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
