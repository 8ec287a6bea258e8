package com.quanora.dragonservicecenter.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quanora.dragonservicecenter.R;

/**
 * The load-more row of the goods lists: loading, failed (tap to retry) or no more goods.
 */
public class GoodsLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
