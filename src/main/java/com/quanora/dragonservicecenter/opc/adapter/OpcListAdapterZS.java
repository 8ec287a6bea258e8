/*
 * Builds OpcBean shop rows from item_opc_listzs, the layout that sets this adapter apart from
 * OpcListAdapter. Each row has a Glide-loaded logo with a placeholder, the shop name and the
 * distance, four child-click views, and status icons driven by zbflag and zbygflag.
 */
package com.quanora.dragonservicecenter.opc.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.OpcBean;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

public class OpcListAdapterZS extends BaseQuickAdapter<OpcBean, BaseViewHolder> {

    public OpcListAdapterZS(@Nullable List<OpcBean> data) {
        super(R.layout.item_opc_listzs, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OpcBean item) {
        // ApiConstant.getImageUrl turns dplog into the URL that is loaded. The placeholder covers
        // the gap while a recycled row waits for its new logo.
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideApp.with(ivLogo)
                .load(ApiConstant.getImageUrl(item.dplog))
                .placeholder(R.mipmap.img_place_zi)
                .into(ivLogo);
        helper.setText(R.id.tv_shop_name, item.dpmc);
        TextView gwTxt = helper.getView(R.id.tv_tradecode);

        // The map, status-icon and phone children all report through the child-click listener, and
        // the handler tells them apart by id.
        helper.addOnClickListener(R.id.mapImghs);
        helper.addOnClickListener(R.id.zbygImg);
        helper.addOnClickListener(R.id.zbImg);
        helper.addOnClickListener(R.id.telSrc);

        // "1" in zbflag shows zbImg and hides zbygImg. "0" hides zbImg and passes the zbygImg
        // decision to zbygflag ("0" hides it, "1" shows it). Null, empty or other values change
        // nothing.
        if(item.zbflag != null && !item.zbflag.equals("")){
            if(item.zbflag.equals("0")) {
                helper.getView(R.id.zbImg).setVisibility(View.GONE);
                if(item.zbygflag != null && !item.zbygflag.equals("")){
                    if(item.zbygflag.equals("0")) {
                        helper.getView(R.id.zbygImg).setVisibility(View.GONE);
                    }else if (item.zbygflag.equals("1")){
                        helper.getView(R.id.zbygImg).setVisibility(View.VISIBLE);
                    }

                }
            }else if(item.zbflag.equals("1")){
                helper.getView(R.id.zbImg).setVisibility(View.VISIBLE);
                helper.getView(R.id.zbygImg).setVisibility(View.GONE);
            }
        }
        // The distance is shown without formatting. For example, a distance of 12 shows as "距您 12
        // km".
        gwTxt.setText("距您 " + item.distance + " km");
    }
}
