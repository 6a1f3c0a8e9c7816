/*
 * Shows a full-screen pop-up activity. onCreate hides the system bars, sets the layout, reports a
 * show event to XzAdSdkManager and stamps the current time under a morning, noon or evening
 * preference key. The continue button stores an exit time, clears AppState.pullbackShowing,
 * reports a click and launches SplashActivity in a new task before closing. The close button
 * stores the exit time, reports a close and finishes. onResume sets pullbackShowing to true each
 * time the screen comes to the front.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.xiangzi.adsdk.core.XzAdSdkManager;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.sdk.SplashActivity;

import com.valvavo.android.answer_db.utils.PreferenceHelper;
import com.valvavo.android.answer_db.utils.TimeUtils;

import com.valvavo.android.answer_db.config.AppState;

public class RedBagActivity extends AppCompatActivity {
    public ImageView closeImage;

    public void hideBottomMenu() {
        //隐藏虚拟按键,并且全屏
        try {
            // Branches on SDK level. Levels up to 11 match neither branch and keep the default
            // system UI.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = getWindow().getDecorView();
                // Hides both the navigation and status bars. The sticky immersive flag makes bars
                // revealed by a swipe hide again on their own.
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the window flags are already in place when the layout is
        // inflated.
        hideBottomMenu();
        setContentView(R.layout.activity_redbag);
        XzAdSdkManager.get().report("pullback", "pullback_show");
        //记录今日的时间段
        recordDayPeriod();
        ImageView submitContinueBt = findViewById(R.id.xz_lottieAnimationView);
        submitContinueBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The exit time is written before the launch, so it is recorded even if
                    // starting SplashActivity throws.
                    PreferenceHelper.getInstance().putLong("app_exit_time", System.currentTimeMillis());
                    AppState.pullbackShowing = false;
                    XzAdSdkManager.get().report("pullback", "pullback_click");
                    Intent intent = new Intent(RedBagActivity.this, SplashActivity.class);
                    intent.putExtra("isShowAd", false);
                    intent.putExtra("RedBagA", "RedBagA");
                    // The new-task flag starts SplashActivity in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();

                } catch (Throwable e) {

                }
                // Repeated outside the try block so the screen still closes when anything inside
                // throws before the first finish().
                finish();
            }
        });
        closeImage = findViewById(R.id.image_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceHelper.getInstance().putLong("app_exit_time", System.currentTimeMillis());
                XzAdSdkManager.get().report("pullback", "pullback_close");
                finish();
            }
        });

    }

    /**
     * Hour windows are inclusive (6–9, 11–13 and 18–20), and each key keeps only the latest
     * timestamp. At hour 12 only "noom" is written, and at hour 10 nothing is.
     */
    private void recordDayPeriod() {
        int currentHour = TimeUtils.getCurrentHour();

        if ( currentHour >= 6 && currentHour <= 9 ){
            // 记录：早
            PreferenceHelper.getInstance().putLong("moning", System.currentTimeMillis());
        }

        if ( currentHour >= 11 && currentHour <= 13 ){
            // 记录：午
            PreferenceHelper.getInstance().putLong("noom", System.currentTimeMillis());
        }

        if ( currentHour >= 18 && currentHour <= 20 ){
            // 记录：晚
            PreferenceHelper.getInstance().putLong("night", System.currentTimeMillis());
        }
    }

    private void recordDetailedPeriod(){
        int currentHour = TimeUtils.getCurrentHour();

        if ( currentHour >= 6 && currentHour <= 7 ){
            PreferenceHelper.getInstance().putLong("moning_top", System.currentTimeMillis());
        }

        if ( currentHour >= 9 && currentHour <= 10 ){
            PreferenceHelper.getInstance().putLong("moning_bottom", System.currentTimeMillis());
        }

        if ( currentHour >= 12 && currentHour <= 13 ){
            PreferenceHelper.getInstance().putLong("noom_2", System.currentTimeMillis());
        }

        if ( currentHour >= 17 && currentHour <= 18 ){
            PreferenceHelper.getInstance().putLong("night_top", System.currentTimeMillis());
        }

        if ( currentHour >= 20 && currentHour <= 21 ){
            PreferenceHelper.getInstance().putLong("night_bottom", System.currentTimeMillis());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume. Within this class it is cleared only by the continue button, not by
        // the close button or onPause.
        AppState.pullbackShowing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
