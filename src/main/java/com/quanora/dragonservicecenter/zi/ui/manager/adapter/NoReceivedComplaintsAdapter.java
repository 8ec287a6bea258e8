/*
 * Binds one return, exchange or complaint request to a list row. It fills in order and contact
 * text, puts the request's goods in a nested list and adds one thumbnail per comma-separated image
 * URL. Action labels and the state icon are chosen from sqzt. Clicks on the buttons, the call view
 * and the picture strip are registered as child clicks, so the owner of the adapter handles them.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.GetThsqListBean;

import java.util.List;

public class NoReceivedComplaintsAdapter extends BaseQuickAdapter<GetThsqListBean, BaseViewHolder> {
    public NoReceivedComplaintsAdapter(@Nullable List<GetThsqListBean> data) {
        super(R.layout.adapter_no_received_complaints, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetThsqListBean item) {
        helper.setText(R.id.tv_orderno, item.ddbh);
        helper.setText(R.id.tv_kddh, item.kddh);
        helper.setText(R.id.tv_freight, "运费：¥" + item.freight);
        helper.setText(R.id.tv_totalamount, "货物金额：" + item.totalamount);
        helper.setText(R.id.tv_realpayamount, "¥" + item.realpayamount);
        helper.setText(R.id.tv_lxr, item.lxr);
        helper.setText(R.id.tv_lxdh, item.lxdh);
        helper.setText(R.id.tv_jtdz, item.jtdz);
        helper.setText(R.id.tv_thyy, item.thyy);
        // A fresh nested adapter is built on every bind, holding the goods lines in item.thmxs.
        NoReceivedComplaintsGoodsAdapter noReceivedComplaintsGoodsAdapter = new NoReceivedComplaintsGoodsAdapter(item.thmxs);
        RecyclerView recyclerView = helper.getView(R.id.rl_goods);
        recyclerView.setAdapter(noReceivedComplaintsGoodsAdapter);
        noReceivedComplaintsGoodsAdapter.setNewData(item.thmxs);
        // Registered child ids reach the host through the adapter's item-child click listener
        // rather than being handled here.
        helper.addOnClickListener(R.id.tv_huanhuo);
        helper.addOnClickListener(R.id.tv_tuihuo);
        helper.addOnClickListener(R.id.tv_call);
        String imagesStr = item.images;
        // For example "a.jpg,b.jpg" gives two thumbnails, and a string with no comma gives one.
        String[] images = imagesStr.split(",");
        LinearLayout linearLayout = helper.getView(R.id.ll_pic);
        // Row views are recycled, so thumbnails left over from the previously bound item are
        // cleared before the new ones are added.
        linearLayout.removeAllViews();
        for (int i = 0; i < images.length; i++) {
            ImageView imageView = new ImageView(mContext);
            // These LayoutParams sizes and margins are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
            layoutParams.setMargins(20, 20, 0, 20);
            GlideUtils.loadRoundedImageView(mContext, images[i], imageView);
            linearLayout.addView(imageView, layoutParams);
        }
        helper.addOnClickListener(R.id.ll_pic);
        // Both buttons are shown again first, because a recycled row may have hidden them in the
        // complaint branch.
        helper.setVisible(R.id.tv_huanhuo, true);
        helper.setVisible(R.id.tv_tuihuo, true);
        // sqzt values 1 to 3 mean a return, 4 to 6 an exchange and 99 a complaint; each branch
        // sets the icon, the button texts and the title and reason labels.
        if ("1".equals(item.sqzt) || "2".equals(item.sqzt) || "3".equals(item.sqzt)) {
            //退货
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_tuihuo);
            helper.setText(R.id.tv_huanhuo, "同意退货");
            helper.setText(R.id.tv_tuihuo, "拒绝退货");
            helper.setText(R.id.tv_title, "退货单号：");
            helper.setText(R.id.tv_ly, "退货理由");
        } else if ("4".equals(item.sqzt) || "5".equals(item.sqzt) || "6".equals(item.sqzt)) {
            //换货
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_huanhuo);
            helper.setText(R.id.tv_huanhuo, "同意换货");
            helper.setText(R.id.tv_tuihuo, "拒绝换货");
            helper.setText(R.id.tv_title, "换货单号：");
            helper.setText(R.id.tv_ly, "换货理由");
        } else if ("99".equals(item.sqzt)) {
            //投诉
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_tousu);
            helper.setVisible(R.id.tv_huanhuo, false);
            helper.setVisible(R.id.tv_tuihuo, false);
            helper.setText(R.id.tv_title, "投诉单号：");
            helper.setText(R.id.tv_ly, "投诉内容：");
        }
    }
}
