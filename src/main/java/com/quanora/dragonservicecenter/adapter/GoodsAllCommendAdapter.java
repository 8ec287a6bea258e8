/*
 * Binds each product review to a row with the reviewer's round avatar, up to three rounded review
 * photos, a read-only star rating, the review time, the user name and the remark. Photo visibility
 * is nested: the second and third photos are considered only when the first URL is present. Each
 * shown photo is registered as a clickable child, so the adapter's child-click listener can react
 * to taps on it.
 */
package com.quanora.dragonservicecenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.GoodsAllCommend;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.view.MyRatingBar;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class GoodsAllCommendAdapter extends BaseQuickAdapter<GoodsAllCommend.CommendBean, BaseViewHolder> {


    public GoodsAllCommendAdapter(@Nullable List<GoodsAllCommend.CommendBean> data) {
        super(R.layout.item_foot_shop_commend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAllCommend.CommendBean item) {
        GlideUtils.loadCircleImageView(mContext, item.userHeadPic,
                (ImageView) helper.getView(R.id.iv_header));
        // An empty first URL hides the whole image strip, and the second and third URLs are not
        // checked at all.
        if (TextUtils.isEmpty(item.goodsapprpicurl1)) {
            helper.setVisible(R.id.sv_images, false);
        } else {
            helper.setVisible(R.id.sv_images, true);
            GlideUtils.loadRoundedImageView(mContext, item.goodsapprpicurl1,
                    (ImageView) helper.getView(R.id.iv_1));
            // Registers this image as a clickable child, so taps reach the adapter's item-child
            // click listener; only images that are shown get registered.
            helper.addOnClickListener(R.id.iv_1);

            if (TextUtils.isEmpty(item.goodsapprpicurl2)) {
                // Each photo's visibility is set in both branches because holders are reused, and
                // a row that showed three photos must not keep them when bound to a review with
                // one.
                helper.setVisible(R.id.iv_2, false);
            } else {
                helper.setVisible(R.id.iv_2, true);
                helper.addOnClickListener(R.id.iv_2);
                GlideUtils.loadRoundedImageView(mContext, item.goodsapprpicurl2,
                        (ImageView) helper.getView(R.id.iv_2));
            }
            if (TextUtils.isEmpty(item.goodsapprpicurl3)) {
                helper.setVisible(R.id.iv_3, false);
            } else {
                helper.setVisible(R.id.iv_3, true);
                helper.addOnClickListener(R.id.iv_3);
                GlideUtils.loadRoundedImageView(mContext, item.goodsapprpicurl3,
                        (ImageView) helper.getView(R.id.iv_3));
            }
        }
        MyRatingBar ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setStar(item.score);
        // Made non-clickable so the bar only displays the review score and does not respond to
        // taps.
        ratingBar.setClickable(false);

        // An appraisetime of 0 is treated as absent and shows an empty string. Any other value is
        // formatted as milliseconds since the epoch with a year-month-day hour:minute:second
        // pattern under Locale.CHINA.
        helper.setText(R.id.tv_time, 0L != item.appraisetime ?
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(item.appraisetime) : "")
                .setText(R.id.tv_name, item.username)
                .setText(R.id.tv_commend, item.remark);
    }
}
