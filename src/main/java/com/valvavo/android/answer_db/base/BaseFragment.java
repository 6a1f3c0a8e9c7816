/*
 * Gives each tab fragment a fixed set-up. onCreateView inflates and binds the layout,
 * onViewCreated then runs the subclass hooks, and onDestroyView ends event subscriptions and
 * releases the view bindings. Subclasses supply getLayoutId and override only the hooks they need.
 * Subscriptions made in those hooks go through addDisposable so they end with the view.
 */
package com.valvavo.android.answer_db.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.valvavo.android.answer_db.utils.StatusBarUtils;

/**
 * Base of the tab fragments: inflates getLayoutId(), binds the views through the fragment's
 * _ViewBinding, then runs initPresenter, initViews, initData (with the arguments), initListeners
 * and initClick in that order.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * One container per fragment. It is cleared rather than disposed when the view is destroyed,
     * so it stays usable when the fragment builds a new view later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter(savedInstanceState);
        initViews();
        // getArguments() is null when the fragment was created without arguments, so overrides
        // must accept a null bundle.
        initData(getArguments());
        initListeners();
        initClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions end before the views are unbound, so events arriving after this point no
        // longer reach views that are being released.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int getLayoutId();

    /** Keeps an event subscription until the view is destroyed. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public int getScreenWidth() {
        return StatusBarUtils.getScreenWidth();
    }

    public void initPresenter(Bundle savedInstanceState) {
    }

    public void initViews() {
    }

    public void initData(Bundle arguments) {
    }

    public void initListeners() {
    }

    public void initClick() {
    }
}
