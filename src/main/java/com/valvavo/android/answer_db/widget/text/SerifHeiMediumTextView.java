package com.valvavo.android.answer_db.widget.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text in the medium-weight serif face of the quiz answers. */
public class SerifHeiMediumTextView extends AppCompatTextView {
    public SerifHeiMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }
}
