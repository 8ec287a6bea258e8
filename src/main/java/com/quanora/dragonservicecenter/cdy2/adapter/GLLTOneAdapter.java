/*
 * Binds WhGoodsLstBean2 posts into item_gllt with a nested list of replies. Each bind fills the
 * nickname and content and registers fayanRel for child clicks. It then gives the inner
 * RecyclerView a new vertical layout manager and a new LTXXTwoAdapter over that post's
 * secLevLprForumList.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.WhGoodsLstBean2;

import java.util.List;

public class GLLTOneAdapter extends BaseQuickAdapter<WhGoodsLstBean2, BaseViewHolder> {
    /**
     * Reassigned on every bind, so it holds the nested adapter of the most recently bound row.
     */
    LTXXTwoAdapter adapter;

    public GLLTOneAdapter(@Nullable List<WhGoodsLstBean2> data) {
        super(R.layout.item_gllt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhGoodsLstBean2 item) {
        helper.setText(R.id.nickNameTxt, item.nickname);
        helper.setText(R.id.contentTxt, item.content);
        helper.addOnClickListener(R.id.fayanRel);
        RecyclerView rv_goods = (RecyclerView) helper.getView(R.id.rv_goods);
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LTXXTwoAdapter(item.secLevLprForumList);
        rv_goods.setAdapter(adapter);
    }

}
