/*
 * Shows each TgUser in an item_x_data_user_2 row with real name, phone, a creation date and a
 * round header image; the phone text is a child click target for the caller.
 */
package com.quanora.dragonservicecenter.xpt.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.TgUser;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class XDataUserAdapter2 extends BaseQuickAdapter<TgUser, BaseViewHolder> {
    public XDataUserAdapter2(@Nullable List<TgUser> data) {
        super(R.layout.item_x_data_user_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TgUser item) {
        helper.setText(R.id.tv_realname, item.realname);
        helper.setText(R.id.tv_phone, item.phone);
        // createtime goes through Long.valueOf and is formatted as epoch milliseconds, yyyy/MM/dd
        // in the default locale and time zone.
        helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Long.valueOf(item.createtime)));
        helper.addOnClickListener(R.id.tv_phone);

        ImageView imageView = helper.getView(R.id.iv_header);
        // Loaded through the GlideApp API rather than GlideUtils: yhTx goes through
        // ApiConstant.getImageUrl, is decoded as a bitmap and cut to a circle by CircleCrop before
        // it is set on the recycled view.
        GlideApp.with(imageView)
                .asBitmap()
                .transform(new CircleCrop())
                .load(ApiConstant.getImageUrl(item.yhTx))
                .into(imageView);
    }
}
