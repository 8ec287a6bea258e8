/*
 * Shows NewsListBean items in item_simple_text rows using each item's nr text. Only the row at
 * position 0 gets the "投诉内容：" (complaint content:) prefix, and every other row shows nr alone.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.NewsListBean;

import java.util.List;

/**
 * @ClassName: NearAdapter
 * @Description: 附近投诉列表
 */
public class NearAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    public NearAdapter(@Nullable List<NewsListBean> data) {
        super(R.layout.item_simple_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        if(helper.getPosition()==0){
            helper.setText(R.id.content,"投诉内容："+item.nr);
        }else {
            helper.setText(R.id.content,item.nr);
        }
    }
}
