/*
 * Supplies a list view with one 30 dp square avatar per user, drawn from each user's local
 * drawable resource.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvavo.android.answer_db.model.bean.UserBean;
import com.valvavo.android.answer_db.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/** The user avatars that the scroll layouts of the reward dialogs show, one image each. */
public class UserHeadAdapter extends BaseAdapter {
    private final List<UserBean> data = new ArrayList<>();

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list only
     * show after setData is called again.
     */
    public void setData(List<UserBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UserBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already an ImageView; otherwise a new one is
        // made and sized.
        ImageView head = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        int size = StatusBarUtils.dpToPx(30);
        head.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        head.setImageResource(getItem(position).getLocalimg());
        return head;
    }
}
