/*
 * Shows a dialog with a rotating background image, the user's avatar and name, and a confirm
 * button that only closes it. The public view fields are filled by ForecastTaskDialog_ViewBinding.
 * initViews wires the button, and initData loads and configures the rotation. onShow attaches that
 * rotation and reloads the user info each time the dialog appears. Avatar and name come from a
 * JSON string from XSSdk.getUserInfo() when XSBusiSdk.isWXBind() is true; otherwise resource
 * defaults are used.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;

import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.ClickFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预告任务对话框
 */
public class ForecastTaskDialog extends BaseDialog {

    @BindView(R.id.withdraw_anim_bg)
    public ImageView mAnimBg;

    @BindView(R.id.withdraw_userimg)
    public ImageView mUserImg;

    @BindView(R.id.withdraw_username)
    public TextView mUserName;

    @BindView(R.id.withdraw_confirm_btn)
    public ImageView mConfirmIv;

    /**
     * Stays null until initData runs; onShow hands whatever it holds to mAnimBg.
     */
    private Animation rotateAnim;

    public ForecastTaskDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_forecast_task_fcct;
    }


    private void loadUserInfo() {
        if (XSBusiSdk.isWXBind()) {
            try {
                // A parse failure goes to the catch below and leaves both views unchanged; a
                // missing key makes optString return an empty string rather than throw.
                JSONObject jsonObject = new JSONObject(XSSdk.getUserInfo());
                Glide.with(getContext())
                        .load(jsonObject.optString("wx_uavatar"))
                        .apply(new RequestOptions().transform(new CircleCrop()))
                        .placeholder(R.mipmap.setting_img_default_head_fcct)
                        .into(mUserImg);
                String name = jsonObject.optString("wx_uname");
                // An empty or absent wx_uname falls back to the app name string, so the label is
                // never left blank.
                mUserName.setText(TextUtils.isEmpty(name) ? getContext().getResources().getString(R.string.app_name_release) : name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The same default head image that Glide uses as its placeholder.
            mUserImg.setImageResource(R.mipmap.setting_img_default_head_fcct);
            mUserName.setText(getContext().getResources().getString(R.string.app_name_release));
        }
    }

    private void onConfirmClick(View view) {
        // A fast repeat tap is ignored and the dialog stays open.
        if (ClickFilter.isFastClick()) {
            return;
        }
        dismiss();
    }

    @Override
    public void initViews() {
        super.initViews();
        mConfirmIv.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        super.initData();
        rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_round_image_fcct);
        LinearInterpolator lin = new LinearInterpolator();
        // Replaces any interpolator from the animation resource, so the background turns at
        // constant speed instead of easing in and out.
        rotateAnim.setInterpolator(lin);

    }

    @Override
    public void onShow() {
        super.onShow();
        // Attached on every show, so a reopened dialog rotates again; loadUserInfo follows so the
        // name and avatar match the current bind state.
        mAnimBg.setAnimation(rotateAnim);
        loadUserInfo();
    }

}
