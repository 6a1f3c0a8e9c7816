/*
 * Stand-in for the maker's business SDK: a small local backend kept in memory. It holds the
 * user's balance, hands out red-packet reward configs and pays them once each, runs the luck draw
 * and its red-packet task, serves the withdraw tiers with the user level from the correct answers
 * it was told of, withdraws (balance checked and lowered) and keeps the withdraw records, signs in
 * through the WeChat stand-in and serves the common-problem data. Answers are delivered at once on
 * the calling thread.
 */
package dt.hl.dabao.xstone.android.xsbusi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import dt.hl.dabao.xstone.android.sdk.utils.WxHandler;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.LuckDrawCallback;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.RedPacketConfigCallback;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.RewardCallback;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.WithdrawCallback;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.WithdrawRecordCallback;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.LuckDrawResult;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.WithdrawResult;
import dt.hl.dabao.xstone.android.xsbusi.module.LocalRedTask;
import dt.hl.dabao.xstone.android.xsbusi.module.LuckDraw;
import dt.hl.dabao.xstone.android.xsbusi.module.LuckDrawReward;
import dt.hl.dabao.xstone.android.xsbusi.module.QAData;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketConfigResult;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawConfigV3;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawItemV3;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawRecord;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawRecordList;

public class XSBusiSdk {
    public interface WithdrawConfigCallback {
        void onWithdrawConfig(WithdrawConfigV3 config);
    }

    public interface QADataCallback {
        void onQAData(List<QAData> list);
    }

    /** The balance that the big withdrawal needs, in yuan. */
    private static final int BIG_PRICE = 300;
    /** Share of what is left to BIG_PRICE that one answer reward pays. */
    private static final float WIN_RATE = 0.05f;
    private static final String[] WITHDRAW_TIERS = {"0.3", "1", "5", "300"};
    /** The user level that each withdraw tier needs. */
    private static final int[] WITHDRAW_LEVELS = {0, 3, 5, 30};
    /** Correct answers per user level. */
    private static final int LEVEL_STEP = 10;
    private static final List<LuckDrawReward> TURNTABLE = Arrays.asList(new LuckDrawReward(1, "0.3"),
            new LuckDrawReward(2, "1"), new LuckDrawReward(1, "0.5"), new LuckDrawReward(1, "1"),
            new LuckDrawReward(2, "5"), new LuckDrawReward(1, "0.8"));

    /** The common problems the service answers: a section title, then questions and answers. */
    private static final String[][] QA = {
            {"提现问题", "提现多久到账？", "提现申请后1-3个工作日到账。", "为什么提现失败？", "余额不足或该档位次数已用完时不能提现。"},
            {"答题问题", "怎样获得红包？", "每答对一题即可领取红包奖励。", "抽奖机会怎么来？", "答对题数达到抽奖点即可抽奖。"},
            {"账号问题", "怎样绑定微信？", "在设置页点击微信登录即可绑定。"}};

    private static final Random random = new Random();
    private static final Map<String, RedPacketRewardConfig> configs = new HashMap<>();
    private static final Set<String> paidConfigs = new HashSet<>();
    private static final Set<Integer> drawnIds = new HashSet<>();
    private static final List<LuckDraw> luckDraws = new ArrayList<>();
    private static final List<WithdrawRecord> withdrawRecords = new ArrayList<>();
    private static final Map<String, Integer> withdrawsDone = new HashMap<>();
    private static float userAmount;
    private static boolean wxBound;
    private static LocalRedTask redTask;
    private static int redTaskProgress;
    private static int nextId = 1;
    /** The correct answers that the last answer reward config was asked for. */
    private static int totalTrueAnswers;

    public static String getUserAmount() {
        return String.valueOf(Math.round(userAmount * 100) / 100f);
    }

    /** Credits a bonus that the app grants on top of a paid reward. */
    public static void addUserAmount(float amount) {
        userAmount += amount;
    }

    public static int getBigPrice() {
        return BIG_PRICE;
    }

    /** The luck-draw point at or after the given correct-answer count: 5, then every 10. */
    public static int getNextDrawPoint(int count) {
        return count <= 5 ? 5 : 5 + (count - 5 + 9) / 10 * 10;
    }

    /** The user's level at the given correct answers: it goes up every LEVEL_STEP of them. */
    private static int levelOf(int totalTrue) {
        return totalTrue / LEVEL_STEP + 1;
    }

    /**
     * Reward config for a correct answer, which also tells the user's correct answers; the answer
     * that reaches a new level gets the level-up (v2) reward.
     */
    public static void getWinReward(int totalTrue, int answerIndex, RedPacketConfigCallback callback) {
        totalTrueAnswers = totalTrue;
        RedPacketRewardConfig config = newConfig("win", 1, Math.max(0.01f, (BIG_PRICE - userAmount) * WIN_RATE));
        config.level = levelOf(totalTrue);
        config.nextLevelTitleCount = config.level * LEVEL_STEP;
        config.hasExtraReward = answerIndex % 3 == 0;
        config.hasExtraRewardv2 = totalTrue > 0 && totalTrue % LEVEL_STEP == 0;
        config.huanChongStatus = userAmount >= BIG_PRICE - 20;
        RedPacketConfigResult result = new RedPacketConfigResult();
        result.code = 1;
        result.config = config;
        callback.onRedPacketConfigGet(result);
    }

    /** Config of the extra (video) reward after a correct answer: half an answer reward. */
    public static RedPacketRewardConfig getExtraRewardConfig(int totalTrue, int answerIndex) {
        return newConfig("extra", 1, Math.max(0.01f, (BIG_PRICE - userAmount) * WIN_RATE / 2));
    }

    /** Config of the reward for a finished task of the task tab. */
    public static void getAchiveTaskRewardConfig(int taskId, RedPacketConfigCallback callback) {
        RedPacketConfigResult result = new RedPacketConfigResult();
        result.code = 1;
        result.config = newConfig("task" + taskId, 2, Math.max(0.01f, (BIG_PRICE - userAmount) * WIN_RATE * 2));
        callback.onRedPacketConfigGet(result);
    }

    public static void getRedPacketReward(String configId, boolean doubleReward, RewardCallback callback) {
        getRedPacketReward(configId, doubleReward, false, callback);
    }

    /** Pays a config once, twice its value when doubled; each paid answer reward counts for the red-packet task. */
    public static void getRedPacketReward(String configId, boolean doubleReward, boolean extra, RewardCallback callback) {
        RedPacketRewardResult result = new RedPacketRewardResult();
        RedPacketRewardConfig config = configs.get(configId);
        if (config == null) {
            result.msg = "红包不存在";
        } else if (!paidConfigs.add(configId)) {
            result.msg = "红包已领取";
        } else {
            result.code = 1;
            result.config = config;
            result.amount = Math.round(config.value * (doubleReward ? 2 : 1) * 100) / 100f;
            userAmount += result.amount;
            if (configId.startsWith("win")) {
                if (redTask != null && redTask.status == 1 && ++redTaskProgress >= redTask.taskTarget) {
                    redTask.status = 2;
                }
                result.redTask = redTask;
            }
        }
        callback.onRedPacketReward(result);
    }

    public static List<LuckDrawReward> getLuckDrawConfig() {
        return TURNTABLE;
    }

    /**
     * One draw per draw id: cash (type 1) is paid into the balance, a withdraw chance (type 2) is
     * open for ten minutes, and the 5 yuan chance starts a red-packet task.
     */
    public static void luckDraw(int drawId, LuckDrawCallback callback) {
        LuckDrawResult result = new LuckDrawResult();
        if (!drawnIds.add(drawId)) {
            result.msg = "已经抽过奖了";
            callback.onLuckDrawComplete(result);
            return;
        }
        LuckDrawReward reward = TURNTABLE.get(random.nextInt(TURNTABLE.size()));
        result.code = 1;
        result.rewardType = reward.rewardType;
        result.rewardValue = reward.rewardValue;
        if (reward.rewardType == 1) {
            userAmount += Float.parseFloat(reward.rewardValue);
        } else if (!reward.rewardValue.equals("5")) {
            LuckDraw draw = new LuckDraw();
            draw.rewardId = nextId++;
            draw.rewardType = reward.rewardType;
            draw.rewardValue = reward.rewardValue;
            draw.expireTimeStamp = System.currentTimeMillis() + 10 * 60 * 1000;
            luckDraws.add(draw);
        } else {
            redTask = new LocalRedTask();
            redTask.id = nextId++;
            redTask.sid = "redtask" + redTask.id;
            redTask.status = 1;
            redTask.amount = reward.rewardValue;
            redTask.taskTarget = 10;
            redTask.taskCount = 30;
            redTask.expiredTime = System.currentTimeMillis() + redTask.taskCount * 60 * 1000L;
            redTaskProgress = 0;
            newConfig(redTask.sid, 2, Float.parseFloat(reward.rewardValue));
            result.redTask = redTask;
        }
        callback.onLuckDrawComplete(result);
    }

    /** The won withdraw chances that have not expired. */
    public static List<LuckDraw> getLuckyDrawRewards() {
        List<LuckDraw> open = new ArrayList<>();
        for (LuckDraw draw : luckDraws) {
            if (draw.expireTimeStamp > System.currentTimeMillis()) {
                open.add(draw);
            }
        }
        return open;
    }

    /** The red-packet task while it is new or running. */
    public static LocalRedTask getDoingRedTask() {
        return redTask != null && redTask.status < 2 ? redTask : null;
    }

    /** The red-packet task until it is withdrawn. */
    public static LocalRedTask getWithdrawRedTask() {
        return redTask;
    }

    public static void redTaskWithdraw(LocalRedTask task, WithdrawCallback callback) {
        if (task == null || task != redTask || task.status != 2) {
            callback.onWithdrawResult(new WithdrawResult(0, "任务未完成"));
            return;
        }
        redTask = null;
        addRecord(task.amount, "红包任务提现");
        callback.onWithdrawResult(new WithdrawResult(1, "提现成功"));
    }

    public static void getNewWithdrawConfig(WithdrawConfigCallback callback) {
        WithdrawConfigV3 config = new WithdrawConfigV3();
        config.withdrawConfigs = new ArrayList<>();
        for (int i = 0; i < WITHDRAW_TIERS.length; i++) {
            WithdrawItemV3 item = new WithdrawItemV3();
            item.balance = WITHDRAW_TIERS[i];
            item.type = item.balance.equals("1") || item.balance.equals("5") ? 1 : 0;
            item.residue = Math.max(0, (i == 0 ? 1 : 99) - withdrawsDone.getOrDefault(item.balance, 0));
            item.daysLogin = 1;
            item.totalDdays = i == WITHDRAW_TIERS.length - 1 ? 7 : 1;
            item.totalLevel = WITHDRAW_LEVELS[i];
            item.tipBar1 = "余额满" + item.balance + "元即可提现";
            config.withdrawConfigs.add(item);
        }
        config.tipBarList = Arrays.asList("提现1-3个工作日到账", "每个档位按剩余次数提现");
        config.daysLogin = 1;
        config.dayCount = 1;
        config.level = levelOf(totalTrueAnswers);
        config.nextLevelTitleCount = config.level * LEVEL_STEP;
        callback.onWithdrawConfig(config);
    }

    /** Withdraws a tier: the balance must cover it and the tier must have withdrawals left. */
    public static void withdraw(WithdrawItemV3 item, WithdrawCallback callback) {
        float amount = Float.parseFloat(item.balance);
        int done = withdrawsDone.getOrDefault(item.balance, 0);
        if (userAmount < amount) {
            callback.onWithdrawResult(new WithdrawResult(0, "余额不足"));
        } else if (item.residue <= 0) {
            callback.onWithdrawResult(new WithdrawResult(0, "该档位提现次数已用完"));
        } else {
            userAmount -= amount;
            withdrawsDone.put(item.balance, done + 1);
            item.residue--;
            addRecord(item.balance, "常规提现");
            callback.onWithdrawResult(new WithdrawResult(1, "提现成功"));
        }
    }

    /** The withdraw records, newest first. */
    public static void getWithdrawRecord(int page, WithdrawRecordCallback callback) {
        WithdrawRecordList list = new WithdrawRecordList();
        list.ret_code = 1;
        list.data = new ArrayList<>(withdrawRecords);
        callback.onWithdrawRecordResult(list);
    }

    public static boolean isWXBind() {
        return wxBound;
    }

    public static void wxBind(WxHandler.WXLoginResultCallback callback) {
        WxHandler.login(new WxHandler.WXLoginResultCallback() {
            @Override
            public void onWxBindSuccess() {
                wxBound = true;
                callback.onWxBindSuccess();
            }

            @Override
            public void onWxBindError(String msg) {
                callback.onWxBindError(msg);
            }
        });
    }

    public static void unbindWX() {
        wxBound = false;
    }

    public static boolean isDrawInsertion() {
        return false;
    }

    public static boolean getOptimizeLuckyDraw() {
        return false;
    }

    public static boolean getOptimizePop() {
        return false;
    }

    public static boolean hasDTInterval() {
        return false;
    }

    public static boolean isWithdrawalPrice() {
        return false;
    }

    public static boolean isBuffer() {
        return false;
    }

    public static boolean isAnonnOpen() {
        return false;
    }

    public static boolean isTaskInsertion() {
        return false;
    }

    public static void getQAData(QADataCallback callback) {
        List<QAData> list = new ArrayList<>();
        for (String[] section : QA) {
            QAData data = new QAData();
            data.questionItem = section[0];
            data.dfdrKfConfigChildResList = new ArrayList<>();
            for (int i = 1; i + 1 < section.length; i += 2) {
                QAData.DfdrKfConfigChildResListBean child = new QAData.DfdrKfConfigChildResListBean();
                child.question = section[i];
                child.content = section[i + 1];
                data.dfdrKfConfigChildResList.add(child);
            }
            list.add(data);
        }
        callback.onQAData(list);
    }

    private static RedPacketRewardConfig newConfig(String kind, int type, float value) {
        RedPacketRewardConfig config = new RedPacketRewardConfig();
        config.configId = configs.containsKey(kind) ? kind + "_" + nextId++ : kind;
        config.type = type;
        config.value = Math.round(value * 100) / 100f;
        configs.put(config.configId, config);
        return config;
    }

    private static void addRecord(String amount, String info) {
        WithdrawRecord record = new WithdrawRecord();
        record.amount = amount;
        record.info = info;
        record.date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        withdrawRecords.add(0, record);
    }
}
