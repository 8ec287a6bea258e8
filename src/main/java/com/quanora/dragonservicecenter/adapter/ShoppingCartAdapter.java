/*
 * Cart rows show the goods name, attributes, line total (price times count) and count, with minus
 * and plus buttons. The buttons don't change the count themselves. They pass the requested new
 * count to the NumChangeListener given at construction, and the row shows whatever goodscount
 * holds the next time it is bound.
 */
package com.quanora.dragonservicecenter.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;

import java.text.DecimalFormat;
import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder> {
    private NumChangeListener numChangeListener;
    public ShoppingCartAdapter(@Nullable List<ShoppingCartGoods> data,NumChangeListener listener) {
        super(R.layout.item_shopping_cart_goods, data);
        this.numChangeListener=listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCartGoods item) {
        // Hides the divider only on the last row. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        holder.setVisible(R.id.line,holder.getAdapterPosition()!=getItemCount()-1);
        holder.setText(R.id.tv_name, item.goodsname);
        holder.setText(R.id.tv_attrs, item.attributeValues);
        // The line total is price times count, so a price of 2.5 and a count of 3 show "7.50".
        holder.setText(R.id.tv_money, new DecimalFormat("0.00").format(item.price * item.goodscount));
        holder.setText(R.id.tv_num, String.valueOf(item.goodscount));

        View ivMinus=holder.getView(R.id.iv_minus);
        View ivAdd=holder.getView(R.id.iv_add);
        // The position is read when the click happens, so it reflects moves since the bind, while
        // item is the one captured at bind time. Minus sends goodscount - 1 with no floor, so 1
        // becomes 0; the listener decides what that means.
        ivMinus.setOnClickListener(v -> {
            numChangeListener.upNum(item,holder.getAdapterPosition(),item.goodscount-1);
        });
        ivAdd.setOnClickListener(v -> {
            numChangeListener.upNum(item,holder.getAdapterPosition(),item.goodscount+1);
        });
    }



    /**
     * Receives the item, its current adapter position and the requested count from the plus and
     * minus buttons.
     */
    public interface NumChangeListener{
        void upNum(ShoppingCartGoods item ,int position,int num);
    }
}
