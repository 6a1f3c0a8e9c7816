package com.valvavo.android.answer_db.utils;

import android.widget.Toast;

import com.valvavo.android.answer_db.AppApplication;

/** Shows a short toast over the app. */
public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(AppApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
