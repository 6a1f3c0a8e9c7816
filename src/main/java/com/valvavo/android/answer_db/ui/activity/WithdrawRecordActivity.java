/*
 * Shows the user's withdrawal records in a list, or an empty-state image when there are none or
 * the request fails. initData wires the back button, initPresenter sizes the status-bar spacer,
 * and initViews installs the adapter and then requests records from XSBusiSdk. The result arrives
 * in a callback and is handed to runOnUiThread before any view is touched.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvavo.android.answer_db.base.BaseActivity;
import com.valvavo.android.answer_db.manager.MyLinearLayoutManager;
import com.valvavo.android.answer_db.ui.adapter.WithdrawRecordAdapter;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.bridge.android.WithdrawRecordCallback;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawRecord;
import dt.hl.dabao.xstone.android.xsbusi.module.WithdrawRecordList;

import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.StatusBarUtils;
import com.valvavo.android.answer_db.utils.ToastUtil;

import java.util.List;

/**
 * @Description 提现记录界面
 */

public class WithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    public ImageView mBackBtn;
    @BindView(R.id.system_bar)
    public RelativeLayout mSystemBar;
    @BindView(R.id.withdraw_record_rv)
    public RecyclerView mRecordRv;
    @BindView(R.id.withdraw_record_empty)
    public ImageView mRecordEmpty;

    private WithdrawRecordAdapter adapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Finishes the activity unless ClickFilter.isFastClick() reports the tap as too quick.
     */
    private void onBackClick(final View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }

        finish();
    }

    @Override
    public void initData() {
        super.initData();

        mBackBtn.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record_fcct;
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);

        // The status bar is transparent, so the spacer takes its height and the content starts
        // below it.
        StatusBarUtils.setTransparent(this);
        int height = StatusBarUtils.getStatusBarHeight();
        mSystemBar.getLayoutParams().height = height;
    }


    @Override
    public void initViews() {
        super.initViews();
        // The adapter is attached before the request, so a result can be handed straight to it.
        adapter = new WithdrawRecordAdapter();
        mRecordRv.setLayoutManager(new MyLinearLayoutManager(this));
        mRecordRv.setAdapter(adapter);
        // Requests records with 0 as the first argument; the callback updates views only inside
        // runOnUiThread.
        XSBusiSdk.getWithdrawRecord(0, new WithdrawRecordCallback() {
            @Override
            public void onWithdrawRecordResult(WithdrawRecordList result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only ret_code 1 counts as success. Success with a null or empty list
                        // shows the empty image and leaves the adapter untouched, while a
                        // non-empty list hides the image and passes the list to setData. Any other
                        // code shows the empty image and a short toast with msg_desc.
                        if (result.ret_code == 1) {
                            List<WithdrawRecord> data = result.data;
                            if (data == null || data.size() == 0) {
                                // The null checks allow for the binding's unbind() having cleared
                                // mRecordEmpty before the callback runs.
                                if (mRecordEmpty != null) {
                                    mRecordEmpty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (mRecordEmpty != null) {
                                    mRecordEmpty.setVisibility(View.GONE);
                                }
                                adapter.setItems(data);
                            }
                        } else {
                            if (mRecordEmpty != null) {
                                mRecordEmpty.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.show(result.msg_desc);
                        }
                    }
                });
            }
        });
    }
}
