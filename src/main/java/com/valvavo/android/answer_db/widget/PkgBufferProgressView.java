package com.valvavo.android.answer_db.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The bar that shows how far the balance is toward the big withdrawal. */
public class PkgBufferProgressView extends ProgressBar {
    public PkgBufferProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void initProgress(int max, int progress) {
        setMax(max);
        setProgress(progress);
    }
}
