/*
 * Binds each CVBean to an item_cv_list row showing name, sex icon, age, salary, education and
 * major, a yy/MM/dd date, the read state as text color and a collection marker. The swipe menu is
 * enabled only when the adapter was built with canDelete. Clicks on the right, content and
 * swipe_menu views are reported through the base adapter's child-click mechanism.
 */
package com.quanora.dragonservicecenter.business.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.CVBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CVAdapter extends BaseQuickAdapter<CVBean, BaseViewHolder> {

    /**
     * Fixed at construction; convert applies it to every row's swipe menu.
     */
    private boolean canDelete = false;

    public CVAdapter(@Nullable List<CVBean> data, boolean canDelete) {
        super(R.layout.item_cv_list, data);
        this.canDelete = canDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, CVBean item) {
        helper.setText(R.id.tv_name, item.name);
        // Any sex value other than "男", null included, gets the woman icon.
        if ("男".equals(item.sex)) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_space_man);
        } else {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_space_woman);
        }

        helper.setText(R.id.tv_age, item.age + "岁");

        helper.setText(R.id.tv_money, item.expectsalary);

        helper.setText(R.id.tv_info, item.educational + " | " + item.professional);

        // A deliverdate of 0 falls back to updatetime, so a CV with deliverdate 0 shows the date
        // of updatetime; any other value shows the date of deliverdate itself.
        if (0 == item.deliverdate) {
            helper.setText(R.id.tv_time, new SimpleDateFormat("yy/MM/dd", Locale.getDefault())
                    .format(item.updatetime));
        } else {
            helper.setText(R.id.tv_time, new SimpleDateFormat("yy/MM/dd", Locale.getDefault())
                    .format(item.deliverdate));
        }
        // A lookoverflag of "1" greys the name, age and info text with text_155; any other value,
        // null included, keeps them white. Both branches set the color because rows are recycled.
        if ("1".equals(item.lookoverflag)) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.text_155));
            helper.setTextColor(R.id.tv_age, ContextCompat.getColor(mContext, R.color.text_155));
            helper.setTextColor(R.id.tv_info, ContextCompat.getColor(mContext, R.color.text_155));
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_age, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_info, ContextCompat.getColor(mContext, R.color.white));
        }

        helper.setVisible(R.id.iv_collection, "1".equals(item.concernflag));

        // Both swipe directions are set on every bind, in either state, so a recycled row never
        // keeps another row's setting.
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.swipe_menu);
        if (canDelete) {
            easySwipeMenuLayout.setCanLeftSwipe(true);
            easySwipeMenuLayout.setCanRightSwipe(true);
        } else {
            easySwipeMenuLayout.setCanLeftSwipe(false);
            easySwipeMenuLayout.setCanRightSwipe(false);
        }

        // Registers these ids with the base adapter, so taps on them go to whatever child-click
        // listener is set on this adapter.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.swipe_menu);
    }
}
