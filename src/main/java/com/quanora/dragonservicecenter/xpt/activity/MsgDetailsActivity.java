/*
 * Shows the message thread with one other user, whose id, nickname, avatar and a string for the
 * adapter all arrive as intent extras set by start. onCreate reads the extras, builds the adapter
 * over the shared list, then loads the thread through getMsgDetails. A pull to refresh reloads the
 * whole thread the same way. The send button opens a dialog whose typed text goes to sendMsg,
 * which posts it and on success reloads the thread. Each request is added to compositeDisposable
 * from BaseActivity.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.longshi.NetStarConfigActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.MsgDetails;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarFansItem;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.adapter.MsgDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MsgDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.m_btn)
    Button m_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    /**
     * Id of the other user in the thread; it is sent as js_userid both when loading and when
     * sending.
     */
    private String js_userid;
    private String info;
    private String starhead;
    private String nickname;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and the adapter is
     * then notified, never swapped for a new list.
     */
    List<MsgDetails> list = new ArrayList<>();
    MsgDetailsAdapter adapter;

    /**
     * The extra keys here must match the getStringExtra calls in onCreate; postname travels under
     * "info" and ends up in the adapter.
     */
    public static void start(Context context, String userid, String postname, String nickname, String starHead) {
        Intent intent = new Intent(context, MsgDetailsActivity.class);
        intent.putExtra("js_userid", userid);
        intent.putExtra("info", postname);
        intent.putExtra("nickname", nickname);
        intent.putExtra("starhead", starHead);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_details);
        // Binding has to follow setContentView, because it looks the fields up in the inflated
        // layout; until then they are null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        info = intent.getStringExtra("info");
        js_userid = intent.getStringExtra("js_userid");
        starhead = intent.getStringExtra("starhead");
        nickname = intent.getStringExtra("nickname");

        tv_title.setText(nickname);

        mRefresh.setOnRefreshListener(this);
        // initView must come before getMsgDetails, since the response handler calls
        // adapter.notifyDataSetChanged and adapter is only created in initView.
        initView();
        getMsgDetails();
    }


    private void getMsgDetails() {
        // When onRefresh calls this, the swipe gesture is already showing the spinner; on the
        // first load and after a send it is switched on here.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        bean.js_userid = js_userid;

        compositeDisposable.add(Api.getInstance().getApiService().getMsgDetails(bean)
                .compose(new SimpleTransFormer<>(MsgDetails.class))
                .subscribeWith(new DisposableWrapper<List<MsgDetails>>() {
                    @Override
                    public void onNext(List<MsgDetails> stringListResponse) {
                        mRefresh.setRefreshing(false);
                        // The list is replaced, not appended to, so reloading after a send shows
                        // each message once rather than repeating the old ones.
                        list.clear();
                        list.addAll(stringListResponse);
                        // An empty response still clears the list and notifies the adapter, so old
                        // rows disappear, and a toast is shown as well.
                        if(list.size()==0){
                            ToastDialog.show(MsgDetailsActivity.this,"暂无消息");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The spinner is stopped before delegating, so a failed load leaves no
                        // spinner running.
                        mRefresh.setRefreshing(false);
                        super.onError(t);
                    }
                }));
    }

    private void initView() {
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgDetailsAdapter(list, info);
        rvMsg.setAdapter(adapter);
    }

    @OnClick({R.id.iv_setting, R.id.iv_back, R.id.m_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                startActivityForResult(new Intent(this, NetStarConfigActivity.class), 20);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.m_btn:
                // This item only carries the other user's nickname and avatar for display in the
                // send dialog.
                StarFansItem starFansItem = new StarFansItem();
                starFansItem.nickname = nickname;
                starFansItem.starhead = starhead;
                CustomDialog.showSendMsg(this, starFansItem, new CustomDialog.MyOnClickListener() {
                    @Override
                    public void onClick(String nr) {
                        sendMsg(nr);
                    }
                });
                break;
        }
    }


    private void sendMsg(String nr) {
        // Null or empty text shows a prompt and returns before the loading dialog opens or any
        // request is made.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.nr = nr;
        // userid is the sender, the current user read from SP, and js_userid is the receiver; type
        // is always "1" here.
        bean.userid = SP.getUserId();
        bean.js_userid = js_userid;
        bean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String stringListResponse) {
                        // After a successful send the thread is reloaded; onRefresh then turns the
                        // spinner on, because no swipe is in progress.
                        MsgDetailsActivity.this.onRefresh();
                        ToastDialog.show(MsgDetailsActivity.this, "发送成功");
                    }
                }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        getMsgDetails();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
