/*
 * Binds each recruitment listing to an item_business_job_manager row with title, salary, location
 * and requirements, a yy/MM/dd publish date, an offered marker and the count of received CVs. It
 * also fills a nested horizontal list with one tag per comma-separated technical entry, followed
 * by one per welfare entry.
 */
package com.quanora.dragonservicecenter.business.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ZhaoPinListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class JobManagerAdapter extends BaseQuickAdapter<ZhaoPinListBean, BaseViewHolder> {
    public JobManagerAdapter(@Nullable List<ZhaoPinListBean> data) {
        super(R.layout.item_business_job_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhaoPinListBean item) {
        helper.setText(R.id.tv_title, item.jobname);
        helper.setText(R.id.tv_money, item.salaryrange);
        helper.setText(R.id.tv_info, item.cityname + " | " + item.distname + " | " + item.educational + " | " + item.worklife);
        helper.setText(R.id.tv_time, new SimpleDateFormat("yy/MM/dd", Locale.getDefault())
                .format(item.pubdate));
        if ("1".equals(item.deliverflag)) {
            helper.setVisible(R.id.iv_offered, true);
        } else {
            helper.setVisible(R.id.iv_offered, false);
        }
        // Technical tags come first, then welfare tags: technical "x,y" with welfare "z" gives x,
        // y, z. Unlike the plain job row, the number of tags has no limit here.
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(item.technical)) {
            if (item.technical.contains(",")) {
                tags.addAll(Arrays.asList(item.technical.split(",")));
            } else {
                tags.add(item.technical);
            }
        }
        if (!TextUtils.isEmpty(item.welfare)) {
            if (item.welfare.contains(",")) {
                tags.addAll(Arrays.asList(item.welfare.split(",")));
            } else {
                tags.add(item.welfare);
            }
        }

        // A new JobTagAdapter and layout manager are attached on every bind, replacing whatever
        // the recycled row held.
        RecyclerView recyclerView = helper.getView(R.id.rv_tags);
        JobTagAdapter jobTagAdapter = new JobTagAdapter(tags);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(jobTagAdapter);

        // Html.fromHtml turns the font tags into styled text, so the count renders white between
        // two grey-colored labels.
        helper.setText(R.id.tv_cvcnt, Html.fromHtml("<font color='#FF868BA9'>已收简历： </font>" +
                "<font color='#FFFFFF'>" + item.cvcnt + "</font><font color='#FF868BA9'> 份</font>"));
    }
}
