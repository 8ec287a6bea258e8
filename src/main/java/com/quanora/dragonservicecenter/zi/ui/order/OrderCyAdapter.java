/*
 * Fills each row of the order details goods list with name, attributes, count, price and rounded
 * image. It shows a validity line depending on the industry code held statically by
 * OrderDetailsCyActivity, and offers an evaluate link when the order state is "5". The order state
 * passed to the constructor is shared by all rows. Tapping the link opens EvaluateActivity with
 * the row's order detail id, goods name and goods id.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.EvaluateActivity;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.OrderDetailsBean;

import java.util.List;

/**
 * 订单详情 商品列表
 * */
public class OrderCyAdapter extends BaseQuickAdapter<OrderDetailsBean.goodsListBean, BaseViewHolder> {

    /**
     * Set once in the constructor; convert compares it with "5" for every row.
     */
    private String orderState;

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.goodsListBean item) {

        if (item != null){
            helper.setText(R.id.tv_goodsname,item.goodsname);
            helper.setText(R.id.tv_attributeValues,item.attributeValues);
            helper.setText(R.id.tv_goodsNum,item.count);
            helper.setText(R.id.tv_goodsPrice,"¥"+item.price);
            ImageView iv_picurl = helper.getView(R.id.iv_picurl);
            GlideUtils.loadRoundedImageView(mContext,item.picurl,iv_picurl);

            TextView tv_term = helper.getView(R.id.tv_term);

            //有效期的
            switch (OrderDetailsCyActivity.industrycode) {
                case "100001":
                case "100004":
                    tv_term.setVisibility(View.GONE);
                    break;
                case "100002":
                    tv_term.setVisibility(View.VISIBLE);
                    break;
                case "100003":
                    String term = "有效期：" + item.termFrom + "  -  " + item.termTo;
                    helper.setText(R.id.tv_term, term);
                    tv_term.setVisibility(View.VISIBLE);
                    break;
            }

            //订单状态为"5"且行业编码不为"100002"时显示评价
            if (orderState.equals("5")&& !"100002".equals(OrderDetailsCyActivity.industrycode)){
                helper.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_1).setVisibility(View.VISIBLE);
            }else {
                helper.getView( R.id.tv_pingjia).setVisibility(View.GONE);
                helper.getView(R.id.view_1).setVisibility(View.GONE);
            }

            // The listener is set again on every bind, replacing the one from the row's previous
            // item, so the lambda always uses the current item.
            helper.getView(R.id.tv_pingjia).setOnClickListener(v -> {

                //订单评价

                Intent intent = new Intent(mContext, EvaluateActivity.class);
                // The extra is named orderId but carries the order detail id of this goods line.
                intent.putExtra("orderId", item.orderdetailid);
                intent.putExtra("goodsname", item.goodsname);
                intent.putExtra("goodsid", item.goodsid);
                mContext.startActivity(intent);

            });



        }
    }


    public OrderCyAdapter(@LayoutRes int layoutResId, @Nullable List<OrderDetailsBean.goodsListBean> data,String orderState) {
        super(layoutResId, data);

        this.orderState = orderState;
    }
}
