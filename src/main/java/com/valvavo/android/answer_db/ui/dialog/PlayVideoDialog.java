/*
 * Full-screen dialog offering two choices, play video or skip ahead; each closes the dialog and
 * then reports to the PlayVideoListener given at construction.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.BaseDialog;

public class PlayVideoDialog extends BaseDialog {
    @BindView(R.id.img_play_video)
    public ImageView img_play_video;

    @BindView(R.id.img_jump_next)
    public TextView img_jump_next;

    private PlayVideoListener mListener;
    private Context mContext;

    public PlayVideoDialog(Context context, PlayVideoListener listener) {
        super(context, R.style.NormalDialog);
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_play_video_layout;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Both handlers dismiss first and then call the listener, so the listener runs with this
        // dialog already closing; with a null listener the tap only closes it.
        img_play_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPlayVideo();
                }
            }
        });
        img_jump_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onJumpNext();
                }
            }
        });

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setupWindow();

        // Outside touches do not close the dialog, leaving the two buttons as its own ways out.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Makes the window fill the screen, centered.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * onPlayVideo follows a tap on the play image, onJumpNext a tap on the skip text.
     */
    public interface PlayVideoListener {

        void onPlayVideo();

        void onJumpNext();
    }
}
