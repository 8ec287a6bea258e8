package com.quanora.dragonservicecenter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.OnSaleGoodsBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

/**
 * Quoted goods with a per-row shelf action. In multi-select mode (all(true)) each row shows a
 * check box bound to the row's flag. onSaleFlag(1) labels the action 下架 (the on-shelf list),
 * any other value 上架. Taps on the check box and the action go to the item-child click listener.
 */
public class GoodsQuoteAdapter extends BaseQuickAdapter<OnSaleGoodsBean, BaseViewHolder> {

    private boolean showCheck;
    private int onSaleFlag;

    public GoodsQuoteAdapter(@Nullable List<OnSaleGoodsBean> data) {
        super(R.layout.item_goods_quote, data);
    }

    /**
     * Shows or hides the check boxes.
     */
    public void all(boolean show) {
        this.showCheck = show;
        notifyDataSetChanged();
    }

    /**
     * Checks or unchecks every row.
     */
    public void allFalg(boolean flag) {
        for (OnSaleGoodsBean bean : mData) {
            bean.setFlag(flag);
        }
        notifyDataSetChanged();
    }

    public void onSaleFlag(int onSaleFlag) {
        this.onSaleFlag = onSaleFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnSaleGoodsBean item) {
        GlideUtils.loadRoundedImageView(mContext, item.getGoodsImg(), (ImageView) helper.getView(R.id.im_shop));
        helper.setText(R.id.tv_title, item.getGoodsName());
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        helper.setText(R.id.tv_manage, onSaleFlag == 1 ? "下架" : "上架");
        CheckBox checkBox = helper.getView(R.id.check_box);
        checkBox.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isFlag());
        helper.addOnClickListener(R.id.check_box);
        helper.addOnClickListener(R.id.tv_manage);
    }
}
