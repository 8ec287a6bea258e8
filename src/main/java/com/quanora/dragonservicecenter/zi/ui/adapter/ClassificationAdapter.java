/*
 * Shows each Classification as a row with its name and, below it, a flow layout holding one white
 * text label for each entry in its secondCodeList. BaseQuickAdapter calls convert for every row it
 * binds, including recycled rows, which is why the flow layout is emptied before labels are added.
 * Tapping the name stores the row's current adapter position in the position field.
 */
package com.quanora.dragonservicecenter.zi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.view.XCFlowLayout;

import java.util.List;

public class ClassificationAdapter extends BaseQuickAdapter<Classification,BaseViewHolder> {

    /**
     * Position of the last row whose name was tapped. Only the click listener in convert writes
     * it.
     */
    private int position;

    public ClassificationAdapter(@Nullable List<Classification> data) {
        super(R.layout.adapter_classification, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Classification item) {
        helper.setText(R.id.tv_name,item.cateName);

        XCFlowLayout xcFlowLayout = helper.getView(R.id.adapter_classification_xl);
        //流式布局的间距设置
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,  ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // These margins are raw pixel values, not dp, so the visual spacing varies with screen
        // density.
        params.leftMargin = 10;
        params.rightMargin = 15;
        params.topMargin = 10;
        params.bottomMargin = 15;
        // 复用的条目先清空旧的子分类
        xcFlowLayout.removeAllViews();
        for (int i = 0; i < item.secondCodeList.size(); i++) {
            TextView view = new TextView(mContext);
            view.setText(item.secondCodeList.get(i).cateName);
            view.setTextColor(mContext.getResources().getColor(R.color.white));
            // Every label added in this loop shares the same params object.
            xcFlowLayout.addView(view, params);
        }

        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows items that have moved. RecyclerView returns -1 for a row that is being
                // removed.
                position = helper.getAdapterPosition();

            }
        });
    }

}
