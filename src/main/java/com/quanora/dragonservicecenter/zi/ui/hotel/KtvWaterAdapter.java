/*
 * Renders KTV drink and snack rows, each with a rounded picture, a price, a name and the mfrs
 * value in the place field. The layout is fixed in the constructor, and convert fills each row as
 * it is bound.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.HotelRoomListBean;

import java.util.List;

public class KtvWaterAdapter extends BaseQuickAdapter<HotelRoomListBean.GoodsListBean, BaseViewHolder> {
    public KtvWaterAdapter(@Nullable List<HotelRoomListBean.GoodsListBean> data) {
        super(R.layout.item_ktv_water, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomListBean.GoodsListBean item) {
        GlideUtils.loadRoundedImageView(mContext,item.picurl,(ImageView) helper.getView(R.id.iv_pic));
        // The price is passed straight to setText without formatting, so it appears exactly as
        // stored.
        helper.setText(R.id.tv_price,item.price);
        helper.setText(R.id.tv_title,item.goodsname);
        helper.setText(R.id.tv_place,item.mfrs);
    }
}
