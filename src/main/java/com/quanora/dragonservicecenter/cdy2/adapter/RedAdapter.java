/*
 * Lists registrations credited to the user. Each row shows the registration time, formatted by
 * getDateToString as month/day hour:minute with no year, and a sentence naming the registered
 * username.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.RedSmallBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedAdapter  extends BaseQuickAdapter<RedSmallBean, BaseViewHolder> {

    public RedAdapter(@Nullable List<RedSmallBean> data) {
        super(R.layout.item_hb, data);
    }


    /**
     * Shared by all calls and replaced with a new formatter on every getDateToString call, so it
     * only ever holds the most recent instance.
     */
    private static SimpleDateFormat sf;

    /**
     * 时间戳转换成字符窜
     *
     * @param milSecond
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateToString(long milSecond) {
        // milSecond is treated as epoch milliseconds and formatted in the device's default time
        // zone.
        Date date = new Date(milSecond);
        sf = new SimpleDateFormat("MM/dd HH:mm");
        return sf.format(date);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedSmallBean item) {
        // regtime must be a decimal millisecond string. Long.parseLong throws
        // NumberFormatException for null, empty or non-numeric values, and that aborts the bind.
        helper.setText(R.id.redTimeTxt,getDateToString(Long.parseLong(item.regtime)));
        helper.setText(R.id.redYonghuTxt,"注册用户 "+item.username+" 已经为您下载助力。");

    }

    RedAdapter adapter;

}
