/*
 * Binds a finished-order row: it shows a status word for codes "5" to "9", then the order number,
 * express number, freight, amount paid, recipient details, remark and nested goods. The goods are
 * filled through NoReceivedOrderGoodsAdapter, and two buttons are forwarded to the item-child
 * click listener.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import java.util.List;

/**
 * @ 类的用途:已经完成
 */
public class YWCAdapter extends BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> {
    public YWCAdapter(@Nullable List<ZOrderManagementBean> data) {
        super(R.layout.adapter_ywc, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZOrderManagementBean item) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (item.getOrderstate()!=null) {
            String orderstate = item.getOrderstate();
            // There is no default case. Codes outside "5" to "9" leave wuTxt with whatever text
            // the recycled row last had.
            switch (orderstate) {
                case "5":
                    holder.setText(R.id.wuTxt, "已收货");
                    break;
                case "6":
                    holder.setText(R.id.wuTxt, "订单取消");
                    break;
                case "7":
                    holder.setText(R.id.wuTxt, "拒单");
                    break;
                case "8":
                    holder.setText(R.id.wuTxt, "退货中");
                    break;
                case "9":
                    holder.setText(R.id.wuTxt, "退货成功");
                    break;
            }
        }
        // String.valueOf keeps an int count from being taken as a string resource id by setText.
        holder.setText(R.id.tv_cnt, String.valueOf(item.getGoodsCount()));
        holder.setText(R.id.tv_orderno, item.getOrderno());
        holder.setText(R.id.tv_kddh, item.getKddh());
        // With a freight of 10, this shows "运费：¥10".
        holder.setText(R.id.tv_freight, "运费：¥" + item.getFreight());
        holder.setText(R.id.tv_totalamount, String.valueOf(item.getRealpayamount()));
        holder.setText(R.id.tv_lxr, item.getLxr());
        holder.setText(R.id.tv_lxdh, item.getLxdh());
        String remark = item.getRemark();
        // A null or empty remark shows as "无".
        holder.setText(R.id.tv_remark, TextUtils.isEmpty(remark) ? "无" : remark);
        holder.setText(R.id.tv_jtdz, item.getJtdz());
        // goods
        NoReceivedOrderGoodsAdapter mealGoodsAdapter = new NoReceivedOrderGoodsAdapter(item.getGoodsList());
        // A new goods adapter is created on each bind and set on the row's nested list, so rows
        // never share one.
        RecyclerView rlGoods = holder.getView(R.id.rl_goods);
        rlGoods.setAdapter(mealGoodsAdapter);
        mealGoodsAdapter.setNewData(item.getGoodsList());
        // Taps on tv_fh and tv_judan go to the screen's child-click listener for every row,
        // whatever the order state.
        holder.addOnClickListener(R.id.tv_fh);
        holder.addOnClickListener(R.id.tv_judan);
    }
}
