/*
 * Loads the red-packet invite summary once, when the screen opens, and fills three counters and a
 * list. The list and adapter are created empty before the request, so the RecyclerView is attached
 * straight away. The response callback then appends to that list and notifies the adapter. The
 * subscription goes to compositeDisposable from BaseActivity, and the loading dialog is handed to
 * DisposableWrapper with it.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.adapter.RedAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.RedBean;
import com.quanora.dragonservicecenter.cdy2.bean.RedSmallBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Red-packet invitations (member/getMemberRedEnveList): how many users were invited and activated,
 * the commission earned, and who registered.
 */
public class RedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        TextView tvUsercnt = findViewById(R.id.tv_usercnt);
        TextView tvMemcnt = findViewById(R.id.tv_memcnt);
        TextView tvCommamt = findViewById(R.id.tv_commamt);
        // Stays empty until onNext appends the response's users, followed by notifyDataSetChanged.
        List<RedSmallBean> list = new ArrayList<>();
        RedAdapter adapter = new RedAdapter(list);
        RecyclerView rv = findViewById(R.id.m_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        LoadingDialog dialog = LoadingDialog.show(this);
        // Sent with a fresh RequestBean whose fields are left unset. SimpleTransFormer converts
        // the response to RedBean.
        compositeDisposable.add(Api.getInstance().getApiService().getMemberRedEnveList(new RequestBean())
                .compose(new SimpleTransFormer<>(RedBean.class))
                .subscribeWith(new DisposableWrapper<RedBean>(dialog) {
                    @Override
                    public void onNext(RedBean red) {
                        tvUsercnt.setText(String.valueOf(red.usercnt));
                        tvMemcnt.setText(String.valueOf(red.memcnt));
                        // A null commamt shows as "0" instead of the text "null".
                        tvCommamt.setText(red.commamt == null ? "0" : String.valueOf(red.commamt));
                        // A missing userlist leaves the list empty, but the adapter is still
                        // notified below.
                        if (red.userlist != null) {
                            list.addAll(red.userlist);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
}
