/*
 * Builds and submits a catering order, then drives its payment. onCreate binds the views and reads
 * the order source from the Intent. It then loads the order details: a cart selection when the
 * "ids" extra is present, otherwise a single buy-now item. Next it fills the party-size, date and
 * time-slot tabs and prepares the meal-duration bottom sheet. The user's choices live in fields
 * (peopleS, dateS, count, isFlag) that the submit methods copy into a RequestBean, and the
 * server's orderId and realPayAmount then feed the pay dialog and appPay. The first tap on the
 * order button submits a new order; once appPay has run, later taps only reopen the pay dialog for
 * the same orderId.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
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
import com.quanora.dragonservicecenter.zi.ui.hotel.RoomAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CateringGoodsXdActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tl_people)
    TabLayout tl_people;
    @BindView(R.id.tl_date)
    TabLayout tl_date;
    @BindView(R.id.tl_time)
    TabLayout tl_time;
    @BindView(R.id.place_order)
    Button btnNext;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    /**
     * Bound to the tv_goods_amount view, but every write to it shows realPayMoney formatted to two
     * decimals, not goodsAmount.
     */
    @BindView(R.id.tv_goods_amount)
    TextView tvRealPayMoney;
    @BindView(R.id.tv_long_bi)
    TextView tvLongBi;
    @BindView(R.id.tv_long_quan_title)
    TextView tvLongQuanTitle;
    @BindView(R.id.switch_long_bi)
    Switch switchLb;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Shows the order lines held in list; it is built once in initGoodsRecyclerView and only
     * notified afterwards.
     */
    CateringPlaceOrderShopAdapter adapter;

    Unbinder unbinder;

    /**
     * Shared with adapter, so setVisibilityLayout clears and refills it in place rather than
     * assigning a new list, keeping the adapter on the same instance.
     */
    List<PlaceOrderDetailsBean.OrderBean> list = new ArrayList<>();
    private String orderId;
    /**
     * Goods amount from the loaded details, sent as totalGoodsAmount only on the cart path in
     * submitDd.
     */
    private double goodsAmount;
    /**
     * Amount shown in tvRealPayMoney and in the pay dialog: totalAmount minus lbcount/lbRate while
     * switchLb is on. It is replaced by the server's realPayAmount once an order is submitted.
     */
    private double realPayMoney;
    /**
     * Baseline for realPayMoney; the switch listener recomputes from it on every toggle, so
     * deductions never stack.
     */
    private double totalAmount;
    private String lqMoney;
    /**
     * lbcount divided by lbRate, formatted to two decimals; for example 250 and 100 give "2.50".
     * It is shown only while switchLb is checked.
     */
    private String lbMoney;
    private int lqRate;
    private int lqcount;
    /**
     * Pay method code parsed into an int for placeOrderPayZ and switched on in appPay. The pay
     * dialog's selection callback overwrites it, and the order button resets it to "2" before
     * reopening the dialog.
     */
    private String payStely = "2";
    private String ids;
    /**
     * Sent with the order as "1" when switchLb is checked and "0" otherwise.
     */
    private String isFlag = "0";
    /**
     * The pay dialog currently open; its close and confirm callbacks dismiss it through this
     * field, so each new dialog replaces the reference.
     */
    private Dialog dialog;
    /**
     * Set by appPay; once true, the order button skips resubmitting and goes straight to the pay
     * dialog.
     */
    private boolean shouldPay = false;
    /**
     * industryCode from the loaded details; when it equals "100002", both submit methods require a
     * contact name and phone.
     */
    private String code = "";
    private List<String> peopleString = new ArrayList<>();
    /**
     * Selected party size, taken from peopleString by tab position; it starts as "1".
     */
    private String peopleS = "";
    /**
     * Sent as the order's day. After setTime has run it holds a full "yyyy-M-d HH:mm:ss" slot
     * timestamp, not a bare dateList date.
     */
    private String dateS = "";
    /**
     * Label of the selected date tab; setTime compares it with "今天" to choose between slots
     * counted from now and slots counted from midnight.
     */
    private String dateName = "今天";
    private String[] dateString = {"今天", "明天", "后天"};
    /**
     * Ten "yyyy-M-d" dates, where index n is n days after today, lined up with the ten date tabs.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Parallel to timeList and filled by setTime: this holds the "HH:mm" tab labels, and timeList
     * holds the full timestamps at the same index.
     */
    private List<String> timeShowList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    /**
     * Meal-duration choices "1" to "5" offered in the bottom sheet.
     */
    private List<String> stringLists =  new ArrayList<>();
    /**
     * Duration sheet built in MealTimeInit during onCreate, before any click can reach
     * onViewClicked, and shown on tv_time taps.
     */
    private BottomSheetDialog bottomDialog;
    /**
     * Index last tapped in the duration sheet. It persists between openings and is read only when
     * the sheet's submit button is tapped.
     */
    private int pos;
    /**
     * Meal duration in hours, sent as useHours; it stays "1" until the sheet's submit changes it.
     */
    private String count= "1";
    /**
     * Read from the details; lbcount divided by lbRate is the money taken off totalAmount while
     * switchLb is on.
     */
    private int lbcount,lbRate;

    String payFlag = "1";
    /**
     * Buy-now item identifiers from the Intent, resent unchanged by getOrderDetailsForBuyNow and
     * submitDdBuyNow.
     */
    private String spid,cangshiid,skuid,orgid,psdzid;
    /**
     * Buy-now quantity, defaulting to 1 when the Intent has no "cnt" extra.
     */
    private int cnt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_goods_xd);
        // Views must be bound before init, because init registers a listener on switchLb and reads
        // the recycler view.
        unbinder = ButterKnife.bind(this);
        init();
        // Starts the detail request. Its result arrives later and fills the amounts
        // asynchronously, so the tab setup below does not wait for it.
        initData();
        initDataTitle();
        MealTimeInit();


    }

    /**
     * Builds the duration sheet once. Tapping an item only moves the selection; count and the
     * tv_time label change only on submit, and the clear button dismisses the sheet without
     * touching either.
     */
    private void MealTimeInit() {
        stringLists.clear();
        for (int i = 0; i <5 ; i++) {
            stringLists.add(String.valueOf(i+1));
        }
        bottomDialog = new BottomSheetDialog(this);
        bottomDialog.setContentView(R.layout.dialog_room);
        RoomAdapter roomAdapter = new RoomAdapter(stringLists);
        roomAdapter.setSelecter(0,true);
        RecyclerView rlContent = bottomDialog.findViewById(R.id.rl_room);
        rlContent.setAdapter(roomAdapter);
        roomAdapter.setNewData(stringLists);
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            roomAdapter.setSelecter(pos,true);
        });
        TextView tvClear = bottomDialog.findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(v -> bottomDialog.dismiss());
        TextView tvSubmit = bottomDialog.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(v -> {
            // With pos at its default of 0, submitting without tapping picks "1". Tapping the
            // fourth item and then submitting sets count to "4" and shows "4小时".
            count = stringLists.get(pos);
            tv_time.setText(count+"小时");
            bottomDialog.dismiss();
        });
        TextView titleTv = bottomDialog.findViewById(R.id.tv_title);
        titleTv.setText("用餐时长/小时");
    }

    /**
     * Fills the three selection tabs and wires their listeners. The date row is three fixed labels
     * followed by seven month-day labels for 3 to 9 days ahead, so tab position n always means n
     * days after today; dateList and setTime both rely on that.
     */
    private void initDataTitle() {
        for (int i = 0; i < 20; i++) {
            peopleString.add(String.valueOf(i+1));
        }
        for (String s : peopleString) {
            tl_people.addTab(tl_people.newTab().setText(s+"人"));
        }
        // Matches the first tab, which TabLayout selects when it is added to an empty layout, so
        // an untouched row still sends "1".
        peopleS = peopleString.get(0);
        tl_people.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                peopleS = peopleString.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (String s : dateString) {
            tl_date.addTab(tl_date.newTab().setText(s));
        }
//        获取当前时间 隔天 赋值
        Calendar calendar = Calendar.getInstance();
        // Every date is computed from this one instant, and the calendar is reset on each pass so
        // additions do not accumulate.
        long now = calendar.getTimeInMillis();
        for (int i = 3; i < 10; i++) {
            calendar.setTimeInMillis(now);
            calendar.add(Calendar.DATE, i);
            // Calendar months are zero-based, hence the +1. Labels have no zero padding, for
            // example "3-7".
            tl_date.addTab(tl_date.newTab().setText((calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE)));
        }
        for (int i = 0; i < 10; i++) {
            calendar.setTimeInMillis(now);
            calendar.add(Calendar.DATE, i);
            dateList.add(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
        }
        dateS = dateList.get(0);
        tl_date.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                timeShowList.clear();
                timeList.clear();
                // dateS first gets the bare date, but setTime below replaces it with the first
                // slot's timestamp.
                dateS = dateList.get(tab.getPosition());
                dateName = tl_date.getTabAt(tab.getPosition()).getText().toString();
                // Today gets 10 half-hour slots starting 30 minutes from now; any other day gets
                // 47 slots running from 00:30 to 23:30.
                if (("今天").equals(dateName)){
                    setTime(10);
                }else {
                    setTime(47);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs before the tl_time listener is attached, so the first slot set does not pass
        // through that listener; setTime assigns dateS itself.
        setTime(10);
        tl_time.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A slot tap replaces dateS with that slot's full timestamp, which already
                // contains the chosen date.
                dateS = timeList.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Rebuilds the time tabs for the selected date. The first slot is based on now for today, or
     * on midnight of the selected day otherwise, and each slot adds 30 minutes, so even the first
     * one lies half an hour ahead. For example, at 14:10 today with length 10 the slots run 14:40,
     * 15:10 … 19:10. Callers clear both lists first, except onCreate's call, where they start
     * empty.
     */
    private void setTime(int length){
        long millis = 0L;
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                if (("今天").equals(dateName)){
                    millis = System.currentTimeMillis();
                }else {
                    // Other days start at midnight of the selected date.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(getTimesmorning());
                    // The selected tab position is the day offset from today; max(0, …) treats no
                    // selection (-1) as today.
                    cal.add(Calendar.DATE, Math.max(0, tl_date.getSelectedTabPosition()));
                    millis = cal.getTimeInMillis();
                }
            }
            // 每个时间段间隔半小时
            millis = millis + 30 * 60 * 1000;
            Date date = new Date(millis);
            // SimpleDateFormat uses the device's default time zone, the same one getTimesmorning's
            // Calendar uses for midnight.
            timeShowList.add(new SimpleDateFormat("HH:mm").format(date));
            timeList.add(new SimpleDateFormat("yyyy-M-d HH:mm:ss").format(date));
        }
        // Old tabs are removed before the new labels are added, so the tab at index i always
        // corresponds to timeList.get(i).
        tl_time.removeAllTabs();
        for (String s : timeShowList) {
            tl_time.addTab(tl_time.newTab().setText(s));
        }
        // 延时选中第一个时间标签
        tl_time.postDelayed(() -> {
            tl_time.getTabAt(0).select();
        }, 100);
        // dateS is set at once so it holds the first slot before the delayed selection fires.
        // Each timeList entry already carries the slot's own date.
        dateS = timeList.get(0);
    }
    /**
     * Returns the start of the current day in the default time zone, in epoch milliseconds, by
     * zeroing the hour, minute, second and millisecond of the current time.
     */
    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Reads the order source from the Intent and wires the switch and list. It must run before
     * initData, which chooses between the cart and buy-now requests according to whether ids is
     * empty.
     */
    protected void init() {
        Intent intent = getIntent();
        ids = intent.getStringExtra("ids");
        spid = intent.getStringExtra("spid");
        skuid = intent.getStringExtra("skuid");
        cangshiid = intent.getStringExtra("cangshiid");
        orgid = intent.getStringExtra("orgid");
        cnt = intent.getIntExtra("cnt",1);

        //开关龙币订单详情
        switchLb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggling recomputes from totalAmount each time. For example, totalAmount 100,
            // lbcount 500 and lbRate 100 give 95.00 when on and 100.00 when off.
            isFlag = isChecked ? "1" : "0";
            if (isChecked) {
                tvLongBi.setVisibility(View.VISIBLE);
                tvLongBi.setText("¥" + lbMoney);
                realPayMoney = totalAmount - (lbcount / (double) lbRate);
                tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
            } else {
                tvLongBi.setVisibility(View.GONE);
                realPayMoney = totalAmount;
                tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
            }
        });
        initGoodsRecyclerView();
    }

    private void initGoodsRecyclerView() {
        adapter = new CateringPlaceOrderShopAdapter(list);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(adapter);
    }

    protected void initData() {
//         若ids为空则为立即购买
        if(TextUtils.isEmpty(ids)){
            getOrderDetailsForBuyNow();
        }else{
            getOrderDetails();
        }

    }

    /**
     * Requests details for the single buy-now item, sending orgid under both orgid and orgId. A
     * null result is ignored, and an error finishes the activity because no order can be placed
     * without details.
     */
    private void getOrderDetailsForBuyNow() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.spid = spid;
        bean.skuid = skuid;
        bean.cangshiid = cangshiid;
        bean.orgid = orgid;
        bean.orgId = orgid;
        bean.cnt = cnt;
        bean.retailer = "1";

        compositeDisposable.add(
                Api.getInstance().getApiService().buyNow(bean)
                        .compose(new SimpleTransFormer<>(PlaceOrderDetailsBean.class))
                        .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(dialog) {

                            @Override
                            public void onNext(PlaceOrderDetailsBean placeOrderDetailsBean) {
                                if (placeOrderDetailsBean == null) {
                                    return;
                                }
                                setVisibilityLayout(placeOrderDetailsBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                finish();
                            }
                        }));

    }

    /**
     * Cart variant: only ids and retailer are sent, and the result is handled exactly as in the
     * buy-now path.
     */
    private void getOrderDetails() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.ids = ids;
        bean.retailer = "1";

        compositeDisposable.add(
                Api.getInstance().getPlaceOrderDetails(bean)
                        .compose(new SimpleTransFormer<>(PlaceOrderDetailsBean.class))
                        .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(dialog) {

                            @Override
                            public void onNext(PlaceOrderDetailsBean placeOrderDetailsBean) {
                                if (placeOrderDetailsBean == null) {
                                    return;
                                }
                                setVisibilityLayout(placeOrderDetailsBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                finish();
                            }
                        }));
    }

    /**
     * Copies the loaded totals into fields and views. realPayMoney is reset to totalAmount here;
     * the lbcount/lbRate deduction is subtracted only when the switch listener fires. The order
     * lines replace list's contents in place before the adapter is notified.
     */
    private void setVisibilityLayout(PlaceOrderDetailsBean bean) {
        code = bean.industryCode;
        totalAmount = bean.totalAmount;
        realPayMoney = totalAmount;
        tvGoodsCount.setText("共计" + bean.totalCount + "件商品");
        lbcount = bean.lbCount;
        lbRate = bean.lbRate;
        lbMoney = new DecimalFormat("0.00").format(bean.lbCount / (double) bean.lbRate);
        tvLongQuanTitle.setText("龙券合计" + bean.points + "个，是否使用");
        lqcount = bean.points;
        lqRate = bean.pointsRate;
        goodsAmount = bean.goodsAmount;
        tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
        if (switchLb.isChecked()) {
            tvLongBi.setVisibility(View.VISIBLE);
            tvLongBi.setText("¥" + lbMoney);
        } else {
            tvLongBi.setVisibility(View.GONE);
        }
        list.clear();
        list.addAll(bean.orderList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The order button has two modes. Before any payment attempt it validates and submits a new
     * order through the cart or buy-now path chosen by ids. After appPay has set shouldPay, it
     * reopens the pay dialog for the existing orderId with the method reset to "2".
     */
    @OnClick({R.id.place_order, R.id.tv_back,R.id.tv_time,R.id.iv_long_quan_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_long_quan_info:
                CustomDialog.showLQInfoDialog(this);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_time:
                bottomDialog.show();
                break;
            case R.id.place_order:
                // RESULT_OK is set on every tap of the order button, before any validation or
                // submission.
                setResult(RESULT_OK);
                if (shouldPay) {
                    payStely = "2";
                    dialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney),
                            //关闭支付弹窗
                            view1 -> dialog.dismiss(),
                            //确认支付弹窗
                            view2 -> {
                                // The dialog's last callback stores the chosen method in payStely.
                                // Code "2" needs the package check in isWeixinAvilible to pass
                                // before appPay runs, while any other non-empty code goes straight
                                // to appPay.
                                if (!TextUtils.isEmpty(payStely)) {
                                    if (payStely.equals("2")) {
                                        //判断是否有微信客户端
                                        if (isWeixinAvilible(this)) {
                                            appPay();
                                            dialog.dismiss();
                                        } else {
                                            ToastDialog.show(this, "当前设备没有安装微信客户端");
                                        }
                                    } else {
                                        appPay();
                                        dialog.dismiss();
                                    }
                                } else {
                                    ToastDialog.show(this, "选择支付方式");
                                }
                            }, s -> payStely = String.valueOf(s));
                } else {
                    if(TextUtils.isEmpty(ids)){
                        submitDdBuyNow();
                        payFlag = "1";
                    }else{
                        submitDd();
                    }
                }
                break;
        }
    }


    /**
     * Validates the form, then submits the cart order with ids and goodsAmount. On success it
     * stores orderId, payFlag and the server's realPayAmount, then opens the pay dialog with that
     * amount. Validation failures show a toast and send nothing; name and phone are checked only
     * when code is "100002".
     */
    public void submitDd() {
        if ("100002".equals(code) && TextUtils.isEmpty(et_name.getText().toString())) {
            ToastDialog.show(this, "请输入联系人");
            return;
        } else if ("100002".equals(code) && TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastDialog.show(this, "请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(count)) {
            ToastDialog.show(this, "请选择用餐时长");
            return;
        }
        String remark = et_remark.getText().toString();

        LoadingDialog dialog1 = LoadingDialog.show(this);

        RequestBean bean = new RequestBean();
        bean.psdzid = psdzid;
        bean.totalGoodsAmount = goodsAmount;
        bean.ids = ids;
        bean.isFlag = isFlag;
        bean.remark = remark;
        bean.retailer = "1";
        bean.code = code;
        // dateS holds the chosen slot's full timestamp by now, not just a date.
        bean.day = dateS;
        bean.useHours = count;
        bean.count = peopleS;
        bean.isType = "2";
        bean.name = et_name.getText().toString();
        bean.phone = et_phone.getText().toString();

        compositeDisposable.add(Api.getInstance().addOrder(bean)
                .compose(new SimpleTransFormer<>(PlaceOrderResultBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(dialog1) {
                    @Override
                    public void onNext(PlaceOrderResultBean placeOrderResultBean) {
                        orderId = placeOrderResultBean.orderId;
                        payFlag = placeOrderResultBean.payFlag;
                        realPayMoney = placeOrderResultBean.realPayAmount;
                        // Stored in the activity field so that the dialog's own callbacks, and
                        // appPay's callers, dismiss this same instance.
                        CateringGoodsXdActivity.this.dialog = CustomDialog.PayDialog(CateringGoodsXdActivity.this, new DecimalFormat("0.00").format(realPayMoney),
                                //关闭支付弹窗
                                view1 -> CateringGoodsXdActivity.this.dialog.dismiss(),
                                //确认支付弹窗
                                view2 -> {
                                    if (!TextUtils.isEmpty(payStely)) {
                                        if (payStely.equals("2")) {
                                            //判断是否有微信客户端
                                            if (isWeixinAvilible(CateringGoodsXdActivity.this)) {
                                                appPay();
                                                CateringGoodsXdActivity.this.dialog.dismiss();
                                            } else {
                                                ToastDialog.show(CateringGoodsXdActivity.this, "当前设备没有安装微信客户端");
                                            }
                                        } else {
                                            appPay();
                                            CateringGoodsXdActivity.this.dialog.dismiss();
                                        }
                                    } else {
                                        ToastDialog.show(CateringGoodsXdActivity.this, "选择支付方式");
                                    }
                                }, s -> payStely = String.valueOf(s));
                    }
                }));
    }

    /**
     * Buy-now counterpart of submitDd: it sends the item identifiers and cnt instead of ids and
     * goodsAmount, calls addOrderNew, and opens the same pay dialog with the returned
     * realPayAmount.
     */
    public void submitDdBuyNow() {
        if ("100002".equals(code) && TextUtils.isEmpty(et_name.getText().toString())) {
            ToastDialog.show(this, "请输入联系人");
            return;
        } else if ("100002".equals(code) && TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastDialog.show(this, "请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(count)) {
            ToastDialog.show(this, "请选择用餐时长");
            return;
        }
        String remark = et_remark.getText().toString();

        LoadingDialog dialog1 = LoadingDialog.show(this);

        RequestBean bean = new RequestBean();
        bean.psdzid = psdzid;
        bean.spid = spid;
        bean.skuid = skuid;
        bean.isFlag = isFlag;
        bean.remark = remark;
        bean.cangshiid = cangshiid;
        bean.orgid = orgid;
        bean.orgId = orgid;
        bean.useHours = count;
        bean.cnt = cnt;
        bean.remark = remark;
        bean.code = code;
        bean.day = dateS;
        bean.count = peopleS;
        bean.isType = "2";
        bean.name = et_name.getText().toString();
        bean.phone = et_phone.getText().toString();

        compositeDisposable.add(Api.getInstance().addOrderNew(bean)
                .compose(new SimpleTransFormer<>(PlaceOrderResultBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(dialog1) {
                    @Override
                    public void onNext(PlaceOrderResultBean placeOrderResultBean) {
                        // Unlike the cart path, payFlag is not taken from this result; the click
                        // handler sets it to "1" after calling this method.
                        orderId = placeOrderResultBean.orderId;
                        realPayMoney = placeOrderResultBean.realPayAmount;
                        CateringGoodsXdActivity.this.dialog = CustomDialog.PayDialog(CateringGoodsXdActivity.this, new DecimalFormat("0.00").format(realPayMoney),
                                //关闭支付弹窗
                                view1 -> CateringGoodsXdActivity.this.dialog.dismiss(),
                                //确认支付弹窗
                                view2 -> {
                                    if (!TextUtils.isEmpty(payStely)) {
                                        if (payStely.equals("2")) {
                                            //判断是否有微信客户端
                                            if (isWeixinAvilible(CateringGoodsXdActivity.this)) {
                                                appPay();
                                                CateringGoodsXdActivity.this.dialog.dismiss();
                                            } else {
                                                ToastDialog.show(CateringGoodsXdActivity.this, "当前设备没有安装微信客户端");
                                            }
                                        } else {
                                            appPay();
                                            CateringGoodsXdActivity.this.dialog.dismiss();
                                        }
                                    } else {
                                        ToastDialog.show(CateringGoodsXdActivity.this, "选择支付方式");
                                    }
                                }, s -> payStely = String.valueOf(s));
                    }
                }));
    }

    /**
     * Scans every installed package for the name com.tencent.mm and returns true on the first
     * match; a null package list yields false.
     */
    public boolean isWeixinAvilible(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pfinfo = pm.getInstalledPackages(0);
        if (pfinfo != null) {
            for (int i = 0; i < pfinfo.size(); i++) {
                String pn = pfinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Marks the order as awaiting payment before the request is sent, so even if the request
     * fails, later taps on the order button reopen the pay dialog instead of placing another
     * order. The returned string goes to the pay helper matching payStely. The screen closes only
     * when that helper reports "9000" for code 0 or "0" for code 2.
     */
    public void appPay() {
        btnNext.setText("立即支付");
        shouldPay = true;

        LoadingDialog dialog = LoadingDialog.show(this);

        // payStely must hold an integer string here, since Integer.parseInt throws on anything
        // else; callers reach this only with a non-empty value.
        compositeDisposable.add(Api.getInstance().placeOrderPayZ(orderId, Integer.parseInt(payStely))
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // 0 支付宝，1 银联，2 微信
                        switch (Integer.valueOf(payStely)) {
                            case 0:
                                PayUtils.aliPay(CateringGoodsXdActivity.this, s, code1 -> {
                                    if ("9000".equals(code1)) {
                                        finish();
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(CateringGoodsXdActivity.this, s, String.valueOf(orderId), code12 -> {
                                    if (TextUtils.equals(code12, "0")) {
                                        finish();
                                    }
                                });
                                break;
                            case 1:
                                unionpay();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    public void unionpay() {
    }

}
