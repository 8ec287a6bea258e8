/*
 * Binds each friend record into a list row: name, a trade line, a round avatar, a flag icon, and a
 * follow button whose label and background depend on the follow relation. Clicks on the button and
 * on the whole row are registered as child clicks, so the hosting screen can tell them apart.
 */
package com.quanora.dragonservicecenter.adapter.longshi;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class FriendsAdapter extends BaseQuickAdapter<FriendsBean, BaseViewHolder> {
    public FriendsAdapter(@Nullable List<FriendsBean> data) {
        super(R.layout.item_net_star_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsBean item) {

        helper.setText(R.id.tv_name, item.nickname);
        helper.setText(R.id.tv_trade, "行业：" + item.trade);
        ImageView picIv = helper.getView(R.id.iv_pic);
        GlideUtils.loadCircleImageView(mContext, item.starhead, picIv);
        // The flag shows only when startype is exactly "2"; a null startype hides it.
        helper.setVisible(R.id.iv_flag, "2".equals(item.startype));
        // concernrela must be non-null, because a switch on a null String throws; values outside
        // "0" to "3" leave the button text and background as a recycled row last set them.
        switch (item.concernrela) {
            case "0":
                helper.setText(R.id.m_btn, "关注");
                helper.setBackgroundRes(R.id.m_btn, R.drawable.bg_btn_red_radius);
                break;
            case "1":
                helper.setText(R.id.m_btn, "已关注");
                helper.setBackgroundRes(R.id.m_btn, R.drawable.bg_btn_555);
                break;
            case "2":
                helper.setText(R.id.m_btn, "相互关注");
                helper.setBackgroundRes(R.id.m_btn, R.drawable.bg_btn_555);
                break;
            case "3":
                helper.setText(R.id.m_btn, "本人");
                helper.setBackgroundRes(R.id.m_btn, R.drawable.bg_btn_555);
                break;
        }
        helper.addOnClickListener(R.id.m_btn);
        helper.addOnClickListener(R.id.allId);
    }
}
