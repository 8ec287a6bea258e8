/*
 * Verifies a one-time code before the user can go on to change their phone number. Tapping the
 * get-code button requests a code for the user name held in SP. Once that request emits, a
 * 60-second countdown locks the button and shows the seconds left. Tapping next sends the trimmed
 * entry to the verify call and, on success, swaps ChangeNewPhoneFragment into the container. Both
 * requests are added to the inherited compositeDisposable, and onDestroyView cancels the timer
 * before releasing the bound views.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class ValidateFragment extends BaseFragment {

    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private Unbinder mUnbinder;
    /**
     * Built on the first successful code request and reused afterwards, so later requests start
     * the same 60-second countdown again.
     */
    private CountDownTimer timer;
    /**
     * Set to 1 while a countdown runs and back to 0 when it ends.
     */
    int countDown = 0;
    private Context context;
    private LoadingDialog loadingDialog;


    public static ValidateFragment newInstance() {
        Bundle args = new Bundle();
        ValidateFragment fragment = new ValidateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avlidate, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The host activity is kept for the loading dialog shown in getCode.
        context = getActivity();
        isCreated = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer stays null when no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        mUnbinder.unbind();
    }


    @OnClick({R.id.tv_back, R.id.btn_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // When FragmentUtil reports that nothing was popped, the host activity is closed
                // instead.
                if (!FragmentUtil.popBackStack(getFragmentManager())) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_next:
                // Only a non-empty entry is sent; otherwise a toast is shown and no request is
                // made.
                if (mEdtCode.getText().toString() != null && !mEdtCode.getText().toString().equals("")){
                    compositeDisposable.add(Api.getInstance().vertify(mEdtCode.getText().toString().trim())
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>() {
                                @Override
                                public void onNext(String str) {
                                    // Runs only when the verify call emits a result, and passes a
                                    // title string as the last argument.
                                    FragmentUtil.replaceFragmentToActivity(
                                            R.id.container, ChangeNewPhoneFragment.newInstance(),
                                            getFragmentManager(), "更换手机号码");

                                }
                            }));
                }else {
                    ToastDialog.show(getActivity(),"短信验证码不能为空");
                }
                break;
        }
    }

    private void getCode() {
        // The dialog is handed to the wrapper that subscribes to the request below.
        loadingDialog = LoadingDialog.show(context, "");
        // The code is requested for the stored user name, not for anything typed on this screen.
        compositeDisposable.add(Api.getInstance().captchaByUser(SP.getUserName())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // The countdown starts only after the request emits.
                        timerStart();
                    }
                }));
    }

    private void timerStart() {
        countDown = 1;
        if (timer == null) {
            // Runs for 60000 ms in 1000 ms steps; with 42500 ms left the label shows 42, because
            // integer division drops the fraction.
            timer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // A detached fragment has no activity, so the timer stops itself instead of
                    // touching the button.
                    if (getActivity() != null) {
                        mBtnGetCode.setEnabled(false);
                        mBtnGetCode.setText(String.format(getString(R.string.resend_code_tip), String.valueOf(millisUntilFinished / 1000)));
                    } else {
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    countDown = 0;
                    // Restores the original label and lets the user ask for another code.
                    mBtnGetCode.setText("获取验证码");
                    mBtnGetCode.setEnabled(true);
                }
            };
        }
        timer.start();
    }

}
