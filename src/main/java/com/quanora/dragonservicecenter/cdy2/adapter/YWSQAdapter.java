package com.quanora.dragonservicecenter.cdy2.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.zi.bean.SQLBBeanSm;

import java.util.List;

/**
 * Applicant rows with two permission icons and four clickable views.
 */
public class YWSQAdapter  extends BaseQuickAdapter<SQLBBeanSm, BaseViewHolder> {


    public YWSQAdapter(@Nullable List<SQLBBeanSm> data) {
        super(R.layout.item_ywsq, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SQLBBeanSm item) {
        helper.addOnClickListener(R.id.jdImg);
        helper.addOnClickListener(R.id.scImg);
        helper.addOnClickListener(R.id.scTxt);
        helper.addOnClickListener(R.id.qrTxt);
        helper.setText(R.id.nameTxt,item.realname);
        helper.setText(R.id.phoneTxt,item.phone);

        // "1" shows newcs, and any other value, null included, shows newbg. The tag keeps that
        // drawable id as a string so a click handler can read the current state.
        if ("1".equals(item.getJdauth())){
            ((ImageView)helper.getView(R.id.jdImg)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.newcs));
            ((ImageView)helper.getView(R.id.jdImg)).setTag(R.mipmap.newcs+"");
        }else {
            ((ImageView)helper.getView(R.id.jdImg)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.newbg));
            ((ImageView)helper.getView(R.id.jdImg)).setTag(R.mipmap.newbg+"");
        }
        // Same rule as above for the scImg icon: "1" gives newcs, anything else gives newbg.
        if ("1".equals(item.getUpauth())){
            ((ImageView)helper.getView(R.id.scImg)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.newcs));
            ((ImageView)helper.getView(R.id.scImg)).setTag(R.mipmap.newcs+"");
        }else {
            ((ImageView)helper.getView(R.id.scImg)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.newbg));
            ((ImageView)helper.getView(R.id.scImg)).setTag(R.mipmap.newbg+"");
        }
    }
}
