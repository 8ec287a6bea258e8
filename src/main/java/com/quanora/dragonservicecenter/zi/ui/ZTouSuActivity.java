/*
 * Shows one order's details next to a complaint form for that order, and either takes a new
 * complaint or shows the one already filed. onCreate reads the order id, org id and order state
 * from the launching intent. It then starts two separate requests whose completion order is not
 * fixed. One fills the order header and goods list. The other checks for an existing complaint: if
 * one has content, the form is filled, locked and swapped for the result panel; otherwise it stays
 * editable. Submitting checks both inputs, posts the complaint and closes the screen on success.
 */
package com.quanora.dragonservicecenter.zi.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TouSuBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.quanora.dragonservicecenter.zi.bean.OrderDetailsBean;
import com.quanora.dragonservicecenter.zi.ui.adapter.ZOrderManagementItemAdapter2;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ZTouSuActivity extends BaseActivity {
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_take_no)
    TextView tvTakeNo;
    @BindView(R.id.max_list)
    MaxHeightListView maxList;
    @BindView(R.id.tv_cnt)
    TextView tvCnt;
    @BindView(R.id.tv_take_money)
    TextView tvTakeMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Holds the cancel and submit buttons; it is hidden once an existing complaint is shown.
     */
    @BindView(R.id.container_btn)
    LinearLayout container_btn;
    /**
     * Result panel, made visible only when the lookup returns a complaint with content.
     */
    @BindView(R.id.container_result)
    LinearLayout containerResult;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.iv_to_phone)
    ImageView ivToPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result_time)
    TextView tvResultTime;
    @BindView(R.id.tv_result_state)
    TextView tvResultState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private ZOrderManagementItemAdapter2 orderManagementItemAdapter2;
    /**
     * Static, so it is shared by every instance and any other class. It is first set from the
     * intent, then replaced by the order id in the details response, and touSu sends whichever
     * value is current at click time.
     */
    public static String orderId = "";
    private String orderState = "";
    private String orgid = "";
    /**
     * Stays empty until the complaint lookup returns at least one entry, so tapping the phone icon
     * earlier builds a bare "tel:" URI.
     */
    private String calltel = "";

    /**
     * Reused backing list for the goods adapter; it is cleared and refilled on each details
     * response.
     */
    private List<OrderDetailsBean.goodsListBean> inforListData2 = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tou_su);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so any of these three fields can be
        // null.
        orderId = intent.getStringExtra("orderId");
        orgid = intent.getStringExtra("orgid");
        orderState = getIntent().getStringExtra("orderState");
        // Both requests are started back to back, and each one shows its own loading dialog that
        // is passed to its DisposableWrapper.
        initOrderDetails();
        complaitView();

    }

    private void complaitView() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // The same id is set under both key spellings.
        bean.orderId = orderId;
        bean.orderid = orderId;
        bean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .complaitView(bean)
                .compose(new SimpleTransFormer<>(TouSuBean.class))
                .subscribeWith(new DisposableWrapper<List<TouSuBean>>(dialog) {
                    @Override
                    public void onNext(List<TouSuBean> touSuBeans) {
                        // An empty list means no complaint exists yet, so the form shows the
                        // logged-in user and the current time as the complainant and filing time.
                        if (touSuBeans.size() == 0) {
                            tvUserName.setText("投诉人：" + SP.getUserName());
                            tvTime.setText("投诉时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()));
                        } else {
                            // The dial number is taken from the first entry even when that entry
                            // has no complaint content.
                            calltel = touSuBeans.get(0).calltel;
                            TouSuBean bean = touSuBeans.get(0);
                            // Non-empty content marks a filed complaint. The inputs are filled and
                            // made non-focusable so they cannot be edited, and the submit buttons
                            // are replaced by the result panel.
                            if (!TextUtils.isEmpty(bean.cpltContent)) {
                                etReason.setText(bean.cpltContent);
                                etReason.setFocusable(false);
                                etPhone.setText(bean.cpltTel);
                                etPhone.setFocusable(false);
                                container_btn.setVisibility(View.GONE);
                                containerResult.setVisibility(View.VISIBLE);
                                tvUserName.setText("投诉人：" + bean.username);
                                tvTime.setText("投诉时间：" + bean.create_time);
                                tvResultTime.setText("处理时间：" + bean.handleTime);
                                tvContent.setText(bean.handleContent);
                                // Only "0", "1" and "2" map to a status label. Any other value
                                // leaves the status text unchanged.
                                switch (bean.cpltState) {
                                    case "0":
                                        tvResultState.setText("待处理");
                                        break;
                                    case "1":
                                        tvResultState.setText("处理中");
                                        break;
                                    case "2":
                                        tvResultState.setText("已处理");
                                        break;
                                }
                            } else {
                                tvUserName.setText("投诉人：" + SP.getUserName());
                                tvTime.setText("投诉时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()));
                            }
                        }
                    }
                }));
    }

    private void initOrderDetails() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.orderId = getIntent().getStringExtra("orderId");
        bean.orderid = getIntent().getStringExtra("orderId");
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOrderDetailZ(bean)
                .compose(new SimpleTransFormer<>(OrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<OrderDetailsBean>(dialog) {
                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        // Overwrites the shared static orderId with the server's value, and touSu
                        // later sends that value.
                        orderId = bean.orderid;
                        tvOrderNo.setText(bean.orderno);
                        tvTakeNo.setText(bean.kddh);
                        // Sums the per-item count strings as ints. For example, counts "2" and "3"
                        // give 5, and an empty goods list gives 0.
                        int cnt = 0;
                        if (bean.goodsList.size() > 0) {
                            for (int i = 0; i < bean.goodsList.size(); i++) {
                                cnt += Integer.parseInt(bean.goodsList.get(i).count);
                            }
                        }
                        tvCnt.setText(String.valueOf(cnt));
                        tvTakeMoney.setText(bean.freight);
                        // Shown total is totalamount plus freight. For example, "12.5" and "3"
                        // give 15.5. toPlainString keeps the result out of exponent notation.
                        BigDecimal v = BigDecimal.valueOf(Double.parseDouble(bean.totalamount)).add(BigDecimal.valueOf(Double.parseDouble(bean.freight)));
                        tvMoney.setText(v.toPlainString());

                        inforListData2.clear();
                        inforListData2.addAll(bean.goodsList);
                        // A new adapter is built on every response and given the order state taken
                        // from the intent.
                        orderManagementItemAdapter2 = new ZOrderManagementItemAdapter2(ZTouSuActivity.this, orderState);
                        maxList.setAdapter(orderManagementItemAdapter2);
                        orderManagementItemAdapter2.setData(inforListData2);
                    }
                }));
    }


    /**
     * ButterKnife routes clicks from these four views here. The back text and the cancel button
     * both just close the screen.
     */
    @OnClick({R.id.tv_back, R.id.btn_cancel, R.id.btn_next, R.id.iv_to_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.btn_cancel:
                this.finish();
                break;
            case R.id.btn_next:
                touSu();
                break;
            case R.id.iv_to_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user must still
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + calltel);
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    /**
     * 投诉
     */
    String type = "0";

    /**
     * Checks the phone first, then the reason. It shows a toast for the first empty one and sends
     * nothing. Otherwise it posts the complaint with the logged-in user from SP, the current
     * orderId, orgid from the intent and the fixed type value.
     */
    private void touSu() {
        String phone = etPhone.getText().toString();
        String reason = etReason.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastDialog.show(this, "请填写投诉人联系电话");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastDialog.show(this, "请填写投诉原因");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.username = SP.getUserName();
        bean.cplttel = phone;
        bean.orderId = orderId;
        bean.orderid = orderId;
        bean.type = type;
        bean.orgid = orgid;
        // The user id is sent under both key spellings, matching how the order id is sent.
        bean.userid = SP.getUserId();
        bean.userId = SP.getUserId();
        bean.cpltcontent = reason;
        compositeDisposable.add(Api.getInstance().getApiService()
                .complaitSend(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // The screen closes only after the server call succeeds, so the user stays
                        // on the form until then.
                        ToastDialog.show(ZTouSuActivity.this, "投诉成功");
                        ZTouSuActivity.this.finish();
                    }
                }));
    }
}
