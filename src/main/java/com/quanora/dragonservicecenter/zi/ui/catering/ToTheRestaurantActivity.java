/*
 * Lets the user book a restaurant visit by choosing a party size, a day and a half-hour time slot,
 * then entering a contact name, phone and remark, and sends the booking to the server. The three
 * tab bars share state through fields: peopleS holds the chosen size, dateName holds the chosen
 * day's label, and dateS holds the full "date HH:mm:ss" slot. Choosing a day rebuilds the time
 * tabs through setTime, which also resets dateS to the first slot. On a successful submit the
 * activity shows a toast and closes.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.SaveRestaurantBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//到店
public class ToTheRestaurantActivity extends BaseActivity {

    /**
     * The position of the selected tab in tl_people, tl_date and tl_time indexes into
     * peopleString, dateList and timeList respectively, so each tab order must match its list
     * order.
     */
    @BindView(R.id.tl_people)
    TabLayout tl_people;
    @BindView(R.id.tl_date)
    TabLayout tl_date;
    @BindView(R.id.tl_time)
    TabLayout tl_time;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_remark)
    EditText et_remark;
    //人数集合
    private List<String> peopleString = new ArrayList<>();
    //选中的人数
    private String peopleS = "";
    //选中的日期
    private String dateS = "";
    //选中的日期名称
    private String dateName = "今天";
    //当前支持日期名称
    private String[] dateString = {"今天", "明天", "后天"};
    //当前支持日期集合
    private List<String> dateList = new ArrayList<>();
    //时间展示集合
    private List<String> timeShowList = new ArrayList<>();
    //时间集合
    private List<String> timeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_the_restaurant);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        //初始人数
        for (int i = 0; i < 20; i++) {
            // Sizes "1" to "20" are stored without the "人" suffix, which appears only on tab
            // labels, so peopleS is sent as a bare number.
            peopleString.add(String.valueOf(i + 1));
        }
        //创建人数选择tab
        for (String s : peopleString) {
            tl_people.addTab(tl_people.newTab().setText(s + "人"));
        }
        //人数默认值
        peopleS = peopleString.get(0);
        //人数tab切换监听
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
        //创建日期选择tab（前三条显示今明后，后面显示日期）
        for (String s : dateString) {
            tl_date.addTab(tl_date.newTab().setText(s));
        }
        //创建日期选中tab(前三天显示今天明天后天的日期，后面正常显示)
        Calendar cal;

        // Days 3 to 9 ahead are labelled as unpadded month-day; with the three named tabs this
        // gives 10 tabs, matching the 10 dateList entries below.
        for (int i = 3; i < 10; i++) {
            cal = Calendar.getInstance();
            cal.add(Calendar.DATE, i);
            tl_date.addTab(tl_date.newTab().setText((cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE)));
        }
        for (int i = 0; i < 10; i++) {
            cal = Calendar.getInstance();
            cal.add(Calendar.DATE, i);
            // Entries use an unpadded year-M-d form, and index 0 is today.
            dateList.add(cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE));
        }

        //日期默认值
        dateS = dateList.get(0);

        //日期tab切换监听
        tl_date.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setTime only appends, so both lists are cleared first; otherwise the previous
                // day's slots would remain and the positions would no longer line up with the new
                // tabs.
                timeShowList.clear();
                timeList.clear();
                dateS = dateList.get(tab.getPosition());
                dateName = tl_date.getTabAt(tab.getPosition()).getText().toString();

                // Only tab 0 carries the label "今天". Today gets 10 slots starting half an hour
                // from now. Any other day gets 47 slots, from 00:30 to 23:30 (midnight plus 47 ×
                // 30 minutes).
                if ("今天".equals(dateName)) {
                    setTime(10);
                } else {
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

        //设置初始时间
        setTime(10);
        //时间tab切换监听，拼接选中的日期和时间
        tl_time.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // dateS becomes "date HH:mm:ss", taken from the selected time slot.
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

    //给时间设置值
    private void setTime(int j) {
        // l is seeded on the first pass only; each later pass adds another 30 minutes to the
        // previous slot.
        long l = 0;
        for (int i = 0; i < j; i++) {
            //第一条：今天取系统时间，其他日期取凌晨时间
            if (i == 0) {
                if ("今天".equals(dateName)) {
                    l = System.currentTimeMillis();
                } else {
                    l = getTimesmorning();
                }
            }
            l += 30 * 60 * 1000;
            Date date = new Date(l);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String showTime = formatter.format(date);
            timeShowList.add(showTime);

            formatter = new SimpleDateFormat("HH:mm:ss");
            String toServiceTime = formatter.format(date);
            if ("今天".equals(dateName)) {
                // For today the date comes from the slot's own instant, so slots past midnight
                // carry the next day's date. For example, at 22:50 now, the slots run 23:20,
                // 23:50, then 00:20 with tomorrow's date. For other days, only the clock time is
                // taken from today's midnight base; the date comes from the selected tab's
                // dateList entry.
                toServiceTime = new SimpleDateFormat("yyyy-M-d").format(date) + " " + toServiceTime;
            } else {
                toServiceTime = dateList.get(tl_date.getSelectedTabPosition()) + " " + toServiceTime;
            }
            timeList.add(toServiceTime);
        }
        //创建时间选择tab
        tl_time.removeAllTabs();
        for (String s : timeShowList) {
            tl_time.addTab(tl_time.newTab().setText(s));
        }
        //时间选择设置完毕后选中第一项
        tl_time.postDelayed(() -> tl_time.getTabAt(0).select(), 100);


        dateS = timeList.get(0);
    }

    /**
     * 获取当日0点
     */
    public static long getTimesmorning() {
        // Uses the device's default time zone, so this is local midnight today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 提交订单
     */
    private void saveRestaurant() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // Both ids come from the launching intent; getStringExtra returns null when an extra is
        // absent.
        requestBean.goodsorgid = getIntent().getStringExtra("goodsorgid");
        // dateS holds "date HH:mm:ss" here, because setTime always runs during initData.
        requestBean.day = dateS;
        requestBean.count = peopleS;
        requestBean.goodsid = getIntent().getStringExtra("goodsid");
        requestBean.name = et_name.getText().toString();
        requestBean.phone = et_phone.getText().toString();
        requestBean.remark = et_remark.getText().toString();
        requestBean.clienttype = "1";
        compositeDisposable.add(Api.getInstance().saveRestaurant(requestBean)
                .compose(new SimpleTransFormer<SaveRestaurantBean>(SaveRestaurantBean.class))
                .subscribeWith(new DisposableWrapper<SaveRestaurantBean>(loadingDialog) {
                    @Override
                    public void onNext(SaveRestaurantBean bean) {
                        // Shown only when the response arrives as a SaveRestaurantBean; the
                        // activity then closes.
                        ToastDialog.show(ToTheRestaurantActivity.this, "预订成功");
                        ToTheRestaurantActivity.this.finish();
                    }
                }));
    }

    @OnClick({R.id.tv_reservation, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reservation://提交预订
                // The name is checked before the phone. The request is sent only when both are
                // non-empty, and the remark may be left blank.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastDialog.show(this, "请输入联系人");
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(this, "请输入联系电话");
                } else {
                    saveRestaurant();
                }
                break;
        }
    }

}
