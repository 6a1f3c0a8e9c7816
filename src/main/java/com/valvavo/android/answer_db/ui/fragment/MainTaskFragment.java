/*
 * Shows the quiz task list with a progress header and drives claiming a task's red-packet reward.
 * A claim from the adapter fetches that task's reward config, then opens either a buffer dialog or
 * a task reward dialog. The buffer dialog's reward request is handled inside this class. The task
 * reward dialog hands off to TaskRewardHandler, RedPacketRewardCallback and RewardResultRunnable,
 * which call back through the static trigger methods. Progress, the next draw point and the
 * pending-reward flag live in static fields on MainActivity, which this class both reads and
 * writes. All dialogs are created lazily and reused, and the wait dialog appears only after a 150
 * ms delay.
 */
package com.valvavo.android.answer_db.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvavo.android.answer_db.base.BaseFragment;
import com.valvavo.android.answer_db.base.BaseRecyclerAdapter;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.adapter.MainTaskAdapter;
import com.valvavo.android.answer_db.ui.dialog.DoubleRewardDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgBufferDialog;
import com.valvavo.android.answer_db.ui.dialog.PkgBufferFailDialog;
import com.valvavo.android.answer_db.ui.dialog.TaskRewardDialog;
import com.umeng.analytics.MobclickAgent;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.XSSdk;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.RedPacketConfigCallback;
import dt.hl.dabao.xstone.android.xsbusi.gamemodule.RedPacketRewardResult;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketConfigResult;
import dt.hl.dabao.xstone.android.xsbusi.module.RedPacketRewardConfig;

import com.valvavo.android.answer_db.event.AnswerEvent;
import com.valvavo.android.answer_db.event.RxEventBus;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.widget.dialog.LoadingDialog;
import com.valvavo.android.answer_db.utils.AccountManager;
import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.ToastUtil;

public class MainTaskFragment extends BaseFragment {

    /**
     * Supplies the task items loaded into the adapter on each refresh.
     */
    private AccountManager accountManager;
    private DoubleRewardDialog doubleRewardDialog;
    private LoadingDialog waitDialog;
    private PkgBufferDialog pkgBufferDialog;
    private PkgBufferFailDialog pkgBufferFailDialog;
    private TaskRewardDialog taskRewardDialog;



    @BindView(R.id.main_task_rv)
    public RecyclerView mTaskRv;

    private MainTaskAdapter taskAdapter;
    private AnswerRecordStore recordStore;
    private Handler handler;
    private TaskHeaderHolder headerHolder;





    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MainTaskFragment.class.getSimpleName());
    }




    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MainTaskFragment.class.getSimpleName());
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        recordStore=AnswerRecordStore.getInstance();
        accountManager =AccountManager.getInstance();
        // A no-argument Handler binds to the looper of the thread running initPresenter. hideWait
        // must cancel through this same handler for the delayed wait dialog to be removed.
        handler = new Handler();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        taskAdapter = new MainTaskAdapter();
        mTaskRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mTaskRv.setAdapter(taskAdapter);
        // The header is added to the adapter as an extra view, and its bindView reads
        // MainActivity's static counters each time it binds.
        headerHolder = new TaskHeaderHolder();
        taskAdapter.setHeader(headerHolder);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        taskAdapter.setListener(new MainTaskAdapter.RewardClaimListener() {
            @Override
            public void claimReward(int countReward, int taskId) {
                try {
                    XSBusiSdk.getAchiveTaskRewardConfig(taskId, new RedPacketConfigCallback() {
                        @Override
                        public void onRedPacketConfigGet(RedPacketConfigResult configResult) {
                            // Dialog work is posted to the main looper so it runs on the UI thread
                            // whatever thread delivers the config.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a result with code 1 and a non-null config opens a
                                    // dialog. Anything else, including a null result, falls back
                                    // to the toast.
                                    if(configResult!=null&&configResult.code==1&&configResult.config!=null){
                                        // huanChongStatus selects the buffer dialog; otherwise the
                                        // task reward dialog is used.
                                        if(configResult.config.huanChongStatus){
                                            getPkgBufferDialog().setRemaining(countReward);
                                            getPkgBufferDialog().setRewardConfig(configResult.config);
                                            getPkgBufferDialog().show();
                                        }else{
                                            getTaskRewardDialog().setPendingRewardId(countReward);
                                            getTaskRewardDialog().setRewardConfig(configResult.config);
                                            getTaskRewardDialog().show();
                                        }
                                    }else{
                                        ToastUtil.show("红包正在路上，请继续答题");
                                    }
                                }
                            });
                        }
                    });
                }catch (Exception e){
                    // Exceptions thrown synchronously by the config request get the same toast as
                    // a failed result.
                    ToastUtil.show("红包正在路上，请继续答题");
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The list is reloaded whenever the fragment is reported visible; becoming hidden does
        // nothing.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            refreshTasks();
        }
    }

    /**
     * For example, with isPendingReward true and rewardProgress 5, nextDrawPoint becomes
     * getNextDrawPoint(6) before the items are reloaded; in every other case nextDrawPoint is left
     * unchanged. Any exception from the SDK or the task source is caught and shown as the fallback
     * toast instead of propagating.
     */
    private void refreshTasks(){
        try {
            if(MainActivity.isPendingReward&&MainActivity.rewardProgress==5){
                MainActivity.nextDrawPoint= XSBusiSdk.getNextDrawPoint(MainActivity.rewardProgress+1);
            }
            taskAdapter.setItems(accountManager.getTaskItems());
        }catch (Exception e){
            ToastUtil.show("红包正在路上，请继续答题");
        }
    }

    // Entry points for the reward callbacks, which live outside this class.
    public static void triggerShowWait(MainTaskFragment fragment) {
        fragment.postShowWait();
    }

    public static void triggerRefresh(MainTaskFragment fragment) {
        fragment.refreshTasks();
    }

    public static void triggerHideWait(MainTaskFragment fragment) {
        fragment.hideWait();
    }


    /**
     * 任务页头
     */
    public class TaskHeaderHolder implements BaseRecyclerAdapter.ExtraView {

        public TextView distanceText;
        public TextView rewardText;
        public ProgressBar progressBar;
        public ImageView confirmButton;


        @Override
        public void bindView(View itemView) {
            // A missing record is replaced by an empty QuizRecordBean, so the header and the
            // confirm click can read quizRecord without a null check.
            quizRecord = recordStore.getQuizRecord();
            if (quizRecord == null) {
                quizRecord = new QuizRecordBean();
            }

            //更新进度
            progressBar.setMax(MainActivity.nextDrawPoint);
            // The bar measures rewardProgress against nextDrawPoint as its maximum, not the
            // record's answer count.
            progressBar.setProgress(MainActivity.rewardProgress);
            // Shows the correct answers still needed, for example nextDrawPoint 10 with 7 correct
            // answers gives "3".
            distanceText.setText("" + (MainActivity.nextDrawPoint - quizRecord.getTotalTrueAnswer()));


            // There are three button states: limit reached with a pending reward, limit reached
            // without one, and limit not yet reached.
            if(MainActivity.rewardProgress==MainActivity.nextDrawPoint){
                 if(MainActivity.isPendingReward){
                     confirmButton.setImageResource(R.mipmap.reward_img_withdrawal_btn2_fcct);
                 }else {
                     confirmButton.setImageResource(R.mipmap.reward_img_withdrawal_btn4_fcct);
                 }
            }else {
                confirmButton.setImageResource(R.mipmap.reward_img_withdrawal_btn3_fcct);
            }

            confirmButton.setOnClickListener(v -> onConfirmClick(v));
        }
        /**
         * This field is reassigned on every bindView and read by onConfirmClick for the
         * remaining-count toast.
         */
        private QuizRecordBean quizRecord;

        private void onConfirmClick(View v) {
            if (ClickFilter.isFastClick()) {return;}


            // With a pending reward, an AnswerEvent of type 2 is posted only when rewardProgress
            // equals nextDrawPoint; below the limit the click does nothing. Without a pending
            // reward, the toast reports nextDrawPoint minus the total correct answers.
            if(MainActivity.isPendingReward){
                if(MainActivity.rewardProgress==MainActivity.nextDrawPoint) {
                    AnswerEvent answerEvent=new AnswerEvent().setType(2);
                    RxEventBus.getInstance().post(answerEvent);
                }
            }else {
                ToastUtil.show("还差"+(MainActivity.nextDrawPoint-quizRecord.getTotalTrueAnswer())+"道题即可提现");
            }

        }

        @Override
        public View createView(ViewGroup viewGroup) {
            // The view is inflated with attachToRoot false so the adapter attaches it, and the
            // view references are kept on the holder for bindView.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_header_holder_fcct, viewGroup, false);

            distanceText = itemView.findViewById(R.id.item_task_distance_tv);
            progressBar = itemView.findViewById(R.id.item_task_pb);
            rewardText = itemView.findViewById(R.id.item_task_reward_tv);
            confirmButton = itemView.findViewById(R.id.item_confirm_btn);
            return itemView;
        }
    }



    /**
     * Built once and reused. Its listener requests the reward with the double flag set to true and
     * handles the result on the fragment's handler.
     */
    private PkgBufferDialog getPkgBufferDialog() {
        if (pkgBufferDialog == null) {
            pkgBufferDialog = new PkgBufferDialog(getActivity());
            pkgBufferDialog.setSource(2);
            pkgBufferDialog.setListener(new PkgBufferDialog.BufferListener() {
                @Override
                public void onOpen(String configId, int id) {
                    postShowWait();
                    XSBusiSdk.getRedPacketReward(configId, true, redPacketRewardResult -> postRewardResult(id, redPacketRewardResult));
                }
                private void postRewardResult(int id, RedPacketRewardResult redPacketRewardResult) {
                    // The SDK result is posted through handler so it is processed on that
                    // handler's looper.
                    handler.post(() -> handleRewardResult(redPacketRewardResult, id));
                }
                private void handleRewardResult(RedPacketRewardResult redPacketRewardResult, int id) {
                    // Hiding first also cancels a wait dialog still pending from postShowWait.
                    hideWait();
                    // On code 1 with an amount of 0 or less, the failure dialog is shown. A
                    // positive amount shows the double reward dialog if the activity is alive,
                    // then posts an AnswerEvent of type 3. Both code-1 branches mark the id
                    // claimed and refresh the list; any other code only toasts the message.
                    if (redPacketRewardResult.code == 1) {
                        if (redPacketRewardResult.amount <= 0.0F) {
                            getPkgBufferFailDialog().show();
                        } else {
                            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                XSSdk.onEvent("Buffer","{\"Buffer_Quiz_Task\":\"Reward\"}");
                                getDoubleRewardDialog().setOwnerActivity(getActivity());
                                getDoubleRewardDialog().setRewardResult(redPacketRewardResult);
                                getDoubleRewardDialog().show();
                            }
                            AnswerEvent answerEvent=new AnswerEvent().setType(3);
                            RxEventBus.getInstance().post(answerEvent);
                        }
                        //设置红包已经领取
                        AccountManager.getInstance().markClaimed(id);
                        refreshTasks();
                    } else {
                        ToastUtil.show(redPacketRewardResult.msg);
                    }
                }

                @Override
                public void onNext(RedPacketRewardConfig rewardConfig) {
                    // Moving on to the next reward only reloads the task list.
                    refreshTasks();
                }
            });
        }
        return pkgBufferDialog;
    }

    private PkgBufferFailDialog getPkgBufferFailDialog() {
        if (pkgBufferFailDialog == null) {
            pkgBufferFailDialog = new PkgBufferFailDialog(getActivity());
            pkgBufferFailDialog.setType(2);
            // Closing the failure dialog switches the host back to its first tab while the
            // activity is alive; the cast expects the host to be a MainActivity.
            pkgBufferFailDialog.setDismissListener(new PkgBufferFailDialog.CancelListener() {
                @Override
                public void onCancel() {
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        ((MainActivity) getActivity()).showFirstTab();
                    }
                }
            });
        }
        return pkgBufferFailDialog;
    }


    /**
     * A single shared instance lets hideWait's removeCallbacks match the runnable that
     * postShowWait queued.
     */
    private Runnable showWaitRunnable;


    private Runnable getShowWaitRunnable() {
        if (showWaitRunnable == null) {
            showWaitRunnable = new Runnable() {
                @Override
                public void run() {
                    getWaitDialog().show();
                }
            };
        }
        return showWaitRunnable;
    }

    private void hideWait() {
        handler.removeCallbacks(getShowWaitRunnable());
        // When nothing was shown, this only creates the dialog lazily and leaves it hidden.
        if (getWaitDialog().isShowing()) {
            getWaitDialog().dismiss();
        }
    }

    private void postShowWait() {
        // If hideWait runs within 150 ms, the wait dialog never appears.
        handler.postDelayed(getShowWaitRunnable(), 150);
    }

    public static MainTaskFragment newInstance() {
        return new MainTaskFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_task_fcct;
    }

    private LoadingDialog getWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(getActivity());
        }
        return waitDialog;
    }

    private TaskRewardDialog getTaskRewardDialog() {
        if (taskRewardDialog == null) {
            taskRewardDialog = new TaskRewardDialog(getContext());
            // Its listener is a TaskRewardHandler holding this fragment, which starts the reward
            // request chain outside this class.
            taskRewardDialog.setRewardListener(new TaskRewardHandler(this));
        }
        return taskRewardDialog;
    }

    /**
     * Public so RewardResultRunnable can show a successful double reward result through it.
     */
    public DoubleRewardDialog getDoubleRewardDialog() {
        if (doubleRewardDialog == null) {
            doubleRewardDialog = new DoubleRewardDialog(getActivity());
            doubleRewardDialog.setListener(new DoubleRewardDialog.DoubleRewardListener() {

                @Override
                public void onClose() {
                    // Closing dismisses the dialog only while the activity is not finishing and
                    // the fragment is still added.
                    if (getActivity() != null && !getActivity().isFinishing() && MainTaskFragment.this.isAdded()) {
                        if (doubleRewardDialog != null) {
                            doubleRewardDialog.dismiss();
                        }
                    }
                }
            });
        }
        return doubleRewardDialog;
    }

}
