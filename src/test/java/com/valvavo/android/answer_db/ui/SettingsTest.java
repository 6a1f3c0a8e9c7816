/*
 * Walks a guest through the settings screen, which is opened from the mine tab by building
 * SettingActivity from the captured intent. The guest opens the user agreement in the browser
 * activity and checks its title and asset URL. The guest then signs in; the login dialog's button
 * binds nothing by itself, and only agreeing in the policy dialog binds the account and updates
 * the screen. Last, the guest logs out through a confirm alert, which returns the nickname to
 * guest. Idle calls between clicks let posted work finish and move the clock before each tap.
 */
package com.valvavo.android.answer_db.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valvavo.android.answer_db.ui.activity.BrowserActivity;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.activity.SettingActivity;
import com.valvavo.android.answer_db.ui.dialog.LoginDialog;
import com.valvavo.android.answer_db.ui.dialog.LoginPolicyDialog;
import com.valvavo.android.answer_db.ui.fragment.MainMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;

/** A guest opens settings from the mine tab, reads the agreement, signs in through the policy dialog and logs out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    /**
     * Paused looper mode needs this to run work that falls due within two simulated seconds.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void agreementSignInAndLogout() throws IOException {
        // No sign-in happens first, so the settings screen starts as a guest, "游客", with its login
        // button visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTab.getChildAt(2).performClick();
        idle();
        MainMineFragment mine = (MainMineFragment) main.getSupportFragmentManager().getFragments().get(2);
        mine.mSettingBtn.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        assertEquals("游客", setting.mNicknameTv.getText().toString());
        assertEquals(View.VISIBLE, setting.mLoginBtn.getVisibility());

        idle();
        setting.mUserAgreement.performClick();
        Intent browse = shadowOf(setting).getNextStartedActivity();
        // The agreement click starts the browser through an intent, which is captured and built
        // here to read its title and loaded URL.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, browse).setup().get();
        assertEquals("用户协议", browser.mTitleTv.getText().toString());
        assertEquals("file:///android_asset/agreement.html", shadowOf(browser.mWebView).getLastLoadedUrl());
        // Opening the asset throws IOException if agreement.html is not packaged, which is why the
        // test declares it.
        browser.getAssets().open("agreement.html").close();

        idle();
        setting.mLoginBtn.performClick();
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        idle();
        // Pressing login closes this dialog without binding and leaves the policy dialog as the
        // latest one.
        login.mLoginBtn.performClick();
        assertFalse(login.isShowing());
        assertFalse(XSBusiSdk.isWXBind());
        LoginPolicyDialog policy = (LoginPolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        idle();
        // Agreeing binds the account, shows the success toast, hides the login button and sets a
        // nickname starting with "用户".
        policy.mAgree.performClick();
        idle();
        assertTrue(XSBusiSdk.isWXBind());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, setting.mLoginBtn.getVisibility());
        assertTrue(setting.mNicknameTv.getText().toString().startsWith("用户"));

        idle();
        // The logout view raises a platform AlertDialog, so it is found through ShadowAlertDialog
        // rather than ShadowDialog.
        setting.findViewById(R.id.setting_unlogin).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出登录", shadowOf(confirm).getMessage().toString());
        // Only the positive button performs the logout; afterwards the account is unbound and the
        // nickname returns to guest.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(XSBusiSdk.isWXBind());
        assertEquals("游客", setting.mNicknameTv.getText().toString());
    }
}
