/*
 * Binds OrganizationBean rows to a list, turning the organization type code into a name label and
 * the authorization state code into a status icon, status text and an optional retry button. Both
 * labels are chosen by switches on string codes, and only the failed state registers a click on
 * the retry view for the adapter's child-click listener.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.OrganizationBean;

import java.util.List;

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationBean, BaseViewHolder> {
    public OrganizationAdapter(@Nullable List<OrganizationBean> data) {
        super(R.layout.item_organization, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationBean bean) {
        // Starts empty so that an unrecognized orgtype code, such as "4", shows a blank name
        // instead of a stale one.
        String name = "";
        // orgtype must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (bean.orgtype) {
            case "0":
                name = "子平台";
                break;
            case "1":
                name = "供应商";
                break;
            case "2":
                name = "代理商";
                break;
            case "3":
                name = "主播推送商";
                break;
            case "5":
                name = "星平台";
                break;
        }
        helper.setText(R.id.tv_name, name);
        // authstate must also be non-null; codes outside 1 to 5 leave the icon, content text and
        // retry visibility unchanged by this call.
        switch (bean.authstate) {
            case "1":
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_shenhezhong);
                helper.setText(R.id.tv_content, "审核中");
                helper.setVisible(R.id.tv_again, false);
                break;
            case "2":
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_shibai);
                // For a failed review the content text is the bean's sbyy field instead of a fixed
                // label, and this is the only state where the retry view is visible and clickable.
                helper.setText(R.id.tv_content, bean.sbyy);
                helper.setVisible(R.id.tv_again, true);
                helper.addOnClickListener(R.id.tv_again);
                break;
            case "3":
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_tongguo);
                helper.setText(R.id.tv_content, "审核通过");
                helper.setVisible(R.id.tv_again, false);
                break;
            case "4":
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_zhuxiao);
                helper.setText(R.id.tv_content, "注销");
                helper.setVisible(R.id.tv_again, false);
                break;
            case "5":
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_dongjie);
                helper.setText(R.id.tv_content, "冻结");
                helper.setVisible(R.id.tv_again, false);
                break;
        }
    }
}
