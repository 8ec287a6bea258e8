/*
 * Password-change screen. When the view is created, it fetches the user's security questions and
 * reveals a question label and answer field for each question that has an id. The next button
 * checks the inputs with rules that depend on which answer fields are visible. If neither answer
 * field is visible, it sends hashed old and new passwords through updatePassword. Otherwise
 * uppassByMb posts the hashed new password with the question ids, question texts and typed
 * answers. The fetched questions are kept in a field shared between the fetch and uppassByMb.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.MbByUserBean;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.utils.GsonUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改密码
 */
public class ChangePassFragment extends BaseFragment {
    private Context context;
    /**
     * This field is set in mbByUser's onNext, which is also where the answer fields are shown.
     * uppassByMb reads it when building the request.
     */
    private MbByUserBean mbByUserBean;


    public static ChangePassFragment newInstance() {
        Bundle bundle = new Bundle();
        ChangePassFragment fragment = new ChangePassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pass, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        isCreated = true;
        // The question fetch starts as soon as the views are bound, so the loading dialog appears
        // together with the screen.
        this.mbByUser();
        return view;
    }

    @BindView(R.id.old_pass)
    EditText oldPass;
    @BindView(R.id.new_pass)
    EditText newPass;
    @BindView(R.id.again)
    EditText again;
    @BindView(R.id.next)
    Button next;
    /**
     * The Unbinder is released in onDestroy, not in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.qusetion_edit)
    EditText qusetionEdit;


    @BindView(R.id.question_two)
    TextView questionTwo;
    @BindView(R.id.qusetion_edit_two)
    EditText qusetionEditTwo;
    /**
     * Validation takes one of three paths by answer-field visibility. The first path covers only
     * the first answer field visible with the second GONE. The second covers both visible. The
     * third covers every other combination. Each check shows one toast and stops at the first
     * failure. Passwords shorter than 6 characters fail, so "12345" is rejected and "123456"
     * passes.
     */
    @OnClick(R.id.next)
    public void onViewClicked() {
        //要回答新密保
        if (qusetionEdit.getVisibility() == View.VISIBLE && qusetionEditTwo.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(oldPass.getText().toString())) {
                ToastDialog.show(getActivity(), "请输入原密码");
                return;
            }
            if (oldPass.getText().toString().length() < 6) {
                ToastDialog.show(getActivity(), "原密码应大于5位");
                return;
            }
            if (newPass.getText().toString().length() < 6) {
                ToastDialog.show(getActivity(), "新密码必须大于5位");
                return;
            }

            if (TextUtils.isEmpty(qusetionEdit.getText().toString())) {
                ToastDialog.show(getActivity(), "请输入密保答案");
                return;

            }
            if (!newPass.getText().toString().equals(again.getText().toString())) {
                ToastDialog.show(getActivity(), "两次输入的密码不一致");
                return;
            }
        } else if (qusetionEdit.getVisibility() == View.VISIBLE && qusetionEditTwo.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(oldPass.getText().toString())) {
                ToastDialog.show(getActivity(), "请输入原密码");
                return;
            }
            if (oldPass.getText().toString().length() < 6) {
                ToastDialog.show(getActivity(), "原密码应大于5位");
                return;
            }
            if (newPass.getText().toString().length() < 6) {
                ToastDialog.show(getActivity(), "新密码必须大于5位");
                return;
            }

            if (TextUtils.isEmpty(qusetionEdit.getText().toString()) || TextUtils.isEmpty(qusetionEditTwo.getText().toString())) {
                ToastDialog.show(getActivity(), "请输入密保答案");
                return;

            }
            if (!newPass.getText().toString().equals(again.getText().toString())) {
                ToastDialog.show(getActivity(), "两次输入的密码不一致");
                return;
            }
        }else {
            if (TextUtils.isEmpty(oldPass.getText().toString())) {
                ToastDialog.show(getActivity(), "请输入原密码");
                return;
            }
            if (oldPass.getText().toString().length() < 6) {
                ToastDialog.show(getActivity(), "原密码应大于5位");
                return;
            }
            if (newPass.getText().toString().length() < 6) {
                ToastDialog.show(getActivity(), "新密码必须大于5位");
                return;
            }
            if (qusetionEditTwo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(qusetionEditTwo.getText().toString())) {
                ToastDialog.show(getActivity(), "请输入密保答案");
                return;
            }
            if (!newPass.getText().toString().equals(again.getText().toString())) {
                ToastDialog.show(getActivity(), "两次输入的密码不一致");
                return;
            }
        }

        // The endpoint is chosen from the same visibility. With neither answer field visible the
        // plain password update is used; with either visible the security-question update is used.
        Boolean isOne = false;
        Boolean istwo = false;
        if (qusetionEdit.getVisibility() == View.VISIBLE) {
            isOne = true;
        }
        if (qusetionEditTwo.getVisibility() == View.VISIBLE) {
            istwo = true;
        }
        if (!isOne && !istwo) {
            updatePassword();
        } else {
            uppassByMb();
        }
    }

    @OnClick(R.id.tv_back)
    public void back() {
        if (FragmentUtil.popBackStack(getFragmentManager())) {
            return;
        } else {
            getActivity().finish();
        }
    }

    /**
     * Null or empty question ids and texts are sent as "". For example, a user with only one
     * question sends "" for mbid2 and mbwt2 plus the empty text of the second field. Only the MD5
     * of the new password goes out; the old password is not part of this request. The map is
     * serialized to JSON and posted as the request body. Success only shows a toast, so the screen
     * stays open.
     */
    public void uppassByMb() {
        LoadingDialog loadingDialog = LoadingDialog.show(context, "");
        Map<String, Object> map = new HashMap<>();
        map.put("username", SP.getUserName());
        map.put("password", SignUtil.makeMD5(newPass.getText().toString()));
        map.put("mbid1", mbByUserBean.mbid1 == null || mbByUserBean.mbid1.equals("") ? "" : mbByUserBean.mbid1);
        map.put("mbwt1", mbByUserBean.mbwt1 == null || mbByUserBean.mbwt1.equals("") ? "" : mbByUserBean.mbwt1);
        map.put("mbda1", qusetionEdit.getText().toString());
        map.put("mbid2", mbByUserBean.mbid2 == null || mbByUserBean.mbid2.equals("") ? "" : mbByUserBean.mbid2);
        map.put("mbwt2", mbByUserBean.mbwt2 == null || mbByUserBean.mbwt2.equals("") ? "" : mbByUserBean.mbwt2);
        map.put("mbda2", qusetionEditTwo.getText().toString());
        String json = GsonUtil.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        compositeDisposable.add(Api.getInstance().getApiService()
                .uppassByMb(requestBody)
                .compose(new SimpleTransFormer<>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>(loadingDialog) {

                    @Override
                    public void onNext(Object s) {
                        ToastDialog.show(getActivity(), "密码更新成功");
                    }

                }));
    }

    /**
     * For each question whose id is non-empty, its text is shown and its answer field is made
     * visible. An empty id leaves that pair as the layout set it.
     */
    public void mbByUser() {
        LoadingDialog loadingDialog = LoadingDialog.show(context, "");
        compositeDisposable.add(Api.getInstance().getApiService()
                .mbByUser(SP.getUserName(), SP.getOnlingeSign())
                .compose(new SimpleTransFormer<>(MbByUserBean.class))
                .subscribeWith(new DisposableWrapper<MbByUserBean>(loadingDialog) {

                    @Override
                    public void onNext(MbByUserBean bean) {
                        mbByUserBean = bean;
                        if (!TextUtils.isEmpty(bean.mbid1)) {
                            question.setVisibility(View.VISIBLE);
                            question.setText(bean.mbwt1);
                            qusetionEdit.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(bean.mbid2)) {
                            questionTwo.setVisibility(View.VISIBLE);
                            questionTwo.setText(bean.mbwt2);
                            qusetionEditTwo.setVisibility(View.VISIBLE);
                        }
                    }

                }));
    }

    /**
     * Both passwords are MD5-hashed and passed new first, then old, with the stored sign. On
     * success the back stack is popped and the host activity finished.
     */
    public void updatePassword() {
        compositeDisposable.add(Api.getInstance().getApiService()
                .updatePassword(SignUtil.makeMD5(newPass.getText().toString()), SignUtil.makeMD5(oldPass.getText().toString()), SP.getOnlingeSign())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(getActivity(), "密码更新成功");
                        FragmentUtil.popBackStack(getFragmentManager());
                        getActivity().finish();
                    }

                }));
    }


    @Override
    public void onDestroy() {
        // The bound views are released before the base class runs its own destroy steps.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
