/*
 * Binds each recruitment listing to an item_business_offer row with title, salary, company, a
 * location and requirements line, a yy/MM/dd publish date and an offered marker. It also shows up
 * to three welfare tags parsed from the comma-separated welfare string.
 */
package com.quanora.dragonservicecenter.business.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ZhaoPinListBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class JobAdapter extends BaseQuickAdapter<ZhaoPinListBean, BaseViewHolder> {

    public JobAdapter(@Nullable List<ZhaoPinListBean> data) {
        super(R.layout.item_business_offer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhaoPinListBean item) {
        helper.setText(R.id.tv_title, item.jobname);
        helper.setText(R.id.tv_money, item.salaryrange);
        helper.setText(R.id.tv_company, item.orgname);
        // The parts are joined by string concatenation, so any null part prints as "null".
        helper.setText(R.id.tv_info, item.cityname + " | " + item.distname + " | " + item.educational + " | " + item.worklife);
        helper.setText(R.id.tv_time, new SimpleDateFormat("yy/MM/dd", Locale.getDefault())
                .format(item.pubdate));
        // Only a deliverflag of "1" shows the offered marker; null or any other value hides it.
        if ("1".equals(item.deliverflag)) {
            helper.setVisible(R.id.iv_offered, true);
        } else {
            helper.setVisible(R.id.iv_offered, false);
        }
        // All three tags are hidden first, so a recycled row never keeps tags from the listing it
        // showed before.
        helper.setVisible(R.id.tv_welfare_1, false);
        helper.setVisible(R.id.tv_welfare_2, false);
        helper.setVisible(R.id.tv_welfare_3, false);
        if (!TextUtils.isEmpty(item.welfare)) {
            // Entries past the third are dropped: "a,b,c,d" shows a, b and c. String.split drops
            // trailing empty strings, so "a," shows only a, while ",a" shows an empty first tag
            // and a second tag.
            if (item.welfare.contains(",")) {
                String[] split = item.welfare.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        helper.setVisible(R.id.tv_welfare_1, true);
                        helper.setText(R.id.tv_welfare_1, split[i]);
                    }
                    if (1 == i) {
                        helper.setVisible(R.id.tv_welfare_2, true);
                        helper.setText(R.id.tv_welfare_2, split[i]);
                    }
                    if (2 == i) {
                        helper.setVisible(R.id.tv_welfare_3, true);
                        helper.setText(R.id.tv_welfare_3, split[i]);
                    }

                }
            } else {
                // With no comma, the whole string becomes the single tag.
                helper.setVisible(R.id.tv_welfare_1, true);
                helper.setText(R.id.tv_welfare_1, item.welfare);
            }
        }
    }
}
