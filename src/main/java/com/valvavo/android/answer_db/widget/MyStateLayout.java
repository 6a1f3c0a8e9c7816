/*
 * Switches a frame layout between its own children and one of three state views built in code: a
 * spinner, an empty notice and an error notice. Each show call first detaches whichever state view
 * is attached, then hides or reveals the remaining children, then adds the chosen state view on
 * top, filling the layout. Hidden children stay attached. Only the error notice forwards taps to
 * the reload listener.
 */
package com.valvavo.android.answer_db.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content, or instead of it a loading spinner, an empty text or an error text; a tap on
 * the error text asks the listener to load again.
 */
public class MyStateLayout extends FrameLayout {
    public interface OnReloadingListener {
        void onReloading();
    }

    private final ProgressBar loadingView;
    private final TextView emptyView;
    private final TextView errorView;
    private OnReloadingListener onReloadingListener;

    public MyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = stateText(context, "暂无数据");
        errorView = stateText(context, "加载失败，点击重试");
        // The listener is read at tap time, so it may be set or replaced after construction; with
        // none set, a tap does nothing.
        errorView.setOnClickListener(v -> {
            if (onReloadingListener != null) {
                onReloadingListener.onReloading();
            }
        });
    }

    private static TextView stateText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setOnReloadingListener(OnReloadingListener listener) {
        this.onReloadingListener = listener;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    private void show(View state) {
        // Removing the state views first means getChildCount below counts only the layout's own
        // children.
        for (View view : new View[]{loadingView, emptyView, errorView}) {
            if (view.getParent() != null) {
                removeView(view);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            // INVISIBLE keeps the hidden children measured and laid out, so their space is kept
            // while a state view covers them.
            getChildAt(i).setVisibility(state == null ? VISIBLE : INVISIBLE);
        }
        if (state != null) {
            addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }
}
