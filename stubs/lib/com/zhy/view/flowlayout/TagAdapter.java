// Stands in for hongyangAndroid FlowLayout 1.x TagAdapter (not served by any registry): supplies
// one view per item to a TagFlowLayout, and the positions selected at start.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> preSelected = new HashSet<>();
    private TagFlowLayout host;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Selects these positions (and only these) and redraws the tags. */
    public void setSelectedList(int... positions) {
        preSelected.clear();
        for (int p : positions) {
            preSelected.add(p);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreSelected() {
        return preSelected;
    }

    void attach(TagFlowLayout layout) {
        this.host = layout;
    }

    /** Rebuilds the tag views from the (changed) list. */
    public void notifyDataChanged() {
        if (host != null) {
            host.rebuild();
        }
    }
}
