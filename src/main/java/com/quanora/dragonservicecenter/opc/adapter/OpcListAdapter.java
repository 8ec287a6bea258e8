/*
 * Lays out shop rows from OpcBean items using item_opc_list2. Each row has a logo loaded through
 * Glide, the shop name, and the distance. It also has four clickable children that report through
 * the adapter's child-click listener. Two icon views are shown or hidden according to the zbflag
 * and zbygflag strings.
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

public class OpcListAdapter extends BaseQuickAdapter<OpcBean, BaseViewHolder> {

    public OpcListAdapter(@Nullable List<OpcBean> data) {
        super(R.layout.item_opc_list2, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OpcBean item) {
        // The logo URL comes from ApiConstant.getImageUrl(dplog). The placeholder shows while the
        // image loads, so a recycled row does not keep showing the previous shop's logo.
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideApp.with(ivLogo)
                .load(ApiConstant.getImageUrl(item.dplog))
                .placeholder(R.mipmap.img_place_zi)
                .into(ivLogo);
        helper.setText(R.id.tv_shop_name, item.dpmc);
        TextView gwTxt = helper.getView(R.id.tv_tradecode);

        // These four children are reported as child clicks, and the handler has to switch on the
        // view id.
        helper.addOnClickListener(R.id.mapImghs);
        helper.addOnClickListener(R.id.zbygImg);
        helper.addOnClickListener(R.id.zbImg);
        helper.addOnClickListener(R.id.telSrc);

        // zbflag "1" shows zbImg and hides zbygImg. zbflag "0" hides zbImg and lets zbygflag
        // decide zbygImg: "0" hides it and "1" shows it. If either flag is null, empty or some
        // other value, the views it controls keep whatever visibility they had before.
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
        // The distance is inserted as it is, with no rounding or unit change. For example, 2.5
        // shows as "距您 2.5 km".
        gwTxt.setText("距您 " + item.distance + " km");
    }
}
