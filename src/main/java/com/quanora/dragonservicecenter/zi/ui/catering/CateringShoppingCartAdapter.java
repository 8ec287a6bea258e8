/*
 * Binds shopping cart rows for catering goods: the name, a service type icon, attributes, the line
 * total and the quantity. The adapter never changes counts itself. The minus and plus buttons pass
 * the proposed new count to the NumChangeListener given at construction, which decides what to do
 * with it.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;

import java.text.DecimalFormat;
import java.util.List;

public class CateringShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder> {
    private NumChangeListener numChangeListener;

    public CateringShoppingCartAdapter(@Nullable List<ShoppingCartGoods> data, NumChangeListener numChangeListener) {
        super(R.layout.adapter_catering_shopping_cart, data);
        this.numChangeListener = numChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCartGoods item) {
        // Hides the divider on the last row only.
        holder.setVisible(R.id.line, holder.getAdapterPosition() != getItemCount() - 1);

        holder.setText(R.id.tv_name, item.goodsname);
        // tag1 must not be null, because a switch on a null String throws NullPointerException.
        ImageView iv_tag1 = holder.getView(R.id.iv_tag1);
        // "3" or any other value clears the tag image.
        switch (item.tag1) {
            case "1":
                //外卖
                iv_tag1.setImageResource(R.mipmap.icon_cart_wm);
                break;
            case "2":
                //到店
                iv_tag1.setImageResource(R.mipmap.icon_cart_dc);
                break;
            default:
                iv_tag1.setImageDrawable(null);
                break;
        }
        holder.setText(R.id.tv_attrs, item.attributeValues);
        // The line total is unit price times count, shown to two decimals: a price of 12.5 and a
        // count of 3 show "37.50".
        holder.setText(R.id.tv_money, new DecimalFormat("0.00").format(item.price * item.goodscount));
        holder.setText(R.id.tv_num, String.valueOf(item.goodscount));

        View minus = holder.getView(R.id.iv_minus);
        View add = holder.getView(R.id.iv_add);
        // The position is read at click time, not bind time, so it matches the row's current
        // place. The minus button can propose 0 or less, and handling that is left to the
        // listener.
        minus.setOnClickListener(v -> numChangeListener.upNum(item, holder.getAdapterPosition(), item.goodscount - 1));
        add.setOnClickListener(v -> numChangeListener.upNum(item, holder.getAdapterPosition(), item.goodscount + 1));
    }

    public interface NumChangeListener {
        void upNum(ShoppingCartGoods item, int position, int num);
    }
}
