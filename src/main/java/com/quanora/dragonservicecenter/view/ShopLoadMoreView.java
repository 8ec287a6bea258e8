package com.quanora.dragonservicecenter.view;

import com.quanora.dragonservicecenter.R;

/**
 * The load-more row of the shop lists: loading, failed (tap to retry) or no more shops. Same parts
 * as the goods row, in its own layout.
 */
public class ShopLoadMoreView extends GoodsLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_shop_load_more;
    }
}
