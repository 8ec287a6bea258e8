// Stands in for BaseRecyclerViewAdapterHelper 2.9.x MultiItemEntity (not served by any registry):
// an item that tells a BaseMultiItemQuickAdapter which layout (view type) it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
