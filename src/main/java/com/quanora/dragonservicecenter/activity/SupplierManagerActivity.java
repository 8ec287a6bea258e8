/*
 * Opens a summary screen for one supplier org. start() packs a title and an org id into the
 * intent, and onCreate() shows the title and asks the server's supplierManagement call for that
 * org. When the reply arrives, four counts are written into the layout. The request subscription
 * is added to the inherited compositeDisposable, and a loading dialog is handed to the subscriber.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SupplierManagerBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * Supplier console for an approved supplier org: shows the pending orders and the goods counts
 * from supplierManagement under the title the caller passes.
 */
public class SupplierManagerActivity extends BaseActivity {

    /**
     * The extra keys "title" and "orgid" must match the ones onCreate reads. A null orgid is not
     * checked and still produces a request.
     */
    public static void start(Activity activity, String title, String orgid) {
        Intent intent = new Intent(activity, SupplierManagerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("orgid", orgid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_manager);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));

        RequestBean bean = new RequestBean();
        bean.orgid = getIntent().getStringExtra("orgid");
        // The same id goes into both the orgid and orgId fields of the request body.
        bean.orgId = bean.orgid;
        LoadingDialog dialog = LoadingDialog.show(this);
        // Counts are filled only in onNext; until then the count views show whatever the layout
        // holds.
        compositeDisposable.add(Api.getInstance().getApiService().supplierManagement(bean)
                .compose(new SimpleTransFormer<>(SupplierManagerBean.class))
                .subscribeWith(new DisposableWrapper<SupplierManagerBean>(dialog) {
                    @Override
                    public void onNext(SupplierManagerBean data) {
                        ((TextView) findViewById(R.id.tv_order_count)).setText(data.orderCount);
                        ((TextView) findViewById(R.id.tv_sku_count)).setText(data.skuCount);
                        ((TextView) findViewById(R.id.tv_on_count)).setText(data.onCount);
                        ((TextView) findViewById(R.id.tv_off_count)).setText(data.offCount);
                    }
                }));
    }
}
