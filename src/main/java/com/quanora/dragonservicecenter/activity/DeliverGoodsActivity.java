/*
 * Collects the shipping details for one order (a delivery time, a tracking number and a courier
 * company) and submits them to dispatch the order. The order id comes from the launching intent.
 * Each tap on the courier row fetches the company list from the server and shows it in a bottom
 * dialog. Confirming that dialog copies the chosen company's name onto the screen and keeps its
 * code in kdcomcode. The submit button checks the three inputs in order; after a successful send
 * it posts "ware_fa_update" on the default EventBus and closes the screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.TimePickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.CangkuAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AllkdBean;
import com.quanora.dragonservicecenter.view.BottomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DeliverGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_pssjStr)
    RelativeLayout etPssjStr;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_psy)
    EditText etPsy;
    @BindView(R.id.et_psysj)
    EditText etPsysj;

    @BindView(R.id.et_kddh)
    EditText etKddh;
    @BindView(R.id.et_sjyf)
    EditText etSjyf;
    @BindView(R.id.tv_pssjStr)
    TextView tvPssjStr;
    @BindView(R.id.tv_kdgs)
    TextView tvKdgs;
    @BindView(R.id.rl_kdgs)
    RelativeLayout rlKdgs;
    //订单id
    private String orderid;
    /**
     * One adapter instance backs every courier dialog opened on this screen, though each dialog
     * inflates a fresh view.
     */
    private CangkuAdapter cangkuAdapter;
    /**
     * Holds the company list from the latest fetch; it is refilled on every fetch, and the confirm
     * button reads from it by the index num.
     */
    private List<AllkdBean> list2 = new ArrayList<>();
    private int num;
    /**
     * Courier code sent with the dispatch request; only the confirm handler sets it, together with
     * the courier label.
     */
    private String kdcomcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods);
        ButterKnife.bind(this);
        // May be null if the intent carries no "orderid"; it is passed unchanged to sendOrder.
        orderid = getIntent().getStringExtra("orderid");
        cangkuAdapter = new CangkuAdapter(this);
    }

    @OnClick({R.id.tv_back, R.id.et_pssjStr, R.id.btn_next, R.id.rl_kdgs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.et_pssjStr:
                //开始时间
                selectStartTime();
                break;
            case R.id.btn_next:
                // Validation compares the labels against their placeholder texts. The time label
                // changes only when the picker reports a date, and the courier label only on
                // confirm, so submit can't go ahead without both. The tracking number is only
                // checked for emptiness, so whitespace passes.
                if (tvPssjStr.getText().toString().equals("配送时间")) {
                    ToastDialog.show(this, "选择配送时间");
                } else if (etKddh.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写快递单号");
                } else if (tvKdgs.getText().toString().equals("快递公司")) {
                    // Fields this screen doesn't collect are sent as empty strings and the freight
                    // as 0.0; the delivery time is sent as the label text written by
                    // selectStartTime.
                    ToastDialog.show(this, "选择快递公司");
                } else {
                    //配送发车
                    compositeDisposable.add(Api.getInstance().sendOrder(orderid, "", "", tvPssjStr.getText().toString(), "", etKddh.getText().toString(),
                            0.0, kdcomcode)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>() {

                                @Override
                                public void onNext(String returnBean) {
                                    // finish happens only here, so if no result arrives the screen
                                    // stays open with its inputs kept.
                                    EventBus.getDefault().post("ware_fa_update");
                                    finish();
                                }
                            }));
                }
                break;
            case R.id.rl_kdgs:
                // The company list is fetched again on each tap, and the loading dialog is handed
                // to the request's wrapper.
                LoadingDialog loadingDialog3 = LoadingDialog.show(this);
                compositeDisposable.add(Api.getInstance().allKd()
                        .compose(new SimpleTransFormer<>(AllkdBean.class))
                        .subscribeWith(new DisposableWrapper<List<AllkdBean>>(loadingDialog3) {
                            @Override
                            public void onNext(List<AllkdBean> allkhBeans) {
                                //快递公司
                                View dialogView3 = View.inflate(DeliverGoodsActivity.this, R.layout.dialog4_view, null);
                                MaxHeightListView listview = (MaxHeightListView) dialogView3.findViewById(R.id.max_list_pick);
                                TextView tv_quxiao = (TextView) dialogView3.findViewById(R.id.tv_quxiao);
                                TextView tv_finish = (TextView) dialogView3.findViewById(R.id.tv_quyding);
                                listview.setAdapter(cangkuAdapter);
                                //添加到集合
                                list2.clear();
                                list2.addAll(allkhBeans);
                                cangkuAdapter.setData(list2);
                                Dialog showDialog = BottomDialog.getInstance().createBottomDialog(DeliverGoodsActivity.this, dialogView3);
                                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        cangkuAdapter.clearSelection(position);
                                        cangkuAdapter.notifyDataSetChanged();
                                        // num survives across dialog openings and starts at 0.
                                        // Confirming without tapping a row takes the first
                                        // company, or the row tapped in an earlier dialog, if
                                        // that row exists in the current list.
                                        num = position;
                                    }
                                });
                                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialog.dismiss();
                                    }
                                });
                                tv_finish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // If num is out of range, for example 5 with a list of 3
                                        // companies, confirm only closes the dialog and the
                                        // earlier name and code stay.
                                        if (num < list2.size()) {
                                            tvKdgs.setText(list2.get(num).getKdcomname());
                                            kdcomcode = list2.get(num).getKdcomcode();
                                        }
                                        showDialog.dismiss();
                                    }
                                });
                                showDialog.show();
                            }
                        }));
                break;
        }
    }

    private void selectStartTime() {
        // A new picker is built on each tap, so it doesn't keep the previously chosen time.
        TimePickerView timepicker = new TimePickerView(this, TimePickerView.Type.ALL);
        timepicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Formats as year-month-day and 24-hour time with seconds; this exact text is both
                // shown and sent to the server as the delivery time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                tvPssjStr.setText(sdf.format(date));
            }
        });
        timepicker.show();
    }
}
