package com.valvavo.android.answer_db.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one row of a BaseRecyclerAdapter: inflates getLayoutId() under the list, runs initView
 * once, then onBind for each item shown in the row.
 */
public abstract class ItemViewHolder<T> {
    private View itemView;

    public View create(ViewGroup parent) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        initView();
        return itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void onBind(T data, int position);
}
