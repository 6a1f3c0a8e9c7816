package com.valvavo.android.answer_db.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.valvavo.android.answer_db.base.BaseActivity;
import com.valvavo.android.answer_db.ui.fragment.MainMineFragment;
import com.valvavo.android.answer_db.ui.fragment.MainQuizFragment;
import com.valvavo.android.answer_db.ui.fragment.MainTaskFragment;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.PreferenceHelper;
import com.valvavo.android.answer_db.utils.StatusBarUtils;

import dt.hl.dabao.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The main screen: the quiz, task and mine tabs in a pager under a tab strip. The statics are the
 * quiz progress that the tabs share: the correct answers counted toward the next luck draw
 * (rewardProgress), the next draw point (nextDrawPoint) and whether a draw reward waits. It hosts
 * the quiz: a finished reward shows the new balance and the next question, a paused quiz (draw or
 * withdrawal) opens the mine tab, a milestone shows the notice.
 */
public class MainActivity extends BaseActivity {
    public static int rewardProgress;
    public static int nextDrawPoint;
    public static boolean isPendingReward;
    public static boolean isAntiAddictionMode;
    /** Correct answers after which the withdraw tips show. */
    public static int withdrawTipsThreshold = 20;

    public RelativeLayout mSystemBar;
    public LinearLayout mTopTipsRl;
    public TextView mTopTipsPrice1Tv;
    public TextView mTopTipsPrice2Tv;
    public ImageView mTitleWithdrawTipsIv;
    public LinearLayout mNotifiLayout;
    public TextView mNotifiContent;
    public RelativeLayout mTitleBar;
    public ImageView mTotalPriceIv;
    public LinearLayout mToMineLayout;
    public TextView mTotalPriceTv;
    public ImageView mEnvelopesBtn;
    public TextView mPkgDotTv;
    public RelativeLayout mTitleBarGreen;
    public ImageView mFeedbackBtn;
    public ViewPager mVp;
    public RelativeLayout mTabLayout;
    public MagicIndicator mTab;
    public TextView mTaskDot;
    public TextView mMineDot;
    public LottieAnimationView mRewardPkgAnim;
    public RelativeLayout rlPerTips;
    public TextView tvPerTitle;
    public TextView tvPerDes;

    private final Fragment[] tabs = {MainQuizFragment.newInstance(), MainTaskFragment.newInstance(), MainMineFragment.newInstance()};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_fcct;
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        mSystemBar.getLayoutParams().height = getStatusBarHeight();
    }

    @Override
    public void initViews() {
        super.initViews();
        mVp.setOffscreenPageLimit(tabs.length);
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        mTab.setTabs(new String[]{"答题", "任务", "我的"}, index -> mVp.setCurrentItem(index));
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTab.onPageSelected(position);
                mTitleBar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
        mRewardPkgAnim.setOnClickListener(view -> OnClick(mEnvelopesBtn));
        showBalance();
        ((MainQuizFragment) tabs[0]).setQuizCallback(new MainQuizFragment.QuizCallback() {
            @Override
            public void onCancelled() {
                mVp.setCurrentItem(2);
            }

            @Override
            public void onNotifyPosition(int totalAnswers) {
                mNotifiContent.setText("已答对" + totalAnswers + "题，快去提现吧");
                mNotifiLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardCompleted(int totalAnswers) {
                showBalance();
                ((MainQuizFragment) tabs[0]).onQuestionReady();
            }
        });
    }

    /** The balance shown here is kept as user_amount_count, which the mine tab shows before its config loads. */
    private void showBalance() {
        float balance = AccountManager.getInstance().getBalance();
        PreferenceHelper.getInstance().putString("user_amount_count", String.valueOf(balance));
        mTotalPriceTv.setText(AccountManager.getInstance().formatAmount(balance) + "元");
    }

    public void showFirstTab() {
        mVp.setCurrentItem(0);
    }

    /** The balance and the mine entry open the mine tab, the red packet the task tab, feedback the common problems. */
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.quiz_total_price_iv || id == R.id.main_to_mine_layout) {
            mVp.setCurrentItem(2);
        } else if (id == R.id.qize_envelopes_btn) {
            mVp.setCurrentItem(1);
        } else if (id == R.id.main_geen_feedback) {
            CommonProblemActivity.start(this);
        }
    }
}
