/*
 * Binds one RealHomeGoodsDetails.Appraise per row of item_foot_shop_commend. Each row shows the
 * reviewer's round head picture, up to three rounded appraisal pictures, a star rating, the
 * appraisal time, the user name and the remark. BaseQuickAdapter calls convert for every row it
 * binds, and row views are reused. So each visibility is set on both branches, and a row never
 * keeps a picture from the appraisal it showed before.
 */
package com.quanora.dragonservicecenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RealHomeGoodsDetails;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.view.MyRatingBar;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The appraisals on a goods details screen, in the row of GoodsAllCommendAdapter. A tap on one of
 * the (up to three) pictures goes to the item-child click listener as iv_1, iv_2 or iv_3.
 */
public class GoodsCommentAdapter extends BaseQuickAdapter<RealHomeGoodsDetails.Appraise, BaseViewHolder> {

    /**
     * The list is the adapter's backing data, and rows are drawn from it in order.
     */
    public GoodsCommentAdapter(@Nullable List<RealHomeGoodsDetails.Appraise> data) {
        super(R.layout.item_foot_shop_commend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealHomeGoodsDetails.Appraise item) {
        GlideUtils.loadCircleImageView(mContext, item.userHeadPic, (ImageView) helper.getView(R.id.iv_header));
        // Pictures 2 and 3 only count when picture 1 exists; without it the strip is hidden.
        if (TextUtils.isEmpty(item.goodsapprpicurl1)) {
            // Hiding the whole strip also covers iv_2 and iv_3, so their state left over from an
            // earlier row cannot show here.
            helper.setVisible(R.id.sv_images, false);
        } else {
            helper.setVisible(R.id.sv_images, true);
            GlideUtils.loadRoundedImageView(mContext, item.goodsapprpicurl1, (ImageView) helper.getView(R.id.iv_1));
            // Click listeners are added only for pictures that have a URL, so a tap on a hidden
            // slot never reaches the listener.
            helper.addOnClickListener(R.id.iv_1);
            if (TextUtils.isEmpty(item.goodsapprpicurl2)) {
                // Hidden explicitly because the row may be a reused one that showed a second
                // picture before.
                helper.setVisible(R.id.iv_2, false);
            } else {
                helper.setVisible(R.id.iv_2, true);
                helper.addOnClickListener(R.id.iv_2);
                GlideUtils.loadRoundedImageView(mContext, item.goodsapprpicurl2, (ImageView) helper.getView(R.id.iv_2));
            }
            if (TextUtils.isEmpty(item.goodsapprpicurl3)) {
                helper.setVisible(R.id.iv_3, false);
            } else {
                helper.setVisible(R.id.iv_3, true);
                helper.addOnClickListener(R.id.iv_3);
                GlideUtils.loadRoundedImageView(mContext, item.goodsapprpicurl3, (ImageView) helper.getView(R.id.iv_3));
            }
        }
        MyRatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The score goes straight to the bar, and setClickable(false) keeps the bar from taking
        // taps.
        ratingBar.setStar(item.score);
        ratingBar.setClickable(false);
        // appraisetime is read as epoch milliseconds, since DateFormat.format accepts a Number as
        // millis, and is shown as year-month-day hours:minutes:seconds. A value of 0 counts as no
        // time and shows an empty string instead of the epoch date.
        helper.setText(R.id.tv_time, 0L != item.appraisetime ?
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(item.appraisetime) : "")
                .setText(R.id.tv_name, item.username)
                .setText(R.id.tv_commend, item.remark);
    }
}
