/*
 * Binds one order card per ZOrderManagementBean by switching on its order state string and
 * choosing which sections of the card are shown and which texts fill them. Each state branch sets
 * the title, status label, contact fields and the visibility of the layout blocks. A shared tail
 * then fills the fields that every state uses, loads the order's goods into a nested list and
 * registers the button clicks. The host receives those clicks through the library's item-child
 * click listener. Because rows are recycled, each branch sets the visibility of the blocks it
 * relies on again instead of trusting the previous binding.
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
 * @ 类的用途:未接单adapter
 */
public class NoReceivedOrderAdapter extends BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> {
    /**
     * The row layout is fixed to adapter_no_received_order; the list given here is handed to the
     * base adapter and may be null.
     */
    public NoReceivedOrderAdapter(@Nullable List<ZOrderManagementBean> data) {
        super(R.layout.adapter_no_received_order, data);
    }

    /**
     * Called for every visible row. It first runs exactly one state branch, then the common tail,
     * so any field also written in the tail ends up with the tail's value.
     */
    @Override
    protected void convert(BaseViewHolder holder, ZOrderManagementBean item) {
        // The constant comes first in each equals check, so a null order state matches no branch
        // and falls through to the final else branch without throwing.
        if ("10".equals(item.getOrderstate())) {//预定订单
            // In this BaseViewHolder, passing true to setGone shows the view and false sets it to
            // GONE. State "10" therefore shows ll_layout and tv_over, and hides ll_layout1,
            // ll_layout2, the logistics block, ll_layout33 and the return block.
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.tv_over, true);
            holder.setGone(R.id.ll_layout1, true);
            holder.setGone(R.id.ll_layout2, true);
            holder.setText(R.id.tv_lxr, item.getOrdername());
            holder.setText(R.id.tv_lxdh, item.getOrdertel());
            // Only state "10" fills the contact rows from ordername and ordertel and uses the
            // booking-person title. The other branches read lxr and lxdh.
            holder.setText(R.id.tv_title, "预定人信息");
            holder.setGone(R.id.ll_wl,false);
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layoutth, false);
        } else if ("2".equals(item.getOrderstate())) { //未接单
            holder.setText(R.id.ztTxt, "未接单");
            holder.setText(R.id.tv_title, "收件人信息");
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            holder.setGone(R.id.ll_layout, true);
            holder.setGone(R.id.tv_over, false);
            holder.setGone(R.id.ll_wl,false);
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layoutth, false);
        } else if ("3".equals(item.getOrderstate())) { //待发货
            holder.setText(R.id.ztTxt, "待发货");
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            // In state "3" the count, order number, tracking number, freight, amount and remark
            // are set here. The common tail then writes the same values again.
            holder.setText(R.id.tv_cnt, String.valueOf(item.getGoodsCount()));
            holder.setText(R.id.tv_orderno, item.getOrderno());
            holder.setText(R.id.tv_kddh, item.getKddh());
            holder.setText(R.id.tv_freight, "运费：¥" + item.getFreight());
            holder.setText(R.id.tv_totalamount, String.valueOf(item.getRealpayamount()));
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            String remark = item.getRemark();
            holder.setText(R.id.tv_remark, TextUtils.isEmpty(remark) ? "无" : remark);
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            // goods
            NoReceivedOrderGoodsAdapter mealGoodsAdapter = new NoReceivedOrderGoodsAdapter(item.getGoodsList());
            // The nested goods list for state "3" is built here. The tail below builds another one
            // for the same RecyclerView, and that second adapter is the one that stays attached.
            RecyclerView rlGoods = holder.getView(R.id.rl_goods);
            rlGoods.setAdapter(mealGoodsAdapter);
            mealGoodsAdapter.setNewData(item.getGoodsList());
            // State "3" is the only branch that shows ll_layout33 and keeps ll_layout visible
            // alongside the two order blocks.
            holder.setGone(R.id.ll_layout33, true);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.ll_layoutth, false);
            holder.setGone(R.id.tv_over, false);
            // tv_fh is registered only while the row is in state "3". The other ids are registered
            // for every state in the tail.
            holder.addOnClickListener(R.id.tv_fh);
            holder.addOnClickListener(R.id.tv_judan);
        } else if ("4".equals(item.getOrderstate())) { //待收货
            holder.setText(R.id.ztTxt, "待收货");
            holder.setText(R.id.tv_title, "收件人信息");
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.tv_over, false);
            // The logistics block ll_wl is shown only for states "4", "5", "8" and "9", the states
            // after the parcel has been sent.
            holder.setGone(R.id.ll_wl,true);
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.ll_layoutth, false);
        } else if ("5".equals(item.getOrderstate())) { //确认收货
            // A null sqzt labels the row as confirmed receipt, and "3" labels it as a refused
            // return. Any other sqzt value leaves ztTxt unchanged by this bind.
            if (item.getSqzt()==null){
                holder.setText(R.id.ztTxt, "确认收货");
            }else if (item.getSqzt().equals("3")){
                holder.setText(R.id.ztTxt, "拒绝退货");
            }
            holder.setText(R.id.tv_title, "收件人信息");
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.tv_over, false);
            holder.setGone(R.id.ll_wl,true);
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.ll_layoutth, false);
        } else if ("6".equals(item.getOrderstate())) { //取消订单
            holder.setText(R.id.ztTxt, "取消订单");
            holder.setText(R.id.tv_title, "收件人信息");
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.tv_over, false);
            holder.setGone(R.id.ll_wl,false);
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.ll_layoutth, false);
        } else if ("7".equals(item.getOrderstate())) { //拒单
            holder.setText(R.id.ztTxt, "拒单");
            holder.setText(R.id.tv_title, "收件人信息");
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.tv_over, false);
            holder.setGone(R.id.ll_wl,false);
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.ll_layoutth, false);
        }else if ("8".equals(item.getOrderstate())) { //退货中
            holder.setText(R.id.ztTxt, "退货中");
            holder.setText(R.id.tv_title, "收件人信息");
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.tv_over, false);
            holder.setGone(R.id.ll_wl,true);
            // In state "8", sqzt "1" shows the agree and disagree return buttons and their
            // divider. Sqzt "2" hides them and shows only tv_sdthsp. Both cases show the return
            // block ll_layoutth.
            if (item.getSqzt().equals("1")){
                holder.setGone(R.id.ll_layoutth, true);
                holder.setGone(R.id.lineth, true);
                holder.setGone(R.id.tv_tyth, true);
                holder.setGone(R.id.tv_btyth, true);
                holder.setGone(R.id.lineth2, false);
                holder.setGone(R.id.tv_sdthsp, false);
            }else if (item.getSqzt().equals("2")){
                holder.setGone(R.id.ll_layoutth, true);
                holder.setGone(R.id.lineth, false);
                holder.setGone(R.id.lineth2, false);
                holder.setGone(R.id.tv_tyth, false);
                holder.setGone(R.id.tv_btyth, false);
                holder.setGone(R.id.tv_sdthsp, true);
            }
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layout, false);
        }else if ("9".equals(item.getOrderstate())) { //退货成功
            holder.setText(R.id.ztTxt, "退货成功");
            holder.setText(R.id.tv_title, "收件人信息");
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            holder.setGone(R.id.tv_over, false);
            holder.setGone(R.id.ll_wl,true);
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.ll_layoutth, false);
        }else { //其它 收件人
            // This fallback covers unlisted or null states. It shows the recipient info with the
            // logistics, ll_layout33 and return blocks hidden, and it does not set ztTxt.
            holder.setText(R.id.tv_title, "收件人信息");
            holder.setText(R.id.tv_lxr, item.getLxr());
            holder.setText(R.id.tv_lxdh, item.getLxdh());
            holder.setText(R.id.tv_jtdz, item.getJtdz());
            holder.setGone(R.id.ll_layout1, false);
            holder.setGone(R.id.ll_layout2, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.tv_over, false);
            holder.setGone(R.id.ll_wl,false);
            holder.setGone(R.id.ll_layout33, false);
            holder.setGone(R.id.ll_layout, false);
            holder.setGone(R.id.ll_layoutth, false);
        }
        // From here on the code runs for every state. For example, an empty or null remark is
        // shown as "无".
        String remark = item.getRemark();
        holder.setText(R.id.tv_remark, TextUtils.isEmpty(remark) ? "无" : remark);
        holder.setText(R.id.tv_mealstimeend, item.getMealstimeend());
        // Hours are shown as the raw value followed by the unit. A useHours of 2 displays "2小时".
        holder.setText(R.id.tv_userHours, item.getUseHours() + "小时");
        holder.setText(R.id.tv_orderno, item.getOrderno());
        holder.setText(R.id.tv_kddh, item.getKddh());
        // Freight is concatenated as-is, so a freight of 5 displays "运费：¥5" and a null freight
        // displays "运费：¥null".
        holder.setText(R.id.tv_freight, "运费：¥" + item.getFreight());
        // The paid amount and the goods count are converted with String.valueOf, which prevents
        // setText from treating a number as a string resource id.
        holder.setText(R.id.tv_totalamount, String.valueOf(item.getRealpayamount()));
        holder.setText(R.id.tv_cnt, String.valueOf(item.getGoodsCount()));
        // goods
        NoReceivedOrderGoodsAdapter mealGoodsAdapter = new NoReceivedOrderGoodsAdapter(item.getGoodsList());
        // A new goods adapter is created for each bind and replaces whatever adapter the recycled
        // row's RecyclerView held before.
        RecyclerView rlGoods = holder.getView(R.id.rl_goods);
        rlGoods.setAdapter(mealGoodsAdapter);
        mealGoodsAdapter.setNewData(item.getGoodsList());
        // These ids are registered on every bind, whether or not the current state shows them. A
        // hidden view cannot be tapped, so only the buttons visible in the current state can
        // deliver clicks to the host.
        holder.addOnClickListener(R.id.tv_jiedan);
        holder.addOnClickListener(R.id.tv_judan);
        holder.addOnClickListener(R.id.tv_over);
        holder.addOnClickListener(R.id.tv_tyth);
        holder.addOnClickListener(R.id.tv_btyth);
        holder.addOnClickListener(R.id.tv_sdthsp);
    }
}
