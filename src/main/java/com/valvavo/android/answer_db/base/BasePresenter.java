package com.valvavo.android.answer_db.base;

/** A presenter that BaseMVPFragment hands its view to. */
public abstract class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
