/*
 * Settings screen that shows the signed-in WeChat profile or a guest state. It lets the user bind
 * WeChat through login dialogs built on first use, log out or unregister, open the agreement,
 * privacy and help pages, copy the user id and toggle the "IsRecommend" preference. Profile state
 * lives in PreferenceHelper under "user_is_login", "user_nike_name" and "user_head_img". The
 * handler and both confirmation dialogs write these keys and then call updateUserInfoView, which
 * redraws from them. A successful bind is reported in an SDK callback and forwarded as message 1
 * to the handler before any view is touched. prefs must be assigned in initPresenter before
 * updateUserInfoView or any handler message reads it.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvavo.android.answer_db.base.BaseActivity;
import com.valvavo.android.answer_db.ui.dialog.LoginDialog;
import com.valvavo.android.answer_db.ui.dialog.LoginPolicyDialog;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.sdk.utils.ChannelTools;
import dt.hl.dabao.xstone.android.sdk.utils.SafeToast;
import dt.hl.dabao.xstone.android.sdk.utils.WxHandler;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.PreferenceHelper;
import com.valvavo.android.answer_db.utils.StatusBarUtils;
import com.valvavo.android.answer_db.utils.ToastUtil;

import com.valvavo.android.answer_db.utils.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 设置界面
 */

@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    public ImageView mBackBtn;
    @BindView(R.id.system_bar)
    public RelativeLayout mSystemBar;
    @BindView(R.id.setting_head_img_iv)
    public ImageView mHeadImgIv;
    @BindView(R.id.setting_nickname_tv)
    public TextView mNicknameTv;
    @BindView(R.id.setting_userid_rl)
    public RelativeLayout mUserIdLayout;
    @BindView(R.id.setting_userid_tv)
    public TextView mUserIdTv;
    @BindView(R.id.setting_user_agreement)
    public RelativeLayout mUserAgreement;
    @BindView(R.id.setting_privacy_policy)
    public RelativeLayout mPrivacypolicy;
    @BindView(R.id.setting_feedback_btn)
    public RelativeLayout mFeedbackBtn;

    @BindView(R.id.setting_login_btn)
    public ImageView mLoginBtn;
    @BindView(R.id.setting_version_tv)
    public TextView setting_version_tv;
    @BindView(R.id.cb_recommend_switch)
    public CheckBox cb_recommend_switch;
    /**
     * Shared preference store, assigned in initPresenter; it is null until then, so every method
     * that reads it must run after that.
     */
    private PreferenceHelper prefs;

    /**
     * Created on first use by getLoginDialog and reused for later taps, so its listener is
     * attached only once.
     */
    private LoginDialog loginDialog;

    private LoginPolicyDialog loginPolicyDialog;

    /**
     * Builds the login dialog on the first call. When the dialog reports success it starts
     * XSBusiSdk.wxBind: a successful bind records the WX_BIND event and sends message 1 to
     * handler, and a bind error shows the SDK's message as a toast. OnShowPolicy opens the
     * separate policy dialog instead.
     */
    private LoginDialog getLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(SettingActivity.this);
            loginDialog.setListener(new LoginDialog.LoginListener() {
                @Override
                public void OnSuccess() {
                    XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                        @Override
                        public void onWxBindSuccess() {
                            XSSdk.onEvent("WX_BIND");
                            // Routes the login button, toast and profile refresh through handler
                            // rather than doing them inside the SDK callback.
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onWxBindError(String msg) {
                            ToastUtil.show(msg);
                        }
                    });
                }

                @Override
                public void OnShowPolicy() {
                    getLoginPolicyDialog().show();
                }
            });
        }
        return loginDialog;
    }

    /**
     * Same build-on-first-use pattern as getLoginDialog; accepting the policy starts the same
     * WeChat bind, with identical success and error handling.
     */
    private LoginPolicyDialog getLoginPolicyDialog() {
        if (loginPolicyDialog == null) {
            loginPolicyDialog = new LoginPolicyDialog(SettingActivity.this);
            loginPolicyDialog.setListener(new LoginPolicyDialog.PolicyListener() {
                @Override
                public void OnSuccess() {
                    XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                        @Override
                        public void onWxBindSuccess() {
                            XSSdk.onEvent("WX_BIND");
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onWxBindError(String msg) {
                            ToastUtil.show(msg);
                        }
                    });
                }
            });
        }
        return loginPolicyDialog;
    }

    /**
     * Built with the constructor that takes no Looper during field initialisation, so it uses the
     * looper of the thread that constructs the activity. Only what == 1 is acted on; any other
     * message is ignored. Returning false leaves the message marked as unhandled.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (mLoginBtn != null)
                    mLoginBtn.setVisibility(View.GONE);
                ToastUtil.show("登录成功");
                // Parses XSSdk.getUserInfo() and caches the login flag, the nickname from
                // "wx_uname" and the avatar URL from "wx_uavatar"; optString yields an empty
                // string for a missing key. If parsing throws, the toast and the hidden button
                // remain, but prefs and the profile views are not updated.
                try {
                    JSONObject object = new JSONObject(XSSdk.getUserInfo());
                    prefs.putBoolean("user_is_login", true);
                    prefs.putString("user_nike_name", object.optString("wx_uname"));
                    prefs.putString("user_head_img", object.optString("wx_uavatar"));
                    updateUserInfoView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

    });

    private void clearAccountState() {
    }

    /**
     * Draws either the cached profile or the guest state, then the user id. When the login flag is
     * set but the cached avatar URL is null or empty, it fetches XSSdk.getUserInfo() again, caches
     * all three keys and rereads the URL; a parse failure leaves the URL unchanged and drawing
     * continues. The id text is replaced only when AccountManager returns a non-empty id, so an empty
     * id keeps whatever the view already shows.
     */
    private void updateUserInfoView() {
        if (prefs.getBoolean("user_is_login", false)) {
            String imgUrlString = prefs.getString("user_head_img");
            if (imgUrlString == null || imgUrlString.equals("")) {
                try {
                    JSONObject object = new JSONObject(XSSdk.getUserInfo());
                    prefs.putBoolean("user_is_login", true);
                    prefs.putString("user_nike_name", object.optString("wx_uname"));
                    prefs.putString("user_head_img", object.optString("wx_uavatar"));
                    imgUrlString = prefs.getString("user_head_img");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The view null checks let this method run after the binding's unbind() has cleared the
            // fields.
            if (mHeadImgIv != null)
                Glide.with(this).load(imgUrlString).apply(new RequestOptions().transform(new CircleCrop()))
                        .placeholder(R.mipmap.setting_img_default_head_fcct).into(mHeadImgIv);
            if (mNicknameTv != null)
                mNicknameTv.setText(prefs.getString("user_nike_name"));
        } else {
            // Guest state: the default head image and the fixed guest nickname.
            if (mHeadImgIv != null)
                mHeadImgIv.setImageResource(R.mipmap.setting_img_default_head_fcct);
            if (mNicknameTv != null)
                mNicknameTv.setText("游客");
        }
        String userId = AccountManager.getInstance().getUserId();
        if (mUserIdTv != null && !TextUtils.isEmpty(userId))
            mUserIdTv.setText(userId);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
     * activity, such as the application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Asks for confirmation. On confirm it unbinds WeChat in the SDK, sets the login flag to
     * false, sets nickname and avatar to empty strings and redraws, which shows the guest state.
     * Cancel only dismisses the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage("是否退出登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XSBusiSdk.unbindWX();
                        dialog.dismiss();

                        clearAccountState();
                        SafeToast.show(SettingActivity.this, "您已退出登录", Toast.LENGTH_SHORT);

                        // Empty strings count as missing in updateUserInfoView, so a later refresh
                        // made while the flag is set reloads the profile from XSSdk.
                        prefs.putBoolean("user_is_login", false);
                        prefs.putString("user_nike_name", "");
                        prefs.putString("user_head_img", "");
                        updateUserInfoView();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Performs the same local steps as showLogoutDialog (unbind, reset of the three keys, redraw)
     * and differs only in its prompt and toast text.
     */
    private void showUnregisterDialog() {
        new AlertDialog.Builder(this)
                .setMessage("是否注销账号")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XSBusiSdk.unbindWX();
                        dialog.dismiss();

                        clearAccountState();
                        SafeToast.show(SettingActivity.this, "您的账号已成功注销", Toast.LENGTH_SHORT);

                        prefs.putBoolean("user_is_login", false);
                        prefs.putString("user_nike_name", "");
                        prefs.putString("user_head_img", "");
                        updateUserInfoView();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * One click handler for the eight views wired in the view binding; the id of the clicked view
     * picks the action.
     */
    @OnClick({R.id.back_btn, R.id.setting_login_btn,
            R.id.setting_user_agreement, R.id.setting_privacy_policy, R.id.setting_feedback_btn, R.id.setting_unlogin, R.id.setting_unregister, R.id.setting_userid_rl})
    public void OnClick(View view) {
        // Any tap that ClickFilter.isFastClick() flags is dropped before dispatch, the same way
        // for every button.
        if (ClickFilter.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.setting_feedback_btn:
                CommonProblemActivity.start(this);
                break;

            case R.id.setting_login_btn:
                OnShowLogin();
                break;
            case R.id.setting_user_agreement:
                // The agreement and policy URLs are read from preferences under
                // "SP_USER_AGREEMENT_URL" and "SP_PRIVACY_URL" at tap time, so values stored after
                // the screen opened are picked up.
                BrowserActivity.start(this, "用户协议", PreferenceHelper.getInstance().getString("SP_USER_AGREEMENT_URL"));
                break;
            case R.id.setting_privacy_policy:
                BrowserActivity.start(this, "隐私政策", PreferenceHelper.getInstance().getString("SP_PRIVACY_URL"));
                break;
            case R.id.setting_unlogin:
                showLogoutDialog();
                break;
            case R.id.setting_unregister:
                showUnregisterDialog();
                break;
            case R.id.setting_userid_rl:
                // Concatenating with an empty string turns the value of XSSdk.getUid() into text
                // for the clipboard, whatever its type.
                copyToClipboard("" + XSSdk.getUid());
                ToastUtil.show("已复制到剪贴板");
                break;
        }
    }

    /**
     * Puts s on the system clipboard as plain text labelled "Label", replacing the current primary
     * clip.
     */
    public void copyToClipboard(String s) {

        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", s);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Does nothing while the activity is finishing, so no dialog window is attached to an activity
     * on its way out; both calls return the same cached dialog.
     */
    public void OnShowLogin() {
        if (!isFinishing()) {
            getLoginDialog().setOwnerActivity(this);
            getLoginDialog().show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_fcct;
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);

        // The status bar is made transparent, so the system_bar spacer is sized to the status bar
        // height to keep the content below it.
        StatusBarUtils.setTransparent(this);
        int height = StatusBarUtils.getStatusBarHeight();
        mSystemBar.getLayoutParams().height = height;

        prefs = PreferenceHelper.getInstance();

        // Defaults to true when no value has been stored. The box is checked before the listener
        // is attached, so this initial setChecked does not write the value back.
        boolean scfRecommend = PreferenceHelper.getInstance().getBoolean("IsRecommend", true);
        cb_recommend_switch.setChecked(scfRecommend);
        cb_recommend_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferenceHelper.getInstance().putBoolean("IsRecommend", b);
            }
        });

        // The concatenation yields the fixed text "2.0.9_0_7".
        String s = "2.0.9_0_" + 7;
        setting_version_tv.setText(s);
    }

    @Override
    public void initViews() {
        super.initViews();

        // The login button is shown only while no WeChat account is bound.
        mLoginBtn.setVisibility(XSBusiSdk.isWXBind() ? View.GONE : View.VISIBLE);
        updateUserInfoView();
        // contains is case-sensitive: a channel string with "MARKET" anywhere in it shows the
        // account section, while one containing only "market" does not.
        if (ChannelTools.getChannel().contains("MARKET")) {
            findViewById(R.id.accountSpan).setVisibility(View.VISIBLE);
        }
    }
}
