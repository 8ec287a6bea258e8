/*
 * Lists goods that can be returned. Each row has a checkbox icon, the name, the unit price,
 * attribute text, and a return quantity with minus and plus buttons. The adapter never changes
 * resl or isChecked itself. Each click hands the item to the OnClickListener, and right after that
 * call the row redraws from the item's fields. Any in-place change the listener makes therefore
 * shows at once without a full refresh.
 */
package com.quanora.dragonservicecenter.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ReturnGoods;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 退款商品列表适配器
 */
public class ReturnGoodsAdapter extends BaseQuickAdapter<ReturnGoods, BaseViewHolder> {
    /**
     * Supplied by the constructor and called without a null check on every click.
     */
    private OnClickListener listener;

    public ReturnGoodsAdapter(@Nullable List<ReturnGoods> data, OnClickListener listener) {
        super(R.layout.item_return_goods, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReturnGoods item) {
        setCheckedIcon(helper, item);
        helper.setText(R.id.tv_name, item.spmc);
        // The unit price dj is shown with two decimals, so 8 becomes ¥8.00.
        helper.setText(R.id.tv_money, "¥" + new DecimalFormat("0.00").format(item.dj));
        // Joins attribute value names with ';'. For example, [Red, null, XL] gives "Red;;XL": a
        // null name adds nothing, but its separator is kept.
        if (item.spmxsxList != null && item.spmxsxList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < item.spmxsxList.size(); i++) {
                if (item.spmxsxList.get(i).sxzmc != null){
                    sb.append(item.spmxsxList.get(i).sxzmc);
                }
                if (i < item.spmxsxList.size() - 1) {
                    sb.append(";");
                }
            }
            helper.setText(R.id.tv_size, sb.toString());
        }else {
            // Falls back to attributeValues when the attribute list is null or empty.
            helper.setText(R.id.tv_size, item.attributeValues);
        }
        helper.setText(R.id.tv_num, String.valueOf(item.resl));
        helper.getView(R.id.iv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMinus(item);
                helper.setText(R.id.tv_num, String.valueOf(item.resl));
            }
        });
        helper.getView(R.id.iv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlus(item);
                helper.setText(R.id.tv_num, String.valueOf(item.resl));
            }
        });
        // Redraws only the checkbox icon from isChecked after the listener has run.
        helper.getView(R.id.iv_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChecked(item);
                setCheckedIcon(helper, item);
            }
        });
    }

    /**
     * Picks the checked or unchecked square from item.isChecked; it is used both on bind and after
     * a checkbox click.
     */
    private void setCheckedIcon(BaseViewHolder helper, ReturnGoods item) {
        if (item.isChecked) {
            helper.setImageResource(R.id.iv_selected, R.drawable.ic_cheked_square);
        } else {
            helper.setImageResource(R.id.iv_selected, R.drawable.ic_unchecked_square);
        }
    }

    public interface OnClickListener {
        void onPlus(ReturnGoods item);

        void onMinus(ReturnGoods item);

        void onChecked(ReturnGoods item);
    }
}
