/*
 * Lets the user pick a two-level job category and returns the choice to the caller. On start it
 * loads the level-1 list, takes the first entry as parent and loads that parent's level-2 list.
 * Tapping a level-1 row reloads level 2, and tapping a level-2 row records its name and id. The
 * fields name, id and parentId hold the current choice, and the OK button returns them as the
 * extras "selector", "id" and "parentId".
 */
package com.quanora.dragonservicecenter.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.JobSelector;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.business.adapter.JobFirstSelectorAdapter;
import com.quanora.dragonservicecenter.business.adapter.JobSecondSelectorAdapter;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class JobSelectorActivity extends BaseActivity {
    @BindView(R.id.rv_first)
    RecyclerView rvFirst;
    @BindView(R.id.rv_second)
    RecyclerView rvSecond;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    JobFirstSelectorAdapter firstAdapter;
    JobSecondSelectorAdapter secondAdapter;
    List<JobSelector> firstList = new ArrayList<>();
    List<JobSelector> secondList = new ArrayList<>();
    private String name = "";
    private String id = "";
    private String parentId = "";

    /**
     * Launches for a result, so the caller gets requestCode back in its onActivityResult along
     * with the extras set in next.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, JobSelectorActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_selector);
        ButterKnife.bind(this);
        initView();
        // initView must run before getFirst, because the response callback uses firstAdapter and
        // firstList.
        getFirst();
    }

    private void getFirst() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // tradeLevel "1" asks for top-level categories; getSecond asks for "2" together with a
        // parent id.
        requestBean.tradeLevel = "1";
        compositeDisposable.add(Api.getInstance().getApiService().getJobType(requestBean).compose(new SimpleTransFormer<>(JobSelector.class))
                .subscribeWith(new DisposableWrapper<List<JobSelector>>(dialog) {
                    @Override
                    public void onNext(List<JobSelector> selectors) {
                        // A null list leaves the old rows and parentId as they were. An empty list
                        // clears the view and returns before element 0 is read.
                        if (selectors == null) return;
                        firstList.clear();
                        firstList.addAll(selectors);
                        firstAdapter.notifyDataSetChanged();
                        if (firstList.isEmpty()) return;
                        // The first top-level entry becomes the default parent, so level 2 fills
                        // without a tap.
                        parentId = firstList.get(0).tradeId;
                        getSecond();
                    }
                }));
    }

    private void getSecond() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.tradeLevel = "2";
        requestBean.tradeParentId = parentId;
        // Keeps the parent this request was sent for. For example, if the user taps A and then B
        // before A's reply arrives, A's reply sees requestParentId A against parentId B and is
        // dropped.
        final String requestParentId = parentId;
        compositeDisposable.add(Api.getInstance().getApiService().getJobType(requestBean).compose(new SimpleTransFormer<>(JobSelector.class))
                .subscribeWith(new DisposableWrapper<List<JobSelector>>(dialog) {
                    @Override
                    public void onNext(List<JobSelector> selectors) {
                        if (selectors == null || !TextUtils.equals(requestParentId, parentId)) return;
                        secondList.clear();
                        secondList.addAll(selectors);
                        secondAdapter.notifyDataSetChanged();
                        // On an empty level-2 list, id and name are cleared.
                        if (secondList.isEmpty()) {
                            id = "";
                            name = "";
                            return;
                        }
                        // The first level-2 entry is preselected, so OK returns a full id and name
                        // pair even if the user taps nothing else; the drawer is then opened to
                        // show the list.
                        id = secondList.get(0).tradeId;
                        name = secondList.get(0).tradeName;
                        drawer_layout.openDrawer(GravityCompat.END);
                        secondAdapter.selectItem(0);
                    }
                }));
    }

    private void initView() {
        rvFirst.setLayoutManager(new LinearLayoutManager(this));
        firstAdapter = new JobFirstSelectorAdapter(firstList);
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                firstAdapter.selectItem(position);
                // parentId is set before getSecond, so both the request and the stale-reply check
                // use the new parent.
                parentId = firstList.get(position).tradeId;
                // Earlier requests are not cancelled. A response for a parent other than the
                // current one is ignored.
                getSecond();
            }
        });
        rvFirst.setAdapter(firstAdapter);

        rvSecond.setLayoutManager(new LinearLayoutManager(this));
        secondAdapter = new JobSecondSelectorAdapter(secondList);
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                secondAdapter.selectItem(position);
                // Only a level-2 tap or load changes name and id; parentId keeps the last level-1
                // choice or the default.
                name = secondList.get(position).tradeName;
                id = secondList.get(position).tradeId;
            }
        });
        rvSecond.setAdapter(secondAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                next();
                break;
        }
    }


    /**
     * Returns the fields as they stand. If level 2 came back empty or never loaded, "selector" and
     * "id" are ""; if level 1 never loaded, "parentId" is "" too.
     */
    private void next() {
        Intent intent = new Intent();
        intent.putExtra("selector", name);
        intent.putExtra("id", id);
        intent.putExtra("parentId", parentId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
