/*
 * Binds CommonProblemActivity's views and clicks in ButterKnife style. The constructor finds each
 * required view in the source view, casts it and assigns it to the activity's public field. It
 * also routes the back and contact-us buttons to target.OnClick through debouncing listeners, and
 * keeps those two views so unbind can detach them. unbind nulls the fields and listeners, and a
 * second call throws.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvavo.android.answer_db.widget.MyStateLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.hl.dabao.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
    private CommonProblemActivity target;

    private View backBtnView;
    private View contactUsView;

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
        // With no explicit source, views are looked up from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
        this.target = target;

        View view;
        target.mSystemBar = Utils.findRequiredViewAsType(source, R.id.system_bar, "field 'mSystemBar'", RelativeLayout.class);
        // findRequiredView throws if the id is absent, and the description string becomes part of
        // that error message.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'OnClick'");
        target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.problem_state_layout, "field 'mStateLayout'", MyStateLayout.class);
        target.mNavRv = Utils.findRequiredViewAsType(source, R.id.problem_nav_rv, "field 'mNavRv'", RecyclerView.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.problem_list_rv, "field 'mListRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.problem_contact_us, "field 'mContactUsBtn' and method 'OnClick'");
        target.mContactUsBtn = Utils.castView(view, R.id.problem_contact_us, "field 'mContactUsBtn'", LinearLayout.class);
        contactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProblemActivity target = this.target;
        // Guards against unbinding twice, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSystemBar = null;
        target.mBackBtn = null;
        target.mStateLayout = null;
        target.mNavRv = null;
        target.mListRv = null;
        target.mContactUsBtn = null;

        // Detaching the listeners stops the views from keeping the activity reachable after
        // unbind.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;
    }
}
