/*
 * Binds each fan entry to a list row showing the nickname, the commission with a yuan sign, and a
 * switch that is on when vipflag is "1". Turning the switch sends a request to set or clear VIP
 * for that entry's userid, with a loading dialog shown for it. Clicks on the phone and message
 * icons go to the adapter's item-child click listener.
 */
package com.quanora.dragonservicecenter.xpt.adapter;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarFansItem;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.List;

public class XDataFunsAdapter extends BaseQuickAdapter<StarFansItem, BaseViewHolder> {
    public XDataFunsAdapter(@Nullable List<StarFansItem> data) {
        super(R.layout.item_x_data_funs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StarFansItem item) {
        helper.setText(R.id.tv_realname, item.nickname);
        // The value is formatted to two decimals, so 12.5 shows as "¥12.50".
        helper.setText(R.id.tv_zbcomm, "¥" + new DecimalFormat("0.00").format(item.zbcomm));
        // Any earlier listener is cleared and the state is set before this item's listener is
        // attached, so binding the stored vipflag sends no request.
        helper.setOnCheckedChangeListener(R.id.m_switch, null);
        // A vipflag other than "1", null included, shows the switch off.
        helper.setChecked(R.id.m_switch, "1".equals(item.vipflag));
        helper.addOnClickListener(R.id.iv_phone);
        helper.addOnClickListener(R.id.iv_msg);
        helper.setOnCheckedChangeListener(R.id.m_switch, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The opflag sent uses the same "1"/"0" convention that vipflag is read with.
                if (isChecked) {
                    setVip(item.userid, "1");
                } else {
                    setVip(item.userid, "0");
                }
            }
        });

    }

    private void setVip(String userid, String opflag) {
        // The dialog is handed to the DisposableWrapper subscriber below.
        LoadingDialog mLoadingDialog = LoadingDialog.show(mContext);
        RequestBean bean = new RequestBean();
        bean.userid = userid;
        bean.opflag = opflag;
        Api.getInstance().getApiService().setVipUser(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(mLoadingDialog) {
                    // The response string is not used.
                    @Override
                    public void onNext(String item) {

                    }

                });
    }
}
