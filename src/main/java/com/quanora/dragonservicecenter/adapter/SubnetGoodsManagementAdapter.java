/*
 * Binds each GoodsBean to an item_subnet_shop row: image, name, specs, price, stock, a
 * spec/maker/supplier line and a badge driven by iscross. The isShow flag decides whether the
 * tv_manage action button is shown. When it is shown, the button's text, icon and tag follow
 * issales, and its clicks are registered so they reach the adapter's item-child click listener.
 * isShow(boolean) only stores the flag, so rows change when they are next bound.
 */
package com.quanora.dragonservicecenter.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.GoodsBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class SubnetGoodsManagementAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    //商品管理是否展示编辑
    private boolean isShow;

    public void isShow(boolean show) {
        this.isShow = show;
    }

    public SubnetGoodsManagementAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_subnet_shop, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsBean item) {
        // Items are bound in a fixed order: image, text fields, badge, then the manage button.
        GlideUtils.loadRoundedImageView(mContext, item.goodsImg, (ImageView) helper.getView(R.id.im_shop));//商品图片
        helper.setText(R.id.tv_title, item.goodsName);//名称
        // The attribute list becomes semicolon-separated with a closing semicolon, e.g. "red,XL"
        // shows as "red;XL;".
        helper.setText(R.id.tv_describe, item.attributeValues.replace(",", ";") + ";");//规格
        helper.setText(R.id.tv_price, "¥ " + item.price);//价格
        helper.setText(R.id.tv_wcount, "库存：" + item.goodsNum);//剩余
        // Joined with "|", e.g. spec "500g", maker "A", supplier "B" shows "500g|A|B".
        helper.setText(R.id.tv_goodsSpec, item.goodsSpec + "|" + item.mfrs + "|" + item.supplierName);//厂商
        TextView tv_manage=helper.getView(R.id.tv_manage);
        // Only iscross 1 shows the iv_kua badge. Both branches set visibility because a reused row
        // may still carry the previous item's state.
        if (item.iscross == 1) {
            helper.setVisible(R.id.iv_kua, true);
        }else {
            helper.setVisible(R.id.iv_kua, false);
        }
        if (isShow) {
            tv_manage.setVisibility(View.VISIBLE);
            Drawable drawable;
            // issales "0" shows the put-on-shelf action, with its drawable, tag and text.
            if ("0".equals(item.issales)) {
                drawable = mContext.getDrawable(R.mipmap.ic_shangjia);
                // The tag records which action the button offers, "0" for put on shelf and "1" for
                // take off, so a click handler can tell them apart without the item.
                tv_manage.setTag("0");
                tv_manage.setText("上架");
            } else {
                drawable = mContext.getDrawable(R.mipmap.ic_xiajia);
                tv_manage.setTag("1");
                tv_manage.setText("下架");
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_manage.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            helper.addOnClickListener(R.id.tv_manage);
        } else {
            // GONE rather than INVISIBLE, so the button takes no space when editing is off.
            tv_manage.setVisibility(View.GONE);
        }


    }
}
