/*
 * Shows a single-choice list for a caller that started this screen for a result, then returns the
 * chosen item's name, id and ministername. The "type" extra decides where the list comes from.
 * Type 2 loads branches of a department from the server. Types 4 and 5 fill fixed lists in place.
 * Any other type loads registration data and takes one sublist from it. The fields name, id and
 * ministername hold the current choice: each fill sets them from the first row, each row click
 * overwrites them, and next() copies them into the result intent.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Param;
import com.quanora.dragonservicecenter.bean.RegZSData;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.business.adapter.SelectorWhiteAdapter;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectorWhiteActivity extends BaseActivity {


    //region
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    //endregion
    List<Param> list = new ArrayList<>();
    SelectorWhiteAdapter adapter;
    /**
     * Current selection. These stay empty strings if a load returns no rows, and that is what the
     * result then carries.
     */
    private String name = "";
    private String id = "";
    private String ministername = "";
    private String deptid = "";
    private String postmode = "";
    //1 ：招商部门
    //2：分部
    //3：角色属性
    //4：底薪
    //5：用工关系
    //6：用户代理部门
    public int dataType = 0;



    /**
     * The extras "type", "deptid" and "postmode" are read back in onCreate; the choice comes back
     * to the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int dataType,String deptid,String postmode, int requestCode) {
        Intent intent = new Intent(activity, SelectorWhiteActivity.class);
        intent.putExtra("type", dataType);
        intent.putExtra("deptid", deptid);
        intent.putExtra("postmode", postmode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_white);
        ButterKnife.bind(this);
        // A missing extra gives 1, so such a launch takes the department path inside getRegZSData.
        this.dataType = getIntent().getIntExtra("type", 1);
        //岗位类型
        postmode=getIntent().getStringExtra("postmode");
        // Must run before any branch below, since the local lists notify the adapter right away.
        initView();
        //标题
        if (2 == dataType) {
            //分部
            tvTitle.setText("分部");
            deptid = getIntent().getStringExtra("deptid");
            getZSdeptlev2();
        } else if (4 == dataType) {
            //底薪
            tvTitle.setText("底薪标准");
            // Sixteen fixed salary rows, 2500 to 10000 in steps of 500, each built with an empty
            // first argument.
            list.add(new Param("","2500"));
            list.add(new Param("","3000"));
            list.add(new Param("","3500"));
            list.add(new Param("","4000"));
            list.add(new Param("","4500"));
            list.add(new Param("","5000"));
            list.add(new Param("","5500"));
            list.add(new Param("","6000"));
            list.add(new Param("","6500"));
            list.add(new Param("","7000"));
            list.add(new Param("","7500"));
            list.add(new Param("","8000"));
            list.add(new Param("","8500"));
            list.add(new Param("","9000"));
            list.add(new Param("","9500"));
            list.add(new Param("","10000"));
            // Preselect the first row so confirming without a tap still returns a value;
            // ministername stays empty for this type.
            name=list.get(0).name;
            id=list.get(0).id;
            adapter.notifyDataSetChanged();
        } else if (5 == dataType) {
            //用工关系
            tvTitle.setText("用工关系");
            list.add(new Param("1","劳务关系"));
            list.add(new Param("2","劳动关系"));
            name=list.get(0).name;
            id=list.get(0).id;
            adapter.notifyDataSetChanged();
        } else {
            // Covers types 1, 3 and 6, plus any other value; for other values the response handler
            // sets no title and adds no rows.
            deptid = getIntent().getStringExtra("deptid");
            getRegZSData();
        }

    }

    /**************************************************************访问服务器*********************************************************************/


    private void getZSdeptlev2(){
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.deptid = deptid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getZSdeptlev2(params)
                .compose(new SimpleTransFormer<List<Param>>(Param.class))
                .subscribeWith(new DisposableWrapper<List<Param>>(dialog) {
                    @Override
                    public void onNext(List<Param> data) {
                        // A null payload leaves the list empty and the selection at empty strings.
                        if (data == null) {
                            return;
                        }
                        list.addAll(data);
                        if (!list.isEmpty()) {
                            name=list.get(0).name;
                            id=list.get(0).id;
                            // Only this path and types 1 and 6 fill ministername from the data;
                            // types 3, 4 and 5 return it empty unless a clicked row carries one.
                            ministername = list.get(0).ministername;
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
        );
    }
    /**
     * 获取初始化数据
     */
    private void getRegZSData() {
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.postmode = postmode;
        params.opflag = "2";
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegZSDataNew(params)
                .compose(new SimpleTransFormer<RegZSData>(RegZSData.class))
                .subscribeWith(new DisposableWrapper<RegZSData>(dialog) {
                    @Override
                    public void onNext(RegZSData data) {
                        if (data == null) {
                            return;
                        }
                        // The title for these types is set only when the response arrives, so it
                        // keeps the layout's text until then.
                        if (1 == dataType) {
                            tvTitle.setText("招商部门");
                            if (data.deptList!=null && data.deptList.size()>0){
                                list.addAll(data.deptList);
                                name=list.get(0).name;
                                ministername = list.get(0).ministername;
                                id=list.get(0).id;
                            }
                        } else if (6 == dataType) {
                            tvTitle.setText("用户代理部门");
                            if (data.deptList!=null && data.deptList.size()>0){
                                for (Param item: data.deptList) {
                                    // Copy deptname and deptid into name and id, because the click
                                    // handler and next() read only name and id.
                                    item.name=item.deptname;
                                    item.id=item.deptid;
                                }
                                list.addAll(data.deptList);
                                // Reads deptname and deptid, which equal name and id after the
                                // copy loop.
                                name=list.get(0).deptname;
                                ministername = list.get(0).ministername;
                                id=list.get(0).deptid;
                            }
                        } else if (3 == dataType) {
                            tvTitle.setText("角色属性");
                            if (data.postCityList!=null && data.postCityList.size()>0){
                                // Same copy as above, from postname and postid, so clicks on role
                                // rows return the post values.
                                for (Param item: data.postCityList) {
                                    item.name=item.postname;
                                    item.id=item.postid;
                                }
                                list.addAll(data.postCityList);
                                // ministername is not set here, so it stays as before for role
                                // selection.
                                name=list.get(0).postname;
                                id=list.get(0).postid;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
        );
    }

    private void initView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectorWhiteAdapter(list);
        // The lambda's own adapter parameter shadows the field, hence this.adapter; the click
        // marks the row and replaces all three selection fields from that row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.selectItem(position);
            name=list.get(position).name;
            ministername=list.get(position).ministername;
            id=list.get(position).id;
        });
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItem = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        Drawable childDrawable = ContextCompat.getDrawable(this, R.drawable.divider_238);
        // The divider is added only when the drawable resolves; otherwise the list has no
        // separators.
        if (childDrawable != null) {
            dividerItem.setDrawable(childDrawable);
            mRecyclerView.addItemDecoration(dividerItem);
        }
    }


    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.tv_ok:
                next();
                break;
        }
    }

    /**
     * Returns whatever is currently selected under the keys "selector", "id" and "ministername",
     * with RESULT_OK even when the list was empty.
     */
    private void next(){
        Intent intent = new Intent();
        intent.putExtra("selector", name);
        intent.putExtra("id", id);
        intent.putExtra("ministername", ministername);
        setResult(RESULT_OK, intent);
        finish();
    }

}
