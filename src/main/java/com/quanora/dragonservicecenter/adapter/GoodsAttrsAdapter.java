/*
 * Draws one row per attribute, with each value as a TextView in a flow layout, and keeps one
 * chosen value name per attribute position in selectedValues. A tap toggles that slot and redraws
 * every row through notifyDataSetChanged, and report passes a copy of the slots to the
 * SKUInterface. inSomeSku greys out values that appear in no SKU's combination list. When the
 * attribute list no longer equals the snapshot taken at the last resize, the next bind drops all
 * choices.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.AttributeBean;
import com.quanora.dragonservicecenter.bean.AttributeValueBean;
import com.quanora.dragonservicecenter.bean.SkuBean;
import com.quanora.dragonservicecenter.bean.SkuValueBean;
import com.quanora.dragonservicecenter.view.SKUInterface;
import com.quanora.dragonservicecenter.view.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * SKU picker: one row per attribute with its values. One value per attribute can be chosen;
 * tapping the chosen value again clears it. A value that no SKU contains cannot be chosen. After
 * every tap the choice goes to the SKUInterface. The lists are the caller's own, refilled in place.
 */
public class GoodsAttrsAdapter extends RecyclerView.Adapter<GoodsAttrsAdapter.ViewHolder> {

    private Context mContext;
    private List<AttributeBean> attrList;
    private List<SkuBean> skuList;
    private SKUInterface skuInterface;
    /**
     * Chosen value name per attribute position, null while none is chosen.
     */
    private String[] selectedValues;
    /**
     * Attributes as they were when selectedValues was last sized.
     */
    private List<AttributeBean> boundAttrs;

    public GoodsAttrsAdapter(Context context, List<AttributeBean> attrList, List<SkuBean> skuList) {
        this.mContext = context;
        this.attrList = attrList;
        this.skuList = skuList;
        // This array is replaced on the first bind, because boundAttrs is still null there and the
        // equality check fails.
        this.selectedValues = new String[attrList.size()];
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        this.skuInterface = skuInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_attrs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The lists may have been refilled since the last bind.
        if (!attrList.equals(boundAttrs)) {
            // Equality is List.equals over the AttributeBean elements, so a refill with equal
            // elements keeps the choices and any other change clears every slot; copying the list
            // keeps later in-place edits of attrList from changing the snapshot.
            selectedValues = new String[attrList.size()];
            boundAttrs = new ArrayList<>(attrList);
        }
        final int attrPosition = position;
        AttributeBean attr = attrList.get(position);
        holder.tvAttrName.setText(attr.attribute);
        holder.flValues.removeAllViews();
        if (attr.valueList == null) return;
        // 5dp in pixels: at density 2.0 this is 10, giving 10px margins and 20px by 10px padding.
        int margin = (int) (5 * mContext.getResources().getDisplayMetrics().density);
        for (final AttributeValueBean value : attr.valueList) {
            TextView tv = new TextView(mContext);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            tv.setLayoutParams(params);
            tv.setPadding(margin * 2, margin, margin * 2, margin);
            tv.setText(value.value);
            // Values are matched by name, not id, so two values of one attribute with the same
            // name light up together.
            boolean selected = value.value != null && value.value.equals(selectedValues[attrPosition]);
            boolean enable = inSomeSku(value);
            // setEnabled(false) is what blocks the tap, since a disabled view does not run its
            // click listener.
            tv.setEnabled(enable);
            tv.setBackgroundResource(selected ? R.drawable.bg_sku_value_selected : R.drawable.bg_sku_value);
            tv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorAccent
                    : enable ? R.color.text_000 : R.color.text_155));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (value.value != null && value.value.equals(selectedValues[attrPosition])) {
                        selectedValues[attrPosition] = null;
                    } else {
                        selectedValues[attrPosition] = value.value;
                    }
                    // Rebinds all rows, so the attribute's previous choice loses its highlight.
                    notifyDataSetChanged();
                    report();
                }
            });
            holder.flValues.addView(tv);
        }
    }

    /**
     * True unless the SKUs list their value combinations and none of them has this value.
     */
    private boolean inSomeSku(AttributeValueBean value) {
        // Example: with SKUs combining ids {a,b} and {c}, value id d is disabled; if every SKU's
        // combines is null, d stays enabled.
        boolean known = false;
        for (SkuBean sku : skuList) {
            if (sku.combines == null) continue;
            known = true;
            for (SkuValueBean combine : sku.combines) {
                if (combine.valueId != null && combine.valueId.equals(value.id)) return true;
            }
        }
        return !known;
    }

    private void report() {
        if (skuInterface == null) return;
        // Copied so the listener cannot change the slots the adapter keeps.
        String[] valueNames = selectedValues.clone();
        for (String name : valueNames) {
            // Any empty slot means the choice is incomplete: with rows for color and size and only
            // "red" chosen, uncheckAttribute gets {"red", null}; only a full set goes to
            // selectedAttribute.
            if (name == null) {
                skuInterface.uncheckAttribute(valueNames);
                return;
            }
        }
        skuInterface.selectedAttribute(valueNames);
    }

    @Override
    public int getItemCount() {
        return attrList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAttrName;
        XCFlowLayout flValues;

        ViewHolder(View itemView) {
            super(itemView);
            tvAttrName = itemView.findViewById(R.id.tv_attr_name);
            flValues = itemView.findViewById(R.id.fl_attr_values);
        }
    }
}
