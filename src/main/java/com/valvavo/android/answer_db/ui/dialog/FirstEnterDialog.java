package com.valvavo.android.answer_db.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvavo.android.answer_db.base.BaseDialog;

import dt.hl.dabao.R;

/** Greets a user on the first start of the quiz; the start button closes it. */
public class FirstEnterDialog extends BaseDialog {
    @BindView(R.id.first_enter_start_btn)
    public ImageView mStartBtn;

    public FirstEnterDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_first_enter_fcct;
    }

    @Override
    public void initListeners() {
        mStartBtn.setOnClickListener(view -> dismiss());
    }
}
