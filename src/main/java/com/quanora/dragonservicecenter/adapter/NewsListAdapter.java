/*
 * Binds NewsListBean items to item_news_list rows, putting bt into title and nr into content.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.NewsListBean;

import java.util.List;

/**
 * @ClassName: NewsListAdapter
 * @Description: 新闻列表
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    public NewsListAdapter(@Nullable List<NewsListBean> data) {
        super(R.layout.item_news_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        int position = helper.getPosition();
        // The view is hidden first and shown again for any position other than 0. This way the
        // first row never shows it, and a recycled row always has it reset.
        helper.setVisible(R.id.view,false);
        if(position!=0){
            helper.setVisible(R.id.view,true);
        }
        helper.setText(R.id.title,item.bt);
        helper.setText(R.id.content,item.nr);
    }
}
