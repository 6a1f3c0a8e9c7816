/*
 * Shows a frequently-asked-questions screen. initViews sets up a three-column category grid and a
 * vertical question list, shows the loading state and asks XSBusiSdk for QA data. The callback is
 * moved to the UI thread by postShowProblems, which calls showProblems. showProblems flattens each
 * category into one title row followed by its question rows for the list, then builds one grid
 * entry per title that stores that title's index in the flat list. Tapping a grid entry scrolls
 * the list to that index. The contact-us button asks for storage permission and runs again once it
 * is granted.
 */
package com.valvavo.android.answer_db.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvavo.android.answer_db.base.BaseActivity;
import com.valvavo.android.answer_db.base.BaseRecyclerAdapter;
import com.valvavo.android.answer_db.model.bean.CommonProblemBean;
import com.valvavo.android.answer_db.ui.adapter.CommonProblemAdapter;
import com.valvavo.android.answer_db.ui.adapter.CommonProblemNavAdapter;
import com.valvavo.android.answer_db.widget.MyStateLayout;

import dt.hl.dabao.R;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;
import dt.hl.dabao.xstone.android.xsbusi.module.QAData;

import com.valvavo.android.answer_db.utils.ClickFilter;
import com.valvavo.android.answer_db.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CommonProblemActivity extends BaseActivity {
    /**
     * Matched in onRequestPermissionsResult so that only the request made by onContactUsClicked
     * re-enters it.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @BindView(R.id.system_bar)
    public RelativeLayout mSystemBar;
    @BindView(R.id.back_btn)
    public ImageView mBackBtn;
    @BindView(R.id.problem_state_layout)
    public MyStateLayout mStateLayout;
    @BindView(R.id.problem_nav_rv)
    public RecyclerView mNavRv;
    @BindView(R.id.problem_list_rv)
    public RecyclerView mListRv;
    @BindView(R.id.problem_contact_us)
    public LinearLayout mContactUsBtn;

    /**
     * Both adapters are created in initViews, and initData dereferences navAdapter, so initViews
     * has to run first.
     */
    private CommonProblemNavAdapter navAdapter;
    private CommonProblemAdapter listAdapter;


    @OnClick({R.id.back_btn, R.id.problem_contact_us})
    public void OnClick(View v) {
        // Returns early when ClickFilter flags the click, on top of the debouncing listener that
        // the view binding installs.
        if (ClickFilter.isFastClick()) return;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.problem_contact_us:
                onContactUsClicked();
                break;
        }
    }


    private void showProblems(List<QAData> data) {
        // Null or empty data switches to the empty state, and both adapters keep whatever items
        // they already had.
        if (data == null || data.size() <= 0) {
            mStateLayout.showEmpty();
            return;
        }
        List<CommonProblemBean> commonProblemBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            QAData problemData = data.get(i);
            // A null entry or one with a null child list is skipped with no title row. For
            // categories A (2 children), B (null list) and C (1 child), the flat list is [A title,
            // q, q, C title, q].
            if (problemData != null && problemData.dfdrKfConfigChildResList != null) {
                CommonProblemBean beanTitle = new CommonProblemBean();
                beanTitle.setItemType(2);
                beanTitle.setCategoryName(problemData.questionItem);
                commonProblemBeans.add(beanTitle);
                for (int j = 0; j < problemData.dfdrKfConfigChildResList.size(); j++) {
                    QAData.DfdrKfConfigChildResListBean child = problemData.dfdrKfConfigChildResList.get(j);
                    CommonProblemBean bean = new CommonProblemBean();
                    bean.setItemType(0);
                    bean.setQuestion(child.question);
                    bean.setContent(child.content);
                    commonProblemBeans.add(bean);
                }
            }
        }
        listAdapter.setItems(commonProblemBeans);

        // Second pass over the flat list, so each nav entry records its title's flat index. In the
        // example above this gives nav entries A→0 and C→3, which onNavItemClick later scrolls to.
        List<CommonProblemBean> categoryBeans = new ArrayList<>();
        for (int i = 0; i < commonProblemBeans.size(); i++) {
            CommonProblemBean bean = commonProblemBeans.get(i);
            if (bean.getItemType() == 2) {
                CommonProblemBean point = new CommonProblemBean();
                point.setItemType(1);
                point.setCategoryName(bean.getCategoryName());
                point.setCatepryPos(i);
                categoryBeans.add(point);
            }
        }
        navAdapter.setItems(categoryBeans);
        // Content is shown only after both adapters have their items.
        mStateLayout.showContent();
    }

    /**
     * Static footer appended to the question list. It is inflated against the parent without
     * attaching, so the adapter can add it itself, and bindView has nothing to update.
     */
    public class CommonProblemFooter implements BaseRecyclerAdapter.ExtraView {
        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(CommonProblemActivity.this).inflate(R.layout.item_common_footer_fcct, parent, false);
        }

        @Override
        public void bindView(View convertView) {
        }
    }

    /**
     * The SDK callback may arrive off the main thread, and views may only be touched on the UI
     * thread. runOnUiThread runs the Runnable at once if the caller is already on it.
     */
    private void postShowProblems(final List<QAData> listQA) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProblems(listQA);
            }
        });
    }

    /**
     * If the permission is missing, the request's result comes back through
     * onRequestPermissionsResult, which calls this method again and now takes the else branch. If
     * the user denies it, nothing further happens.
     */
    private void onContactUsClicked() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            onStoragePermissionGranted();
        }
    }

    private void onStoragePermissionGranted() {
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context such as an
     * application context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CommonProblemActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because exactly one permission is requested.
        if (requestCode == PERMISSION_REQUEST_CODE && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            onContactUsClicked();
        }
    }

    /**
     * position indexes the nav items, and the bean's stored position indexes the flat question
     * list, so the two lists scroll independently.
     */
    private void onNavItemClick(View view, int position) {
        navAdapter.setSelectedPosition(position);
        CommonProblemBean bean = navAdapter.getItem(position);
        mListRv.smoothScrollToPosition(bean.getCatepryPos());
    }

    @Override
    public void initData() {
        super.initData();
        navAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                onNavItemClick(view, position);
            }
        });
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        // Makes the status bar transparent, then sizes the system_bar spacer to the status bar
        // height so the content below is not drawn under it.
        StatusBarUtils.setTransparent(this);
        mSystemBar.getLayoutParams().height = getStatusBarHeight();
    }

    @Override
    public void initViews() {
        super.initViews();
        navAdapter = new CommonProblemNavAdapter();
        // Vertical scrolling is switched off so the category grid does not scroll by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mNavRv.setLayoutManager(gridLayoutManager);
        mNavRv.setAdapter(navAdapter);
        listAdapter = new CommonProblemAdapter();
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
        mListRv.setLayoutManager(listLayoutManager);
        mListRv.setAdapter(listAdapter);
        // Loading stays visible until showProblems switches to the empty or the content state.
        mStateLayout.showLoading();
        listAdapter.setFooter(new CommonProblemFooter());

        // Asynchronous fetch. Its result goes through postShowProblems rather than touching views
        // directly.
        XSBusiSdk.getQAData((listQA) -> {
            postShowProblems(listQA);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem_fcct;
    }
}
