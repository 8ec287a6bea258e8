/*
 * Binds each hotel intro entry into an adapter_hotel_index row. It loads the entry's picture with
 * rounded corners, shows the content text and the video icon, and registers clicks on the picture
 * and the video icon for the hosting screen to handle. Entries whose vtype is "1" also write the
 * shared static videoUrl.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.utils.GlideApp;
import com.quanora.dragonservicecenter.zi.bean.HotelBean;

import java.util.List;

/**
 * 酒店首页Adapter
 */
public class HotelIndexAdapter extends BaseQuickAdapter<HotelBean.introListBean, BaseViewHolder> {

    public HotelIndexAdapter(@Nullable List<HotelBean.introListBean> data) {
        super(R.layout.adapter_hotel_index, data);
    }

    /**
     * Static, so one value is shared by every adapter instance. It is only ever assigned here,
     * never reset, and ends up holding the picture URL of the last vtype "1" entry bound.
     */
    public static String videoUrl="";

    @Override
    protected void convert(BaseViewHolder helper, HotelBean.introListBean item) {
        // The video URL is built from the same picurl that the thumbnail loads below.
        if ("1".equals(item.vtype)){
            videoUrl=ApiConstant.getImageUrl(item.picurl);
        }
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        GlideApp.with(mContext)
                .asBitmap()
                .transform(new RoundedCorners(18))
                .centerCrop()
                .load(ApiConstant.getImageUrl(item.picurl))
                .error(R.mipmap.ic_moren)
                .into(ivGoods);
        // The video icon is visible only for vtype "1" entries; for any other value, including
        // null, it is set to GONE.
        helper.setGone(R.id.iv_video, "1".equals(item.vtype));
        helper.setText(R.id.tv_goods_content, item.content);
        helper.addOnClickListener(R.id.iv_video);
        helper.addOnClickListener(R.id.iv_goods);
    }
}
