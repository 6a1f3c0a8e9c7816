/*
 * Opens a screen that loads a URL in a WebView under a given title; start packs both into the
 * intent and initViews reads them back.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvavo.android.answer_db.base.BaseActivity;

import dt.hl.dabao.R;

/** Shows a web page (agreement, privacy policy, feedback) under the title it is given. */
public class BrowserActivity extends BaseActivity {
    /**
     * Extra keys shared by start and initViews; both sides must use the same names.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    @BindView(R.id.browser_back_btn)
    public ImageView mBackBtn;
    @BindView(R.id.browser_title_tv)
    public TextView mTitleTv;
    @BindView(R.id.browser_web_view)
    public WebView mWebView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // NEW_TASK lets start be called with a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser_fcct;
    }

    @Override
    public void initViews() {
        mTitleTv.setText(getIntent().getStringExtra(EXTRA_TITLE));
        mBackBtn.setOnClickListener(view -> finish());
        // A plain WebViewClient keeps links the user follows inside this WebView instead of
        // handing them to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
