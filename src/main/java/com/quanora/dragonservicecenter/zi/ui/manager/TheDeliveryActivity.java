/*
 * Lets the user choose a courier company from a server-loaded list in a bottom sheet, type a
 * tracking number and send a ship request for the order whose id came in the launching intent.
 * initData builds the sheet and starts the company request. The sheet's confirm button copies the
 * chosen entry into the shared fields kdcomcode and kdgs. The send branch of onClick checks those
 * fields and the tracking number before posting, then returns result code 999 and closes on
 * success.
 */
package com.quanora.dragonservicecenter.zi.ui.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AllkdBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ui.hotel.RoomAdapter;

import java.util.ArrayList;
import java.util.List;

public class TheDeliveryActivity extends BaseActivity {
    @BindView(R.id.tv_kdgs)
    TextView tv_kdgs;
    @BindView(R.id.et_kddh)
    EditText et_kddh;
    private BottomSheetDialog bottomDialog;
    /**
     * Index of the row last tapped in the sheet; it starts at 0 to match the row highlighted in
     * initData, so confirming without a tap picks the first company.
     */
    private int pos;
    /**
     * Replaced by the server response; stringList gets the names in the same order, so one adapter
     * position indexes both lists.
     */
    private List<AllkdBean> allkdBeanList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    /**
     * Both stay empty until the sheet's confirm button sets them, and the send branch refuses to
     * proceed while either is empty.
     */
    private String kdcomcode = "";
    private String kdgs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_delivery);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        bottomDialog = new BottomSheetDialog(this);
        bottomDialog.setContentView(R.layout.dialog_room);
        RoomAdapter adapter1 = new RoomAdapter(stringList);
        // Highlights row 0 up front so the visible selection agrees with the default value of pos.
        adapter1.setSelecter(0, true);
        RecyclerView recyclerView = bottomDialog.findViewById(R.id.rl_room);
        recyclerView.setAdapter(adapter1);
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // The loading dialog goes to DisposableWrapper, and the subscription joins
        // compositeDisposable, which comes from BaseActivity.
        compositeDisposable.add(Api.getInstance().allKd()
                .compose(new SimpleTransFormer<>(AllkdBean.class))
                .subscribeWith(new DisposableWrapper<List<AllkdBean>>(loadingDialog) {
                    @Override
                    public void onNext(final List<AllkdBean> list) {
                        allkdBeanList = list;
                        // Names are appended in response order, keeping index i of stringList
                        // aligned with index i of allkdBeanList.
                        for (int i = 0; i < list.size(); i++) {
                            stringList.add(list.get(i).getKdcomname());
                        }
                        adapter1.setNewData(stringList);
                    }
                }));
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            adapter1.setSelecter(position, true);
        });
        TextView tv_clear = bottomDialog.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(view -> bottomDialog.dismiss());
        TextView tv_submit = bottomDialog.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(view -> {
            // Covers a confirm before the list has loaded: with an empty list and pos 0, 0 >= 0
            // holds, so the sheet closes and no company is set.
            if (pos >= allkdBeanList.size()) {
                bottomDialog.dismiss();
                return;
            }
            kdcomcode = allkdBeanList.get(pos).getKdcomcode();
            kdgs = allkdBeanList.get(pos).getKdcomname();
            tv_kdgs.setText(kdgs);
            bottomDialog.dismiss();
        });
        TextView tv_title = bottomDialog.findViewById(R.id.tv_title);
        tv_title.setText("快递公司");

    }

    @OnClick({R.id.iv_back, R.id.tv_kdgs, R.id.tv_the_deliver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kdgs:
                bottomDialog.show();
                break;
            case R.id.tv_the_deliver:
                // The company must be chosen through the sheet first; only after that is the
                // tracking number checked.
                if (TextUtils.isEmpty(kdgs) || TextUtils.isEmpty(kdcomcode)) {
                    ToastDialog.show(this, "请选择快递公司");
                    return;
                }
                if (TextUtils.isEmpty(et_kddh.getText().toString())) {
                    ToastDialog.show(this, "请输入快递单号");
                    return;
                }
                LoadingDialog loadingDialog = LoadingDialog.show(this);
                RequestBean requestBean = new RequestBean();
                // The order id is read from the "orderid" extra of the intent that started this
                // screen.
                requestBean.orderid = getIntent().getStringExtra("orderid");
                requestBean.kdgs = kdgs;
                requestBean.kddh = et_kddh.getText().toString();
                requestBean.kdcomcode = kdcomcode;
                compositeDisposable.add(Api.getInstance().ZsendOrder(requestBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                            @Override
                            public void onNext(final String s) {
                                ToastDialog.show(TheDeliveryActivity.this, "发货成功");
                                // Result code 999 tells the caller that shipping succeeded before
                                // this screen finishes.
                                setResult(999);
                                finish();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        }));
                break;
        }
    }


}
