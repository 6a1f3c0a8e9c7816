package com.valvavo.android.answer_db.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvavo.android.answer_db.utils.StatusBarUtils;

/**
 * Base of the app's screens: sets getLayoutId() as the content, binds the views through the
 * screen's _ViewBinding, then runs initPresenter, initViews and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int getLayoutId();

    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }

    public void initPresenter(Bundle savedInstanceState) {
    }

    public void initViews() {
    }

    public void initData() {
    }
}
