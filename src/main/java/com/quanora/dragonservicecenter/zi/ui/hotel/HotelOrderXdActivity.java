/*
 * Hotel booking screen that loads order details for a single buy-now item or for existing order
 * entries, lets the guest pick check-in and checkout days and a room count, optionally spends
 * coupon value, then places the order and starts payment. totalAmount is the stored price, and
 * getPayMoney combines it with the nights between dateStart and dateEnd, the room count in count
 * and the coupon flag isFlag to give realPayMoney. The coupon switch, the room picker and the date
 * events each recompute and show that value. Date picks arrive as UpdataCalendar events whose
 * handler ignores the event itself and reads the static startDay and stopDay instead.
 * submitDdBuyNow creates the order, its success builds the pay dialog, and appPay fetches the pay
 * string for the chosen method and passes it to PayUtils.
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

public class HotelOrderXdActivity extends BaseActivity {
    /**
     * Check-in and checkout days picked in the calendar sheet. They are static, so other code can
     * reach them without this instance. initDate resets them each time the screen is created, and
     * onEventMainThread reads them when an UpdataCalendar event arrives.
     */
    public static DayTimeEntity startDay;
    public static DayTimeEntity stopDay;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.switch_long_bi)
    Switch switchLb;
    @BindView(R.id.tv_long_quan_title)
    TextView tvLongQuanTitle;
    @BindView(R.id.tv_long_bi)
    TextView tvLongBi;
    @BindView(R.id.tv_goods_amount)
    TextView tvRealPayMoney;//实付金额
    @BindView(R.id.place_order)
    Button place_order;
    @BindView(R.id.tv_dpmc)
    TextView tv_dpmc;//店铺名称
    @BindView(R.id.tv_startDate)
    TextView tv_startDate;//入住时间
    @BindView(R.id.tv_roomNum)
    TextView tv_roomNum;//房间数量
    @BindView(R.id.tv_endDate)
    TextView tv_endDate; //离店时间
    @BindView(R.id.et_name)
    EditText et_name;//住客姓名
    @BindView(R.id.et_tel)
    EditText et_tel;//入住人手机号
    @BindView(R.id.et_remark)
    EditText et_remark;//备注
    /**
     * Coupon count and rate from the order details. Their quotient lbcount / lbRate is the
     * coupon's money value, shown as lbMoney and subtracted only while isFlag is "1".
     */
    private int lbcount;
    private int lbRate;
    private String lbMoney;
    private String cangshiid;
    private String orgid;
    private String skuid;
    private String goodsId;
    private String ids;
    private HotelOrderXdAdapter orderDetailsJdAdapter;
    /**
     * realPayMoney is the amount shown and offered for payment. totalAmount acts as the price of
     * one room for one night, since getPayMoney multiplies it by nights and rooms.
     */
    private double realPayMoney;
    private double totalAmount;
    private String orderId;
    /**
     * bottomSheetDialog is the date picker and reycycler is its month list. bottomDialog is the
     * room picker.
     */
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView reycycler;
    private BottomSheetDialog bottomDialog;
    /**
     * Room count kept as a string, starting at one. It is parsed with Integer.valueOf wherever a
     * number is needed, and pos holds the picker position that is not yet confirmed.
     */
    private String count = "1";
    private int pos;
    /**
     * Parallel lists filled by RoomListInit: labels such as "3间" and the matching plain values
     * such as "3", both indexed by the picker position.
     */
    private List<String> stringList = new ArrayList<>();
    private List<String> stringLists = new ArrayList<>();
    private ArrayList<MonthTimeEntity> datas;
    private MonthTimeAdapter adapter;
    /**
     * The same list instance is handed to HotelOrderXdAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    List<PlaceOrderDetailsBean.OrderBean> list = new ArrayList<>();

    /**
     * Becomes true once appPay has run. After that the place-order button reopens the pay dialog
     * instead of creating another order.
     */
    private boolean shouldPay = false;
    private Dialog dialog;
    /**
     * payStely is the pay method code that appPay reads (0, 1 or 2). isFlag is "1" while the
     * coupon switch is on and "0" otherwise, and it is sent with the order.
     */
    private String payStely = "2";
    private String isFlag = "0";
    private int cnt;
    /**
     * Local-midnight dates that getPayMoney counts nights between. They start as today and
     * tomorrow, so the first computed total covers one night.
     */
    private Date dateStart;
    private Date dateEnd;
    private String csId;
    /**
     * industryCode from the loaded order details, sent back on submit. It stays empty if the
     * details never load.
     */
    private String code="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_jd);
        ButterKnife.bind(this);
        init();
        initData();
        initDate();
        RoomListInit();
        getDate();
    }

    private void init() {
        Intent intent = getIntent();
        // The intent picks the flow. An empty ids extra means a single buy-now item described by
        // spid, skuid, cangshiid and orgid; otherwise ids names existing order entries.
        csId= getIntent().getStringExtra("csId");
        ids = intent.getStringExtra("ids");
        goodsId = intent.getStringExtra("spid");
        skuid = intent.getStringExtra("skuid");
        cangshiid = intent.getStringExtra("cangshiid");
        orgid = intent.getStringExtra("orgid");
        // Toggling only flips isFlag, shows or hides the coupon label and recomputes the total.
        // The coupon value itself is set by setVisibilityLayout.
        switchLb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isFlag = "1";
                    tvLongBi.setVisibility(View.VISIBLE);
                    tvLongBi.setText("¥" + lbMoney);
                    // The coupon value lbcount / lbRate is subtracted from the stay total. For
                    // example, 300 − 250/100 gives 297.50. The division is done in double, so an
                    // lbRate of 0 gives Infinity or NaN rather than an exception.
                    realPayMoney = getPayMoney();
                    tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
                } else {
                    // When off, the coupon is not subtracted and its amount label is hidden.
                    isFlag = "0";
                    tvLongBi.setVisibility(View.GONE);
                    realPayMoney = getPayMoney();
                    tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
                }
            }
        });
        orderDetailsJdAdapter = new HotelOrderXdAdapter(list);
        recycleView.setAdapter(orderDetailsJdAdapter);
        // Formatting today and parsing it back drops the time of day, so dateStart is today's
        // midnight. Adding one day gives tomorrow for dateEnd and the checkout label.
        SimpleDateFormat sy1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar mCalendar = Calendar.getInstance();
        tv_startDate.setText(sy1.format(mCalendar.getTime()));
        try {
            dateStart = sy1.parse(sy1.format(mCalendar.getTime()));
            mCalendar.add(Calendar.DATE, 1);
            tv_endDate.setText(sy1.format(mCalendar.getTime()));
            dateEnd = sy1.parse(sy1.format(mCalendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    protected void initData() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing ids extra also takes
        // the buy-now path.
        if (TextUtils.isEmpty(ids)) {
            getOrderDetailsForBuyNow();
        } else {
            getOrderDetails();
        }
    }

    private void getOrderDetailsForBuyNow() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.spid = goodsId;
        params.skuid = skuid;
        params.cangshiid = cangshiid;
        params.orgid = orgid;
        params.orgId = orgid;
        // Asks for the price with the current room count, which is still "1" here.
        params.cnt = Integer.valueOf(count);
        params.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService()
                .buyNow(params)
                .compose(new SimpleTransFormer<>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(loadingDialog) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean data) {
                        if (data == null) return;
                        setVisibilityLayout(data);

                    }

                    // On failure the base wrapper handles the error first, then the screen closes,
                    // since nothing can be ordered without details.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finish();
                    }
                }));

    }

    private void getOrderDetails() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        // Only ids and the retailer flag are sent here, unlike the buy-now request.
        params.ids = ids;
        params.retailer = "1";
        compositeDisposable.add(Api.getInstance()
                .getPlaceOrderDetails(params)
                .compose(new SimpleTransFormer<>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(loadingDialog) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean data) {
                        if (data == null) return;
                        setVisibilityLayout(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finish();
                    }
                }));
    }

    private void setVisibilityLayout(PlaceOrderDetailsBean data) {
        // Shows the raw totalAmount without nights, rooms or coupon. Only the switch, room and
        // date handlers apply those through getPayMoney.
        code = data.industryCode;
        totalAmount = data.totalAmount;
        realPayMoney = totalAmount;
        tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
        tvLongQuanTitle.setText("龙券合计" + data.points + "个，是否使用");
        lbcount = data.lbCount;
        lbRate = data.lbRate;
        // Example: an lbCount of 250 at an lbRate of 50 shows 5.00.
        lbMoney = new DecimalFormat("0.00").format((double) lbcount / lbRate);
        // Keeps the coupon label in step with a switch that was already on before the details
        // arrived.
        if (switchLb.isChecked()) {
            tvLongBi.setVisibility(View.VISIBLE);
            tvLongBi.setText("¥" + lbMoney);
        } else {
            tvLongBi.setVisibility(View.GONE);
        }
        // Expects at least one order entry. The first entry supplies the shop name for the whole
        // order.
        tv_dpmc.setText(data.orderList.get(0).goodsOrgName);
        list.clear();
        list.addAll(data.orderList);

        orderDetailsJdAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.iv_long_quan_info, R.id.place_order, R.id.rl_date, R.id.tv_roomNum})
    public void onClick(View v) {
        // The date and room sheets are built in onCreate, so these taps only show them.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_long_quan_info:
                CustomDialog.showLQInfoDialog(this);
                break;
            case R.id.rl_date:
                bottomSheetDialog.show();
                break;
            case R.id.tv_roomNum://房间数量
                bottomDialog.show();
                break;
            case R.id.place_order:
                // RESULT_OK is set before the checks, so the caller sees OK even when
                // input is rejected.
                setResult(RESULT_OK);
                // Once an order exists, a later tap reopens its pay dialog rather than submitting
                // again.
                if (shouldPay) {
                    dialog.show();
                    break;
                }
                // Only emptiness is checked. The name and phone are sent as typed.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastDialog.show(HotelOrderXdActivity.this, "请输入住客姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getText().toString())) {
                    ToastDialog.show(HotelOrderXdActivity.this, "请输入入住人手机号");
                    return;
                }
                submitDdBuyNow();
                break;
        }
    }

    private void getDate() {
        // Loads the months the calendar sheet offers, for the item given by csId, skuid, goodsid
        // and orgid.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.csId = csId;
        params.skuid = skuid;
        params.goodsid = goodsId;
        params.orgid = orgid;
        params.orgId = orgid;
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getHotelCountByMonth(params)
                .compose(new SimpleTransFormer<List<GetHotelCountByMonthBean>>(GetHotelCountByMonthBean.class))
                .subscribeWith(new DisposableWrapper<List<GetHotelCountByMonthBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<GetHotelCountByMonthBean> data) {
                        if (data == null) return;
                        // Rebuilt on every response. Each month arrives as year and month strings,
                        // which Integer.valueOf turns into a MonthTimeEntity.
                        datas = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            datas.add(new MonthTimeEntity(Integer.valueOf(data.get(i).year),
                                    Integer.valueOf(data.get(i).month)));
                        }
                        // The adapter gets the raw response list and this activity, and it
                        // replaces any adapter the date list had before.
                        adapter = new MonthTimeAdapter(data, HotelOrderXdActivity.this);

                        reycycler.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finish();
                    }
                }));
    }

    private void initDate() {

        // The sheet and its list are created once here and reused. getDate fills the list later.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_date);
        reycycler = bottomSheetDialog.findViewById(R.id.rl_date);
        // Starting values before anything is picked: zeros for check-in and minus ones for
        // checkout.
        startDay = new DayTimeEntity(0, 0, 0, 0);
        stopDay = new DayTimeEntity(-1, -1, -1, -1);

        TextView tvClear = bottomSheetDialog.findViewById(R.id.tv_clear);
        // Both buttons only close the sheet. Picks take effect through UpdataCalendar events, not
        // through submit.
        tvClear.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
        TextView tvSubMit = bottomSheetDialog.findViewById(R.id.tv_submit);
        tvSubMit.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdataCalendar updataCalendar) {
        // Redraws the calendar for the new pick, then rebuilds both dates from the static fields.
        adapter.notifyDataSetChanged();//入住几天时间计算
        SimpleDateFormat sy1 = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // A ParseException skips the update and leaves the earlier dates, total and labels in
            // place.
            Date start = sy1.parse(startDay.getYear() + "-" + startDay.getMonth() + "-" + startDay.getDay());
            Date end = sy1.parse(stopDay.getYear() + "-" + stopDay.getMonth() + "-" + stopDay.getDay());
            // The dates, the amount and the date labels change only when checkout falls after
            // check-in. Otherwise they keep their earlier values.
            if (getGapCount(start, end) > 0) {
                dateStart = start;
                dateEnd = end;
                // Nights × rooms × totalAmount, less the coupon when it is on. For example, 2
                // nights and 3 rooms at 150 give 900.00.
                realPayMoney = getPayMoney();
                tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
                // These labels have no zero padding, unlike the yyyy-MM-dd text set in init.
                // submitDdBuyNow sends whichever form is showing.
                tv_startDate.setText(startDay.getYear() + "-" + startDay.getMonth() + "-" + startDay.getDay());
                tv_endDate.setText(stopDay.getYear() + "-" + stopDay.getMonth() + "-" + stopDay.getDay());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    private void RoomListInit() {
        // Clearing first keeps both lists at ten entries, one to ten rooms, if this runs again.
        stringList.clear();
        stringLists.clear();
        for (int i = 0; i < 10; i++) {
            stringList.add((i + 1) + "间");
            stringLists.add(String.valueOf(i + 1));
        }
        bottomDialog = new BottomSheetDialog(this);
        bottomDialog.setContentView(R.layout.dialog_room);
        RecyclerView rlRoom = bottomDialog.findViewById(R.id.rl_room);
        RoomAdapter roomAdapter = new RoomAdapter(stringList);
        // Item 0 is preselected to match pos starting at 0 and count starting at one room.
        roomAdapter.setSelecter(0, true);
        rlRoom.setAdapter(roomAdapter);
        roomAdapter.setNewData(stringList);
        // A tap only records and highlights the position. count changes only on submit, and clear
        // keeps the earlier count.
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            roomAdapter.setSelecter(position, true);
        });
        TextView tvClear = bottomDialog.findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
        TextView tvSubMit = bottomDialog.findViewById(R.id.tv_submit);
        tvSubMit.setOnClickListener(view -> {
            // Example: tapping the third item and submitting sets count to "3" and the label to
            // "3间", and recomputes the total for three rooms.
            count = stringLists.get(pos);
            realPayMoney = getPayMoney();
            tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
            tv_roomNum.setText(count + "间");
            bottomDialog.dismiss();
        });
        TextView tvTitle = bottomDialog.findViewById(R.id.tv_title);
        tvTitle.setText("房间数量");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the register in onResume, so events reach this screen only while it is in
        // the foreground and each register has one matching unregister. EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);//订阅
    }

    // 判断是否安装微信
    public boolean isWeixinAvilible(Context context) {
        // Scans the installed packages and returns true at the first name that matches. It returns
        // false when none matches or the list is null.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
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

    /**
     * Called from the pay dialog's confirm after an order exists. It uses orderId and payStely set
     * in submitDdBuyNow.
     */
    public void appPay() {
        // The button text and shouldPay change before the request is made, so they stay set even
        // if the request fails.
        place_order.setText("立即支付");
        shouldPay = true;
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .placeOrderPayZ(orderId, Integer.parseInt(payStely))
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String data) {
                        // Codes 0 and 2 pass the returned string to PayUtils, and any other code
                        // matches no branch. The screen closes only on result code "9000" for code
                        // 0 and "0" for code 2.
                        switch (Integer.valueOf(payStely)) {
                            case 0:
                                // 支付宝
                                PayUtils.aliPay(HotelOrderXdActivity.this, data, resultCode -> {
                                    //支付成功，关闭页面
                                    if ("9000".equals(resultCode)) {
                                        finish();
                                    }
                                });
                                break;
                            case 1:
                                //银联
                                unionpay();
                                break;
                            case 2:
                                PayUtils.weixinPay(HotelOrderXdActivity.this, data, String.valueOf(orderId), resultCode -> {
                                    if (TextUtils.equals(resultCode, "0")) {
                                        finish();
                                    }
                                });
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }


    public void unionpay() {
    }

    private double getPayMoney() {
        // A gap of zero or less counts as one night. Example: 2 rooms at 150 for one night, with
        // the coupon on, lbcount 500 and lbRate 100, give 300 − 5 = 295.
        int gap = getGapCount(dateStart, dateEnd);
        double money = (gap > 0 ? gap : 1) * Integer.valueOf(count) * totalAmount;
        if ("1".equals(isFlag)) {
            money -= (double) lbcount / lbRate;
        }
        return money;
    }

    public void submitDdBuyNow() {
        // Sends the shown date labels, the room count both as the int cnt and as the string count,
        // the coupon flag, and the guest's name, phone and remark.
        String orderRemark = et_remark.getText().toString();//备注
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.spid = goodsId;
        params.skuid = skuid;
        params.isFlag = isFlag;
        params.remark = orderRemark;
        params.cangshiid = cangshiid;
        params.orgid = orgid;
        params.orgId = orgid;
        params.cnt = Integer.valueOf(count);
        params.remark = orderRemark;
        params.code=code;
        params.checkindate = tv_startDate.getText().toString();
        params.checkoutdate = tv_endDate.getText().toString();
        params.count = count;
        params.ordername = et_name.getText().toString();
        params.ordertel = et_tel.getText().toString();
        compositeDisposable.add(Api.getInstance()
                .addOrderNew(params)
                .compose(new SimpleTransFormer<>(PlaceOrderResultBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(loadingDialog) {
                    @Override
                    public void onNext(PlaceOrderResultBean placeOrderResultBean) {
                        // payStely starts at "2" for each new order and keeps that value until the
                        // radio selection changes it.
                        payStely = "2";
                        orderId = placeOrderResultBean.orderId;

                        // The dialog shows realPayMoney as it was when the order was created.
                        // Cancel only dismisses, confirm starts payment, and the last argument
                        // copies each radio pick into payStely.
                        dialog = CustomDialog.PayDialog(HotelOrderXdActivity.this,
                                new DecimalFormat("0.00").format(realPayMoney),
                                v -> dialog.dismiss(),
                                v -> {
                                    if (!TextUtils.isEmpty(payStely)) {
                                        if (payStely.equals("2")) {
                                            // Code 2 first needs the package that isWeixinAvilible
                                            // looks for. If it is missing, a toast is shown and
                                            // the dialog stays open.
                                            if (isWeixinAvilible(HotelOrderXdActivity.this)) {
                                                appPay();
                                                dialog.dismiss();
                                            } else {
                                                ToastDialog.show(HotelOrderXdActivity.this, "当前设备没有安装微信客户端");
                                            }
                                        } else {
                                            appPay();
                                            dialog.dismiss();
                                        }
                                    } else {
                                        ToastDialog.show(HotelOrderXdActivity.this, "选择支付方式");
                                    }
                                },
                                radioSelect -> payStely = String.valueOf(radioSelect)
                        );
                    }
                }));
    }

    /**
     * Whole days between the two dates, counted from midnight of each. Start at midnight and end
     * three days later gives 259,200,000 ms / 86,400,000 = 3. Rounding absorbs an hour added or
     * removed by a daylight-saving change. An end on or before the start gives 0 or a negative
     * number, which callers treat as "no stay picked".
     */
    public int getGapCount(Date startDate, Date endDate) {
        // Both calendars use the default time zone, so midnight here means local midnight.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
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

        return (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
    }
}
