/*
 * Turns a ViewFlipper into a vertical ticker: every 2000 ms the current view slides up out of
 * sight while the next enters from below, both over 500 ms. No adapter views are added until the
 * adapter reports a change, so setAdapter shows nothing until notifyDataSetChanged is called.
 */
package com.valvavo.android.answer_db.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/** Shows the adapter's views one at a time, each scrolling up to the next every two seconds. */
public class VerticalScrollLayout extends ViewFlipper {
    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(2000);
        // Offsets are fractions of the view's own height: 1 starts one height below, and -1 ends
        // one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static TranslateAnimation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, fromY, TranslateAnimation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setAdapter(BaseAdapter adapter) {
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                removeAllViews();
                for (int i = 0; i < adapter.getCount(); i++) {
                    addView(adapter.getView(i, null, VerticalScrollLayout.this));
                }
                startFlipping();
            }
        });
    }
}
