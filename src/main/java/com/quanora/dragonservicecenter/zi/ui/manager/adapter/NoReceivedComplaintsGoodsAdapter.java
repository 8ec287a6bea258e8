/*
 * Binds each ThmxsBean of a request into a goods row: a rounded image loaded from picurl, spmc and
 * spsl as text, and spdj after a currency sign. It registers no click handling of its own.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.GetThsqListBean;

import java.util.List;

public class NoReceivedComplaintsGoodsAdapter extends BaseQuickAdapter<GetThsqListBean.ThmxsBean, BaseViewHolder> {
    public NoReceivedComplaintsGoodsAdapter(@Nullable List<GetThsqListBean.ThmxsBean> data) {
        super(R.layout.adapter_no_received_complaints_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetThsqListBean.ThmxsBean item) {
        ImageView imageView = helper.getView(R.id.iv_picture);
        GlideUtils.loadRoundedImageView(mContext, item.picurl, imageView);
        helper.setText(R.id.tv_goodsname, item.spmc);
        helper.setText(R.id.tv_goodsNum, item.spsl);
        // A space separates the currency sign from spdj here, unlike the price texts in the other
        // adapters.
        helper.setText(R.id.tv_goodsPrice, "¥ " + item.spdj);
    }
}
