/*
 * Lets the user pick one trade from a list fetched from the server and hands the choice back to
 * the calling activity. onCreate binds the views, builds the list and adapter, then starts the
 * request. The response fills the list shared with the adapter and preselects the first entry.
 * Tapping a row moves the selection. The confirm button returns the chosen key and value as
 * tradeCode and tradeName with RESULT_OK, while the back icon closes without a result.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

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
import com.quanora.dragonservicecenter.adapter.longshi.TradeAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TradeBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TradeActivity extends BaseActivity {

    @BindView(R.id.rv_trade)
    RecyclerView rvTrade;
    /**
     * Backing list handed to the adapter in initView; initData appends to it and the item click
     * handler reads from it by position.
     */
    List<TradeBean> list = new ArrayList<>();

    TradeAdapter adapter;
    /**
     * Hold the selected entry's key and value; they stay empty when no data arrives or the list is
     * empty, and that empty pair is then what back() returns.
     */
    private String tradeCode = "";
    private String tradeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);
        ButterKnife.bind(this);

        // initView must run first because the response callback calls
        // adapter.notifyDataSetChanged, which needs the adapter to exist.
        initView();
        initData();
    }

    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);

        RequestBean bean = new RequestBean();
        compositeDisposable.add(
                Api.getInstance().getApiService().getTradeList(bean)
                        .compose(new SimpleTransFormer<>(TradeBean.class))
                        .subscribeWith(new DisposableWrapper<List<TradeBean>>(loadingDialog) {
                            @Override
                            public void onNext(List<TradeBean> tradeBeans) {
                                if (tradeBeans == null) {
                                    return;
                                }
                                // The first entry becomes the default, so pressing confirm without
                                // tapping a row still returns a trade.
                                if (tradeBeans.size() > 0) {
                                    tradeCode = tradeBeans.get(0).key;
                                    tradeName = tradeBeans.get(0).value;
                                }
                                // Rows are appended rather than replaced, so each response adds to
                                // whatever the list already holds.
                                list.addAll(tradeBeans);
                                adapter.notifyDataSetChanged();
                            }
                        })
        );
    }

    private void initView() {
        rvTrade.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TradeAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the adapter's highlighted row and the values back() will return
                // together, keeping the two in step.
                TradeActivity.this.adapter.selectItem(position);
                tradeCode = list.get(position).key;
                tradeName = list.get(position).value;
            }
        });
        rvTrade.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider);
        // Without the divider drawable the decoration is not added at all, and the list shows no
        // separators.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
            rvTrade.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing here sets no result, so the caller receives RESULT_CANCELED and no
                // extras.
                finish();
                break;
            case R.id.tv_ok:
                back();
                break;
        }
    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra("tradeCode", tradeCode);
        intent.putExtra("tradeName", tradeName);
        setResult(RESULT_OK, intent);
        finish();
    }

}
