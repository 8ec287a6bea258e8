/*
 * Shows the goods of one order in a list, one row per goods entry, and opens a goods-details
 * screen when a row is tapped. setData replaces the rows and refreshes the list. getView inflates
 * a row once and caches its child views in a holder on the view's tag. On every call it refills
 * the text, image, visibility and tap listener for the current position. The tap handler picks the
 * details activity from the entry's industry name and launches it from the activity AppManager
 * reports as current.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelGoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ZOrderManagementItemAdapter extends BaseAdapter {

    /**
     * List owned by the adapter: created empty in the constructor and never reassigned, so
     * getCount never sees null.
     */
    private List<ZOrderManagementBean.GoodsListBean> inforListData;
    private Context mContext;

    @Override
    public int getCount() {
        return inforListData.size();
    }


    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids change whenever setData reorders or replaces
        // rows.
        return position;
    }

    public ZOrderManagementItemAdapter(Context activity) {
        mContext = activity;
        inforListData = new ArrayList<>();
    }

    public void setData(List<ZOrderManagementBean.GoodsListBean> inforListBeans) {
        // Clears and then copies, so a null argument leaves zero rows. Later edits to the caller's
        // list do not change the rows shown until setData is called again.
        inforListData.clear();
        if (null != inforListBeans) {
            inforListData.addAll(inforListBeans);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // Only a new row is inflated and given a holder; a recycled view already carries its
        // holder on the tag. The cast below relies on every row having been built in this branch.
        if (view == null) {
            ViewHoler viewHoler = new ViewHoler();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_subnet_home_list, null);

            viewHoler.imShop = view.findViewById(R.id.im_shop);
            viewHoler.tvGoodsName = view.findViewById(R.id.tv_goodsName);
            viewHoler.tvGoodsSpec = view.findViewById(R.id.tv_attributeValues);
            viewHoler.tvGoodsNum = view.findViewById(R.id.tv_goodsNum);
            viewHoler.tvGoodsPrice = view.findViewById(R.id.tv_goodsPrice);
            viewHoler.imKuaJing = view.findViewById(R.id.iv_kua);
            viewHoler.relativeLayout = view.findViewById(R.id.rl_item);
            viewHoler.tv_zx = view.findViewById(R.id.tv_zx);
            view.setTag(viewHoler);
        }
        final ViewHoler holer = (ViewHoler) view.getTag();

        holer.tvGoodsName.setText(inforListData.get(position).getGoodsname());
        // Count and price are shown as received, with a prefix: a count of 3 and a price of 12.5
        // display as "X 3" and "¥ 12.5".
        holer.tvGoodsNum.setText("X " + inforListData.get(position).getCount());
        holer.tvGoodsSpec.setText(inforListData.get(position).getAttributeValues());
        holer.tvGoodsPrice.setText("¥ " + inforListData.get(position).getPrice());
        GlideUtils.loadRoundedImageView(mContext, inforListData.get(position).getPicurl(), holer.imShop);

        // tv_zx is shown for every status other than "1"
        if ("1".equals(inforListData.get(position).getZt())) {
            holer.imKuaJing.setVisibility(View.GONE);
            holer.tv_zx.setVisibility(View.GONE);
        } else {
            holer.imKuaJing.setVisibility(View.GONE);
            holer.tv_zx.setVisibility(View.VISIBLE);
        }

        // The listener is set on every call, not only at inflation. A recycled row therefore
        // always uses this call's position rather than the one it was first built for.
        holer.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The literal comes first again, so a null industry name reaches the last branch.
                // Names matching none of the three open ZRealHomeGoodsDetailsActivity, the same
                // screen as the first match.
                if ("销售".equals(inforListData.get(position).getIndustryName())) {
                    intent = new Intent(AppManager.getAppManager().currentActivity(), ZRealHomeGoodsDetailsActivity.class);
                } else if ("餐饮".equals(inforListData.get(position).getIndustryName())) {
                    intent = new Intent(AppManager.getAppManager().currentActivity(), CateringGoodsDetailsActivity.class);
                } else if ("酒店".equals(inforListData.get(position).getIndustryName())) {
                    intent = new Intent(AppManager.getAppManager().currentActivity(), HotelGoodsDetailsActivity.class);
                } else {
                    intent = new Intent(AppManager.getAppManager().currentActivity(), ZRealHomeGoodsDetailsActivity.class);
                }
                intent.putExtra("goodsId", inforListData.get(position).getGoodsid());
                intent.putExtra("orgId", inforListData.get(position).getOrgid());
                // Started from the activity AppManager reports as current, not from mContext, so
                // the launch depends on that tracking.
                AppManager.getAppManager().currentActivity().startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Cached in the row's tag so recycled rows skip the findViewById calls.
     */
    class ViewHoler {

        ImageView imShop, imKuaJing;
        TextView tvGoodsName, tvpingjia, tvGoodsSpec, tvGoodsNum, tvGoodsPrice, tv_zx;
        RelativeLayout relativeLayout;
    }

}
