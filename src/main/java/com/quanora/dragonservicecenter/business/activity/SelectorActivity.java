/*
 * Shows a single-choice list picker that a caller opens for a result, with the integer "type"
 * extra choosing what the list holds. Types 0 to 6 fill the list from fixed local entries. Type 7
 * loads explorers from the API, and any other type loads a RegParam and splits one of its
 * comma-separated fields (11, 12 or 13 only). The shared `list` feeds the adapter, and `name`
 * holds the current choice, starting at the first entry. Tapping a row updates `name`, and OK
 * sends it back under "selector" with RESULT_OK.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.quanora.dragonservicecenter.bean.Explorer;
import com.quanora.dragonservicecenter.bean.RegParam;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.business.adapter.SelectorAdapter;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen state lives in instance fields: `list` is the adapter's data, `name` is the pending
 * result, and `explorerList` runs parallel to `list` for type 7.
 */
public class SelectorActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built once in initView over `list`, then refreshed with notifyDataSetChanged after each fill
     * of `list`.
     */
    SelectorAdapter adapter;
    List<String> list = new ArrayList<>();
    /**
     * Starts empty, so OK returns "" if nothing was loaded or picked; each loaded branch sets it
     * to its first entry.
     */
    private String name = "";
    /**
     * Copied from the "type" intent extra in onCreate; it picks the list to show and how a tap
     * becomes `name`.
     */
    public int dataType = 0;

    /**
     * Launches with startActivityForResult, so the caller's onActivityResult gets this requestCode
     * and, after OK, a "selector" string extra.
     */
    public static void start(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, SelectorActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);
        ButterKnife.bind(this);

        // A missing extra falls back to 0, the staff-size list.
        dataType = getIntent().getIntExtra("type", 0);

        // initView must run first: initData calls adapter.notifyDataSetChanged, and `adapter` is
        // null until initView creates it.
        initView();
        initData();
    }

    private void initData() {

        // Types 0 to 6 fill `list` at once, with no network call, and preset `name` to the first
        // entry, so pressing OK without a tap returns that entry.
        if (dataType == 0) {
            tvTitle.setText("员工规模");
            list.add("20人以下");
            list.add("20-49人");
            list.add("50-99人");
            list.add("100-499人");
            list.add("500-999人");
            list.add("1000-4999人");
            list.add("5000-9999人");
            list.add("10000人以上");
            name = "20人以下";
            adapter.notifyDataSetChanged();
        } else if (1 == dataType) {
            tvTitle.setText("期望薪资");
            list.add("1千以下");
            list.add("1千 - 2千");
            list.add("2千 - 4千");
            list.add("4千 - 6千");
            list.add("6千 - 8千");
            list.add("8千 - 1万");
            list.add("1万 - 1.5万");
            list.add("1.5万 - 2.5万");
            list.add("2.5万 - 3.5万");
            list.add("3.5万 - 5万");
            list.add("5万 - 7万");
            list.add("7万 - 10万");
            list.add("10万以上");
            list.add("面议");

            name = "1千以下";
            adapter.notifyDataSetChanged();
        } else if (2 == dataType) {
            tvTitle.setText("年龄要求");
            list.add("不限");
            list.add("18-25岁");
            list.add("25-30岁");
            list.add("30-35岁");
            list.add("35-40岁");
            list.add("40–50岁");
            name = "不限";
            adapter.notifyDataSetChanged();
        } else if (3 == dataType) {
            tvTitle.setText("工作年限");
            list.add("经验不限");
            list.add("无经验");
            list.add("1年以下");
            list.add("1-3年");
            list.add("3-5年");
            list.add("5-10年");
            list.add("10年以上");
            name = "经验不限";
            adapter.notifyDataSetChanged();
        } else if (4 == dataType) {
            tvTitle.setText("选择民族");
            list.add("汉族");
            list.add("满族");
            list.add("蒙古族");
            list.add("回族");
            list.add("藏族");
            list.add("维吾尔族");
            list.add("苗族");
            list.add("彝族");
            list.add("壮族");
            list.add("布依族");
            list.add("侗族");
            list.add("瑶族");
            list.add("白族");
            list.add("土家族");
            list.add("哈尼族");
            list.add("哈萨克族");
            list.add("傣族");
            list.add("黎族");
            list.add("傈僳族");
            list.add("佤族");
            list.add("畲族");
            list.add("高山族");
            list.add("拉祜族");
            list.add("水族");
            list.add("东乡族");
            list.add("纳西族");
            list.add("景颇族");
            list.add("柯尔克孜族");
            list.add("土族");
            list.add("达斡尔族");
            list.add("仫佬族");
            list.add("羌族");
            list.add("布朗族");
            list.add("撒拉族");
            list.add("毛南族");
            list.add("仡佬族");
            list.add("锡伯族");
            list.add("阿昌族");
            list.add("普米族");
            list.add("朝鲜族");
            list.add("塔吉克族");
            list.add("怒族");
            list.add("乌孜别克族");
            list.add("俄罗斯族");
            list.add("鄂温克族");
            list.add("德昂族");
            list.add("保安族");
            list.add("裕固族");
            list.add("京族");
            list.add("塔塔尔族");
            list.add("独龙族");
            list.add("鄂伦春族");
            list.add("赫哲族");
            list.add("门巴族");
            list.add("珞巴族");
            list.add("基诺族");
            name = "汉族";
            adapter.notifyDataSetChanged();
        } else if (5 == dataType) {
            tvTitle.setText("婚否");
            list.add("已婚");
            list.add("未婚");
            name = "已婚";
            adapter.notifyDataSetChanged();
        } else if (6 == dataType) {
            tvTitle.setText("统筹保险");
            list.add("需要缴纳");
            list.add("不需缴纳");
            name = "需要缴纳";
            adapter.notifyDataSetChanged();
        } else if (7 == dataType) {
            // The title is set now, but the list stays empty until getExplorerList's response
            // arrives.
            Log.d("nideshigo", "dataType" + dataType);
            tvTitle.setText("邀选距离最近的探访员");
            getExplorerList();
        } else {

            // Every other value, including negatives and 8 to 10, goes to getRegParam; only 11, 12
            // and 13 put rows into `list` there.
            getRegParam();
        }
    }

    /**
     * Holds the loaded explorers in the same order as the names in `list`, so a row position
     * indexes both lists.
     */
    List<Explorer> explorerList = new ArrayList<>();

    /**
     * Sends an empty RequestBean and hands the loading dialog to DisposableWrapper; the
     * subscription goes into the inherited compositeDisposable.
     */
    private void getExplorerList() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();

        compositeDisposable.add(Api.getInstance().getApiService()
                .getExplorerList(bean)
                .compose(new SimpleTransFormer<List<Explorer>>(Explorer.class))
                .subscribeWith(new DisposableWrapper<List<Explorer>>(dialog) {

                    // On failure it only logs, so the list stays empty and `name` keeps its
                    // earlier value ("" on first load).
                    @Override
                    public void onError(Throwable e) {
                        Log.d("nideshigo", "getExplorerList onError: " + e);
                    }

                    @Override
                    public void onNext(List<Explorer> s) {
                        Log.d("nideshigo", "getExplorerList onNext ");
                        if (s == null) {
                            Log.d("nideshigo", "null == s");
                            return;
                        }

                        if (explorerList != null) {
                            explorerList.clear();
                        }
                        // Both lists are cleared before refilling, which keeps positions aligned
                        // and stops a repeated delivery from adding duplicate rows.
                        list.clear();
                        explorerList.addAll(s);

                        for (Explorer explorer : s) {
                            list.add(explorer.name);
                        }

                        // The default joins the first explorer's name and employid with a comma
                        // (for example, name X and employid 12 give "X,12"); with an empty
                        // response `name` is left unchanged.
                        if (explorerList.size() > 0) {
                            Explorer expl = explorerList.get(0);
                            name = expl.name + "," + expl.employid;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));

    }

    private void getRegParam()
    {

        LoadingDialog dialog = LoadingDialog.show(this);

        RequestBean bean = new RequestBean();

        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegParam(bean)
                .compose(new SimpleTransFormer<RegParam>(RegParam.class))
                .subscribeWith(new DisposableWrapper<RegParam>(dialog) {

                    // Unlike the explorer request, this one passes the error to the wrapper's
                    // onError before it logs.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("nideshigo", "getRegParam onError: " + e);
                    }

                    @Override
                    public void onNext(RegParam param) {
                        Log.d("nideshigo", "getRegParam onNext ");
                        if (param == null) {
                            return;
                        }

                        // Each field is split on commas: "a,b,c" gives three rows and the default
                        // "a". Java's split drops trailing empty parts, so "a,b," gives two rows,
                        // and an empty string gives one empty row with `name` set to "".
                        if (11 == dataType)
                        {
                            tvTitle.setText("选择福利");
                            String[] ss = param.arg1.split(",");
                            name = ss[0];
                            list.addAll(Arrays.asList(ss));

                        } else if (12 == dataType)
                        {
                            tvTitle.setText("企业性质");
                            String[] ss = param.arg2.split(",");
                            name = ss[0];
                            list.addAll(Arrays.asList(ss));

                        } else if (13 == dataType)
                        {
                            tvTitle.setText("选择学历");
                            String[] ss = param.arg3.split(",");
                            name = ss[0];
                            list.addAll(Arrays.asList(ss));
                        }

                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Sets up the list before any data exists; rows appear later through notifyDataSetChanged on
     * the shared `list`.
     */
    private void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SelectorAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is reached through SelectorActivity.this because the callback
                // parameter, also named adapter, hides it.
                SelectorActivity.this.adapter.selectItem(position);
                // Type 7 returns the same "name,employid" form as the default set in
                // getExplorerList, read from `explorerList` at the tapped position; other types
                // return the row text.
                if (7 == dataType) {
                    Explorer expl = explorerList.get(position);
                    name = expl.name + "," + expl.employid;
                } else {
                    name = list.get(position);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider);
        // The divider decoration is added only when the drawable resolves; otherwise the list
        // shows no dividers.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
            mRecyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * ButterKnife routes both views here. Back finishes without calling setResult, so the caller
     * gets Android's default RESULT_CANCELED and no "selector" extra.
     */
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

    private void next() {
        Log.d("FindAncBean", "next: " + name);

        // A null `name` also finishes without a result; a non-null one, even "", is returned as
        // RESULT_OK.
        if (name != null) {
            Intent intent = new Intent();
            intent.putExtra("selector", name);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Answers false to this BaseActivity hook for the status bar.
     */
    @Override
    public boolean shouldLightStatusBar() {

        return false;
    }
}
