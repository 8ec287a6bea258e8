/*
 * Binds one shop's goods inside the cart: tag icon, cross-border badge, attribute text, image,
 * price and count, plus a select toggle and minus/plus buttons. Selection lives on each item's
 * isSelector flag. Binding a row reports that flag to the CheckedChangeListener through checkAdd
 * or checkMinus, so every refresh of this adapter re-syncs the parent's shared selection list.
 * Quantity buttons change goodscount in place and notify the NumChangeListener. Both listeners
 * must be set before the adapter is attached, because convert and the clicks call them without
 * null checks.
 */
package com.quanora.dragonservicecenter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCarBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class RealHomeShoppingCarGoodsListAdapter extends BaseQuickAdapter<RealHomeShoppingCarBean.RealHomeSpListBean, BaseViewHolder> {

    boolean isEdit = false;

    boolean allSelector;

    CheckedChangeListener checkedChangeListener;

    NumChangeListener numChangeListener;

    /**
     * The selection list shared with the parent adapter and with sibling goods adapters; it is
     * mutated in place, never copied.
     */
    List<RealHomeShoppingCarBean.RealHomeSpListBean> listBeen;

    public RealHomeShoppingCarGoodsListAdapter(@Nullable List<RealHomeShoppingCarBean.RealHomeSpListBean> data,List<RealHomeShoppingCarBean.RealHomeSpListBean> listBeen) {
        super(R.layout.item_shopping_car_goods_list, data);
        this.listBeen = listBeen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RealHomeShoppingCarBean.RealHomeSpListBean item) {

        // tag1 must not be null, since switching on a null String throws NullPointerException.
        // Values other than "0" to "3" leave iv_tag as the recycled view had it.
        switch (item.tag1){
            case "0":
                helper.setVisible(R.id.iv_tag,false);//不显示
                break;
            case "1":
                helper.setVisible(R.id.iv_tag,true);
                helper.setImageResource(R.id.iv_tag, R.mipmap.icon_wm);
                break;
            case "2":
                helper.setVisible(R.id.iv_tag,true);
                helper.setImageResource(R.id.iv_tag, R.mipmap.icon_dc);
                break;
            case "3":
                helper.setVisible(R.id.iv_tag,false);//不显示
                break;
        }

        "1".equals(item.tag1);
        helper.setVisible(R.id.selecter,false);//不显示

        // The cross-border badge shows only when iscross is exactly "1"; null or any other value
        // hides it.
        helper.setVisible(R.id.iv_iscross,"1".equals(item.iscross));


        helper.setText(R.id.goods_size,item.attributeValues);

        // The selector is shown in both branches. The bind-time callback lets the parent add or
        // drop this good from listBeen to match the flag.
        if (item.isSelector) {
            helper.setVisible(R.id.selecter,true);
            checkedChangeListener.checkAdd(item);
            helper.setImageResource(R.id.selecter, R.mipmap.icon_selected);

        } else {
            helper.setVisible(R.id.selecter,true);
            checkedChangeListener.checkMinus(item);
            helper.setImageResource(R.id.selecter, R.mipmap.ic_yes_stroke);
        }

        ImageView iv= helper.getView(R.id.goods_logo);
        GlideUtils.loadImageView(mContext, item.goodspicurl, iv);
        helper.setText(R.id.goods_name, item.goodsname);
        // Two fixed decimals, so a price of 12.5 shows as ¥12.50.
        helper.setText(R.id.goods_money, "¥"+new DecimalFormat("0.00").format(item.price));
        helper.setText(R.id.goods_num, "x"+item.goodscount);

        // Selecting adds the good to listBeen here and then calls checkAdd, which skips the add if
        // already present, so no duplicate appears. Deselecting leaves the removal to checkMinus.
        helper.setOnClickListener(R.id.selecter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!item.isSelector) {
                    if (!listBeen.contains(item)) {
                        listBeen.add(item);
                    }
                    item.isSelector = true;
                    helper.setImageResource(R.id.selecter, R.mipmap.icon_selected);
                    checkedChangeListener.checkAdd(item);
                } else {
                    item.isSelector = false;
                    helper.setImageResource(R.id.selecter, R.mipmap.ic_yes_stroke);
                    checkedChangeListener.checkMinus(item);
                }

            }
        });

        helper.setText(R.id.change_num, String.valueOf(item.goodscount));
        helper.setOnClickListener(R.id.minus, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never goes below 1. At 1 the tap does nothing; at 3 it becomes 2, and
                // then numChange and upNum fire with the row position.
                if (item.goodscount != 1) {
                    item.goodscount--;
                    helper.setText(R.id.change_num, String.valueOf(item.goodscount));
                    numChangeListener.numChange();
                    numChangeListener.upNum(item,helper.getPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound is applied; each tap adds one and notifies the same two
                // callbacks.
                item.goodscount++;
                helper.setText(R.id.change_num, String.valueOf(item.goodscount));
                numChangeListener.numChange();
                numChangeListener.upNum(item,helper.getPosition());
            }
        });

    }

    /**
     * Clears and refills the shared list in place, so every adapter holding it sees the new
     * contents.
     */
    public void setListBeen(List<RealHomeShoppingCarBean.RealHomeSpListBean> list) {
        listBeen.clear();
        listBeen.addAll(list);
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Only redraws the rows; no state is changed.
     */
    public void setHidden() {
        notifyDataSetChanged();
    }


    public void setAllSelector(boolean allSelector) {
        this.allSelector = allSelector;
        notifyDataSetChanged();
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setNumChangeListener(NumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    /**
     * Called from convert on every bind as well as from the select click.
     */
    public interface CheckedChangeListener {
        void checkAdd(RealHomeShoppingCarBean.RealHomeSpListBean spListBean);

        void checkMinus(RealHomeShoppingCarBean.RealHomeSpListBean spListBean);
    }

    /**
     * numChange fires first, then upNum with the changed item and its holder position.
     */
    public interface NumChangeListener {
        void numChange();

        void del(RealHomeShoppingCarBean.RealHomeSpListBean bean);

        void upNum(RealHomeShoppingCarBean.RealHomeSpListBean spListBean, int position);
    }


}
