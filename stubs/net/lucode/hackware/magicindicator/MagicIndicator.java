/*
 * Stand-in for the MagicIndicator tab library: a plain tab strip, one text tab per title, the
 * selected one highlighted; a tap on a tab goes to the listener.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MagicIndicator extends LinearLayout {
    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(String[] titles, OnTabClickListener listener) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> listener.onTabClick(index));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? Color.parseColor("#FFED4D33") : Color.parseColor("#FF666666"));
            tab.setSelected(i == position);
        }
    }
}
