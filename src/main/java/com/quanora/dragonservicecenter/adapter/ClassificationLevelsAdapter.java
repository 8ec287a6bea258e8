/*
 * Shows a two-level classification list in which group rows expand or collapse their children and
 * child rows can be picked one at a time. The picked child is remembered by its adapter position
 * and drawn in the accent color. Each pick or un-pick is reported through the listener. A full
 * refresh after every change repaints the highlight.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ClassificationLevel1;
import com.quanora.dragonservicecenter.bean.ClassificationLevelObject;

import java.util.List;

public class ClassificationLevelsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Adapter position of the highlighted child row. It is set back to 0 when a pick is undone or
     * cancelSelected runs.
     */
    private int selected = 0;
    /**
     * Both colors are resolved once in the constructor: black text for plain rows, accent for the
     * picked row.
     */
    private int blackColor;
    private int color;
    public ClassificationLevelsAdapter(List<MultiItemEntity> data, OnClassificationClickListner listener, Context context) {
        super(data);
        // Items must report type 1 or 9 from getItemType; any other type falls to the default
        // branch and its row is left unbound.
        addItemType(1, R.layout.item_classification_lv0);
        addItemType(9, R.layout.item_classification_object);
        this.listener=listener;
        blackColor= ContextCompat.getColor(context,R.color.text_000);
        color= ContextCompat.getColor(context,R.color.colorAccent);
    }

    public OnClassificationClickListner listener;
    public interface OnClassificationClickListner{
        /**
         * Gets the four fields of the tapped child row as they stand in the item.
         */
        void onClassificationClick(String zldm,String zlmc,String sjzldm,String sjzlmc);
        void onCancel();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                final ClassificationLevel1 lv0 = (ClassificationLevel1) item;
                helper.setText(R.id.name, lv0.zlmc)
                        .setImageResource(R.id.image, lv0.isExpanded() ? R.drawable.ic_arrow_level_down : R.drawable.ic_arrow_level);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time because expanding or collapsing rows
                        // above shifts it after binding.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 9:
                // Read at bind time for the highlight only; the click handler reads it again. The
                // selection is tracked by position, not by item, so it follows whatever row sits there.
                final int position = helper.getAdapterPosition();
                final ClassificationLevelObject data = (ClassificationLevelObject) item;
                helper.setText(R.id.name, data.zlmc);
                if (selected==position){
                    helper.setTextColor(R.id.name,color);
                }else {
                    helper.setTextColor(R.id.name,blackColor);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = helper.getAdapterPosition();
                        // Tapping the row that is already picked clears the pick and reports
                        // onCancel instead of a new choice.
                        if (selected==pos){
                            selected=0;
                            listener.onCancel();
                        }else {
                            selected=pos;
                            listener.onClassificationClick(data.zldm,data.zlmc,data.sjzldm,data.sjzlmc);
                        }
                        // A full refresh is needed so the row that was picked before is redrawn in
                        // black, not only the tapped one.
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Clears the highlight from outside without calling the listener's onCancel.
     */
    public void cancelSelected() {
        selected=0;
        notifyDataSetChanged();
    }
}
