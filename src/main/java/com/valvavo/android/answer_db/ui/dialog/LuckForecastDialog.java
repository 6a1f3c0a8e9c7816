/*
 * Shows a forecast screen with a rotating background and the user's head image when logged in. It
 * also shows a random percentage between 99 and 100, a vertically scrolling list of ten default
 * head images and an optional next count. initPresenter loads preferences and initViews builds the
 * animation and content from them. initData then starts the animation, logs a show event and
 * applies the next count. The confirm button logs a click event and dismisses, and a tap outside
 * also closes the dialog.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.model.bean.UserBean;
import com.valvavo.android.answer_db.widget.VerticalScrollLayout;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.ui.adapter.UserHeadAdapter;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LuckForecastDialog extends BaseDialog {

    @BindView(R.id.forecast_bg_anim_iv)
    public ImageView mBgAnimIv;
    @BindView(R.id.forecast_user_head_iv)
    public ImageView mUserHeadIv;
    @BindView(R.id.forecast_percent_tv)
    public TextView mPercentTv;
    @BindView(R.id.forecast_next_num)
    public TextView mNextNumTv;
    @BindView(R.id.forecast_confirm_btn)
    public ImageView mConfirmBtn;
    @BindView(R.id.forecast_scroll_layout)
    public VerticalScrollLayout mScrollLayout;

    /**
     * Created in initViews and started in initData, so initViews must run before initData.
     */
    private Animation rotateAnim;

    private PreferenceHelper prefs;
    /**
     * 0 means unset, and initData then leaves the layout's own text in place.
     */
    private int nextNum;

    public LuckForecastDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    private void onConfirmClick(View view) {
        // Fast repeat taps are ignored, so the confirm event is logged once.
        if (ClickFilter.isFastClick()) {
            return;
        }
        //A1_02
        XSSdk.onEvent("A1", "{\"Quiz\":\"A1_02\"}");
        dismiss();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mConfirmBtn.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        prefs = PreferenceHelper.getInstance();
        // A tap outside closes the dialog without sending the confirm event.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The linear interpolator gives the rotation a constant speed.
        rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_round_image_fcct);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);

        // prefs is assigned only in initPresenter, so this read needs that method to have run
        // first. When the login flag is true, the stored head-image string and a default head
        // mipmap go through a call chain ending at mUserHeadIv. Otherwise the view keeps its
        // layout image.
        if (prefs.getBoolean("user_is_login", false)) {
            //用户已登陆
            Glide.with(getContext()).load(prefs.getString("user_head_img"))
                    .apply(new RequestOptions()
                            .transform(new CircleCrop()))
                    .placeholder(R.mipmap.setting_img_default_head_fcct)
                    .into(mUserHeadIv);
        }
        // nextFloat returns a value in [0, 1), so the percentage lies in [99, 100). For example,
        // 0.37 gives 99.37 before formatAmount formats it.
        float rewardPercent = 99 + (new Random().nextFloat());
        mPercentTv.setText("" + AccountManager.getInstance().formatAmount(rewardPercent) + "%");

        // The adapter is attached before its list is set. The ten entries carry only local mipmap
        // ids.
        UserHeadAdapter adapter = new UserHeadAdapter();
        mScrollLayout.setAdapter(adapter);
        List<UserBean> userList = new ArrayList<>();
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head1_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head2_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head3_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head4_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head5_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head6_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head7_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head8_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head9_fcct));
        userList.add(new UserBean().setLocalimg(R.mipmap.user_img_default_head10_fcct));
        adapter.setData(userList);
        // The scroll layout is made visible only after its data is in place.
        mScrollLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        mBgAnimIv.startAnimation(rotateAnim);
        //A1_01
        XSSdk.onEvent("A1", "{\"Quiz\":\"A1_01\"}");
        if (nextNum != 0) {
            mNextNumTv.setText("" + nextNum);
        }
    }

    /**
     * Read only in initData, so the value must be set before that runs. Returns this for chaining.
     */
    public LuckForecastDialog setNextNum(int num) {
        this.nextNum = num;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_luck_forecast_fcct;
    }
}
