/*
 * Fills each hotel room row from a GoodsListBean: a rounded picture, a summary of capacity, area
 * and amenities, the remark, the daily price with a booking label, the title, and a video badge
 * that appears only when a video URL exists.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.HotelRoomListBean;

import java.util.List;

public class HotelAdapter extends BaseQuickAdapter<HotelRoomListBean.GoodsListBean, BaseViewHolder> {
    public HotelAdapter(@Nullable List<HotelRoomListBean.GoodsListBean> data) {
        super(R.layout.adapter_hotel, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelRoomListBean.GoodsListBean item) {
        GlideUtils.loadRoundedImageView(mContext, item.picurl, (ImageView) holder.getView(R.id.iv_picture));

        // An amenity counts only when its flag is exactly "1". Each adds a label with a trailing
        // comma, or a bar for window. So pc and wifi set with the others unset give labels ending
        // in a comma.
        StringBuilder builder = new StringBuilder("");
        if ("1".equals(item.pc)) {
            builder.append("电脑,");
        }
        if ("1".equals(item.wifi)) {
            builder.append("wifi,");
        }
        if ("1".equals(item.tv)) {
            builder.append("电视,");
        }
        if ("1".equals(item.window)) {
            builder.append("有窗|");
        }
        // For example, seatCnt 2 and area 25 give a line that ends with the area, the ㎡ sign and
        // then the amenity labels.
        holder.setText(R.id.tv_content, " 可入住人数：" + item.seatCnt + " | 房间面积：" + item.area + "㎡ " + builder.toString());
        holder.setText(R.id.tv_remark, item.remark);
        holder.setText(R.id.tv_reservation, item.price + "元/天  预订");
        holder.setText(R.id.tv_title, item.goodsname);

        // setGone with false hides the badge as GONE, so rows without a video leave no space for
        // it; true shows it.
        if (TextUtils.isEmpty(item.vediourl)) {
            holder.setGone(R.id.iv_video, false);
        } else {
            holder.setGone(R.id.iv_video, true);
        }
    }
}
