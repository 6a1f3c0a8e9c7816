/*
 * Test popup that simulates showing an ad. onShow sets a title for the type given to setAdType and
 * shows the skip button only for type 1. Each of the three buttons calls its matching
 * AdActionListener method, if a listener is set, and then dismisses, so the caller learns how the
 * simulated ad ended. Back presses and outside touches are ignored, so the user closes the popup
 * through the buttons.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;

import com.valvavo.android.answer_db.base.BaseDialog;

// 模拟广告展示的测试弹窗
public class TextWatchAdDialog extends BaseDialog {


    @Override
    public int getLayoutId() {
        return R.layout.test_watch_ad_fcct;
    }

    /**
     * Stretches the window to the full screen with centered gravity; onInit calls it.
     */
    private void setupCenteredWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @BindView(R.id.jump_show_ad)
    public Button jump_show_ad;

    @BindView(R.id.close_show_ad)
    public Button close_show_ad;

    @BindView(R.id.change_text_title_content)
    public TextView change_text_title_content;

    @BindView(R.id.ad_load_faile)
    public Button ad_load_faile;

    /**
     * Going by the titles in onShow, 1 is full-screen video, 2 is rewarded video and 3 is
     * interstitial. Any other value leaves the title and the skip button as they already were.
     */
    private int adType = 1;//默认设置为全屏视频广告

    /**
     * Set by the host; each method belongs to one button and is called just before the dialog
     * closes.
     */
    public interface AdActionListener {
        //外层实现
        void OnClickJumpVideo();
        void OnClickComplete();
        void OnClickAdLoadFaile();
    }

    public AdActionListener adActionListener;

    private Context context;

    public TextWatchAdDialog(Context context) {
        super(context, R.style.NormalDialog);
        this.context = context;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        jump_show_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the dialog work without a listener; the tap then only closes
                // it.
                if (adActionListener != null) {
                    adActionListener.OnClickJumpVideo();
                }
                TextWatchAdDialog.this.dismiss();
            }
        });

        close_show_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adActionListener != null) {
                    adActionListener.OnClickComplete();
                }
                TextWatchAdDialog.this.dismiss();
            }
        });

        ad_load_faile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adActionListener != null) {
                    adActionListener.OnClickAdLoadFaile();
                }
                TextWatchAdDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setupCenteredWindow();
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Visibility is set in both directions on each show, so a reused dialog that goes from
        // type 1 to type 2 hides the skip button again.
        if (adType == 1) {
            change_text_title_content.setText("模拟(全屏视频)广告内容正在展示");
            jump_show_ad.setVisibility(View.VISIBLE);
        } else if (adType == 2) {
            change_text_title_content.setText("模拟(激励视频)广告内容正在展示");
            jump_show_ad.setVisibility(View.GONE);
        } else if (adType == 3) {
            change_text_title_content.setText("模拟(插屏)广告内容正在展示");
            jump_show_ad.setVisibility(View.GONE);
        }

    }

    /**
     * Takes effect on the next show only, because onShow is the only place the type is read.
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }


    public void setAdActionListener(AdActionListener adActionListener) {
        this.adActionListener = adActionListener;
    }

    /**
     * The empty override ignores the back key.
     */
    @Override
    public void onBackPressed() {

    }

}
