/*
 * Shows a complaint screen for one order: it loads the order's details and any existing complaint,
 * then lets the user either file a new complaint or view one already filed. onCreate reads the
 * order id and service id passed in by start, maps the service id to a complaint type, and fires
 * two independent requests whose subscriptions are kept in compositeDisposable. The complaint
 * lookup decides the mode: an existing complaint with text locks the inputs and shows the result
 * panel, otherwise the form stays editable. Submitting goes from onViewClicked to touSu, which
 * checks the two inputs, posts them with the type and the stored user, and closes the screen on
 * success.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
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
import com.quanora.dragonservicecenter.adapter.OrderManagementItemAdapter2;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OrderDetailBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TouSuBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TouSuActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_to_phone)
    ImageView ivToPhone;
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
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_result_time)
    TextView tvResultTime;
    @BindView(R.id.tv_result_state)
    TextView tvResultState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.container_result)
    LinearLayout containerResult;
    @BindView(R.id.container_btn)
    LinearLayout container_btn;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_next)
    Button btnNext;
    private OrderManagementItemAdapter2 orderManagementItemAdapter2;
    /**
     * Backing list for the line-item list; it is refilled in place on each order-detail response.
     */
    private List<OrderDetailBean.DtOrderDetailsBean> inforListData2 = new ArrayList<>();
    String orderId;
    String csId;
    /**
     * Complaint type sent with a new complaint; stays "0" when the service id matches none of the
     * cases in onCreate.
     */
    String type = "0";


    /**
     * Callers open the screen through this method; the extra keys "orderId" and "csId" must match
     * the ones onCreate reads.
     */
    public static void start(Context context, String ordsId, String csId) {
        Intent starter = new Intent(context, TouSuActivity.class);
        starter.putExtra("orderId", ordsId);
        starter.putExtra("csId", csId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tou_su);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        csId = intent.getStringExtra("csId");
        // Map the service id to the complaint type sent to the server
        switch (csId) {

            // Cases fall through in groups, e.g. csId "100015" falls to the branch that sets type
            // "1"; an id not listed leaves type at its "0" default.
            case "100003":

            case "100008":

            case "100009":
                type = "0";
                break;
            case "100014":

            case "100015":

            case "100016":
                type = "1";
                break;
            case "100005":

            case "100006":

            case "100007":

            case "100010":
                type = "2";
                break;
        }
        // Both requests start at once, each with its own loading dialog; neither waits for the
        // other, so either may fill its views first.
        initOrderDetails();
        complaitView();
    }

    private void complaitView() {
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // The same order id is set under both field spellings of the request.
        requestBean.orderId = requestBean.orderid = orderId;
        compositeDisposable.add(Api.getInstance().getApiService()
                .complaitView(requestBean)
                .compose(new SimpleTransFormer<>(TouSuBean.class))
                .subscribeWith(new DisposableWrapper<List<TouSuBean>>(dialog) {

                    @Override
                    public void onNext(List<TouSuBean> resultBean) {
                        // No complaint exists yet: pre-fill the complainant as the logged-in user
                        // and the time as now, and leave the form editable.
                        if (resultBean.size() == 0) {
                            tvUserName.setText("投诉人：" + SP.getUserName());
                            tvTime.setText("投诉时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()));
                            return;
                        }
                        TouSuBean bean = resultBean.get(0);
                        // Only the first record is used. A complaint with text switches to
                        // read-only mode: the inputs lose focusability so they can't be edited,
                        // the button row hides and the handling result shows.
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
                            // State codes "0", "1" and "2" map to pending, in-progress and handled
                            // labels; any other code leaves the state text unchanged.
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
                            return;
                        }
                        // Reached when a record exists but its content is empty; handled the same
                        // way as no complaint.
                        tvUserName.setText("投诉人：" + SP.getUserName());
                        tvTime.setText("投诉时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()));
                    }
                }));
    }

    private void initOrderDetails() {
        final LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getOrderDetail(orderId)
                .compose(new SimpleTransFormer<>(OrderDetailBean.class))
                .subscribeWith(new DisposableWrapper<OrderDetailBean>(dialog) {

                    @Override
                    public void onNext(OrderDetailBean resultBean) {

                        tvOrderNo.setText(resultBean.getOrderno());
                        tvTakeNo.setText(resultBean.getKddh());
                        tvCnt.setText(String.valueOf(resultBean.getTotalcount()));
                        // Amounts are shown with two decimals, e.g. a freight of 5 becomes "5.00"
                        // and 3.5 becomes "3.50".
                        tvTakeMoney.setText(new DecimalFormat("0.00").format(resultBean.getFreight()));
                        tvMoney.setText(new DecimalFormat("0.00").format(resultBean.getRealpayamount()));

                        // Clearing before addAll makes a repeated response replace the line items
                        // instead of appending to them.
                        inforListData2.clear();
                        inforListData2.addAll(resultBean.getDtOrderDetails());
                        // A new adapter is built and attached on each response, then given the
                        // refilled list.
                        orderManagementItemAdapter2 = new OrderManagementItemAdapter2(TouSuActivity.this, "0");
                        maxList.setAdapter(orderManagementItemAdapter2);
                        orderManagementItemAdapter2.setData(inforListData2);

                    }
                }));
    }


    @OnClick({R.id.tv_back, R.id.iv_to_phone, R.id.btn_cancel, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel both just close the screen without sending anything.
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_to_phone:
                // ACTION_DIAL opens the dialer with the fixed number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "01000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                touSu();
                break;
        }
    }

    private void touSu() {
        String phone = etPhone.getText().toString();
        String reason = etReason.getText().toString();
        // Phone is checked before reason, so only the first missing field is reported per tap;
        // whitespace-only text passes because isEmpty checks length only.
        if (TextUtils.isEmpty(phone)) {
            ToastDialog.show(this, "请填写投诉人联系电话");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastDialog.show(this, "请填写投诉原因");
            return;
        }
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.username = SP.getUserName();
        requestBean.cplttel = phone;
        requestBean.orderId = requestBean.orderid = orderId;
        requestBean.type = type;
        // The user id is sent under both key spellings, as the order id is on the line above.
        requestBean.userid = SP.getUserId();
        requestBean.userId = SP.getUserId();
        requestBean.cpltcontent = reason;
        compositeDisposable.add(Api.getInstance().getApiService()
                .complaitSend(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {

                    @Override
                    public void onNext(String resultBean) {
                        ToastDialog.show(TouSuActivity.this, "投诉成功");
                        finish();
                    }
                }));
    }
}
