/*
 * Renders introduction entries as an image plus text, with a play icon over the image. The icon
 * shows only when vtype is exactly "1"; a null vtype hides it, since equals is called on the
 * constant.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.GetInfoBean;

import java.util.List;

public class IntroductionAdapter extends BaseQuickAdapter<GetInfoBean, BaseViewHolder> {

    public IntroductionAdapter(@Nullable List<GetInfoBean> data) {
        super(R.layout.adapter_introduction, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetInfoBean item) {
        GlideUtils.loadImageView(mContext, item.picurl, (ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_content, item.content);
        holder.setVisible(R.id.iv_play, "1".equals(item.vtype));
    }
}
