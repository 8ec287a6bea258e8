/*
 * Renders each GetHotelComplaintBean in the adapter_complaints row layout. It shows the
 * complainant's avatar, name, complaint text and creation time, copied from the bean fields into
 * the row views.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.GetHotelComplaintBean;

import java.util.List;

/**
 * 说明: 投诉
 */
public class ComplaintsAdapter extends BaseQuickAdapter<GetHotelComplaintBean, BaseViewHolder> {

    public ComplaintsAdapter(@Nullable List<GetHotelComplaintBean> data) {
        super(R.layout.adapter_complaints, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHotelComplaintBean item) {
        // GlideUtils loads the yh_tx image into iv_header as a circle.
        GlideUtils.loadCircleImageView(mContext,item.yh_tx,(ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_username,item.username);
        helper.setText(R.id.tv_cpltcontent,item.cpltcontent);
        helper.setText(R.id.tv_createTime,item.createTime);
    }
}
