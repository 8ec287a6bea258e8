/*
 * Lets the user pick one state from the list returned by getStateList and hands the choice back to
 * the caller. Tapping a row stores that row's code and name and passes its position to the
 * adapter. tv_ok puts those two values in a result intent with RESULT_OK and finishes, while
 * iv_back finishes without setting a result. The request runs behind a loading dialog and appends
 * its rows to the list the adapter displays.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.StateAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StateBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class StateActivity extends BaseActivity {
    @BindView(R.id.rv_state)
    RecyclerView rvState;
    StateAdapter stateAdapter;
    List<StateBean> list = new ArrayList<>();
    /**
     * These hold the selection. If the user confirms without tapping a row, they are returned as
     * empty strings.
     */
    private String code = "";
    private String name = "";
    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // The caller reads the extras under the keys "code" and "name" from the result
                // intent.
                Intent intent1 = new Intent();
                intent1.putExtra("code", code);
                intent1.putExtra("name",name);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);
        ButterKnife.bind(this);
        // The adapter is created first so that the callback in initData has an adapter to notify.
        initRecyclerView();
        initData();
    }

    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(dialog) {
                            @Override
                            public void onNext(List<StateBean> list1) {
                                // Rows are appended to the list the adapter already holds, so a
                                // notify is enough to show them.
                                list.addAll(list1);
                                stateAdapter.notifyDataSetChanged();
                            }
                        }
                ));

    }

    private void initRecyclerView() {
        stateAdapter = new StateAdapter(list);
        rvState.setLayoutManager(new LinearLayoutManager(this));
        rvState.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the same list the adapter shows, so the tapped row's code and
                // name are read directly. A later tap replaces both values.
                StateActivity.this.code = list.get(i).code;
                StateActivity.this.name = list.get(i).name;
                // The tapped position is passed to the adapter.
                stateAdapter.setClickP(i);
            }
        });
    }
}
