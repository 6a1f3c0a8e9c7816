package com.valvavo.android.answer_db.utils;

import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.bean.TaskBean;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;

/**
 * The user's account as the screens see it: the clock, the balance kept by the business SDK, the
 * sign-in, the level, the claimed task rewards (kept across restarts) and the task list with its
 * progress from the quiz record.
 */
public class AccountManager {
    /** Correct answers per level, as the business SDK counts levels. */
    private static final int TITLES_PER_LEVEL = 10;
    /** The answer tasks of the task tab: type, name, correct answers needed. */
    private static final Object[][] TASKS = {
            {1, "累计答对10题", 10}, {1, "累计答对30题", 30}, {2, "累计答对50题", 50}, {2, "累计答对100题", 100},
            {3, "每天答题越多，红包越多", 0}};
    private static AccountManager instance;

    protected AccountManager() {
    }

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public float getBalance() {
        return Float.parseFloat(XSBusiSdk.getUserAmount());
    }

    public void addBalance(float amount) {
        XSBusiSdk.addUserAmount(amount);
    }

    /** Two decimals at most, trailing zeros dropped: 1.50 shows as 1.5, 3.00 as 3. */
    public String formatAmount(float value) {
        String text = String.format(Locale.US, "%.2f", value);
        return text.contains(".") ? text.replaceAll("0+$", "").replaceAll("\\.$", "") : text;
    }

    public boolean isLoggedIn() {
        return XSBusiSdk.isWXBind();
    }

    public String getUserId() {
        return XSSdk.getUid();
    }

    public void setLevel(int level) {
        PreferenceHelper.getInstance().putInt("SP_LEVEL", level);
    }

    public void setNextLevelTitleCount(int count) {
        PreferenceHelper.getInstance().putInt("SP_NEXT_LEVEL_TITLE_COUNT", count);
    }

    /** Correct answers needed to reach the level. */
    public int getNeedTopic(int level) {
        return (level - 1) * TITLES_PER_LEVEL;
    }

    public void requestWithdrawConfig(XSBusiSdk.WithdrawConfigCallback callback) {
        XSBusiSdk.getNewWithdrawConfig(callback);
    }

    public void setWithdrawEnabled(boolean enabled) {
        PreferenceHelper.getInstance().putBoolean("withdraw_enabled", enabled);
    }

    public boolean isRewardClaimed(int id) {
        return PreferenceHelper.getInstance().getBoolean("reward_claimed_" + id, false);
    }

    public void markClaimed(int id) {
        PreferenceHelper.getInstance().putBoolean("reward_claimed_" + id, true);
    }

    /** Gives back a reward that was held for a claim that did not finish. */
    public void refundPendingReward(int id) {
        PreferenceHelper.getInstance().putBoolean("reward_claimed_" + id, false);
    }

    /** The task tab's tasks, their progress being the correct answers recorded so far. */
    public List<TaskBean> getTaskItems() {
        QuizRecordBean record = AnswerRecordStore.getInstance().getQuizRecord();
        int trueAnswers = record == null ? 0 : record.getTotalTrueAnswer();
        List<TaskBean> tasks = new ArrayList<>();
        for (int i = 0; i < TASKS.length; i++) {
            TaskBean task = new TaskBean();
            task.setTaskId(i + 1);
            task.setTaskType((Integer) TASKS[i][0]);
            task.setTaskName((String) TASKS[i][1]);
            task.setTotalProgress((Integer) TASKS[i][2]);
            task.setCurretnProgress(trueAnswers);
            tasks.add(task);
        }
        return tasks;
    }
}
