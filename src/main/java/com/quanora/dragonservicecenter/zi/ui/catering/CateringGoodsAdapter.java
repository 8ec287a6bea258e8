/*
 * Binds each catering goods item to a row of R.layout.adapter_catering_goods, switching between a
 * seat-count layout with a booking button and a price layout depending on the shared
 * CateringFragment.type. The host supplies a callback through setCateringGoodsAdapterListener, and
 * each tap on the booking button reports the row's current adapter position to it.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.CateringHomePageBean;
import com.quanora.dragonservicecenter.zi.ui.fragment.CateringFragment;

import java.math.BigDecimal;
import java.util.List;

/**
 * 功能：餐饮服务-首页商品列表Adapter
 **/
public class CateringGoodsAdapter extends BaseQuickAdapter<CateringHomePageBean.GoodsListBean, BaseViewHolder> {

    public CateringGoodsAdapter(@Nullable List<CateringHomePageBean.GoodsListBean> data) {
        super(R.layout.adapter_catering_goods, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CateringHomePageBean.GoodsListBean item) {

        // The static type is read on every bind, so rows already on screen keep their old layout
        // until they are bound again, for example after a notifyDataSetChanged.
        if ("6".equals(CateringFragment.type)) {
            helper.setText(R.id.tv_goodsspec, item.seatCnt + "位");
            // Passing false to setGone hides the view as GONE and passing true shows it, so in
            // this branch remark and price disappear and only the booking button shows.
            helper.setGone(R.id.tv_remark, false);
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.iv_yd, true);//预定按钮

        } else {
            helper.setGone(R.id.tv_remark, true);
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.iv_yd, false);
            helper.setText(R.id.tv_goodsspec, item.goodsspec);
            // Rounds to two decimals with exact halves going down, so a price of 12.345 shows as
            // ¥12.34 while 12.346 shows as ¥12.35.
            helper.setText(R.id.tv_price, "¥" + new BigDecimal(item.price).setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString());
        }
        //是否显示视频
        if (TextUtils.isEmpty(item.vediourl)) {
            helper.setGone(R.id.iv_video, false);
        } else {
            helper.setGone(R.id.iv_video, true);
        }

        GlideUtils.loadImageView(mContext, item.picurl, (ImageView) helper.getView(R.id.iv_pic));
        // A new listener replaces the old one on every bind, so a recycled row never fires for the
        // item it showed before.
        helper.setOnClickListener(R.id.iv_yd, new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (setCateringGoodsAdapterListener != null){
                    // The position is read at click time rather than bind time, so it follows
                    // later inserts and removals and can be RecyclerView.NO_POSITION (-1) if the
                    // row is detached.
                    setCateringGoodsAdapterListener.onclick(helper.getAdapterPosition());
                }
            }
        });
        helper.setText(R.id.tv_goodsname, item.goodsname);
        helper.setText(R.id.tv_remark, item.remark);
    }


    // 回调接口(餐饮)
    public interface setCateringGoodsAdapterListener {
        void onclick(int i);
    }

    // 创建成员变量
    private setCateringGoodsAdapterListener setCateringGoodsAdapterListener;

    /**
     * Accepts null, which the click handler checks for before calling.
     */
    public void setCateringGoodsAdapterListener(CateringGoodsAdapter.setCateringGoodsAdapterListener setCateringGoodsAdapterListener) {
        this.setCateringGoodsAdapterListener = setCateringGoodsAdapterListener;
    }
}
