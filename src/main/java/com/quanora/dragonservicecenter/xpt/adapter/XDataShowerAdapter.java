/*
 * Binds each TgStar to an item_x_data_shower row as five text fields: department, real name, star
 * level, nickname and prerealname. The rows register no child click targets.
 */
package com.quanora.dragonservicecenter.xpt.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.TgStar;

import java.util.List;

public class XDataShowerAdapter extends BaseQuickAdapter<TgStar, BaseViewHolder> {
    public XDataShowerAdapter(@Nullable List<TgStar> data) {
        super(R.layout.item_x_data_shower, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TgStar item) {
        helper.setText(R.id.tv_deptname,item.deptname);
        helper.setText(R.id.tv_realname,item.realname);
        helper.setText(R.id.tv_starlevel,item.starlevel);
        helper.setText(R.id.tv_nick_name,item.nickname);
        helper.setText(R.id.tv_prerealname,item.prerealname);
    }
}
