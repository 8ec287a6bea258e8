/*
 * Lets a signed-in user post a text message to the forum. The next button sends the text box
 * contents through addForum with the stored online sign and type "1", then clears the box, shows a
 * success toast and closes the screen. The cancel button clears the text and hides the soft
 * keyboard; in both cases an empty box shows a prompt instead. A GlobalLayoutListener on the root
 * reports keyboard changes to onChange, which fades the hint text and a linear area out while the
 * keyboard is shown and back in when it hides.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.util.GlobalLayoutListener;
import com.quanora.dragonservicecenter.cdy2.util.OnKeyboardChangedListener;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class FBWZXXActivity extends BaseActivity implements OnKeyboardChangedListener {
    private String  mContentText;
    private Context context  ;

    @BindView(R.id.publish_text_num)
    TextView mPublishTextNum;
    @BindView(R.id.publish_ed_desc)
    EditText mPublishEdDesc;
    @BindView(R.id.rr_root)
    LinearLayout mrrRoot;
    @BindView(R.id.ltxx_lin)
    LinearLayout ltxx_lin;


    @BindView(R.id.tv_tishi)
    TextView tv_tishi;

    public int mMaxNum = 300;


    Unbinder unbinder;

    private int num = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_b_w_z_x_x);
        ButterKnife.bind(this);
        Log.d("luntan", "onCreateView ");

        // The listener receives this activity as its OnKeyboardChangedListener, so onChange runs
        // on layout changes of mrrRoot.
        mrrRoot.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(mrrRoot,this));


        // Both views start visible because fadeOut only acts on a visible view; if they started
        // hidden, opening the keyboard would leave them as they are.
        tv_tishi.setVisibility(View.VISIBLE);
        ltxx_lin.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.btn_next,R.id.iv_back,R.id.btn_cancel})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancelling on an already empty box shows the same prompt as sending one and
                // leaves the keyboard open.
                if (TextUtils.isEmpty(mPublishEdDesc.getText().toString())) {
                    ToastDialog.show(this,"请输入消息");
                    return;
                }
                mPublishEdDesc.setText("");
                mPublishEdDesc.setHint("论坛内容:（300字以内)");
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hiding the keyboard needs a window token; the decor view's token works whichever
                // view has focus.
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.btn_next:
                if (NetStarUtils.shouldLogin(this))
                    return;
                // The text is sent without trimming, so text made only of spaces passes the empty
                // check in sendMsg.
                String contentText=mPublishEdDesc.getText().toString();
                sendMsg(contentText);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void sendMsg(String contentText){
        if (TextUtils.isEmpty(contentText)) {
            ToastDialog.show(this,"请输入消息");
            return;
        }
        // The request carries the saved online sign, fmtype "1" and the text in its context field.
        // The dialog goes to DisposableWrapper and the subscription to compositeDisposable.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean=new RequestBean();
        requestBean.onlineSign= SP.getOnlingeSign();
        requestBean.fmtype="1";
        requestBean.context=contentText;
        compositeDisposable.add(Api.getInstance().getApiService().addForum(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // onNext runs only on success, so after a failed request the text stays in
                        // the box for another try.
                        mPublishEdDesc.setText("");
                        mPublishEdDesc.setHint("论坛内容:（300字以内)");
                        ToastDialog.show(FBWZXXActivity.this,"发送成功");
                        FBWZXXActivity.this.finish();
                    }
                }));
    }


    @Override
    public void onChange(boolean keyboardShown, int keyboardWidth, int width, int keyboardHeight) {
        Log.d("luntan","键盘是否展开: "+keyboardShown);
        if (keyboardShown){
            fadeOut(tv_tishi);
            fadeOut(ltxx_lin);
        }else{
            fadeIn(tv_tishi);
            fadeIn(ltxx_lin);
        }
    }

    /**
     * Returns at once if the view is already visible, so repeated hidden-keyboard callbacks do not
     * restart the animation. Otherwise the view becomes visible and its alpha animates from start
     * to end over time milliseconds.
     */
    public static void fadeIn(View v, float start, float end, long time) {
        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        AlphaAnimation anim = new AlphaAnimation(start, end);
        anim.setDuration(time);
        v.startAnimation(anim);
    }

    public static void fadeIn(View v) {
        // Fades from 0 to 1 over 400 ms, then re-enables the view that fadeOut disabled; the
        // enable happens even when the fade was skipped.
        fadeIn(v, 0, 1f, 400);
        v.setEnabled(true);
    }

    public static void fadeOut(View v) {
        // Only a visible view is faded out. It is disabled first so it takes no input, then set to
        // GONE right after startAnimation is called, in the same step.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        v.setEnabled(false);
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(400);
        v.startAnimation(anim);
        v.setVisibility(View.GONE);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
