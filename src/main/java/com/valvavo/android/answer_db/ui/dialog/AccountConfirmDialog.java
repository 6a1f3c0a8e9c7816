/*
 * Shows which WeChat account withdrawals will go to, or offers a WeChat login when no account is
 * bound. processLogic logs a show event, then refreshAccountInfo fills the title, avatar, name and
 * button from XSBusiSdk.isWXBind and the JSON that XSSdk.getUserInfo returns. On a confirm tap, an
 * unbound user starts wxBind: success saves the login flag, nickname and avatar to preferences,
 * and both success and error then close the dialog. An already bound user just closes it.
 */
package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.sdk.utils.WxHandler;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvavo.android.answer_db.base.BaseDialog;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.PreferenceHelper;
import com.valvavo.android.answer_db.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountConfirmDialog extends BaseDialog {
    @BindView(R.id.account_title_tv)
    public TextView mTitleTv;
    @BindView(R.id.account_user_head_iv)
    public ImageView mUserHeadIv;
    @BindView(R.id.account_user_name_tv)
    public TextView mUserNameTv;
    @BindView(R.id.account_confirm_btn)
    public TextView mConfirmBtn;

    private PreferenceHelper userPrefs;

    public AccountConfirmDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_confirm_fcct;
    }

    @Override
    public void initClick() {
        super.initClick();

        // Fetched here because the bind callback writes through it, so initClick must have run
        // before the confirm button is tapped.
        userPrefs = PreferenceHelper.getInstance();

        mConfirmBtn.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        XSSdk.onEvent("Forecast_Account_Show");
        refreshAccountInfo();
    }

    private void refreshAccountInfo(){
        // The bound state is read only when the dialog is displayed. After a successful bind the
        // dialog closes instead of refreshing this view.
        if(XSBusiSdk.isWXBind()){
            mTitleTv.setText("当前提现微信号为");
            try {
                // If the user info fails to parse, the avatar and name keep their layout defaults,
                // but the title and button below are still set.
                JSONObject me=new JSONObject(XSSdk.getUserInfo());
                // Loads the wx_uavatar image, cropped to a circle, into mUserHeadIv, with the
                // default head mipmap as its placeholder.
                Glide.with(getContext()).load(me.optString("wx_uavatar")).apply(new RequestOptions().transform(new CircleCrop()))
                        .placeholder(R.mipmap.setting_img_default_head_fcct).into(mUserHeadIv);
                // optString yields text rather than throwing when wx_uname is absent.
                mUserNameTv.setText(me.optString("wx_uname")+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mConfirmBtn.setBackgroundResource(R.drawable.bg_account_confirm_btn_fcct);
            mConfirmBtn.setText("确认提现账号");
        } else {
            mTitleTv.setText("未检测到提现账号");
            mUserHeadIv.setImageResource(R.mipmap.ic_launcher);
            mUserNameTv.setText(getContext().getResources().getString(R.string.app_name_release));
            mConfirmBtn.setBackgroundResource(R.drawable.bg_account_wechat_btn_fcct);
            mConfirmBtn.setText("微信登陆");
            // This event is logged only on the unbound path.
            XSSdk.onEvent("Forecast_Account_NoChat");
        }
    }

    private void onConfirmClicked(View view) {
        // Drops rapid repeat taps so wxBind is not started twice.
        if (ClickFilter.isFastClick()) {
            return;
        }
        if(!XSBusiSdk.isWXBind()){
            XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                @Override
                public void onWxBindSuccess() {
                    ToastUtil.show("登陆成功");
                    // If parsing fails, none of the three preference writes happen, but the toast
                    // has already shown and the dialog still closes.
                    try {
                        JSONObject me = new JSONObject(XSSdk.getUserInfo());
                        userPrefs.putBoolean("user_is_login", true);
                        userPrefs.putString("user_nike_name", me.optString("wx_uname"));
                        userPrefs.putString("user_head_img", me.optString("wx_uavatar"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }

                @Override
                public void onWxBindError(String msg) {
                    ToastUtil.show(msg);
                    // The dialog closes on error too, so the user must reopen it to try again.
                    dismiss();
                }
            });
        }else {
            dismiss();
        }
    }
}
