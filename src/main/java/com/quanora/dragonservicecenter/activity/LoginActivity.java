/*
 * Runs a login screen that signs a user in with either a phone number and SMS code or an account
 * and a password hashed by SignUtil.makeMD5. It then stores the returned UserBean fields through
 * SharedPreferencesUtil and opens a screen chosen from the role fields. Referral ids loaded from
 * preferences in onCreate are resolved into whoid and whomemberid on each phone-login click and
 * sent with that request. Every request is kept in compositeDisposable and runs through
 * SimpleTransFormer into a DisposableWrapper that owns the loading dialog. A ResponseError with
 * code "02" stores a new online sign and opens a confirm dialog whose logout call, on success,
 * repeats the same kind of login, while setAlias registers the user id with JPush and TimeCount
 * locks the send-code button for 60 seconds per request.
 */
package com.quanora.dragonservicecenter.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.ChatClient;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.UserBean;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all screen state in fields: loginType selects the mode, areaCode and et22 feed only the
 * phone login, and the quanxainImg tag gates both login and code sending. The referral ids,
 * registrationID and userId are shared between onViewClicked, the two logout dialogs and the alias
 * callback.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_code_or_pwd)
    EditText tvCodeOrPwd;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * False means phone number plus SMS code and true means account plus password. Only the
     * tv_login_type click flips it, and that same click swaps hints, input types and the
     * visibility of the area-code and send-code views, so the layout always matches the flag.
     */
    boolean loginType = false;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.line_area_code)
    View lineAreaCode;
    /**
     * Dialing prefix without the plus sign, sent with captcha and telLogin but not with passLogin.
     * It starts as "86" and is replaced only by a result from AreaCodeActivity in
     * onActivityResult.
     */
    String areaCode = "86";
    /**
     * Its text is passed without checks as the fifth argument of telLogin, including from
     * logoutByTel; the password login never reads it.
     */
    @BindView(R.id.et22)
    EditText et22;
    /**
     * The tag of this view is the agreement flag: "111" means unchecked and "123" means checked,
     * and each is set together with the matching background in the click handler. Login and code
     * sending both refuse while the tag is "111" or null.
     */
    @BindView(R.id.quanxainImg)
    ImageView quanxainImg;
    //微信的注册
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created in regToWx during onCreate. The iv_logo click calls methods on it, so regToWx must
     * stay in onCreate, before any click can arrive.
     */
    private IWXAPI api;

    boolean startForRol = false;

    /**
     * Adds the boolean extra "startForRol", which onCreate copies into the field of the same name.
     */
    public static void startForRol(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("startForRol", true);
        context.startActivity(intent);
    }

    /**
     * Copied from the launching intent. When true, each successful login path still stores the
     * profile and sets the alias, but then only calls finish(), returning to the caller instead of
     * clearing the stack and routing by role.
     */
    boolean startForBack = false;

    /**
     * Starts login so that a successful sign-in ends with finish() alone, handing control back to
     * the screen underneath.
     */
    public static void startForBack(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("startForBack", true);
        context.startActivity(intent);
    }

    /**
     * Uses FLAG_ACTIVITY_NEW_TASK, which the platform requires when an activity is started from a
     * non-Activity context. No extras are put, so startForBack stays false and a successful login
     * routes by role as usual.
     */
    public static void startForBack2(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(new Intent(intent));
    }

    /**
     * Built once in onCreate and reused: start() runs on each code request, and cancel() runs
     * after a failed request and after a confirmed logout in either dialog.
     */
    private TimeCount time;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    private boolean canBack;
    /**
     * JPush registration id fetched in onCreate and sent unchanged with every telLogin and
     * passLogin call, including the retries from the logout dialogs.
     */
    String registrationID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView and come before quanxainImg.setTag below, because the
        // bound fields are null until then.
        ButterKnife.bind(this);
        //tag "111" 表示未勾选用户协议和隐私政策
        quanxainImg.setTag("111");
        // Must run before any click, because the iv_logo branch calls isWXAppInstalled and sendReq
        // on api.
        regToWx();

        // Each lookup passes "" as the default, so a missing key yields an empty string; the null
        // checks below are an extra guard on top of that.
        String tguseridsp = SharedPreferencesUtil.getInstance().getPrefString(SP.TUIGUANGID,
                "");
        String tmemberidsp = SharedPreferencesUtil.getInstance().getPrefString(SP.MEMBERID,
                "");
        String hxtmemberidsp = SharedPreferencesUtil.getInstance().getPrefString(SP.HXMEMBERID,
                "");
        String huanxingidsp = SharedPreferencesUtil.getInstance().getPrefString(SP.HUANXINGID,
                "");
        String weishasp = SharedPreferencesUtil.getInstance().getPrefString("weisha",
                "");
        Log.d("OpenInstall", "onCreate: "+weishasp);
        Log.d("OpenInstall", "onCreate: tguseridsp："+tguseridsp);
        Log.d("OpenInstall", "onCreate: tmemberidsp："+tmemberidsp);
        Log.d("weishenmego", "onCreate: tmemberidsp："+tmemberidsp);
        Log.d("weishenmego", "onCreate: hxtmemberidsp："+hxtmemberidsp);
       // Only non-empty stored values overwrite the fields, which otherwise keep their ""
       // initializers. The login click later treats "" and null alike as absent.
       if (tguseridsp!=null){
           if (!tguseridsp.equals("")){
               tguserid =tguseridsp;
           }
       }
       if (tmemberidsp!=null){
            if (!tmemberidsp.equals("")){
                tgmemberid =tmemberidsp;
            }
        }
        Log.d("OpenInstall", "LoginActivity接收的tguserid: "+tguserid);
        // The same non-empty rule applies to huanxingid and hxtgmemberid. All four referral fields
        // are read only by the phone-login branch of onViewClicked.
        if (huanxingidsp!=null){
            if (!huanxingidsp.equals("")){
                huanxingid =huanxingidsp;
            }
        }
        if (hxtmemberidsp!=null){
            if (!hxtmemberidsp.equals("")){
                hxtgmemberid =hxtmemberidsp;
            }
        }
        Log.d("OpenInstall", "LoginActivity接收的huanxingid: "+huanxingid);
        // Read once here and never refreshed, so every login from this activity instance sends the
        // value fetched at creation.
        registrationID = JPushInterface.getRegistrationID(this);

        Intent intent = getIntent();
        // Both flags default to false when the extra is absent, as happens for startForBack2 or a
        // plain start.
        startForRol = intent.getBooleanExtra("startForRol", false);
        startForBack = intent.getBooleanExtra("startForBack", false);
        // A 60000 ms total with a 1000 ms interval gives about sixty onTick calls, each rewriting
        // the send-code label, before onFinish restores it.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        tvCodeOrPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * These fields are declared after onCreate but are initialized with the instance, before
     * onCreate runs, so the "" defaults are already in place when the stored values are copied in.
     */
    private String tguserid = "";
    private String tgmemberid = "";

    private String hxtgmemberid = "";
    private String huanxingid = "";
    /**
     * Both fields are assigned only when a source id is non-empty and are never reset, and
     * logoutByTel later sends whatever they hold.
     */
    private String whoid = "";//登录时传的tguserid或huanxingid
    private String whomemberid = "";//登录时传的tgmemberid或hxtgmemberid

    /**
     * One handler for every bound click, dispatched on the view id. The SuppressLint covers
     * switching on resource ids, which lint flags because they are not constants in library
     * modules.
     */
    @OnClick({R.id.btn_login, R.id.tv_login_type, R.id.tv_phone, R.id.tv_code_or_pwd, R.id.iv_logo, R.id.quanxainImg, R.id.tv_send_code, R.id.tv_back,
            R.id.tv_area_code, R.id.tv_1, R.id.tv_2})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_login://登录
                // Ends any chat session still cached from an earlier login before the new login
                // starts, whatever the input checks below decide.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    //登录前退出聊天
                    ChatClient.getInstance().logout(true, null);
                }
                // The checks run in order, and the first failure shows its message and stops:
                // empty phone or account, then empty code or password, then a null agreement tag,
                // then the tag "111". The null test comes before equals, so the tag lookup cannot
                // throw; the second message mentions the code in both modes.
                if (tvPhone.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "请输入手机号");
                } else if (tvCodeOrPwd.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "请输入验证码");
                } else if (quanxainImg.getTag() == null) {
                    Toast.makeText(this, "请勾选用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                } else if (quanxainImg.getTag().equals("111")) {
                    Toast.makeText(this, "请勾选用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                } else {
                    if (!loginType) {
                        //验证码登录 (loginType==false)
                        LoadingDialog dialog = LoadingDialog.show(this);
                        Log.d("denglugo", "onViewClicked:验证码登录 ");
                        Log.d("zhongguo123", "验证码登录 ");
                        // huanxingid takes precedence whenever it is non-empty, and tguserid is
                        // used only otherwise. For example, tguserid "A" with huanxingid "" gives
                        // whoid "A", tguserid "" with huanxingid "B" gives "B", and with both
                        // empty whoid keeps whatever an earlier click set, or "".
                        if (tguserid != null && !tguserid.equals("")) {
                            if (huanxingid != null && !huanxingid.equals("")) {
                                whoid = huanxingid;
                                Log.d("OpenInstall", "安装过有唤醒id:(whoid=huanxingid) " + huanxingid);
                                Log.d("zhongguo123", "安装过有唤醒id:(whoid=huanxingid) " + huanxingid);
                            } else {
                                whoid = tguserid;
                                Log.d("OpenInstall", "安装过并且没有唤醒id:(whoid=tguserid) " + tguserid);
                                Log.d("zhongguo123", "安装过并且没有唤醒id:(whoid=tguserid) " + tguserid);
                            }
                        } else {
                            Log.d("denglugo", "没安装过 ");
                            Log.d("zhongguo123", "tguserid==null 没有安装过！ ");
                            if (huanxingid != null && !huanxingid.equals("")) {
                                whoid = huanxingid;
                                Log.d("zhongguo123", "没安装过有唤醒id  whooid: " + huanxingid);
                                Log.d("OpenInstall", "没安装过有唤醒id:(whoid=huanxingid) " + huanxingid);
                            } else {
                                Log.d("denglugo", "没唤醒id ");
                                Log.d("zhongguo123", "没唤醒id ");
                            }
                        }

                        // Same precedence for the member ids: hxtgmemberid wins when it is
                        // non-empty, otherwise tgmemberid is used. With both empty, whomemberid
                        // keeps its previous value.
                        if (tgmemberid != null && !tgmemberid.equals("")) {
                            if (hxtgmemberid != null && !hxtgmemberid.equals("")) {
                                whomemberid = hxtgmemberid;
                            } else {
                                whomemberid = tgmemberid;
                            }
                        } else {
                            if (hxtgmemberid != null && !hxtgmemberid.equals("")) {
                                whomemberid = hxtgmemberid;
                            }
                        }
                        Log.d("weishenmego", "登录前: tmemberidsp："+ whomemberid);
                        // The arguments go in this order: phone, code, registrationID, areaCode,
                        // et22 text, whoid, whomemberid. SimpleTransFormer maps the response to a
                        // UserBean, and DisposableWrapper receives the loading dialog shown above.
                        compositeDisposable.add(Api.getInstance().telLogin(tvPhone.getText().toString(),
                                tvCodeOrPwd.getText().toString(),
                                registrationID,
                                areaCode,
                                et22.getText().toString(),
                                whoid, whomemberid)
                                .compose(new SimpleTransFormer<>(UserBean.class))
                                .subscribeWith(new DisposableWrapper<UserBean>(dialog) {
                                    // Writes the profile to preferences before anything else, so
                                    // the stored values are in place even when startForBack ends
                                    // the screen right after.
                                    @Override
                                    public void onNext(UserBean userBean) {
                                        Log.d("OpenInstall", "LoginActivity验证码登录成功tguserid: "+whoid);
                                        Log.d("zhongguo123", "LoginActivity验证码登录成功--s.preuserid:" + userBean.preuserid);
                                        GsonCdy.gsonCdy("kankanyz", userBean);
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, userBean.getOnlineSign());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, userBean.getUserName());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, userBean.getUserId());
                                        Log.d("weixingo", "Login onNext: " + userBean.getUserId());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, userBean.getRoleType());
                                        //机构类型
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, userBean.getOrgType());
                                        //机构ID
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, userBean.orgid);
                                        Log.d("weixingo", "Login onNext: " + userBean.orgid);
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, userBean.getNetShopName());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, userBean.getSupplierName());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, userBean.getNetShopType());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, userBean.getSuppliertype());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, userBean.getNetShopState());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, userBean.getSupplierstate());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, userBean.getYhTx());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, userBean.getDpms());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, userBean.getDplog());
                                        // setAlias also remembers the id in userId, which the
                                        // alias callback reuses for its delayed retry.
                                        setAlias(userBean.getUserId());//极光推送设置别名
                                        SP.setHasVideoUserInfo(userBean.getUserflag());
                                        // Stops here after storing everything, skipping both the
                                        // stack trimming and the role routing.
                                        if (startForBack) {
                                            finish();
                                            return;
                                        }
                                        Intent intent = null;
                                        Log.d("denglugo", "LA roleType" + userBean.getRoleType() + "--orgid:" + userBean.orgid + "--rolesource:" + userBean.rolesource + "--s.preuserid:" + userBean.preuserid + "--+starId:" + userBean.getStarId());
                                        // Branch order matters. roleType "0" with a non-empty
                                        // preuserid goes to XptActivity with preuserid, and
                                        // roleType "2" goes to XptActivity with orgid under
                                        // "shouquanid" and "orgid" plus starId. roleType or
                                        // rolesource "1" sends starId to XptActivity, roleType or
                                        // rolesource "10" stores orgid as "SubOrgid" and opens
                                        // OpcActivity, and anything else opens LHomeActivity. For
                                        // example, roleType "0" with an empty preuserid and
                                        // rolesource "1" lands in the third branch; in this phone
                                        // path the first branch puts no starId.
                                        if ("0".equals(userBean.getRoleType()) && userBean.preuserid != null && !userBean.preuserid.equals("")) {//有preuserid
                                            Log.d("zhongguo123", "LA getRoleType==0  还有preuserid 跳转到XptActivity  preuserid：" + userBean.preuserid + "--+starId:" + userBean.getStarId() + "--userid:" + userBean.getUserId());
                                            intent = new Intent(LoginActivity.this, XptActivity.class);
                                            intent.putExtra("preuserid", userBean.preuserid);
                                        } else if ("2".equals(userBean.getRoleType())) { // 被授权了
                                            Log.d("zhongguo123", "被授权了: orgid:" + userBean.orgid);
                                            intent = new Intent(LoginActivity.this, XptActivity.class);
                                            intent.putExtra("shouquanid", userBean.orgid);
                                            intent.putExtra("orgid", userBean.orgid);
                                            intent.putExtra("starId", userBean.getStarId());
                                        } else if ("1".equals(userBean.getRoleType()) || "1".equals(userBean.rolesource)) {
                                            Log.d("zhongguo123", "LoginActivity: 传递startid跳转到XptActivity");
                                            intent = new Intent(LoginActivity.this, XptActivity.class).putExtra("starId", userBean.getStarId());
                                        } else if ("10".equals(userBean.getRoleType()) || "10".equals(userBean.rolesource)) {
                                            SharedPreferencesUtil.getInstance().setPrefString("SubOrgid", userBean.orgid);
                                            Log.d("zhongguo123", "LoginActivity: 保存orgid跳转到OpcActivity");
                                            intent = new Intent(LoginActivity.this, OpcActivity.class).putExtra("opcId", userBean.orgid);
                                        } else {
                                            Log.d("zhongguo123", "验证码登录 LoginActivity 跳转到LHomeActivity");
                                            intent = new Intent(LoginActivity.this, LHomeActivity.class);
                                        }
                                        // Runs while this activity is still alive and before the
                                        // new one starts. finish() afterwards removes the login
                                        // screen itself, so pressing back from the routed screen
                                        // does not lead here.
                                        AppManager.getAppManager().popOthersExceptThis(LoginActivity.this);
                                        startActivity(intent);
                                        finish();
                                    }

                                    // A ResponseError with code "02" stores the online sign from
                                    // the error body, which must then be non-null, and opens the
                                    // logoutByTel confirm. Other ResponseErrors show their own
                                    // message, and any other Throwable shows a generic network
                                    // message.
                                    @Override
                                    public void onError(Throwable t) {
                                        super.onFinish();
                                        if (t instanceof ResponseError) {
                                            ResponseError error = (ResponseError) t;
                                            if ("02".equals(error.getErrorCode())) {
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, error.getBody().getOnlineSign());
                                                logoutByTel();
                                            } else {
                                                ToastDialog.show(LoginActivity.this, ((ResponseError) t).getMessage());
                                            }
                                        } else {
                                            ToastDialog.show(LoginActivity.this, "网络错误，请重试");
                                        }
                                    }
                                })
                        );
                    } else {
                        //密码登录 (loginType==true)
                        Log.d("denglugo", "onViewClicked:密码登录 ");
                        LoadingDialog dialog = LoadingDialog.show(this);
                        // The password is MD5-hashed by SignUtil before sending. Unlike telLogin,
                        // no area code, et22 text or referral ids go with it.
                        compositeDisposable.add(Api.getInstance().passLogin(tvPhone.getText().toString(), SignUtil.makeMD5(tvCodeOrPwd.getText().toString()), registrationID)
                                .compose(new SimpleTransFormer<>(UserBean.class))
                                .subscribeWith(new DisposableWrapper<UserBean>(dialog) {
                                    @Override
                                    public void onNext(UserBean userBean) {
                                        // Stores the same profile fields as the phone path, in the
                                        // same order, before checking startForBack.
                                        GsonCdy.gsonCdy("kankanmm", userBean);
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, userBean.getOnlineSign());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, userBean.getUserName());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, userBean.getUserId());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, userBean.getRoleType());
                                        //机构类型
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, userBean.getOrgType());
                                        //机构ID
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, userBean.orgid);
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, userBean.getNetShopName());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, userBean.getSupplierName());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, userBean.getNetShopType());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, userBean.getSuppliertype());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, userBean.getNetShopState());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, userBean.getSupplierstate());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, userBean.getYhTx());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, userBean.getDpms());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, userBean.getDplog());
                                        setAlias(userBean.getUserId());//极光推送设置别名
                                        SP.setHasVideoUserInfo(userBean.getUserflag());
                                        if (startForBack) {
                                            finish();
                                            return;
                                        }
                                        Intent intent = null;
                                        // Same five-way routing as the phone path, except that the
                                        // preuserid branch here also puts starId.
                                        if ("0".equals(userBean.getRoleType()) && userBean.preuserid != null && !userBean.preuserid.equals("")) {
                                            Log.d("denglugo", "LoginActivity getRoleType==0  还有preuserid 跳转到XptActivity  preuserid：" + userBean.preuserid);
                                            intent = new Intent(LoginActivity.this, XptActivity.class);
                                            intent.putExtra("preuserid", userBean.preuserid);
                                            intent.putExtra("starId", userBean.getStarId());
                                        } else if ("2".equals(userBean.getRoleType())) { // 被授权了
                                            Log.d("zhongguo123", "被授权了: orgid:" + userBean.orgid);
                                            intent = new Intent(LoginActivity.this, XptActivity.class);
                                            intent.putExtra("shouquanid", userBean.orgid);
                                            intent.putExtra("orgid", userBean.orgid);
                                            intent.putExtra("starId", userBean.getStarId());
                                        } else if ("1".equals(userBean.getRoleType()) || "1".equals(userBean.rolesource)) {
                                            intent = new Intent(LoginActivity.this, XptActivity.class).putExtra("starId", userBean.getStarId());
                                        } else if ("10".equals(userBean.getRoleType()) || "10".equals(userBean.rolesource)) {
                                            SharedPreferencesUtil.getInstance().setPrefString("SubOrgid", userBean.orgid);
                                            intent = new Intent(LoginActivity.this, OpcActivity.class).putExtra("opcId", userBean.orgid);
                                        } else {
                                            intent = new Intent(LoginActivity.this, LHomeActivity.class);
                                        }
                                        // Same stack trimming and closing order as the phone path,
                                        // so the routed screen replaces the login screen.
                                        AppManager.getAppManager().popOthersExceptThis(LoginActivity.this);
                                        startActivity(intent);
                                        finish();
                                    }

                                    // Same error split as the phone path, but the "02" case opens
                                    // logoutByPwd, so the retry repeats a password login.
                                    @Override
                                    public void onError(Throwable t) {
                                        super.onFinish();
                                        if (t instanceof ResponseError) {
                                            ResponseError error = (ResponseError) t;
                                            if ("02".equals(error.getErrorCode())) {
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, error.getBody().getOnlineSign());
                                                logoutByPwd();
                                            } else {
                                                ToastDialog.show(LoginActivity.this, ((ResponseError) t).getMessage());
                                            }
                                        } else {
                                            ToastDialog.show(LoginActivity.this, "网络错误，请重试");
                                        }
                                    }
                                })
                        );
                    }
                }
                break;
            case R.id.iv_logo:
                // Stops with a message when isWXAppInstalled reports no client, before any request
                // is built.
                if (!api.isWXAppInstalled()) {
                    ToastDialog.show(this, "您的设备未安装微信客户端");
                    return;
                }
                // Asks for authorization with scope snsapi_userinfo and a fixed state string. No
                // result is read in this click, and onResume only reads a "responseInfo" entry
                // already stored in the "userInfo" preferences.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);

                break;
            case R.id.tv_1:
                InfoWebActivity.start(this, 16);
                break;
            case R.id.tv_2:
                InfoWebActivity.start(this, 17);
                break;
            case R.id.tv_area_code:
                // Request code 102 must match the check in onActivityResult, which copies the
                // chosen code back into areaCode.
                startActivityForResult(new Intent(this, AreaCodeActivity.class), 102);
                break;
            case R.id.quanxainImg:
                // The tag and the background change together, so the picture always shows the flag
                // that login and code sending test. A null tag leaves both unchanged.
                if (quanxainImg.getTag() != null) {
                    if (quanxainImg.getTag().equals("111")) {
                        quanxainImg.setBackgroundResource(R.mipmap.bgdgcs);
                        quanxainImg.setTag("123");
                    } else {
                        quanxainImg.setBackgroundResource(R.mipmap.bgdg);
                        quanxainImg.setTag("111");
                    }
                }
                break;
            case R.id.tv_back://返回键
                finish();
                break;
            case R.id.tv_login_type://切换验证码登录 / 账号登录
                // Both fields are cleared first, so text typed for one mode is never submitted in
                // the other.
                tvPhone.setText("");
                tvCodeOrPwd.setText("");
                if (!loginType) {
                    // Switching to password mode masks the input and hides the area-code views and
                    // the send-code button, because passLogin takes neither an area code nor an
                    // SMS code.
                    tvCodeOrPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    lineAreaCode.setVisibility(View.GONE);
                    tvAreaCode.setVisibility(View.GONE);
                    tvLoginType.setText("验证码登录");
                    tvPhone.setHint("账号");
                    tvPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                    tvCodeOrPwd.setHint("密码");
                    tvCodeOrPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    tvSendCode.setVisibility(View.GONE);
                    loginType = true;
                } else {
                    // Switching back shows the code in plain text and restores the phone and
                    // number input types and the area-code and send-code views. loginType then
                    // becomes false, so the next login uses telLogin.
                    tvCodeOrPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    lineAreaCode.setVisibility(View.VISIBLE);
                    tvAreaCode.setVisibility(View.VISIBLE);
                    tvLoginType.setText("账号登录");
                    tvPhone.setHint("手机号");
                    tvPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                    tvCodeOrPwd.setHint("验证码");
                    tvCodeOrPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvSendCode.setVisibility(View.VISIBLE);
                    loginType = false;
                }
                break;
            // The agreement checks run before the phone check, so with the box unchecked an empty
            // phone field still gets the agreement message.
            case R.id.tv_send_code:
                //获取验证码
                if (quanxainImg.getTag() == null) {
                    ToastDialog.show(this, "请勾选用户协议和隐私政策");
                } else if (quanxainImg.getTag().equals("111")) {
                    ToastDialog.show(this, "请勾选用户协议和隐私政策");
                } else if (!tvPhone.getText().toString().isEmpty()) {
                    // The countdown starts before the request, so the button is locked at once; a
                    // failure cancels it and restores the label.
                    time.start();
                    LoadingDialog dialog = LoadingDialog.show(this);
                    // Sends the phone number with the current areaCode. Success only shows a
                    // toast, and the user types the code into tvCodeOrPwd.
                    compositeDisposable.add(Api.getInstance().captcha(tvPhone.getText().toString(), areaCode)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(dialog) {
                                @Override
                                public void onNext(String body) {
                                    ToastDialog.show(LoginActivity.this, "发送成功");
                                }

                                @Override
                                public void onError(Throwable t) {
                                    ToastDialog.show(LoginActivity.this, "网络错误，请重试");
                                    // CountDownTimer.cancel does not call onFinish, so it is
                                    // called by hand to restore the label and make the button
                                    // clickable again.
                                    time.cancel();
                                    time.onFinish();
                                    super.onFinish();
                                }
                            })
                    );
                } else {
                    ToastDialog.show(this, "请输入手机号");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looks for a JSON string stored under "responseInfo" in the private "userInfo"
        // preferences; an empty string means nothing is waiting.
        SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String accessToken = preferences.getString("responseInfo", "");
        if (!accessToken.isEmpty()) {
            // If either key is missing, getString throws and the exception is only printed.
            // nickname and headimgurl then keep their earlier values, possibly null.
            try {
                JSONObject responseJson = new JSONObject(accessToken);
                nickname = responseJson.getString("nickname");
                headimgurl = responseJson.getString("headimgurl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("weixingo", "onResume: 昵称：" + nickname + "\n头像：" + headimgurl);
            // Opens the same private "userInfo" file as above, since MODE_PRIVATE and
            // Context.MODE_PRIVATE are the same constant. clear plus commit removes every entry
            // synchronously, so the response is consumed once and later resumes skip this block.
            SharedPreferences preferences2 = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences2.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * Filled only in onResume from the stored JSON response.
     */
    private String nickname;
    private String headimgurl;

    private void regToWx() {
        // Passing false as the third argument turns off the SDK's signature check. registerApp
        // then registers APP_ID before any sendReq.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
    }

    /**
     * 退出登录提示二次确认弹窗
     */
    private void logoutByPwd() {
        // Inflates dialog3_view into a plain AlertDialog. show() must come before
        // getWindow().setContentView, because AlertDialog installs its own content when first
        // shown and would replace a view set earlier.
        RelativeLayout updateImagePermiss = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog3_view, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(updateImagePermiss);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        TextView buySucces = (TextView) updateImagePermiss.findViewById(R.id.tv_dialog_lift_tx);
        TextView textView1 = (TextView) updateImagePermiss.findViewById(R.id.tv_dialog_right_tx);
        // The left view only closes the dialog, leaving the earlier login failed and the fields as
        // typed.
        buySucces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right view calls logout with the online sign stored by the failing login's
                // onError. No loading dialog is passed to this wrapper.
                compositeDisposable.add(Api.getInstance().logout(SP.getOnlingeSign())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>() {
                            @Override
                            public void onNext(String body) {
                                // On a successful logout the alias is set to "" before the
                                // repeated login sets the new user id. The countdown is cancelled
                                // and its label restored by hand, since cancel skips onFinish.
                                setAlias("");
                                dialog.dismiss();
                                time.cancel();
                                tvSendCode.setText("发送验证码");
                                tvSendCode.setClickable(true);
                                // From here on, the name dialog refers to this new loading dialog,
                                // which shadows the confirm dialog already dismissed above.
                                LoadingDialog dialog = LoadingDialog.show(LoginActivity.this);
                                // Re-reads the current field text and hashes it again, so any
                                // edits made while the dialog was open are what gets sent.
                                compositeDisposable.add(Api.getInstance().passLogin(tvPhone.getText().toString(), SignUtil.makeMD5(tvCodeOrPwd.getText().toString()), registrationID)
                                        .compose(new SimpleTransFormer<>(UserBean.class))
                                        .subscribeWith(new DisposableWrapper<UserBean>(dialog) {
                                            @Override
                                            public void onNext(UserBean userBean) {
                                                // Stores the same fields as onViewClicked, without
                                                // its logging, then follows the same startForBack
                                                // check and routing.
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, userBean.getOnlineSign());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, userBean.getUserName());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, userBean.getUserId());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, userBean.getRoleType());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, userBean.getOrgType());
                                                //机构ID
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, userBean.orgid);
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, userBean.getNetShopName());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, userBean.getSupplierName());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, userBean.getNetShopType());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, userBean.getSuppliertype());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, userBean.getNetShopState());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, userBean.getSupplierstate());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, userBean.getYhTx());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, userBean.getDpms());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, userBean.getDplog());
                                                setAlias(userBean.getUserId());//极光推送设置别名
                                                SP.setHasVideoUserInfo(userBean.getUserflag());
                                                if (startForBack) {
                                                    finish();
                                                    return;
                                                }
                                                Intent intent = null;
                                                // Identical routing to the password path in
                                                // onViewClicked, including starId in the preuserid
                                                // branch.
                                                if ("0".equals(userBean.getRoleType()) && userBean.preuserid != null && !userBean.preuserid.equals("")) {
                                                    Log.d("denglugo", "LoginActivity getRoleType==0  还有preuserid 跳转到XptActivity  preuserid：" + userBean.preuserid);
                                                    intent = new Intent(LoginActivity.this, XptActivity.class);
                                                    intent.putExtra("preuserid", userBean.preuserid);
                                                    intent.putExtra("starId", userBean.getStarId());
                                                } else if ("2".equals(userBean.getRoleType())) { // 被授权了
                                                    intent = new Intent(LoginActivity.this, XptActivity.class);
                                                    intent.putExtra("shouquanid", userBean.orgid);
                                                    intent.putExtra("orgid", userBean.orgid);
                                                    intent.putExtra("starId", userBean.getStarId());
                                                } else if ("1".equals(userBean.getRoleType()) || "1".equals(userBean.rolesource)) {
                                                    intent = new Intent(LoginActivity.this, XptActivity.class).putExtra("starId", userBean.getStarId());
                                                } else if ("10".equals(userBean.getRoleType()) || "10".equals(userBean.rolesource)) {
                                                    SharedPreferencesUtil.getInstance().setPrefString("SubOrgid", userBean.orgid);
                                                    intent = new Intent(LoginActivity.this, OpcActivity.class).putExtra("opcId", userBean.orgid);
                                                } else {
                                                    intent = new Intent(LoginActivity.this, LHomeActivity.class);
                                                }

                                                AppManager.getAppManager().popOthersExceptThis(LoginActivity.this);
                                                startActivity(intent);
                                                finish();
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                // A further "02" opens a fresh logoutByPwd dialog,
                                                // so logout and retry can repeat as long as the
                                                // server keeps answering "02".
                                                super.onFinish();
                                                if (t instanceof ResponseError) {
                                                    ResponseError error = (ResponseError) t;
                                                    if ("02".equals(error.getErrorCode())) {
                                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, error.getBody().getOnlineSign());
                                                        logoutByPwd();
                                                    } else {
                                                        ToastDialog.show(LoginActivity.this, ((ResponseError) t).getMessage());
                                                    }
                                                } else {
                                                    ToastDialog.show(LoginActivity.this, "网络错误，请重试");
                                                }
                                            }
                                        })
                                );
                            }
                        })
                );
            }
        });
    }

    /**
     * 退出登录提示二次确认弹窗
     */
    private void logoutByTel() {
        // Same confirm dialog as logoutByPwd, but the retry after logout is a phone login.
        RelativeLayout updateImagePermiss = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog3_view, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(updateImagePermiss);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        dialog.setCanceledOnTouchOutside(false);
        TextView buySucces = updateImagePermiss.findViewById(R.id.tv_dialog_lift_tx);
        TextView textView1 = updateImagePermiss.findViewById(R.id.tv_dialog_right_tx);
        buySucces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compositeDisposable.add(Api.getInstance().logout(SP.getOnlingeSign())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>() {
                            @Override
                            public void onNext(String body) {
                                setAlias("");
                                // The confirm dialog is dismissed before the loading dialog below
                                // is shown, so the two never stack.
                                dialog.dismiss();
                                time.cancel();
                                tvSendCode.setText("发送验证码");
                                tvSendCode.setClickable(true);
                                LoadingDialog dialog = LoadingDialog.show(LoginActivity.this);
                                // Reuses whoid and whomemberid as left by the last phone-login
                                // click, together with the current code, area code and et22 text.
                                compositeDisposable.add(Api.getInstance().telLogin(tvPhone.getText().toString(), tvCodeOrPwd.getText().toString(), registrationID, areaCode, et22.getText().toString(), whoid, whomemberid)
                                        .compose(new SimpleTransFormer<>(UserBean.class))
                                        .subscribeWith(new DisposableWrapper<UserBean>(dialog) {
                                            @Override
                                            public void onNext(UserBean userBean) {
                                                // Same profile storing as in onViewClicked.
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, userBean.getOnlineSign());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, userBean.getUserName());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, userBean.getUserId());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, userBean.getRoleType());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, userBean.getOrgType());
                                                //机构ID
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, userBean.orgid);
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, userBean.getNetShopName());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, userBean.getSupplierName());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, userBean.getNetShopType());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, userBean.getSuppliertype());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, userBean.getNetShopState());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, userBean.getSupplierstate());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, userBean.getYhTx());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, userBean.getDpms());
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, userBean.getDplog());
                                                setAlias(userBean.getUserId());//极光推送设置别名
                                                SP.setHasVideoUserInfo(userBean.getUserflag());
                                                if (startForBack) {
                                                    finish();
                                                    return;
                                                }
                                                Intent intent = null;
                                                // Unlike the phone path in onViewClicked, the
                                                // preuserid branch here also puts starId.
                                                if ("0".equals(userBean.getRoleType()) && userBean.preuserid != null && !userBean.preuserid.equals("")) {
                                                    Log.d("denglugo", "LoginActivity getRoleType==0  还有preuserid 跳转到XptActivity  preuserid：" + userBean.preuserid);
                                                    intent = new Intent(LoginActivity.this, XptActivity.class);
                                                    intent.putExtra("preuserid", userBean.preuserid);
                                                    intent.putExtra("starId", userBean.getStarId());
                                                } else if ("2".equals(userBean.getRoleType())) { // 被授权了
                                                    intent = new Intent(LoginActivity.this, XptActivity.class);
                                                    intent.putExtra("shouquanid", userBean.orgid);
                                                    intent.putExtra("orgid", userBean.orgid);
                                                    intent.putExtra("starId", userBean.getStarId());
                                                } else if ("1".equals(userBean.getRoleType()) || "1".equals(userBean.rolesource)) {
                                                    intent = new Intent(LoginActivity.this, XptActivity.class).putExtra("starId", userBean.getStarId());
                                                } else if ("10".equals(userBean.getRoleType()) || "10".equals(userBean.rolesource)) {
                                                    SharedPreferencesUtil.getInstance().setPrefString("SubOrgid", userBean.orgid);
                                                    intent = new Intent(LoginActivity.this, OpcActivity.class).putExtra("opcId", userBean.orgid);
                                                } else {
                                                    intent = new Intent(LoginActivity.this, LHomeActivity.class);
                                                }

                                                AppManager.getAppManager().popOthersExceptThis(LoginActivity.this);
                                                startActivity(intent);
                                                finish();
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                super.onFinish();
                                                if (t instanceof ResponseError) {
                                                    ResponseError error = (ResponseError) t;
                                                    if ("02".equals(error.getErrorCode())) {
                                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, error.getBody().getOnlineSign());
                                                        // A further "02" reopens logoutByTel, so the cycle
                                                        // can repeat.
                                                        logoutByTel();
                                                    } else {
                                                        ToastDialog.show(LoginActivity.this, ((ResponseError) t).getMessage());
                                                    }
                                                } else {
                                                    ToastDialog.show(LoginActivity.this, "网络错误，请重试");
                                                }
                                            }
                                        })
                                );
                            }
                        })
                );
            }
        });
    }

    /**
     * 极光推送设置别名的回调，返回 6002 或 6014 时 60 秒后重试
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        // Receives the result of every setAliasAndTags call made by setAlias, including the
        // empty-alias calls from the logout dialogs.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Result code 0 does nothing, 6002 and 6014 each wait 60 seconds and call setAlias
            // again, and any other code is dropped without a retry.
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // The timer runs on the io scheduler and delivers on the main thread, so
                    // setAlias and its JPush call run on the UI thread. It reads the userId field
                    // when it fires, so a newer setAlias call in the meantime decides which id is
                    // retried.
                    Flowable.timer(60, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long time) throws Exception {
                                    setAlias(userId);
                                }
                            });
                    break;
                case 6014:
                    // Identical to the 6002 case.
                    Flowable.timer(60, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long time) throws Exception {
                                    setAlias(userId);
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Last id passed to setAlias, kept so the delayed retry in mAliasCallback can repeat it.
     */
    private String userId;

    /**
     * Stores the id first, because the callback's retry reads this field rather than a captured
     * value. Tags are passed as null, and the result arrives in mAliasCallback.
     */
    public void setAlias(String userId) {//极光推送设置别名
        this.userId = userId;
        JPushInterface.setAliasAndTags(this, userId, null, mAliasCallback);
    }


    /**
     * An inner class rather than static, so onTick and onFinish can reach tvSendCode. The activity
     * creates exactly one instance, in onCreate.
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the label and clickability. It is also called directly after a failed code
         * request, because cancel alone would leave the button locked.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            tvSendCode.setText("发送验证码");
            tvSendCode.setClickable(true);
        }

        /**
         * Disables clicks on every tick and shows the whole seconds left by integer division, so
         * 45999 ms gives "(45秒)" and 999 ms gives "(0秒)".
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvSendCode.setClickable(false);
            tvSendCode.setText("(" + millisUntilFinished / 1000 + "秒)");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with RESULT_OK and a data intent changes anything. The "areacode" extra
        // becomes the new prefix, so "852" is shown as "+852" and sent as "852" on the next
        // captcha or telLogin.
        if (102 == requestCode && RESULT_OK == resultCode && data != null) {
            areaCode = data.getStringExtra("areacode");
            tvAreaCode.setText("+" + areaCode);
        }
    }

}
