/*
 * Runs a hotel-style order screen: it loads order lines for either a buy-now item or a set of ids,
 * lets the user pick stay dates and a room count, computes the amount due, submits the order, and
 * then starts payment for the returned order id. onCreate builds the views, the date and room
 * bottom sheets and the first two server calls, and later callbacks reuse the fields those steps
 * fill. The amount due lives in realPayMoney. The switch listener, the room sheet's confirm button
 * and the calendar event handler each recompute it from nights × rooms × totalAmount, minus
 * lbcount / lbRate when the switch is on. Submitting creates the order and builds a pay dialog,
 * whose confirm button calls appPay. After that, shouldPay makes the place-order button reopen
 * that dialog instead of submitting again.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderResultBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.DayTimeEntity;
import com.quanora.dragonservicecenter.zi.bean.GetHotelCountByMonthBean;
import com.quanora.dragonservicecenter.zi.bean.MonthTimeEntity;
import com.quanora.dragonservicecenter.zi.bean.UpdataCalendar;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsJdActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.place_order)
    Button place_order;
    @BindView(R.id.tv_startDate)
    TextView tv_startDate;
    @BindView(R.id.tv_endDate)
    TextView tv_endDate;
    @BindView(R.id.tv_roomNum)
    TextView tv_roomNum;
    @BindView(R.id.tv_goods_amount)
    TextView tvRealPayMoney;
    @BindView(R.id.switch_long_bi)
    Switch switchLb;
    @BindView(R.id.tv_long_quan_title)
    TextView tvLongQuanTitle;
    @BindView(R.id.tv_long_bi)
    TextView tvLongBi;
    /**
     * Selected room count, kept as a string and parsed with Integer.valueOf in every price
     * calculation. It starts at "1", which matches the first room option the sheet marks as
     * selected.
     */
    private String count = "1";
    private String orderId;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomDialog;
    private RecyclerView reycycler;
    private OrderDetailsJdAdapter orderDetailsJdAdapter;
    private List<String> stringList = new ArrayList<>();
    /**
     * Request parameters copied from the launching Intent in init() and sent unchanged by the
     * load, calendar and submit calls.
     */
    private String csId, goodsId, skuid, cangshiid, orgid;
    private int cnt;
    List<PlaceOrderDetailsBean.OrderBean> list = new ArrayList<>();
    private MonthTimeAdapter Adapter;
    private Date dateStart, dateEnd;
    /**
     * Static, so code outside this class can reach them. This class sets them to placeholder
     * values in initDate and reads them only in onEventMainThread.
     */
    public static DayTimeEntity startDay, stopDay;
    private Dialog dialog;
    /**
     * False until appPay runs. After that, the place-order button reopens the existing pay dialog.
     */
    private boolean shouldPay = false;
    /**
     * Payment type code: "2" by default, otherwise the int passed to the pay dialog's pay(int)
     * callback. It is always set from an int, so the Integer.parseInt and Integer.valueOf calls in
     * appPay get numeric text.
     */
    private String payStely = "2";
    /**
     * Sent as request.isFlag when submitting: "1" while the deduction switch is on, "0" otherwise.
     */
    private String isFlag = "0";
    private ArrayList<MonthTimeEntity> datas;
    private String lbMoney;
    private int lbcount;
    private String ids;
    private int lbRate;
    /**
     * Amount shown in tvRealPayMoney and passed to the pay dialog. Several handlers overwrite it,
     * so it always holds the most recent calculation.
     */
    private double realPayMoney;
    /**
     * Per-night, per-room price from the order-details response. It stays 0 until that response
     * arrives.
     */
    private double totalAmount;
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_jd);
        ButterKnife.bind(this);
        // Order matters. init() creates orderDetailsJdAdapter, which setVisibilityLayout needs
        // when the details response arrives. initDate() creates reycycler before getDate()'s
        // response sets an adapter on it, and RoomListInit() creates bottomDialog, which the
        // room-count click shows.
        init();
        initData();
        initDate();
        RoomListInit();
        getDate();
    }

    private void init() {
        Intent intent = getIntent();
        csId = this.getIntent().getStringExtra("csId");
        ids = intent.getStringExtra("ids");
        goodsId = intent.getStringExtra("spid");
        skuid = intent.getStringExtra("skuid");
        cangshiid = intent.getStringExtra("cangshiid");
        orgid = intent.getStringExtra("orgid");
        // Defaults to 1 when the extra is absent.
        cnt = intent.getIntExtra("cnt", 1);
        switchLb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recomputes the price from basePrice() (at least one night) each time the switch
                // flips. isFlag follows the switch so the submitted order matches what is shown.
                if (isChecked) {
                    isFlag = "1";
                    tvLongBi.setVisibility(View.VISIBLE);
                    tvLongBi.setText("¥" + lbMoney);
                    // The deduction is lbcount / lbRate. The double cast keeps the fraction: 250 /
                    // 100 gives 2.5 rather than 2. For example, a price of 80.00 minus 2.50
                    // shows ¥77.50.
                    realPayMoney = basePrice() - (double) lbcount / lbRate;
                    tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
                } else {
                    isFlag = "0";
                    tvLongBi.setVisibility(View.GONE);
                    realPayMoney = basePrice();
                    tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
                }
            }
        });
        orderDetailsJdAdapter = new OrderDetailsJdAdapter(list);
        recycleView.setAdapter(orderDetailsJdAdapter);
        // Sets the default stay to today through tomorrow, which is a one-night gap for
        // getGapCount.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        tv_startDate.setText(sdf.format(calendar.getTime()));
        try {
            // Formatting and then parsing drops the time of day, so dateStart and dateEnd both
            // fall at midnight.
            dateStart = sdf.parse(sdf.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
            tv_endDate.setText(sdf.format(calendar.getTime()));
            dateEnd = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    protected void initData() {
        // With no "ids" extra, the screen loads a single buy-now item from spid/skuid/cnt.
        // Otherwise it loads the given ids.
        if (TextUtils.isEmpty(ids)) {
            getOrderDetailsForBuyNow();
        } else {
            getOrderDetails();
        }
    }

    private void getOrderDetailsForBuyNow() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.spid = goodsId;
        request.skuid = skuid;
        request.cangshiid = cangshiid;
        // The same org id is sent under both field spellings.
        request.orgid = request.orgId = orgid;
        request.cnt = cnt;
        request.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .buyNow(request)
                .compose(new SimpleTransFormer<PlaceOrderDetailsBean>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(dialog) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean orderDetailsBean) {
                        // A null body leaves the screen unchanged and keeps its defaults.
                        if (orderDetailsBean == null) return;
                        setVisibilityLayout(orderDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load closes the screen after the wrapper's own error handling.
                        super.onError(e);
                        finish();
                    }
                }));
    }

    private void getOrderDetails() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.ids = ids;
        request.retailer = "1";
        compositeDisposable.add(Api.getInstance().getPlaceOrderDetails(request)
                .compose(new SimpleTransFormer<PlaceOrderDetailsBean>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(dialog) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean orderDetailsBean) {
                        if (orderDetailsBean == null) return;
                        setVisibilityLayout(orderDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                }));
    }

    private void setVisibilityLayout(PlaceOrderDetailsBean orderDetailsBean) {
        // Stores the values the later price and submit steps need. realPayMoney is reset to the
        // raw totalAmount here, with no night or room multiplier and no deduction, until the
        // switch, room sheet or calendar event recomputes it.
        code = orderDetailsBean.industryCode;
        totalAmount = orderDetailsBean.totalAmount;
        realPayMoney = totalAmount;
        tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
        tvLongQuanTitle.setText("龙券合计" + orderDetailsBean.points + "个，是否使用");
        lbcount = orderDetailsBean.lbCount;
        lbRate = orderDetailsBean.lbRate;
        // Precomputes the deduction text. For example, lbCount 250 and lbRate 100 give "2.50". A
        // zero lbRate does not throw, because double division yields infinity or NaN.
        lbMoney = new DecimalFormat("0.00").format((double) lbcount / lbRate);
        if (switchLb.isChecked()) {
            tvLongBi.setVisibility(View.VISIBLE);
            tvLongBi.setText("¥" + lbMoney);
        } else {
            tvLongBi.setVisibility(View.GONE);
        }
        // The adapter holds this same list instance, so the list is cleared and refilled in place
        // and then notified.
        list.clear();
        list.addAll(orderDetailsBean.orderList);
        orderDetailsJdAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.place_order, R.id.iv_back, R.id.rl_date, R.id.tv_roomNum, R.id.iv_long_quan_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_long_quan_info:
                CustomDialog.showLQInfoDialog(this);
                break;
            case R.id.tv_roomNum:
                bottomDialog.show();
                break;
            case R.id.rl_date:
                bottomSheetDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.place_order:
                // The result is set on every tap of this button, whichever branch follows.
                setResult(RESULT_OK);
                // `dialog` is assigned only in submitDdBuyNow's success callback, which also
                // supplies the only call to appPay. So `dialog` is already set whenever shouldPay
                // is true.
                if (shouldPay) {
                    dialog.show();
                    break;
                }
                // Name and phone must be non-empty before an order is created. Remark may be
                // empty.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastDialog.show(this, "请输入住客姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getText().toString())) {
                    ToastDialog.show(this, "请输入入住人手机号");
                    return;
                }
                submitDdBuyNow();
                break;
        }
    }

    private void getDate() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.csId = csId;
        request.skuid = skuid;
        request.goodsid = goodsId;
        request.orgid = request.orgId = orgid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getHotelCountByMonth(request)
                .compose(new SimpleTransFormer<List<GetHotelCountByMonthBean>>(GetHotelCountByMonthBean.class))
                .subscribeWith(new DisposableWrapper<List<GetHotelCountByMonthBean>>(dialog) {
                    @Override
                    public void onNext(List<GetHotelCountByMonthBean> list) {
                        if (list == null) return;

                        // Each month entry's year and month strings go through Integer.valueOf, so
                        // non-numeric text throws inside onNext.
                        datas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            datas.add(new MonthTimeEntity(Integer.valueOf(list.get(i).year),
                                    Integer.valueOf(list.get(i).month)));
                        }
                        // The adapter is built from the raw response list and the activity, and is
                        // attached to the date sheet's RecyclerView.
                        Adapter = new MonthTimeAdapter(list, OrderDetailsJdActivity.this);
                        reycycler.setAdapter(Adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                }));
    }

    private void initDate() {
        // The date sheet's clear and submit buttons both just dismiss it. The chosen dates arrive
        // separately through the UpdataCalendar event.
        bottomSheetDialog = new BottomSheetDialog(this);//上弹出布局
        bottomSheetDialog.setContentView(R.layout.dialog_date);
        reycycler = (RecyclerView) bottomSheetDialog.findViewById(R.id.rl_date);
        // Placeholder start and stop days until a selection replaces them.
        startDay = new DayTimeEntity(0, 0, 0, 0);
        stopDay = new DayTimeEntity(-1, -1, -1, -1);
        TextView clearData = (TextView) bottomSheetDialog.findViewById(R.id.tv_clear);
        clearData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        TextView submitData = (TextView) bottomSheetDialog.findViewById(R.id.tv_submit);
        submitData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataCalendar updataCalendar) {
        // Runs on the main thread when an UpdataCalendar event is posted. It rebuilds dateStart
        // and dateEnd from the static startDay and stopDay. If the text does not parse, the catch
        // leaves the previous dates, labels and price as they were.
        Adapter.notifyDataSetChanged();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            dateStart = sdf.parse(startDay.getYear() + "-" + startDay.getMonth() + "-" + startDay.getDay());
            dateEnd = sdf.parse(stopDay.getYear() + "-" + stopDay.getMonth() + "-" + stopDay.getDay());
            // The price and date labels change only when the stop day is strictly after the start
            // day. A zero or negative gap keeps what was there.
            if (getGapCount(dateStart, dateEnd) > 0) {
                // For example, 2 nights × 3 rooms × 100.0 gives 600.00. With the switch on and
                // lbcount 250, lbRate 100, it shows 597.50.
                realPayMoney = getGapCount(dateStart, dateEnd) * Integer.valueOf(count) * totalAmount;
                if (switchLb.isChecked()) {
                    realPayMoney -= (double) lbcount / lbRate;
                }
                tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
                tv_startDate.setText(startDay.getYear() + "-" + startDay.getMonth() + "-" + startDay.getDay());
                tv_endDate.setText(stopDay.getYear() + "-" + stopDay.getMonth() + "-" + stopDay.getDay());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Index of the room option last tapped. It starts at 0 to match setSelecter(0, true).
     */
    private int pos;

    private void RoomListInit() {
        stringList.clear();
        // Room choices are the strings "1" to "10".
        for (int i = 0; i < 10; i++) {
            stringList.add(String.valueOf(i + 1));
        }
        bottomDialog = new BottomSheetDialog(this);//上弹出布局
        bottomDialog.setContentView(R.layout.dialog_room);
        RoomAdapter roomAdapter = new RoomAdapter(stringList);
        roomAdapter.setSelecter(0, true);
        ((RecyclerView) bottomDialog.findViewById(R.id.rl_room)).setAdapter(roomAdapter);
        roomAdapter.setNewData(stringList);
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                roomAdapter.setSelecter(pos, true);
            }
        });
        TextView clearData = (TextView) bottomDialog.findViewById(R.id.tv_clear);
        clearData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        TextView submitData = (TextView) bottomDialog.findViewById(R.id.tv_submit);
        submitData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is committed only on confirm. Tapping an item just moves the
                // highlight.
                count = roomAdapter.getData().get(pos);
                // Unlike onEventMainThread, a gap of zero or less still prices one night (rooms ×
                // totalAmount), the same as basePrice().
                if (getGapCount(dateStart, dateEnd) > 0) {
                    realPayMoney = getGapCount(dateStart, dateEnd) * Integer.valueOf(count) * totalAmount;
                } else {
                    realPayMoney = Integer.valueOf(count) * totalAmount;
                }
                if (switchLb.isChecked()) {
                    realPayMoney -= (double) lbcount / lbRate;
                }
                tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
                tv_roomNum.setText(count + "间");
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so calendar events posted while the screen is
        // stopped are not received.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run again without onStop in between (e.g. after onPause only)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for an exact package-name match. It returns false when the
        // list is null or no entry matches.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void appPay() {
        // Changes the button label and sets shouldPay before the request, so later taps on the
        // button reopen the pay dialog even if this call fails.
        place_order.setText("立即支付");
        shouldPay = true;
        LoadingDialog dialog = LoadingDialog.show(this);
        // Pays for the orderId returned by submitDdBuyNow. The server returns payment data as a
        // string, and that data is handed to the PayUtils branch chosen by payStely.
        compositeDisposable.add(Api.getInstance().placeOrderPayZ(orderId, Integer.parseInt(payStely))
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String payData) {
                        // Codes 0, 1 and 2 pick the aliPay branch, unionpay() and the weixinPay
                        // branch. Any other code does nothing.
                        switch (Integer.valueOf(payStely)) {
                            case 0:
                                PayUtils.aliPay(OrderDetailsJdActivity.this, payData, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String patResukt) {
                                        // The screen closes only when the returned result string
                                        // equals this branch's literal. Any other result leaves it
                                        // open for another attempt.
                                        if (TextUtils.equals(patResukt, "9000")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 1:
                                unionpay();
                                break;
                            case 2:
                                PayUtils.weixinPay(OrderDetailsJdActivity.this, payData, String.valueOf(orderId), new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String patResukt) {
                                        if (TextUtils.equals(patResukt, "0")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                }));
    }

    public void unionpay() {

    }

    /**
     * Sends the order built from the Intent parameters, the switch flag, the shown dates, the room
     * count and the guest fields. On success it keeps the order id and builds the pay dialog
     * around the current realPayMoney.
     */
    public void submitDdBuyNow() {
        String remark = et_remark.getText().toString();
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.spid = goodsId;
        request.skuid = skuid;
        request.isFlag = isFlag;
        request.remark = remark;
        request.cangshiid = cangshiid;
        request.orgid = request.orgId = orgid;
        request.cnt = cnt;
        request.remark = remark;
        request.code = code;
        // The dates are taken from the label text, so they follow whatever was last shown: the
        // defaults or the last calendar selection that passed the gap check.
        request.checkindate = tv_startDate.getText().toString();
        request.checkoutdate = tv_endDate.getText().toString();
        request.count = count;
        request.name = et_name.getText().toString();
        request.phone = et_tel.getText().toString();
        compositeDisposable.add(Api.getInstance().addOrderNew(request)
                .compose(new SimpleTransFormer<PlaceOrderResultBean>(PlaceOrderResultBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(loadingDialog) {
                    @Override
                    public void onNext(PlaceOrderResultBean placeOrderResult) {
                        // Stored for appPay, which needs the id to request payment data.
                        orderId = placeOrderResult.orderId;

                        OrderDetailsJdActivity.this.dialog = CustomDialog.PayDialog(
                                OrderDetailsJdActivity.this,

                                new DecimalFormat("0.00").format(realPayMoney),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OrderDetailsJdActivity.this.dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Code "2" needs the installed-package check to pass
                                        // before paying. Any other non-empty code pays at once.
                                        if (!TextUtils.isEmpty(payStely)) {
                                            if (payStely.equals("2")) {
                                                if (isWeixinAvilible(OrderDetailsJdActivity.this)) {
                                                    appPay();
                                                    OrderDetailsJdActivity.this.dialog.dismiss();
                                                } else {
                                                    ToastDialog.show(OrderDetailsJdActivity.this, "当前设备没有安装微信客户端");
                                                }
                                            } else {
                                                appPay();
                                                OrderDetailsJdActivity.this.dialog.dismiss();
                                            }
                                        } else {
                                            ToastDialog.show(OrderDetailsJdActivity.this, "选择支付方式");
                                        }
                                    }
                                }, new CustomDialog.PayOnClickListener() {
                                    @Override
                                    public void pay(int i) {
                                        // Records the payment type picked inside the dialog, which
                                        // appPay reads next.
                                        payStely = String.valueOf(i);
                                    }
                                });
                    }
                }));
    }

    /**
     * Whole days between two dates after both are moved to midnight. For example, midnight to the
     * next midnight is 86,400,000 ms, which gives 1.
     */
    public int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        // Clearing the time fields means times within the same two days do not change the count.
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        // 1000 * 60 * 60 * 24 is 86,400,000 ms per day, which still fits in an int. Rounding
        // absorbs an hour added or removed by a daylight-saving change. The result is negative
        // when endDate is before startDate, and callers only use it when it is above 0.
        return (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
    }

    /**
     * Price before any deduction, with the night count floored at 1.
     */
    private double basePrice() {
        int gap = getGapCount(dateStart, dateEnd);
        // For example, a gap of 0 with count "2" and totalAmount 80.0 gives 1 × 2 × 80.0 = 160.0.
        return (gap > 0 ? gap : 1) * Integer.valueOf(count) * totalAmount;
    }
}
