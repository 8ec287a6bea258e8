package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.DeliverGoodsActivity;
import com.quanora.dragonservicecenter.activity.PrintActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.PrintOrderBean;
import com.quanora.dragonservicecenter.bean.WhOrderLstBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.mic.etoast2.EToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Order rows for a warehouse. Style "1" makes accept and refuse visible, and "2" makes print and
 * logistics visible. For any other style this code shows none of them. Each row nests a goods
 * list.
 */
public class WareNewOrderAdapter extends BaseAdapter {

    private List<WhOrderLstBean.GoodsListBean> list = new ArrayList<>();
    private Context mContext;
    private List<WhOrderLstBean> inforListData;
    private String style;
    /**
     * Collects the subscriptions of the print, accept and refuse requests started from rows.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public WareNewOrderAdapter(Context context, String style) {
        this.mContext = context;
        this.style = style;

        this.inforListData = new ArrayList<>();
    }

    /**
     * Replaces the whole list, so null leaves it empty. The view always refreshes.
     */
    public void setData(List<WhOrderLstBean> datas) {
        inforListData.clear();
        if (datas != null)
            inforListData.addAll(datas);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return inforListData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHoler holer;

        // Views are looked up once per inflated row. Reused rows get the holder back from the tag.
        if (convertView == null) {

            holer = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ware_new_order, null);

            holer.imShop = convertView.findViewById(R.id.im_shop);
            holer.tvLxr = convertView.findViewById(R.id.tv_lxr);
            holer.tvLxdh = convertView.findViewById(R.id.tv_lxdh);
            holer.tvJtdz = convertView.findViewById(R.id.tv_jtdz);
            holer.tvOrderId = convertView.findViewById(R.id.tv_orderId);
            holer.tvOrderState = convertView.findViewById(R.id.tv_orderState);

            holer.max = convertView.findViewById(R.id.max_list_new_order);

            holer.llPrinting = convertView.findViewById(R.id.ll_printing);
            holer.llAccept = convertView.findViewById(R.id.ll_accept);
            holer.llRefuse = convertView.findViewById(R.id.ll_refuse);
            holer.llLogistics = convertView.findViewById(R.id.ll_logistics);

            holer.tvRemark = convertView.findViewById(R.id.tv_remark);

            holer.tv_totalamount = convertView.findViewById(R.id.tv_totalamount);
            holer.tv_totalCount = convertView.findViewById(R.id.tv_totalCount);

            convertView.setTag(holer);

        } else {
            holer = (ViewHoler) convertView.getTag();
        }


        // The parentheses combine the three amounts before the "¥" prefix is joined.
        holer.tv_totalamount.setText("¥" + (inforListData.get(position).getTotalamount() + inforListData.get(position).getTaxAmount() +
                inforListData.get(position).getFreight()));
        // Prefixing "" yields a string, so the count is never taken as a string resource id.
        holer.tv_totalCount.setText("" + inforListData.get(position).getTotalCount());
        // style must not be null, because equals is called on it.
        if (style.equals("2")) {
            holer.llPrinting.setVisibility(View.VISIBLE);
            holer.llLogistics.setVisibility(View.VISIBLE);
        } else if (style.equals("1")) {

            holer.llAccept.setVisibility(View.VISIBLE);
            holer.llRefuse.setVisibility(View.VISIBLE);
        }


        // Order state codes map to labels: 5 done, 2 paid awaiting acceptance, 3 accepted awaiting
        // shipment, 4 shipped, 7 refused. Other codes set no text here. getOrderState must not
        // return null.
        if (inforListData.get(position).getOrderState().equals("5")) {

            holer.tvOrderState.setText("已完成");

        } else if (inforListData.get(position).getOrderState().equals("2")) {

            holer.tvOrderState.setText("已付款待接单");

        } else if (inforListData.get(position).getOrderState().equals("3")) {

            holer.tvOrderState.setText("接单待发货");

        } else if (inforListData.get(position).getOrderState().equals("4")) {

            holer.tvOrderState.setText("已发货待收");
        } else if (inforListData.get(position).getOrderState().equals("7")) {

            holer.tvOrderState.setText("拒绝接单");
        }


        // A null remark shows only the prefix, never the word "null".
        if (inforListData.get(position).getRemark() != null) {

            holer.tvRemark.setText("订单描述：" + inforListData.get(position).getRemark());

        } else {

            holer.tvRemark.setText("订单描述：");

        }

        holer.tvLxr.setText(inforListData.get(position).getLxr());
        holer.tvLxdh.setText(inforListData.get(position).getLxdh());
        holer.tvJtdz.setText(inforListData.get(position).getJtdz());
        holer.tvOrderId.setText(inforListData.get(position).getOrderNo());


        // list is one field refilled on every bind. WarehouseAdapter.setData copies it, so
        // clearing it for the next row leaves earlier rows intact. getGoodsList must not return
        // null, or addAll throws.
        list.clear();
        list.addAll(inforListData.get(position).getGoodsList());

        // Each bind creates a fresh nested adapter for this row's goods.
        WarehouseAdapter adapter = new WarehouseAdapter(mContext);
        holer.max.setAdapter(adapter);
        adapter.setData(list);

        //打印
        holer.llPrinting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {

                    LoadingDialog loadingDialog = LoadingDialog.show(mContext);

                    // The print response is not passed through the intent. PrintActivity is
                    // started only after all fields are written to shared preferences.
                    compositeDisposable.add(Api.getInstance().printOrder(inforListData.get(position).getOrderId())
                            .compose(new SimpleTransFormer<PrintOrderBean>(PrintOrderBean.class))
                            .subscribeWith(new DisposableWrapper<PrintOrderBean>(loadingDialog) {
                                @Override
                                public void onNext(PrintOrderBean printOrderBean) {


                                    SharedPreferencesUtil.getInstance().setPrefString(SP.JTDZ, printOrderBean.getJtdz());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.LXR, printOrderBean.getLxr());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.LXDH, printOrderBean.getLxdh());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ORDERNO, printOrderBean.getOrderNo());

                                    SharedPreferencesUtil.getInstance().setPrefString(SP.JJDZ, printOrderBean.getJjdz());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.JJR, printOrderBean.getJjr());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.JJDH, printOrderBean.getJjdh());

                                    Intent intent = new Intent(mContext, PrintActivity.class);

                                    mContext.startActivity(intent);



                                }

                                @Override
                                public void onError(Throwable t) {
                                    // Errors go only to DisposableWrapper's handling. The row
                                    // stays as it is.
                                    super.onError(t);

                                }
                            }));
                }


            }
        });
        //物流
        holer.llLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DeliverGoodsActivity.class);
                // The order id travels under the extra key "orderid".
                intent.putExtra("orderid", inforListData.get(position).getOrderId());
                mContext.startActivity(intent);
            }
        });

        //接单
        holer.llAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {

                    LoadingDialog loadingDialog = LoadingDialog.show(mContext);

                    // operationOrder takes "1" to accept the order. The refuse handler sends "2"
                    // for the same order id.
                    final WhOrderLstBean order = inforListData.get(position);
                    compositeDisposable.add(Api.getInstance().operationOrder(order.getOrderId(), "1")
                            .compose(new SimpleTransFormer<String>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                @Override
                                public void onNext(String status) {


                                    // On success the order's row is dropped locally, and the list
                                    // is not reloaded.
                                    inforListData.remove(order);
                                    notifyDataSetChanged();
                                    EToastUtils.show("操作成功");


                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);

                                }
                            }));
                }

            }
        });
        holer.llRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {

                    LoadingDialog loadingDialog = LoadingDialog.show(mContext);

                    // "2" refuses the order. On success the row is removed the same way as on
                    // accept.
                    final WhOrderLstBean order = inforListData.get(position);
                    compositeDisposable.add(Api.getInstance().operationOrder(order.getOrderId(), "2")
                            .compose(new SimpleTransFormer<String>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                @Override
                                public void onNext(String status) {


                                    inforListData.remove(order);
                                    notifyDataSetChanged();
                                    EToastUtils.show("操作成功");


                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);

                                }
                            }));
                }

            }
        });

        return convertView;
    }


    /**
     * Cached in each row's tag, so getView does not search the views again.
     */
    class ViewHoler {
        TextView tvLxr, tvLxdh, tvJtdz, tvOrderId, tvOrderState;
        MaxHeightListView max;
        LinearLayout llPrinting, llAccept, llRefuse, llLogistics;
        TextView tvRemark;
        TextView tv_totalamount,tv_totalCount;
        ImageView imShop;
    }
}
