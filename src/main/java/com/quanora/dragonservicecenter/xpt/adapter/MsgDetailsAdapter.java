/*
 * Binds each message of a conversation to an item_msg_details row, drawing it either as the user's
 * own message or as the other party's, depending on the item's type. The info text given to the
 * constructor appears beside the other party's messages only. Every row also shows a yyyy/MM/dd
 * date and a circular avatar loaded through GlideUtils.
 */
package com.quanora.dragonservicecenter.xpt.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.MsgDetails;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MsgDetailsAdapter extends BaseQuickAdapter<MsgDetails, BaseViewHolder> {

    /**
     * Shown in tv_info on every row whose type is not "1", and the same for the adapter's whole
     * lifetime.
     */
    private String info;

    public MsgDetailsAdapter(@Nullable List<MsgDetails> data,String info) {
        super(R.layout.item_msg_details, data);
        this.info=info;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetails item) {
        helper.setText(R.id.tv_nr,item.nr);
        // The timestamp goes through Long.valueOf and is formatted as epoch milliseconds in the
        // default locale and time zone; if it is held as text, non-numeric text makes Long.valueOf
        // throw.
        helper.setText(R.id.tv_time,new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Long.valueOf(item.create_time)));
        // Only type "1" takes the own-message look; any other value, null included, falls to the
        // other-party branch. Both branches set the background, text color, tv_info and both
        // avatars' visibility, so a recycled row keeps nothing from its previous item.
        if ("1".equals(item.type)) {
            helper.setBackgroundRes(R.id.tv_nr,R.drawable.bg_my_msg);
            helper.setTextColor(R.id.tv_nr, ContextCompat.getColor(mContext,R.color.text_my_msg));
            helper.setText(R.id.tv_info,"");
            helper.setVisible(R.id.iv_myphoto,true);
            helper.setVisible(R.id.iv_oherphoto,false);
            ImageView imageView = helper.getView(R.id.iv_myphoto);
            GlideUtils.loadCircleImageView(mContext,item.myphoto, imageView);
        }else {
            helper.setVisible(R.id.iv_myphoto,false);
            helper.setVisible(R.id.iv_oherphoto,true);
            helper.setBackgroundRes(R.id.tv_nr,R.drawable.bg_other_msg);
            helper.setTextColor(R.id.tv_nr,ContextCompat.getColor(mContext,R.color.text_other_msg));
            helper.setText(R.id.tv_info,info);
            ImageView imageView = helper.getView(R.id.iv_oherphoto);
            GlideUtils.loadCircleImageView(mContext,item.oherphoto, imageView);
        }

    }
}
