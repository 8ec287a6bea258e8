/*
 * Lets the user write a forum post of at most mMaxNum characters and send it to the server. A
 * TextWatcher keeps a live count label and trims input that goes past the limit. The button
 * handler either clears the text or checks login and calls sendMsg, which posts the text and
 * clears the field once a result arrives. The fragment also acts as the keyboard-change listener
 * through a GlobalLayoutListener on the root view: it fades the hint text and ltxx_lin out when
 * the keyboard is reported shown and back in when it is reported hidden. That listener is
 * registered in onCreateView and removed in onDestroyView.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.util.GlobalLayoutListener;
import com.quanora.dragonservicecenter.cdy2.util.OnKeyboardChangedListener;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class FBLTFragment extends BaseFragment implements OnKeyboardChangedListener{

    Unbinder unbinder;
    @BindView(R.id.publish_text_num)
    TextView mPublishTextNum;
    @BindView(R.id.publish_ed_desc)
    EditText mPublishEdDesc;
    @BindView(R.id.rr_root)
    RelativeLayout mrrRoot;
    @BindView(R.id.ltxx_lin)
    LinearLayout ltxx_lin;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private static final String ARG_SHOW_TEXT = "text";
    private Context context;
    private String mContentText;
    /**
     * Added to the text length for the count label. It stays 0 in this class, so the label shows
     * just the length.
     */
    private int num = 0;
    private GlobalLayoutListener mLayoutListener;
    /**
     * Limit checked by the TextWatcher. The label and the toast spell 300 as literals rather than
     * reading this field.
     */
    public int mMaxNum = 300;

    /**
     * 使用传参方式，接收上级的message
     *
     * @param text
     * @return
     */
    public static FBLTFragment newInstance(String text) {
        // The text travels in the arguments bundle under ARG_SHOW_TEXT, which the framework keeps
        // across recreation, and onCreate reads it back into mContentText.
        FBLTFragment fragment = new FBLTFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("luntan", "BlankFragment: "+text);
        return fragment;
    }


    /**
     * Only logs its argument. It creates no fragment and changes no state.
     */
    public static void newInstanceMes(String text) {
        Log.d("luntan", "newInstanceMes: "+ text);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
        }
        Log.d("luntan", "onCreate ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fblt, container, false);
        // The bindings must exist before the lines below touch mrrRoot, tv_tishi, ltxx_lin and
        // mPublishEdDesc. unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        Log.d("luntan", "onCreateView ");
        // This fragment is passed in as the OnKeyboardChangedListener, so onChange is driven by
        // layout passes of the root view.
        mLayoutListener = new GlobalLayoutListener(mrrRoot, this);
        mrrRoot.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        // Both views start visible. This matters because fadeOut returns early for any view that
        // is not visible.
        tv_tishi.setVisibility(View.VISIBLE);
        ltxx_lin.setVisibility(View.VISIBLE);
        mPublishEdDesc.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;  //记录字数
            private int selectionStart, selectionEnd;  //光标

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;//实时记录
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With num at 0, typing 12 characters shows 12/300.
                int Num = num + s.length();
                mPublishTextNum.setText(Num + "/" + "300");
                selectionStart = mPublishEdDesc.getSelectionStart();
                selectionEnd = mPublishEdDesc.getSelectionEnd();
                // Example: with 300 characters and the cursor at the end, typing one more gives a
                // length of 301 and a cursor at 301. The range 300 to 301 is deleted and the
                // cursor is put back at 300.
                if (wordNum.length() > mMaxNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    // The deletion and this setText run the watcher again. Those nested calls see
                    // a length within the limit, so they only refresh the label.
                    mPublishEdDesc.setText(s);
                    mPublishEdDesc.setSelection(tempSelection);
                    ToastDialog.show(getActivity(), "最多输入300字");
                }
            }
        });
        return view;
    }

    @OnClick({R.id.btn_cancel,R.id.btn_next})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:  //取消
                // An empty field only shows the prompt and breaks, leaving the keyboard as it is.
                // Otherwise the text is cleared, the hint is reset, and the keyboard is hidden.
                if (TextUtils.isEmpty(mPublishEdDesc.getText().toString())) {
                    ToastDialog.show(getActivity(), "请输入消息");
                    break;
                } else {
                    mPublishEdDesc.setText("");
                    mPublishEdDesc.setHint("论坛内容:（300字以内)");
                }
                InputMethodManager imm = (InputMethodManager) getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().
                        getWindowToken(), 0); //强制隐藏键盘
                break;
            case R.id.btn_next:  //发送
                // When shouldLogin returns true, nothing is sent.
                if (NetStarUtils.shouldLogin(getContext())) {
                    return;
                }
                sendMsg(mPublishEdDesc.getText().toString());
                break;
        }
    }
    private void sendMsg(String msg) {
        // Catches the empty case before any dialog is shown or any request is built.
        if (TextUtils.isEmpty(msg)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        // The dialog is handed to DisposableWrapper. The subscription is added to
        // compositeDisposable from BaseFragment, so it can be disposed along with the fragment.
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        // The request carries the stored onlineSign, fmtype "1", and the message as context.
        requestBean.onlineSign = SP.getOnlingeSign();
        requestBean.fmtype = "1";
        requestBean.context = msg;
        compositeDisposable.add(Api.getInstance().getApiService()
                .addForum(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String result) {
                        // The field is cleared and the hint restored only here, after the server
                        // returns a result.
                        mPublishEdDesc.setText("");
                        mPublishEdDesc.setHint("论坛内容:（300字以内)");
                        ToastDialog.show(getActivity(), "发送成功");
                    }
                }));
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    @Override
    public void onDestroyView() {
        // Removal must come before unbind, because unbind resets the bound view fields, mrrRoot
        // among them.
        mrrRoot.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 淡入
     *
     * @param view
     * @param startOffset
     * @param endOffset
     * @param duration
     */
    public static void fadeIn(View view, float startOffset, float endOffset, long duration) {
        // Returns early for a view that is already visible, so repeated keyboard-hidden callbacks
        // do not restart the fade.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(startOffset, endOffset);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * 淡入
     *
     * @param view
     */
    public static void fadeIn(View view) {
        fadeIn(view, 0.0f, 1.0f, 400);
        // Re-enables the view that fadeOut disabled.
        view.setEnabled(true);
    }

    /**
     * 淡出
     *
     * @param view
     */
    public static void fadeOut(View view) {
        // Returns early unless the view is visible, which pairs with the guard in fadeIn so each
        // change of state animates once.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setEnabled(false);
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(400);
        view.startAnimation(animation);
        // The view is GONE as soon as this method returns, so its layout space is released at
        // once.
        view.setVisibility(View.GONE);
    }

    /**
     * *********         软键盘        **********
     *
     * @param isShow
     * @param height
     * @param width
     * @param top
     */
    @Override
    public void onChange(boolean isShow, int height, int width, int top) {
        Log.d("luntan", "键盘是否展开: "+isShow);
        // When isShow is true, the hint and the ltxx_lin row are hidden. When it is false, they
        // are brought back.
        if (isShow) {
            fadeOut(tv_tishi);
            fadeOut(ltxx_lin);
        } else {
            fadeIn(tv_tishi);
            fadeIn(ltxx_lin);
        }
    }
}
