/*
 * Binds each ZOrderManagementBean into a hotel order row. orderstate decides which action views
 * appear. The row is filled from order fields and from the first goods entry only, so each item
 * needs at least one goods entry. Clicks on tv_jiedan, tv_judan and tv_over are reported as child
 * clicks.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import java.util.List;

public class HotelDidNotReceiveOrdersAdapter extends BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> {
    public HotelDidNotReceiveOrdersAdapter(@Nullable List<ZOrderManagementBean> data) {
        super(R.layout.adapter_hotel_did_not_receive_orders, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZOrderManagementBean item) {

        // setGone(id, true) shows a view and false hides it with GONE. State "10" shows only
        // tv_over, "3" hides both, and any other state, such as "1", shows only ll_layout. Both
        // views are set in every branch, so a recycled row never keeps its old visibility.
        if ("10".equals(item.getOrderstate())) {
            helper.setGone(R.id.ll_layout, false);
            helper.setGone(R.id.tv_over, true);
        } else if ("3".equals(item.getOrderstate())) {
            helper.setGone(R.id.ll_layout, false);
            helper.setGone(R.id.tv_over, false);
        } else {
            helper.setGone(R.id.ll_layout, true);
            helper.setGone(R.id.tv_over, false);
        }

        ImageView imageView = helper.getView(R.id.iv_picurl);
        GlideUtils.loadRoundedImageView(mContext, item.getGoodsList().get(0).getPicurl(), imageView);
        helper.setText(R.id.tv_orderno, item.getOrderno());
        helper.setText(R.id.tv_totalamount, String.valueOf(item.getTotalamount()));
        helper.setText(R.id.tv_ordername, item.getOrdername());
        helper.setText(R.id.tv_checkindate, item.getCheckindate());
        // A null or empty remark is replaced by a placeholder text.
        String text = item.getRemark();
        if (TextUtils.isEmpty(text)) {
            text = "无";
        }
        helper.setText(R.id.tv_remark, text);
        helper.addOnClickListener(R.id.tv_jiedan);
        helper.addOnClickListener(R.id.tv_judan);
        helper.addOnClickListener(R.id.tv_over);
        helper.setText(R.id.tv_goodsname, item.getGoodsList().get(0).getGoodsname());
        helper.setText(R.id.tv_attributeValues, item.getGoodsList().get(0).getAttributeValues());
        helper.setText(R.id.tv_price, "¥" + item.getGoodsList().get(0).getPrice());
    }
}
