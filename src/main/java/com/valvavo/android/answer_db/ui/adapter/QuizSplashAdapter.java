/*
 * Feeds a RecyclerView a practically endless run of identical rows, each inflated from one splash
 * layout, with no per-position binding.
 */
package com.valvavo.android.answer_db.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dt.hl.dabao.R;

public class QuizSplashAdapter extends RecyclerView.Adapter<QuizSplashAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // the parent still yields proper layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_splash_fcct, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE lets scrolling continue almost without end. Because nothing depends on
        // position, every row looks alike.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView bgView;

        public ViewHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.item_bg);
        }
    }
}
