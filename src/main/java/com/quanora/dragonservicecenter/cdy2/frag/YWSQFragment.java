/*
 * Shows a pull-to-refresh list of user rows loaded from the server and lets the user edit, delete
 * or add rows, with adding done through a full-screen dialog. onViewCreated starts the first load
 * through lazyLoadData and onRefresh, which empty the shared list and call initData; the adapter
 * is built in onCreateView, so it already exists by then. Every row click goes to one child-click
 * listener, which flips one of two image toggles, deletes the row, or saves the row's toggles
 * through upuser. Each server call is added to compositeDisposable, and each success handler
 * changes the shared list in place and notifies the adapter for just that position.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.adapter.YWSQAdapter;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.zi.bean.SQLBBean;
import com.quanora.dragonservicecenter.zi.bean.SQLBBeanSm;
import com.quanora.dragonservicecenter.zi.bean.YWSQBean;

import java.util.ArrayList;
import java.util.List;

public class YWSQFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    protected Unbinder mUnbinder;
    /**
     * Backing list for the adapter, which is built with this same instance, so adding to or
     * clearing this list changes what the RecyclerView shows once the adapter is notified.
     */
    List<SQLBBeanSm> list = new ArrayList<>();
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    private String orgId = "";
    private String mParam1;
    private String mParam2;
    LinearLayoutManager mLayoutManager;
    YWSQAdapter adapter;

    /**
     * showMoreDialog replaces this with a new dialog on every call, and adduser's callbacks
     * dismiss whichever dialog is current when they fire.
     */
    CustomDialog moreDialog;
    /**
     * Pending toggle value for the row in mPendingItem; it is "" while that row has not been
     * toggled since it was picked or last saved. mupauth below follows the same rule.
     */
    private String mjdauth = "";
    private String mupauth = "";
    /**
     * The row that the pending toggles above belong to.
     */
    private SQLBBeanSm mPendingItem;
    /**
     * Toggle values for the add dialog, written by its image listeners and computed again from the
     * image tags when the add button is pressed.
     */
    private String mdupauth = "";
    private String mdjdauth = "";

    /**
     * Puts both strings in the arguments bundle so they survive recreation; onCreate reads them
     * back into mParam1 and mParam2.
     */
    public static YWSQFragment newInstance(String param1, String param2) {
        YWSQFragment fragment = new YWSQFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "All3Fragment---onViewCreated: ");
        // Works only because onCreateView has already run, since onRefresh uses the adapter and
        // the refresh view bound there.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "All3Fragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ywsq, container, false);
        // rvGoods and mRefresh stay null until this bind, so setting the listener and initView
        // must come after it.
        mUnbinder = ButterKnife.bind(this, view);

        mRefresh.setOnRefreshListener(this);
        initView();
        return view;
    }

    @Override
    public void onRefresh() {
        // Emptying the list first means the reply replaces the rows instead of adding to the old
        // ones. setNewData gets the same list object, so the adapter and this fragment still share
        // it.
        list.clear();
        adapter.setNewData(list);
        initData();
    }

    private void initView() {

        mLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(mLayoutManager);
        adapter = new YWSQAdapter(list);

        // Image tag "2131559160" marks an unchecked toggle, "2131559161" a checked one
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("dianjishenme", "onItemChildClick: " + position);
                // A click on either toggle or the save text of a row other than mPendingItem drops
                // the previous row's pending values and makes this row pending. For example,
                // toggling jdImg on row 2 and then pressing save on row 5 sends row 5's stored
                // values, not the toggle from row 2. The delete text is not part of this check and
                // leaves pending values alone.
                if ((view.getId() == R.id.jdImg || view.getId() == R.id.scImg || view.getId() == R.id.qrTxt) && list.get(position) != mPendingItem) {
                    mjdauth = "";
                    mupauth = "";
                    mPendingItem = list.get(position);
                }
                // Each toggle flips according to its current tag, swaps the drawable to match and
                // records "1" or "0" as pending. The row's data object only changes after a save
                // succeeds.
                if (view.getId() == R.id.jdImg) {
                    ImageView iv = (ImageView) view;
                    if (iv.getTag().equals("2131559160")) {
                        iv.setImageDrawable(getResources().getDrawable(R.mipmap.newcs));
                        iv.setTag("2131559161");
                        mjdauth = "1";
                    } else {
                        iv.setImageDrawable(getResources().getDrawable(R.mipmap.newbg));
                        iv.setTag("2131559160");
                        mjdauth = "0";
                    }
                } else if (view.getId() == R.id.scImg) {
                    ImageView iv = (ImageView) view;
                    if (iv.getTag().equals("2131559160")) {
                        iv.setImageDrawable(getResources().getDrawable(R.mipmap.newcs));
                        iv.setTag("2131559161");
                        mupauth = "1";
                    } else {
                        iv.setImageDrawable(getResources().getDrawable(R.mipmap.newbg));
                        iv.setTag("2131559160");
                        mupauth = "0";
                    }
                } else if (view.getId() == R.id.scTxt) {
                    // The delete request carries only the user id, and the row stays on screen
                    // until the server replies.
                    deleteUser(list.get(position).userid, position);
                } else if (view.getId() == R.id.qrTxt) {
                    // An empty mjdauth or mupauth means no toggle on this row since the last
                    // successful save, so the row's stored value is sent instead. Both reset to ""
                    // after a successful update or when another row is touched.
                    if (mjdauth.equals("")) {
                        mjdauth = list.get(position).jdauth;
                    }
                    if (mupauth.equals("")) {
                        mupauth = list.get(position).upauth;
                    }
                    // Sends the row's stored realname and userid with the pending toggles. phone
                    // and orgid go along only so the success handler can write them back into the
                    // row.
                    upuser(list.get(position).realname, position, list.get(position).phone, list.get(position).orgid, list.get(position).userid, view, mjdauth, mupauth, list.get(position).userid);
                }

            }
        });
        rvGoods.setAdapter(adapter);
    }

    @OnClick(R.id.addText2)
    public void onViewClicked(View view) {
        // addText2 is the only view bound here, and it opens the add dialog.
        switch (view.getId()) {
            case R.id.addText2:
                showMoreDialog();
                break;
        }
    }

    private void initData() {
        // Turns the spinner on for loads started in code, such as the first one from lazyLoadData;
        // a pull gesture has already turned it on.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // Sends an empty request and appends the rows in the reply to the shared list, which
        // onRefresh has already emptied.
        compositeDisposable.add(Api.getInstance().getApiService().getUserAuthOrgList(requestBean).compose(new SimpleTransFormer<>(SQLBBean.class)).subscribeWith(new DisposableWrapper<SQLBBean>() {
            @Override
            public void onNext(SQLBBean response) {
                mRefresh.setRefreshing(false);
                GsonCdy.gsonCdy("hahwww", response);
                // A null reply leaves the list empty; the spinner has already been stopped above.
                if (response == null) {
                    return;
                }
                if (response.list.size() > 0) {
                    list.addAll(response.list);
                    adapter.loadMoreComplete();

                    // A reply with fewer than 10 rows counts as the last page. For example, 7 rows
                    // are appended, then loadMoreComplete and loadMoreEnd are called; 10 or more
                    // rows leave load-more open.
                    if (response.list.size() < 10) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the list stays as onRefresh left it, normally empty, and the adapter
                // shows its load-more failure state.
                adapter.loadMoreFail();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner is stopped here as well as in onNext because onNext never runs on
                // the error path.
                mRefresh.setRefreshing(false);
            }
        }));

    }

    private void deleteUser(String id, int position) {

        // The row object is captured now instead of its position, because the list can change
        // before the reply arrives.
        final SQLBBeanSm item = list.get(position);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = id;
        compositeDisposable.add(Api.getInstance().getApiService().deleteUserAuthOrgByUserid(requestBean).compose(new SimpleTransFormer<>(SQLBBean.class)).subscribeWith(new DisposableWrapper<SQLBBean>() {
            @Override
            public void onNext(SQLBBean response) {
                mRefresh.setRefreshing(false);
                Log.d("daomeidao", "onNext: 删除的" + position);
                // The row is removed locally only after the server accepts the delete. Its
                // current position is looked up again.
                int index = list.indexOf(item);
                // Example: delete is pressed at position 3, then adduser inserts a row at 0 before
                // the reply arrives. The item is now at 4, and indexOf finds it there. If a
                // refresh has emptied the list in the meantime, index is -1 and nothing is
                // removed.
                if (index >= 0) {
                    list.remove(index);
                    adapter.notifyItemRemoved(index);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.d("daomeidao", "onError de: " + e);
                super.onError(e);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefresh.setRefreshing(false);
            }
        }));

    }

    private void upuser(String realName, int position, String phone, String orgId, String userid, View view, String jdauth, String upauth, String fuserid) {
        Log.d("123gg", "upuser: " + jdauth + "--" + upauth);
        // Captured before the call so the success handler updates this row object even if rows
        // have shifted by then.
        final SQLBBeanSm item = list.get(position);
        RequestBean requestBean = new RequestBean();
        requestBean.jdauth = jdauth;
        requestBean.upauth = upauth;
        requestBean.realname = realName;
        requestBean.userid = fuserid;
        // The request carries jdauth, upauth, realname and the user id from fuserid; the other
        // parameters are used only on this device.
        compositeDisposable.add(Api.getInstance().getApiService().updateUserAuthOrgByUserid(requestBean).compose(new SimpleTransFormer<>(SQLBBean.class)).subscribeWith(new DisposableWrapper<SQLBBean>() {
            @Override
            public void onNext(SQLBBean response) {
                mRefresh.setRefreshing(false);

                // The row object changes only after the server accepts the save. On failure its
                // stored values stay as they were, and mjdauth and mupauth stay set, so pressing
                // save again on the same row sends the same toggles.
                item.setUserid(userid);
                item.setJdauth(jdauth);
                item.setUpauth(upauth);
                item.setOrgid(orgId);
                item.setPhone(phone);
                item.setRealname(realName);
                // The position is looked up again instead of using position. If a refresh has
                // removed the row meanwhile, index is -1 and no view is redrawn.
                int index = list.indexOf(item);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
                Toast.makeText(getContext(), "修改成功！", Toast.LENGTH_SHORT).show();
                // With the pending values cleared, the next save on this row sends the values just
                // stored in it unless the row is toggled again.
                mjdauth = "";
                mupauth = "";
            }

            @Override
            public void onError(Throwable e) {
                Log.d("daomeidao", "onError: " + e);
                super.onError(e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefresh.setRefreshing(false);
            }
        }));

    }

    private void adduser(String realName, String phone) {
        RequestBean requestBean = new RequestBean();
        // The add button has just computed mdjdauth and mdupauth again from the dialog's image
        // tags.
        requestBean.jdauth = mdjdauth;
        requestBean.upauth = mdupauth;
        requestBean.realname = realName;
        requestBean.phone = phone;
        compositeDisposable.add(Api.getInstance().getApiService().userauthorg(requestBean).compose(new SimpleTransFormer<>(YWSQBean.class)).subscribeWith(new DisposableWrapper<YWSQBean>() {
            @Override
            public void onNext(YWSQBean response) {
                mRefresh.setRefreshing(false);
                // A row is inserted only when the reply carries a non-empty userid. Otherwise the
                // dialog still closes, but no row is added and no success toast appears.
                if (response.userid != null && !response.userid.equals("")) {
                    SQLBBeanSm smBean = new SQLBBeanSm();
                    smBean.setUserid(response.userid);
                    smBean.setJdauth(mdjdauth);
                    smBean.setUpauth(mdupauth);
                    smBean.setPhone(phone);
                    smBean.setRealname(realName);
                    // The new row goes to the top at index 0. orgid is not set on it here; the
                    // next refresh replaces it with the server's copy.
                    list.add(0, smBean);
                    adapter.notifyItemInserted(0);
                    Toast.makeText(getContext(), "添加成功！", Toast.LENGTH_SHORT).show();
                }

                // The dialog is dismissed on success, on error and again in onFinish, so it closes
                // however the call ends.
                if (moreDialog != null) {
                    moreDialog.dismiss();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("daomeidao", "onError: " + e);
                if (moreDialog != null) {
                    moreDialog.dismiss();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (moreDialog != null) {
                    moreDialog.dismiss();
                }
                mRefresh.setRefreshing(false);
            }
        }));

    }

    private void showMoreDialog() {
        // Every call inflates a new dialog, so its text fields always start empty and its toggles
        // unchecked.
        moreDialog = new CustomDialog(getContext());
        moreDialog.setContentView(R.layout.item_ywsq_add);
        moreDialog.setCancelable(true);
        Window dialogWindow = moreDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);


        EditText etName = moreDialog.findViewById(R.id.et_real_Name);
        EditText etPhone = moreDialog.findViewById(R.id.et_phone);

        ImageView jdImg = moreDialog.findViewById(R.id.jdImg);
        ImageView scImg = moreDialog.findViewById(R.id.scImg);
        TextView addTextView = moreDialog.findViewById(R.id.addText);
        TextView cancelTextView = moreDialog.findViewById(R.id.cancelTxt);

        // The tags must be set before any click, because every toggle listener and the add button
        // read them. mdjdauth and mdupauth can still hold values from an earlier dialog, so the
        // add button computes them again from these tags. For example, if an earlier dialog left
        // mdjdauth as "1" and jdImg is not touched here, pressing add sets it back to "0".
        jdImg.setTag("2131559160");
        scImg.setTag("2131559160");

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreDialog.dismiss();
                Log.d("daomeidao", "onClick:cancelTxt ");
            }
        });
        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scImg.getTag().equals("2131559160")) {
                    mdupauth = "0";
                } else {
                    mdupauth = "1";
                }
                if (jdImg.getTag().equals("2131559160")) {
                    mdjdauth = "0";
                } else {
                    mdjdauth = "1";
                }
                // The name is checked before the phone, so with both fields empty only the name
                // prompt appears. The dialog stays open until adduser's reply arrives.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastDialog.show(getActivity(), "请输入姓名");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastDialog.show(getActivity(), "请输入电话");
                } else {
                    adduser(etName.getText().toString(), etPhone.getText().toString());
                }
            }
        });

        // Same flip as the row toggles, but it writes to the dialog's own fields instead of the
        // pending row values.
        scImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView iv = (ImageView) v;
                if (iv.getTag().equals("2131559160")) {
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.newcs));
                    iv.setTag("2131559161");
                    mdupauth = "1";
                } else {
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.newbg));
                    iv.setTag("2131559160");
                    mdupauth = "0";
                }

            }
        });
        jdImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView iv = (ImageView) v;
                if (iv.getTag().equals("2131559160")) {
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.newcs));
                    iv.setTag("2131559161");
                    mdjdauth = "1";
                } else {
                    iv.setImageDrawable(getResources().getDrawable(R.mipmap.newbg));
                    iv.setTag("2131559160");
                    mdjdauth = "0";
                }

            }
        });

        moreDialog.show();
    }

}
