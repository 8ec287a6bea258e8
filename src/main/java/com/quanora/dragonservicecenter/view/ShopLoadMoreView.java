package com.quanora.dragonservicecenter.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quanora.dragonservicecenter.R;

/**
 * The load-more row of the shop lists: loading, failed (tap to retry) or no more shops.
 */
public class ShopLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_shop_load_more;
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
