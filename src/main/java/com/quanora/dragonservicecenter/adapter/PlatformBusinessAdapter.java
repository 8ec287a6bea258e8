/*
 * Lists platform merchants, binding each SearchSupplier's name, contact phone, authorizing user,
 * number and a type label chosen from its supplier type code.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.SearchSupplier;

import java.util.List;

//平台商户列表
public class PlatformBusinessAdapter extends BaseQuickAdapter<SearchSupplier, BaseViewHolder> {
    public PlatformBusinessAdapter(@Nullable List<SearchSupplier> data) {
        super(R.layout.item_platform_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSupplier bean) {
        helper.setText(R.id.tv_name, bean.qymc);
        helper.setText(R.id.tv_phone, bean.lxrsjh);
        helper.setText(R.id.tv_authuser, bean.authuser);
        // String.valueOf is needed because passing a number to setText would be read as a string
        // resource id rather than as text.
        helper.setText(R.id.tv_position, String.valueOf(bean.num));
        // suplertype must be non-null, since a switch on a null String throws
        // NullPointerException; any code other than P, F, K or J falls to the default generic
        // supplier label.
        switch (bean.suplertype) {
            case "P":
                helper.setText(R.id.tv_type, "个人供应商");
                break;
            case "F":
                helper.setText(R.id.tv_type, "企业供应商");
                break;
            case "K":
                helper.setText(R.id.tv_type, "跨境供应商");
                break;
            case "J":
                helper.setText(R.id.tv_type, "境外供应商");
                break;
            default:
                helper.setText(R.id.tv_type, "供应商");
                break;
        }
    }
}
