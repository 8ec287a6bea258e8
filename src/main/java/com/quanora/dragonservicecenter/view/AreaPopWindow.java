/*
 * Shows a popup list of areas that is filled by network requests and hands the tapped entry to a
 * listener. The constructor wires a vertical RecyclerView to an adapter built on areaList. setData
 * picks which request to run, and each successful response replaces areaList's contents, refreshes
 * the adapter and scrolls back to the top. Every subscription is added to the caller's
 * CompositeDisposable, so disposing it stops pending loads. A listener must be set before any row
 * can be tapped.
 */
package com.quanora.dragonservicecenter.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.AreaPopAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.SfBean;
import com.quanora.dragonservicecenter.utils.LinearDividerItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AreaPopWindow extends BasePopupWindow {


     private final RecyclerView recyclerView;
     private final AreaPopAdapter areaPopAdapter;
     /**
      * Filled in place and followed by notifyDataSetChanged, rather than replaced with a new list
      * object.
      */
     List<SfBean> areaList=new ArrayList<>();
     CompositeDisposable compositeDisposable;
    /**
     * rootView is ready once super has inflated view_pop_area, and screenWith becomes the popup
     * width.
     */
    public AreaPopWindow(Context context, CompositeDisposable compositeDisposable,int screenWith) {
        super(context, R.layout.view_pop_area);
        setWidth(screenWith);
        this.compositeDisposable=compositeDisposable;
        recyclerView = rootView.findViewById(R.id.area);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(context, RecyclerView.VERTICAL));
        areaPopAdapter = new AreaPopAdapter(areaList);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row positions index straight into areaList, because the adapter was built on it.
                // The listener runs before the popup is dismissed.
                SfBean bean=areaList.get(position);
                selectorAreaListener.arae(bean);
                dismiss();

            }
        });
        recyclerView.setAdapter(areaPopAdapter);

    }

    /**
     * sf 1 loads the top-level list and ignores id. sf 2 and 3 both load the children of id, and
     * any other value does nothing. For example, setData(2, "x") requests the sub-list for "x".
     */
    public void setData(int sf,String id){

        switch (sf){
            case 1://省份
                getSfList();
                break;
            case 2:
                getSubXzList(id);
                break;
            case 3:
                getSubXzList(id);
            break;

        }

    }
  SelectorAreaListener selectorAreaListener;

    public void setSelectorAreaListener(SelectorAreaListener selectorAreaListener) {
        this.selectorAreaListener = selectorAreaListener;
    }

    public interface SelectorAreaListener{
      void arae(SfBean sfBean);
  }


    public void getSfList() {
        compositeDisposable.add(Api.getInstance().getSfList().compose(new SimpleTransFormer<>(SfBean.class))
                .subscribeWith(new DisposableWrapper<List<SfBean>>() {
                    @Override
                    public void onNext(List<SfBean> plUserBeans) {
                        // A null response keeps the previous rows, while an empty list clears
                        // them.
                        if (plUserBeans != null) {
                            areaList.clear();
                            areaList.addAll(plUserBeans);
                            areaPopAdapter.notifyDataSetChanged();
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                }));
    }

    /**
     * sf is the id of the parent whose sub-list is requested.
     */
    public void getSubXzList(String sf) {
        compositeDisposable.add(Api.getInstance().getSubXzList(sf).compose(new SimpleTransFormer<>(SfBean.class))
                .subscribeWith(new DisposableWrapper<List<SfBean>>() {
                    @Override
                    public void onNext(List<SfBean> plUserBeans) {
                        if (plUserBeans != null) {
                           areaList.clear();
                            areaList.addAll(plUserBeans);
                            areaPopAdapter.notifyDataSetChanged();
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                }));
    }

    /**
     * Fills the list from the getXzName request in the same way, but setData never reaches it.
     */
    public void getXzName(String sf) {
        compositeDisposable.add(Api.getInstance().getXzName(sf).compose(new SimpleTransFormer<>(SfBean.class))
                .subscribeWith(new DisposableWrapper<List<SfBean>>() {
                    @Override
                    public void onNext(List<SfBean> plUserBeans) {
                        if (plUserBeans != null) {
                            areaList.clear();
                            areaList.addAll(plUserBeans);
                            areaPopAdapter.notifyDataSetChanged();
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }
                }));
    }
}
