/*
 * Renders the line items of one order inside the parent row's nested list: name, spec, count,
 * price, image and a cross-border marker. Tapping an item opens its goods details from the current
 * foreground activity. The review button, revealed when the adapter's state string is "5", opens
 * the evaluation screen for that item. Data arrives only through setData, which copies the given
 * list.
 */
package com.quanora.dragonservicecenter.adapter;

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
import com.quanora.dragonservicecenter.activity.EvaluateActivity;
import com.quanora.dragonservicecenter.activity.RealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.bean.OrderManagementBean;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderManagementItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The adapter's own copy of the items, so the caller may reuse its list after setData.
     */
    private List<OrderManagementBean.DtOrderDetailsBean> inforListData;
    /**
     * State string passed in by the parent adapter; only the value "5" is checked, to reveal the
     * review button.
     */
    private String orderState;

    public OrderManagementItemAdapter(Context context, String orderState) {
        this.mContext = context;
        this.orderState = orderState;
        inforListData = new ArrayList<>();
    }

    /**
     * Clears and refills the copy; a null argument leaves it empty, and a redraw is requested
     * either way.
     */
    public void setData(List<OrderManagementBean.DtOrderDetailsBean> infos) {
        inforListData.clear();
        if (infos != null) {
            inforListData.addAll(infos);
        }
        notifyDataSetChanged();
    }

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
        return position;
    }

    /**
     * Binds the item at position. Both click listeners capture the position and read the item
     * again when clicked.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler = null;
        if (convertView == null) {
            viewHoler = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subnet_home_list, null);
            viewHoler.imShop = convertView.findViewById(R.id.im_shop);
            viewHoler.tvGoodsName = convertView.findViewById(R.id.tv_goodsName);
            viewHoler.tvGoodsSpec = convertView.findViewById(R.id.tv_attributeValues);
            viewHoler.tvGoodsNum = convertView.findViewById(R.id.tv_goodsNum);
            viewHoler.tvGoodsPrice = convertView.findViewById(R.id.tv_goodsPrice);
            viewHoler.imKuaJing = convertView.findViewById(R.id.iv_kua);
            viewHoler.relativeLayout = convertView.findViewById(R.id.rl_item);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHoler) convertView.getTag();
        }

        viewHoler.tvGoodsName.setText(inforListData.get(position).getGoodsname());
        // The count is shown after an X, so a count of 2 gives "X 2", and the price gets a ¥
        // prefix.
        viewHoler.tvGoodsNum.setText("X " + inforListData.get(position).getCount());
        viewHoler.tvGoodsSpec.setText(inforListData.get(position).getAttributeValues());
        viewHoler.tvGoodsPrice.setText("¥ " + inforListData.get(position).getPrice());

        // Loads the goods picture from its URL into the cached image view as a rounded image.
        GlideUtils.loadRoundedImageView(mContext, inforListData.get(position).getGoodspicurl(), viewHoler.imShop);
        // The review button is looked up on every bind rather than at inflate time, so recycled
        // views find it too.
        viewHoler.tvpingjia = convertView.findViewById(R.id.tv_pingjia);
        // Only state "5" changes visibility here; for other values the button keeps whatever
        // visibility it already had.
        if (orderState.equals("5")) {
            viewHoler.tvpingjia.setVisibility(View.VISIBLE);
        }

        // The review tap passes the order id, goods name and goods id to the evaluation screen.
        viewHoler.tvpingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateActivity.class);
                intent.putExtra("orderId", inforListData.get(position).getOrderid());
                intent.putExtra("goodsname", inforListData.get(position).getGoodsname());
                intent.putExtra("goodsid", inforListData.get(position).getGoodsid());
                mContext.startActivity(intent);
            }
        });
        // Iscross equal to 1 shows the cross-border marker, and any other value hides it; both
        // branches set it, so recycled rows are reset.
        if (inforListData.get(position).getIscross() == 1) {
            viewHoler.imKuaJing.setVisibility(View.VISIBLE);
        } else {
            viewHoler.imKuaJing.setVisibility(View.GONE);
        }

        viewHoler.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the details screen from AppManager's current activity instead of
                // mContext, passing the goods, org, cs and spTag values.
                Intent intent = new Intent(AppManager.getAppManager().currentActivity(), RealHomeGoodsDetailsActivity.class);
                intent.putExtra("goodsId", inforListData.get(position).getGoodsid());
                intent.putExtra("orgId", inforListData.get(position).getOrgid());
                intent.putExtra("csId", inforListData.get(position).getCsId());
                intent.putExtra("spTag", inforListData.get(position).getSpTag());
                AppManager.getAppManager().currentActivity().startActivity(intent);

            }
        });
        return convertView;
    }

    class ViewHoler {
        TextView tvGoodsName, tvGoodsSpec, tvGoodsNum, tvGoodsPrice, tvpingjia;
        ImageView imShop, imKuaJing;
        RelativeLayout relativeLayout;
    }
}
