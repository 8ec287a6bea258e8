/*
 * Binds a list of OrganizationBean items to item_join rows and styles each row by its authstate
 * code. For each bound row, convert picks an icon, a background drawable, two text colors and a
 * status line from authstate, then sets the name. An empty authstate, or a code other than "1",
 * "2", "3", "6" or "99999", sets no styling, so a recycled row keeps whatever its previous bind
 * left.
 */
package com.quanora.dragonservicecenter.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.OrganizationBean;

import java.util.List;

/**
 * @ClassName: JoinAdapter
 * @Description: 加入机构
 */
public class JoinAdapter extends BaseQuickAdapter<OrganizationBean, BaseViewHolder> {

    /**
     * The given list becomes the base adapter's data, and every row uses R.layout.item_join.
     */
    public JoinAdapter(@Nullable List<OrganizationBean> data) {
        super(R.layout.item_join, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationBean item) {
        // TextUtils.isEmpty is true for both null and "", so the switch, which would throw on a
        // null string, only runs for a non-empty code.
        if (!TextUtils.isEmpty(item.authstate)) {
            switch (item.authstate) {
                case "1":
                    helper.setVisible(R.id.iv_1, true);
                    helper.setImageResource(R.id.iv_1,R.mipmap.icon_shz);
                    helper.setBackgroundRes(R.id.container,R.drawable.bg_join_radius_yellow);
                    helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.text_yellow));
                    helper.setTextColor(R.id.tv_sbyy,ContextCompat.getColor(mContext,R.color.text_yellow_light));
                    // Code "1" gives yellow styling and a fixed "under review, please wait"
                    // message.
                    helper.setText(R.id.tv_sbyy,"审核中，敬请等待");
                    break;
                case "2":
                    helper.setVisible(R.id.iv_1, true);
                    helper.setImageResource(R.id.iv_1,R.mipmap.icon_wtg);
                    helper.setBackgroundRes(R.id.container,R.drawable.bg_join_radius_red);
                    helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.red_primary));
                    helper.setTextColor(R.id.tv_sbyy,ContextCompat.getColor(mContext,R.color.text_red_light));
                    // Code "2" gives red styling and builds the status line from sbyy; a null sbyy
                    // is concatenated as the text "null".
                    helper.setText(R.id.tv_sbyy,"未通过原因："+item.sbyy);
                    break;
                case "3":
                    helper.setVisible(R.id.iv_1, true);
                    helper.setImageResource(R.id.iv_1,R.mipmap.icon_ysq);
                    helper.setBackgroundRes(R.id.container,R.drawable.bg_join_radius);
                    helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.colorAccent));
                    helper.setTextColor(R.id.tv_sbyy,ContextCompat.getColor(mContext,R.color.bg_center_blue_light));
                    // Code "3" shows a "tap to log in" prompt in the accent color.
                    helper.setText(R.id.tv_sbyy,"点击登录");
                break;
                case "6":
                    helper.setVisible(R.id.iv_1, true);
                    helper.setImageResource(R.id.iv_1,R.mipmap.icon_djf);
                    helper.setBackgroundRes(R.id.container,R.drawable.bg_join_radius_155);
                    helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.text_74));
                    helper.setTextColor(R.id.tv_sbyy,ContextCompat.getColor(mContext,R.color.text_155));
                    // Code "6" shows a "tap to pay" prompt.
                    helper.setText(R.id.tv_sbyy,"点击缴费");
                    break;
                case "99999":
                    // This is the only case that hides iv_1. The status line shows sbyy when it is
                    // non-empty, otherwise a "not yet applied, tap to apply" prompt.
                    helper.setVisible(R.id.iv_1, false);
                    helper.setBackgroundRes(R.id.container,R.drawable.bg_login_container);
                    helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.text_000));
                    helper.setTextColor(R.id.tv_sbyy,ContextCompat.getColor(mContext,R.color.text_155));
                    helper.setText(R.id.tv_sbyy,TextUtils.isEmpty(item.sbyy)?"暂未申请，点击申请":item.sbyy);
                    break;
                default:
                    break;
            }
        }
        // This is set after the switch so the name appears for every item, including items with no
        // recognised code.
        helper.setText(R.id.tv_name,item.name);
    }
}
