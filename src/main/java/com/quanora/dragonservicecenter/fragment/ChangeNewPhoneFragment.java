/*
 * Screen for moving the account to a new phone number: the user enters the number, asks for an SMS
 * code, then submits the number and code together. Tapping the get-code button starts a 60-second
 * countdown that disables the button and shows the seconds left. If the code request fails, the
 * countdown is stopped and the button restored at once. The area-code label opens a picker
 * activity, and its result replaces the area code sent with later code requests. A successful
 * update hands result 1 to the host activity and closes it.
 */
package com.quanora.dragonservicecenter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.AreaCodeActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CaptchaBean;
import com.quanora.dragonservicecenter.bean.SimpleString;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 更换手机号
 */
public class ChangeNewPhoneFragment extends BaseFragment {
    private Context context;

    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;

    /**
     * The fragment is built with an empty argument bundle, and nothing in this class reads
     * arguments back.
     */
    public static ChangeNewPhoneFragment newInstance() {
        Bundle bundle = new Bundle();
        ChangeNewPhoneFragment fragment = new ChangeNewPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.edt_new_phone)
    EditText mEdtNewPhone;
    private Unbinder mUnbinder;
    private LoadingDialog loadingDialog;
    private CountDownTimer timer;
    int countDown = 0;
    /**
     * The default area code is replaced by the picker result in onActivityResult. It is sent only
     * with the SMS-code request, not with updatePhone.
     */
    String areaCode = "86";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_phone, container, false);
        // The views must be bound here before any click handler can use them. The Unbinder is kept
        // so onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        isCreated = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is stopped so its callbacks no longer reach the button after the views are
        // unbound.
        if (timer != null) {
            timer.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code, R.id.tv_back, R.id.tv_area_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Both inputs are trimmed, so whitespace-only input counts as empty. The phone
                // number is checked first, so at most one toast appears.
                String newPhone = mEdtNewPhone.getText().toString().trim();
                String code = mEdtCode.getText().toString().trim();
                if (newPhone.equals("")) {
                    ToastDialog.show(getActivity(), "新手机号不能为空");
                    return;
                } else if (code.equals("")) {
                    ToastDialog.show(getActivity(), "短信验证码不能为空");
                    return;
                }
                // The request sends the trimmed number, the code and the value from
                // SP.getOnlingeSign(). On success, result code 1 tells the calling activity that
                // the number changed before this screen closes.
                compositeDisposable.add(Api.getInstance().getApiService().updatePhone(newPhone, code, SP.getOnlingeSign())
                        .compose(new SimpleTransFormer<>(SimpleString.class))
                        .subscribeWith(new DisposableWrapper<SimpleString>() {
                            @Override
                            public void onNext(SimpleString s) {
                                ToastDialog.show(getActivity(), "更新手机号成功");
                                getActivity().setResult(1);
                                getActivity().finish();
                            }
                        }));
                break;
            case R.id.btn_get_code:
                // Only a completely empty field is rejected here; the text is trimmed afterwards
                // when it is passed to captchaN.
                if (this.mEdtNewPhone.getText().toString() == null || this.mEdtNewPhone.getText().toString().equals("")) {
                    ToastDialog.show(getActivity(), "请输入新的手机号码");
                    return;
                }
                // The countdown starts before the request goes out, so the button is disabled
                // immediately and repeated taps cannot send more requests while one is pending.
                timerStart();
                compositeDisposable.add(Api.getInstance().getApiService().captchaN(this.mEdtNewPhone.getText().toString().trim(), SP.getOnlingeSign(), areaCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSubscriber<CaptchaBean>() {

                            // Success needs no handling because the running countdown already
                            // controls when the button can be used again.
                            @Override
                            public void onNext(CaptchaBean captchaBean) {

                            }

                            @Override
                            public void onError(Throwable t) {
                                // timerStart has just set timer; its onFinish resets the button.
                                timer.cancel();
                                // CountDownTimer.cancel does not invoke onFinish, so it is called
                                // directly to reset the label and enable the button without
                                // waiting 60 seconds.
                                timer.onFinish();
                                ToastDialog.show(getActivity(), "验证码发送失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));

                break;
            case R.id.tv_area_code: {
                // Request code 102 is the value onActivityResult checks for to pick up the chosen
                // area code.
                startActivityForResult(new Intent(getContext(), AreaCodeActivity.class), 102);
            }
            break;
            case R.id.tv_back:
                // popBackStack returning true means this fragment was popped within the activity.
                // Otherwise there is nothing to go back to, so the whole activity is finished.
                if (FragmentUtil.popBackStack(getFragmentManager())) {
                    return;
                } else {
                    getActivity().finish();
                    break;
                }
        }
    }

    /**
     * A single CountDownTimer is created on first use and then reused; each call starts it again
     * from the full 60 seconds.
     */
    private void timerStart() {
        countDown = 1;
        if (this.timer == null) {
            // The timer runs 60000 ms with 1000 ms ticks, and each tick shows whole seconds left.
            // For example, millisUntilFinished 59400 becomes "59" in resend_code_tip.
            this.timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Once the fragment is detached, getActivity is null, so the timer cancels
                    // itself instead of updating the button.
                    if (getActivity() != null) {
                        mBtnGetCode.setEnabled(false);
                        mBtnGetCode.setText(String.format(getString(R.string.resend_code_tip), String.valueOf(millisUntilFinished / 1000)));
                        return;
                    }
                    cancel();
                }

                @Override
                public void onFinish() {
                    // countDown goes back to 0, and the button is re-enabled with its original
                    // label.
                    countDown = 0;
                    mBtnGetCode.setText("获取验证码");
                    mBtnGetCode.setEnabled(true);
                }
            };
        }
        this.timer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an RESULT_OK reply carrying data for request 102 is used, so a cancelled picker
        // keeps the previous code. The label shows it with a plus sign, for example "+86".
        if (102 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            areaCode = data.getStringExtra("areacode");
            tvAreaCode.setText("+" + areaCode);
        }
    }
}
