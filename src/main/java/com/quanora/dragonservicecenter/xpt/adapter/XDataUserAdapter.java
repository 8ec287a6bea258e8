/*
 * Binds each TgUser to an item_x_data_user row with real name, nickname, star level and
 * prerealname, and makes the phone icon a child click target, so its taps reach the caller's
 * item-child click listener.
 */
package com.quanora.dragonservicecenter.xpt.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.TgUser;

import java.util.List;

public class XDataUserAdapter extends BaseQuickAdapter<TgUser, BaseViewHolder> {
    public XDataUserAdapter(@Nullable List<TgUser> data) {
        super(R.layout.item_x_data_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TgUser item) {
        helper.setText(R.id.tv_realname, item.realname);
        helper.setText(R.id.tv_nick_name, item.nickname);
        helper.setText(R.id.tv_starlevel, item.starlevel);
        helper.setText(R.id.tv_prerealname, item.prerealname);
        helper.addOnClickListener(R.id.iv_phone);
    }
}
