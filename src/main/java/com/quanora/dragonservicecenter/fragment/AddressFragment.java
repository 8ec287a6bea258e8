/*
 * Lists the user's delivery addresses and lets them edit, delete or mark one as default, or pick
 * one and return it to the caller. onCreateView binds the views, init reads the back argument and
 * sets up the list, and initData starts the address request and attaches the adapter. Each
 * successful default or delete request runs getAddrs again, which refills the shared listBeen in
 * place so the adapter shows the server's current list. The edit and add screens replace this
 * fragment inside R.id.container.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.AddressListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AddressListBean;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AddressFragment extends BaseFragment implements AddressListAdapter.OnClickListener {

    @BindView(R.id.address_list)
    RecyclerView addressList;
    @BindView(R.id.add_address)
    TextView addAddress;
    /**
     * Copied from the back argument in init(); only the value 1 makes a row tap return the address
     * to the caller.
     */
    private int back;
    Unbinder unbinder;
    private LoadingDialog loadingDialog;
    AddressListAdapter adapter;
    /**
     * This is the same list object the adapter is built on, so it must be refilled in place rather
     * than replaced, or notifyDataSetChanged would not show the new rows.
     */
    List<AddressListBean> listBeen=new ArrayList<>();

    /**
     * With back = 1, row taps pick an address and return it; any other value makes row taps do
     * nothing.
     */
    public static AddressFragment newInstance(int back) {
        Bundle args = new Bundle();
        args.putInt("back", back);
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        initData();
        return view;
    }

    protected void initData() {
        getAddrs();
        adapter=new AddressListAdapter(listBeen);
        adapter.setOnClickListener(this);
        addressList.setAdapter(adapter);
        // With back == 1, tapping row 2 marks listBeen.get(2) as default on the server, returns it
        // as the AddressListBean extra with RESULT_OK, and finishes the host activity.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (back == 1) {
                AddressListBean addressListBean = listBeen.get(position);
                dftAddr(addressListBean.psdzid);
                Intent intent = new Intent();
                intent.putExtra("AddressListBean", addressListBean);
                getActivity().setResult(AppCompatActivity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    protected void init(){
        addAddress.setText("新增收货地址");

        // getInt returns 0 when the key is absent, so the fragment then behaves as in non-pick
        // mode.
        back = getArguments().getInt("back");

        addressList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        addressList.setHasFixedSize(true);
    }


    @Override
    public void editListener(AddressListBean addressListBean) {
        FragmentUtil.replaceFragmentToActivity(R.id.container, EditAddressFragment.newInstance(addressListBean), getFragmentManager(), "编辑");
    }

    @Override
    public void removeListener(AddressListBean addressListBean) {
        delAddr(addressListBean.psdzid);

    }

    @Override
    public void checkListener(AddressListBean addressListBean, boolean isChecked) {
        if (isChecked) {
            dftAddr(addressListBean.psdzid);
        }
    }

    @OnClick(R.id.add_address)
    public void onViewClicked() {
        // Passes null where editListener passes an existing bean.
        FragmentUtil.replaceFragmentToActivity(R.id.container, EditAddressFragment.newInstance(null), getFragmentManager(), "配送地址");
    }

    /**
     * 收货地址信息
     */
    public void getAddrs() {
        // Each call shows a new dialog and stores it in loadingDialog; that same dialog is handed
        // to the wrapper and dismissed in onFinish.
        loadingDialog = LoadingDialog.show(getActivity(),"");
        compositeDisposable.add(Api.getInstance().getAddrs()
                .compose(new SimpleTransFormer<>(AddressListBean.class))
                .subscribeWith(new DisposableWrapper<List<AddressListBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<AddressListBean> addressListBeans)
                    {
                        // Clearing and then calling addAll keeps the adapter's list reference
                        // valid while replacing its contents.
                        listBeen.clear();
                        listBeen.addAll(addressListBeans);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                    }
                })
        );

    }

    /**
     * 使用收货地址
     */
    public void dftAddr(String psdzid) {
        compositeDisposable.add(Api.getInstance().dftAddr(psdzid)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onNext(String s) {
                        // Reloads the list once the server accepts the change.
                        getAddrs();
                    }
                })
        );
    }

    /**
     * 删除收货地址
     */
    public void delAddr(String psdzid) {
        compositeDisposable.add(Api.getInstance().delAddr(psdzid)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onNext(String s) {
                        // Reloads so that the deleted address drops out of listBeen.
                        getAddrs();
                    }
                })
        );
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views when the view is torn down, because the fragment can outlive
        // its view.
        if (unbinder != null){
            unbinder.unbind();
        }
        super.onDestroyView();
    }
    @OnClick(R.id.tv_back)
    public void back() {
        // Pops this fragment when FragmentUtil reports a back-stack pop, which returns to the
        // screen it replaced; otherwise it closes the host activity.
        if (FragmentUtil.popBackStack(getFragmentManager())) {
            return;
        }
        getActivity().finish();
    }

}
