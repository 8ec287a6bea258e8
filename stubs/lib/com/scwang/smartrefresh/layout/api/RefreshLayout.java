// Stands in for SmartRefreshLayout 1.0.x RefreshLayout (not served by any registry): the type the
// refresh/load-more callbacks receive; the app calls nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
