package com.valvavo.android.answer_db.base;

import android.os.Bundle;

/**
 * A BaseFragment with a presenter: initPresenter keeps createPresenter()'s result in mPresenter and
 * hands the fragment to it as its view.
 */
public abstract class BaseMVPFragment<P> extends BaseFragment {
    protected P mPresenter;

    public abstract P createPresenter();

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).attachView(this);
        }
    }
}
