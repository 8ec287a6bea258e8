/*
 * Renders KTV room rows showing a picture, title, a fixed booking label and a description line.
 * When the price type is "1" the description is prefixed with a minimum-spend price. A video icon
 * appears only for items that have a video URL.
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

public class KtvAdapter extends BaseQuickAdapter<HotelRoomListBean.GoodsListBean, BaseViewHolder> {
    public KtvAdapter(@Nullable List<HotelRoomListBean.GoodsListBean> data) {
        super(R.layout.adapter_ktv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomListBean.GoodsListBean item) {
        GlideUtils.loadRoundedImageView(mContext,item.picurl,(ImageView) helper.getView(R.id.iv_picture));
        // Only pricetype "1" adds the price part. For example, price "200" with device "大包" gives
        // " 最低消费200元 | 大包". Any other value, including null, shows the device text alone.
        if("1".equals(item.pricetype)){
            String content = " 最低消费"+item.price+"元 | "+item.device;
            helper.setText(R.id.tv_content, content);
        }else {
            helper.setText(R.id.tv_content, item.device);
        }
        helper.setText(R.id.tv_reservation,"预订");
        helper.setText(R.id.tv_title,item.goodsname);
        // setGone with false hides the icon and with true shows it, so a null or empty vediourl
        // hides the video icon.
        if(TextUtils.isEmpty(item.vediourl)){
            helper.setGone(R.id.iv_video,false);
        }else {
            helper.setGone(R.id.iv_video,true);
        }
    }
}
