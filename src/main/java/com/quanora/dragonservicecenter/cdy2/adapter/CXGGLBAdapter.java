/*
 * Shows each entry's title and first picture in item_glrjsm2, loading the picture through Fresco's
 * SimpleDraweeView.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.CXGGLBBeanSm;

import java.util.List;

public class CXGGLBAdapter extends BaseQuickAdapter<CXGGLBBeanSm, BaseViewHolder> {

    public CXGGLBAdapter(@Nullable List<CXGGLBBeanSm> data) {
        super(R.layout.item_glrjsm2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CXGGLBBeanSm item) {

        SimpleDraweeView sdw = helper.getView(R.id.sdwImg);

        // picurl1 is appended to a fixed server base, so it must hold only the path that follows
        // the host and port.
        sdw.setImageURI(Uri.parse("http://203.0.113.10:8080"+item.picurl1));

        helper.setText(R.id.ttText,item.title);

    }
}
