package com.valvavo.android.answer_db.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: sets getLayoutId() as the content, binds the views through the
 * dialog's _ViewBinding, then runs its set-up steps in order: onInit, init, onDialogCreate,
 * initPresenter, initView, initViews, initWidget, initAnimator, initData, processLogic,
 * bindListeners, initListeners, initClick. onShow runs each time the dialog is shown.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        onInit(savedInstanceState);
        init(savedInstanceState);
        onDialogCreate(savedInstanceState);
        initPresenter(savedInstanceState);
        initView();
        initViews();
        initWidget();
        initAnimator();
        initData();
        initData(savedInstanceState);
        processLogic();
        bindListeners();
        initListeners();
        initClick();
    }

    @Override
    public void show() {
        super.show();
        onShow();
    }

    public abstract int getLayoutId();

    public void onInit(Bundle savedInstanceState) {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void onDialogCreate(Bundle savedInstanceState) {
    }

    public void initPresenter(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initWidget() {
    }

    public void initAnimator() {
    }

    public void initData() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void processLogic() {
    }

    public void bindListeners() {
    }

    public void initListeners() {
    }

    public void initClick() {
    }

    public void onShow() {
    }
}
