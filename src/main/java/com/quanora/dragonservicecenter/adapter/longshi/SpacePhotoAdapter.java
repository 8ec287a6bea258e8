/*
 * Shows a grid of photos with an optional selection mode and a censor-status badge on each tile. A
 * null entry in the data list is drawn as an add tile with no badge or selector. setCanSelect
 * flips the shared canSelect flag and rebinds every row, so convert reads the flag on each bind to
 * show or hide the selector.
 */
package com.quanora.dragonservicecenter.adapter.longshi;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.StarPhotoBean;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

public class SpacePhotoAdapter extends BaseQuickAdapter<StarPhotoBean, BaseViewHolder> {

    /**
     * Shared by every row; false until setCanSelect(true) turns on the selector icons.
     */
    private boolean canSelect = false;

    public SpacePhotoAdapter(@Nullable List<StarPhotoBean> data) {
        super(R.layout.item_space_photo, data);
    }

    public void setCanSelect(boolean select) {
        canSelect = select;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StarPhotoBean item) {
        ImageView picIv = helper.getView(R.id.iv);
        // Views are recycled, so the add tile must hide both overlays that an earlier photo row
        // may have shown.
        if (item == null) {
            helper.setVisible(R.id.iv_state, false);
            helper.setVisible(R.id.iv_selector, false);
            GlideApp.with(picIv).asBitmap()
                    .centerInside()
                    .load(R.mipmap.img_add_video)
                    .into(picIv);
            return;
        }
        helper.setVisible(R.id.iv_selector, canSelect);
        helper.addOnClickListener(R.id.iv_selector);

        if (canSelect) {
            if (item.selected) {
                helper.setImageResource(R.id.iv_selector, R.mipmap.ic_star_selected);
            } else {
                helper.setImageResource(R.id.iv_selector, R.mipmap.ic_star_select);
            }
        }

        GlideApp.with(picIv).asBitmap()
                .centerCrop()
                .load(ApiConstant.getImageUrl(item.imageURL))
                .placeholder(R.mipmap.img_star_place)
                .into(picIv);

        // Badge choice: "onCensor" or "check" shows the in-progress image, "fail" shows the
        // failure image; any other value, null included, hides the badge, which clears one left on
        // a recycled view.
        if ("onCensor".equals(item.censorStatus)
                || "check".equals(item.censorStatus)) {
            helper.setImageResource(R.id.iv_state, R.mipmap.img_censor_ing);
            helper.setVisible(R.id.iv_state, true);
        } else if ("fail".equals(item.censorStatus)) {
            helper.setImageResource(R.id.iv_state, R.mipmap.img_censor_fail);
            helper.setVisible(R.id.iv_state, true);
        } else {
            helper.setVisible(R.id.iv_state, false);
        }

    }

}
