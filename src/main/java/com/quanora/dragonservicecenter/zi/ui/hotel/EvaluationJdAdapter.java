/*
 * Fills each evaluation row from an EvaluationBean: a round avatar, up to three rounded review
 * photos, a read-only star rating, a formatted time, the user name and the remark.
 * BaseQuickAdapter recycles rows, so each photo branch sets visibility in both directions and
 * leaves nothing from an earlier item. Photo views are registered as child click targets, and
 * whoever owns the adapter handles those clicks.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.view.MyRatingBar;
import com.quanora.dragonservicecenter.zi.bean.EvaluationBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class EvaluationJdAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {
    public EvaluationJdAdapter(@Nullable List<EvaluationBean> data) {
        super(R.layout.item_foot_shop_commend, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluationBean item) {
        GlideUtils.loadCircleImageView(mContext, item.userHeadPic, (ImageView) holder.getView(R.id.iv_header));
        // The whole photo strip depends on the first URL. When it is empty, the second and third
        // URLs are never checked, even if they are set.
        if (TextUtils.isEmpty(item.goodsapprpicurl1)) {
            holder.setVisible(R.id.sv_images, false);
        } else {
            holder.setVisible(R.id.sv_images, true);
            GlideUtils.loadRoundedImageView(
                    mContext, item.goodsapprpicurl1, (ImageView) holder.getView(R.id.iv_1));
            holder.addOnClickListener(R.id.iv_1);
            // Photos two and three are shown or hidden independently. For example, URLs one and
            // three with an empty two show photos 1 and 3, with a blank slot between them.
            if (TextUtils.isEmpty(item.goodsapprpicurl2)) {
                holder.setVisible(R.id.iv_2, false);
            } else {
                holder.setVisible(R.id.iv_2, true);
                holder.addOnClickListener(R.id.iv_2);
                GlideUtils.loadRoundedImageView(
                        mContext, item.goodsapprpicurl2, (ImageView) holder.getView(R.id.iv_2));
            }

            if (TextUtils.isEmpty(item.goodsapprpicurl3)) {
                holder.setVisible(R.id.iv_3, false);
            } else {
                holder.setVisible(R.id.iv_3, true);
                holder.addOnClickListener(R.id.iv_3);
                GlideUtils.loadRoundedImageView(
                        mContext, item.goodsapprpicurl3, (ImageView) holder.getView(R.id.iv_3));
            }
        }

        MyRatingBar ratingBar = (MyRatingBar) holder.getView(R.id.rating_bar);
        ratingBar.setStar(item.score);
        // Display only: the bar shows the score and ignores taps.
        ratingBar.setClickable(false);
        // appraisetime is formatted as epoch milliseconds in the default time zone. A value of 0
        // shows an empty string, and any other value shows as yyyy-MM-dd HH:mm:ss.
        holder
                .setText(R.id.tv_time,
                        (0L != item.appraisetime ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(item.appraisetime) : ""))
                .setText(R.id.tv_name, item.username)
                .setText(R.id.tv_commend, item.remark);
    }
}
