/*
 * Shows the signed-in user's security questions in a list and lets the user set one of two
 * question slots through a dialog. initData starts getAllMb and builds the adapter. getAllMb fills
 * listPass with every selectable question and then calls mbByUser. mbByUser rebuilds list from the
 * user's mbid1/mbid2 slots and hides the add button once both are set. setMb posts a question id,
 * answer and captcha for slot 0 or 1, then calls mbByUser again, so every successful change
 * reloads the list from the server.
 */
package com.quanora.dragonservicecenter.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.PasswordProtectionAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.MbByUserBean;
import com.quanora.dragonservicecenter.bean.PassProtectBean;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.utils.GsonUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 密保问题
 */

public class PasswordProtectionFragment extends BaseFragment implements PasswordProtectionAdapter.EditApplyListener {
    /**
     * Bound by ButterKnife in onCreateView; it must be bound before init and initData touch it.
     */
    @BindView(R.id.protection)
    RecyclerView protection;
    /**
     * Hidden once list holds two questions; nothing in this class makes it visible again.
     */
    @BindView(R.id.add_question)
    TextView addQuestion;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * The user's own configured questions, cleared and rebuilt on every mbByUser response; its
     * size picks the slot that addMb writes.
     */
    List<PassProtectBean> list = new ArrayList<>();
    private PasswordProtectionAdapter adapter;
    /**
     * Kept in a field so the dialog's confirm handler can dismiss the dialog it belongs to.
     */
    private Dialog dialog;
    private Context context;
    /**
     * The dialog input listener fills id, answer and code; addMb resets them to "" and the confirm
     * handler passes them to setMb.
     */
    private String id;
    private String answer;
    private String code;
    /**
     * Every selectable question from getAllMb; it is refilled in place, and addMb shows no dialog
     * while it is empty.
     */
    private List<PassProtectBean> listPass = new ArrayList<>();

    public static PasswordProtectionFragment newInstance() {
        Bundle args = new Bundle();
        PasswordProtectionFragment fragment = new PasswordProtectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding runs before init because init uses the protection view, and context is set first
     * because the layout manager needs it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_protection, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        isCreated = true;
        init();
        initData();
        return view;
    }

    /**
     * The question fetch starts before the adapter exists; its response ends in mbByUser, which
     * passes listPass to the adapter.
     */
    protected void initData() {
        getAllMb();
        adapter = new PasswordProtectionAdapter(list, listPass);
        adapter.setListener(this);
        protection.setAdapter(adapter);
    }

    protected void init() {
        protection.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        protection.setHasFixedSize(true);
    }

    /**
     * Adapter callback that forwards to setMb and returns true at once, before the asynchronous
     * request has any result.
     */
    @Override
    public boolean edit(int position, String question, String answer, String code) {
        setMb(position, question, answer, code);
        return true;
    }

    /**
     * Required by the adapter interface; it has no body.
     */
    @Override
    public void apply(int position) {
    }

    /**
     * 获取所有密保问题
     */
    public void getAllMb() {
        // The loading dialog is handed to the DisposableWrapper of this request.
        LoadingDialog loadingDialog = LoadingDialog.show(context, "");
        // SimpleTransFormer is given an empty list as its fallback value for the question list.
        compositeDisposable.add(Api.getInstance().getApiService().getAllMb(null, SP.getOnlingeSign())
                .compose(new SimpleTransFormer<List<PassProtectBean>>(new ArrayList<PassProtectBean>()))
                .subscribeWith(new DisposableWrapper<List<PassProtectBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<PassProtectBean> passProtectBeans) {
                        // Clear plus addAll keeps the same listPass instance.
                        listPass.clear();
                        listPass.addAll(passProtectBeans);
                        // The user's own questions are loaded only after the full question list
                        // has arrived.
                        mbByUser();
                    }
                }));
    }

    /**
     * 设置密保问题
     * 设置密保问题的时候
     * 第一次setMb,mbid2为空
     * 第二次setMb,mbid1为空
     * 修改旧的密保问题，mbid2为空或者mbid1为空
     */
    public void setMb(int position, String question, String answer, String code) {
        // position 0 fills mbid1/mbda1 and position 1 fills mbid2/mbda2, leaving the other slot
        // null; any other position sends all four as null. Example: position 1, question "7",
        // answer "red" sends mbid1=null, mbda1=null, mbid2="7", mbda2="red".
        String mbid1 = null;
        String mbid2 = null;
        String mbda1 = null;
        String mbda2 = null;
        if (position == 0) {
            mbda2 = null;
            mbid2 = null;
            mbda1 = answer;
            mbid1 = question;
        } else if (position == 1) {
            mbda2 = answer;
            mbid2 = question;
            mbda1 = null;
        } else {
            mbda2 = null;
            mbid2 = null;
            mbda1 = null;
        }
        // The body also carries the online sign and the captcha the user typed in the dialog.
        Map<String, String> map = new HashMap<>();
        map.put("onlineSign", SP.getOnlingeSign());
        map.put("mbid1", mbid1);
        map.put("mbid2", mbid2);
        map.put("mbda1", mbda1);
        map.put("mbda2", mbda2);
        map.put("captcha", code);
        String json = GsonUtil.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        LoadingDialog loadingDialog = LoadingDialog.show(context, "");
        compositeDisposable.add(Api.getInstance().getApiService().setMb(requestBody)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // A successful save reloads the user's questions, so the list and the add
                        // button follow the server's state.
                        mbByUser();
                    }

                }));
    }

    /**
     * 添加问题
     */
    public void addMb() {
        // Resetting keeps an earlier dialog's input from reaching a new save.
        id = "";
        answer = "";
        code = "";
        // The dialog opens only if the question list has loaded; otherwise the click does nothing.
        if (listPass.size() > 0) {
            dialog = CustomDialog.AddPasswordProtectionDialog(context, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Slot 0 is used when the user has no question yet, otherwise slot 1. Example:
                    // one question set, so list.size() is 1 and the new answer goes to
                    // mbid2/mbda2.
                    setMb(list.size() == 0 ? 0 : 1, id, answer, code);
                }
            }, new CustomDialog.PasswordProtectionOnClickListener() {
                @Override
                public void onClick(String question, String answer, String code) {
                    id = question;
                    // Qualified with the class name because the parameter shadows the field.
                    PasswordProtectionFragment.this.answer = answer;
                    PasswordProtectionFragment.this.code = code;
                }
            }, listPass);
        }
    }

    /**
     * 通过用户名获取密保问题
     */
    public void mbByUser() {
        Log.e("lsq  -->", "1.88.通过用户名获取密保问题");
        LoadingDialog loadingDialog = LoadingDialog.show(context, "");
        // Looks the questions up by the stored user name together with the online sign.
        compositeDisposable.add(Api.getInstance().getApiService().mbByUser(SP.getUserName(), SP.getOnlingeSign())
                .compose(new SimpleTransFormer<MbByUserBean>(MbByUserBean.class))
                .subscribeWith(new DisposableWrapper<MbByUserBean>(loadingDialog) {
                    @Override
                    public void onNext(MbByUserBean mbByUserBean) {
                        // Clearing first stops repeated reloads from adding duplicate entries.
                        if (list.size() != 0) {
                            list.clear();
                        }
                        // A slot is added only when its id is non-null and non-empty; a missing
                        // question text or answer becomes "".
                        if (mbByUserBean.mbid1 != null && !"".equals(mbByUserBean.mbid1)) {
                            newPassProtectBean(mbByUserBean.mbid1 != null ? mbByUserBean.mbid1 : ""
                                    , mbByUserBean.mbwt1 != null ? mbByUserBean.mbwt1 : ""
                                    , mbByUserBean.mbda1 != null ? mbByUserBean.mbda1 : "");
                        }
                        if (mbByUserBean.mbid2 != null && !"".equals(mbByUserBean.mbid2)) {
                            newPassProtectBean(mbByUserBean.mbid2 != null ? mbByUserBean.mbid2 : ""
                                    , mbByUserBean.mbwt2 != null ? mbByUserBean.mbwt2 : ""
                                    , mbByUserBean.mbda2 != null ? mbByUserBean.mbda2 : "");
                        }
                        // After the rebuild, the adapter is given the full question list.
                        if (listPass != null) {
                            adapter.setList(listPass);
                        }
                        // Two configured slots mean no free slot is left, so the add button is
                        // removed.
                        if (list.size() >= 2) {
                            addQuestion.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * 添加用户密保问题
     *
     * @param i        密保问题id
     * @param question 问题
     * @param answer   回答
     */
    public void newPassProtectBean(String i, String question, String answer) {
        // Appends one entry to list, setting id, question text (mbwt) and answer (mbda).
        PassProtectBean passProtectBean = new PassProtectBean();
        passProtectBean.mbda = answer;
        passProtectBean.mbwt = question;
        passProtectBean.mbid = i;
        list.add(passProtectBean);
    }


    @OnClick(R.id.add_question)
    public void onViewClicked() {
        addMb();
    }

    /**
     * Views are unbound before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Pops this fragment off the back stack, or finishes the host activity if nothing was popped.
     */
    @OnClick(R.id.tv_back)
    public void back() {
        if (!FragmentUtil.popBackStack(getFragmentManager())) {
            getActivity().finish();
        }
    }
}
