/*
 * Binds each address record to a row of the item_address_list layout, showing receiver, address,
 * phone, ID card and coordinates, and passes check, edit and remove taps on to one shared
 * listener. setOnClickListener must be called before users tap a row, because the handlers call
 * that listener directly.
 */
package com.quanora.dragonservicecenter.adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.AddressListBean;

import java.util.List;

/**
 * 地址列表
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {
    /**
     * Shared by every row and read at tap time, so replacing it also affects rows that are already
     * bound.
     */
    OnClickListener onClickListener;

    public AddressListAdapter(@Nullable List<AddressListBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        helper.setText(R.id.name, ("收货人：" + item.lxr));
        // Address parts joined by & are shown run together with no separator, so "A&B" is
        // displayed as "AB".
        if (item.jtdz.contains("&")) {
            String[] split = item.jtdz.split("&");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                builder.append(split[i]);
            }
            helper.setText(R.id.address, builder);
        } else {
            helper.setText(R.id.address, item.jtdz);

        }
        helper.setText(R.id.phone, item.lxdh);
        helper.setText(R.id.lxrcardid, ("收货人身份证：" + item.lxrcardid));
        helper.setText(R.id.coordinate, ("经度：" + item.org_lon + "  纬度：" + item.org_lat));
        // The initial state comes from fi_mrdz; only 1 shows as checked. It is set before the
        // listener below, so setting it reports nothing.
        helper.setOnCheckedChangeListener(R.id.check_box, null);
        helper.setChecked(R.id.check_box, item.fi_mrdz == 1);


        helper.setOnCheckedChangeListener(R.id.check_box, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only rows with fi_mrdz 0 report a change. The default row never calls
                // checkListener.
                if (item.fi_mrdz == 0) {
                    onClickListener.checkListener(item, isChecked);
                }
                // Unchecking the default row is undone at once. Re-checking it calls this handler
                // again with isChecked true, and because fi_mrdz is 1 nothing is reported.
                if (!isChecked) {
                    if (item.fi_mrdz == 1) {
                        helper.setChecked(R.id.check_box, true);
                    }
                }
            }
        });
        helper.setOnClickListener(R.id.edit_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole record is handed over, so the listener decides what to edit.
                onClickListener.editListener(item);
            }
        });
        helper.setOnClickListener(R.id.remove_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the listener. This adapter does not change its own data here.
                onClickListener.removeListener(item);
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //点击监听
    public interface OnClickListener {
        /**
         * 点击checkbox监听
         */
        void checkListener(AddressListBean item, boolean checked);

        /**
         * 点击编辑监听
         */
        void editListener(AddressListBean item);

        /**
         * 点击删除监听
         */
        void removeListener(AddressListBean item);
    }
}
