/*
 * Builds nearly every dialog from AlertDialog.Builder through a few private helpers. builder adds
 * a title and message only when given, and on adapts a View listener to a dialog button. keepOpen
 * replaces a shown button's handler so that button no longer closes the dialog. choices and share
 * build item lists, inform and act cover the one- and two-button notices, and column, input and
 * image make the views for the forms. The public factories only pick texts and wire the caller's
 * listeners into these helpers.
 */
package com.quanora.dragonservicecenter.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.ReturnGoodsAdapter;
import com.quanora.dragonservicecenter.bean.PassProtectBean;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.ReturnGoods;
import com.quanora.dragonservicecenter.bean.StarFansItem;
import com.quanora.dragonservicecenter.bean.Tribe;
import com.quanora.dragonservicecenter.utils.TextWatcherWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain centred dialog (new CustomDialog(context) + setContentView), and the app's stock dialogs
 * as static factories. Each factory shows its dialog at once. A button labelled for an action
 * runs the caller's listener with the button as the view; buttons that only inform close the
 * dialog. Where the caller dismisses the dialog itself (pay, name, password question, return
 * goods) its confirm button leaves the dialog open. A share choice is reported as "1" WeChat,
 * "2" Moments, "3" QQ, "4" QZone, "5" Weibo; a pay method as 0 Alipay or 2 WeChat Pay.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.dialog_center);
    }

    public interface MyOnClickListener {
        void onClick(String message);
    }

    public interface PayOnClickListener {
        void pay(int payStyle);
    }

    /**
     * The same callback under another name; PayDialog takes either.
     */
    public interface OnPayStyleChangeListence extends PayOnClickListener {
        /**
         * Implementers write only patStyle. The default pay forwards each value to it unchanged.
         */
        void patStyle(int stely);

        @Override
        default void pay(int payStyle) {
            patStyle(payStyle);
        }
    }

    public interface ContactMinisterListener {
        void onClick(String clms);
    }

    public interface TakeManListener {
        void onClick(String name, String phone);
    }

    public interface PasswordProtectionOnClickListener {
        void onClick(String question, String answer, String code);
    }

    public interface PhoneOnClickListener {
        void onClick(String phones, String getCode, String code);
    }

    /**
     * Order matters: share reports the index plus one, so the first label is "1" and the fifth
     * "5".
     */
    private static final String[] SHARE = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博"};

    // ---- building blocks ----

    private static AlertDialog.Builder builder(Context context, String title, CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null title or message leaves that part out rather than showing an empty line.
        // HintNoTitleLongDialog relies on this to drop its title.
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        return builder;
    }

    /** Runs a view listener for a dialog button, with the button as the view. */
    private static DialogInterface.OnClickListener on(final View.OnClickListener listener) {
        return (dialog, which) -> {
            // getButton(which) hands the listener the dialog's real Button view. AlertDialog still
            // closes the dialog after this runs.
            if (listener != null) listener.onClick(((AlertDialog) dialog).getButton(which));
        };
    }

    /** Makes the button run only the listener, so the dialog stays open until the caller closes it. */
    private static void keepOpen(AlertDialog dialog, int which, View.OnClickListener listener) {
        // Must run after show(), because getButton returns null before the dialog is shown.
        // Setting the view's own click listener replaces AlertDialog's handler, which is what
        // would otherwise dismiss the dialog.
        dialog.getButton(which).setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
        });
    }

    /** Shows a list of choices; choosing one closes the dialog and runs its listener. */
    private static void choices(Context context, String title, String[] labels, View.OnClickListener... listeners) {
        // Item i runs listeners[which] for that same i, so labels and listeners must line up one
        // to one. A null listener in that array throws when its item is tapped. Items have no
        // button, so the list view is passed as the view.
        builder(context, title, null)
                .setItems(labels, (dialog, which) -> listeners[which].onClick(((AlertDialog) dialog).getListView()))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A non-null top sits above the list, as in showDownLoadShareEWM. null shows only the list.
     */
    private static void share(Context context, View top, MyOnClickListener listener) {
        builder(context, "分享到", null)
                .setView(top)
                .setItems(SHARE, (dialog, which) -> listener.onClick(String.valueOf(which + 1)))
                .setNegativeButton("取消", null)
                .show();
    }

    private static void inform(Context context, String title, CharSequence message) {
        // The button has no listener, so it only closes the dialog.
        builder(context, title, message).setPositiveButton("知道了", null).show();
    }

    private static void act(Context context, String title, CharSequence message, String action, View.OnClickListener listener) {
        builder(context, title, message)
                .setPositiveButton(action, on(listener))
                .setNegativeButton("取消", null)
                .show();
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels. At density 3.0, pad is 60 px on the sides and 30 px on top, with no
        // bottom padding.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        return layout;
    }

    private static EditText input(Context context, String hint, final Runnable onChange) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        if (onChange != null) {
            // Runs after every edit, each typed character included, so the callback always sees
            // the whole current text.
            edit.addTextChangedListener(new TextWatcherWrapper() {
                @Override
                public void afterTextChanged(Editable s) {
                    onChange.run();
                }
            });
        }
        return edit;
    }

    private static ImageView image(Context context, Bitmap bitmap) {
        ImageView view = new ImageView(context);
        // Keeps the bitmap's aspect ratio when the view is sized to the dialog's width.
        view.setAdjustViewBounds(true);
        view.setImageBitmap(bitmap);
        return view;
    }

    private static String text(EditText edit) {
        // Trimmed, so a field holding only spaces comes back empty.
        return edit.getText().toString().trim();
    }

    // ---- payment ----

    /**
     * Amount and pay method (WeChat Pay chosen at first). Choosing a method reports it to
     * payStyle; 确认支付 runs pay and 取消 runs close, and both leave closing to the caller.
     */
    public static Dialog PayDialog(Context context, String money, View.OnClickListener close,
                                   View.OnClickListener pay, PayOnClickListener payStyle) {
        RadioGroup group = new RadioGroup(context);
        RadioButton weixin = new RadioButton(context);
        weixin.setId(View.generateViewId());
        weixin.setText("微信支付");
        RadioButton ali = new RadioButton(context);
        ali.setId(View.generateViewId());
        ali.setText("支付宝支付");
        group.addView(weixin);
        group.addView(ali);
        // The check happens before the listener is set, so the initial choice is not reported.
        // Callers must start from 2 themselves.
        group.check(weixin.getId());
        // Any checked id other than ali's maps to 2, so the first button gives 2 and the second
        // gives 0.
        group.setOnCheckedChangeListener((g, id) -> payStyle.pay(id == ali.getId() ? 0 : 2));
        LinearLayout layout = column(context);
        layout.addView(group);
        AlertDialog dialog = builder(context, "支付", "支付金额：¥" + money)
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton("确认支付", null)
                .setNegativeButton("取消", null)
                .show();
        keepOpen(dialog, DialogInterface.BUTTON_POSITIVE, pay);
        keepOpen(dialog, DialogInterface.BUTTON_NEGATIVE, close);
        return dialog;
    }

    public static void showPayCvDialog(Context context, String amt, String amtunit, View.OnClickListener pay) {
        act(context, "查看简历", "查看该简历需支付 ¥" + amt + "（单价 ¥" + amtunit + "）", "去支付", pay);
    }

    public static void showCantPay(Context context, View.OnClickListener back, View.OnClickListener toOrders) {
        builder(context, "提示", "该订单暂时不能支付")
                .setCancelable(false)
                .setPositiveButton("查看订单", on(toOrders))
                .setNegativeButton("返回", on(back))
                .show();
    }

    public static void showToBePaid(Context context, View.OnClickListener pay) {
        act(context, "待缴费", "审核已通过，请缴纳费用后开通", "去缴费", pay);
    }

    public static void showShouldRepay(Context context, String money, View.OnClickListener pay) {
        act(context, "待续费", "需缴纳费用 ¥" + money, "去缴费", pay);
    }

    // ---- applications and notices ----

    public static void showUnderReview(Context context, View.OnClickListener look) {
        act(context, "审核中", "您的申请正在审核中", "查看申请", look);
    }

    public static void showAuditFailure(Context context, String reason, View.OnClickListener again) {
        // The reason is the message, so a null reason shows no message at all.
        act(context, "审核未通过", reason, "重新申请", again);
    }

    public static void showNoReg(Context context, String message) {
        inform(context, "提示", message);
    }

    public static void showCdyDialog(Context context, View.OnClickListener register) {
        act(context, "提示", "您还不是会员，是否注册成为会员？", "去注册", register);
    }

    public static void showCdyDialog2(Context context, View.OnClickListener listener) {
        builder(context, "提示", "请按页面要求填写并上传资料后发布")
                .setPositiveButton("知道了", on(listener))
                .show();
    }

    public static void showCdyDialogTH(Context context, String action, View.OnClickListener confirm) {
        // action is spliced into the question; for example, "删除" gives "确定删除吗？".
        act(context, "提示", "确定" + action + "吗？", "确定", confirm);
    }

    public static void showCdyDialogTZ(Context context, View.OnClickListener go) {
        act(context, "提示", "已核准，是否前往？", "前往", go);
    }

    public static void showPlaceOrderHintDialog(Context context, View.OnClickListener known) {
        builder(context, "下单提示", "提交订单前请核对收货地址和商品信息")
                .setCancelable(false)
                .setPositiveButton("我知道了", on(known))
                .show();
    }

    public static void showLQInfoDialog(Context context) {
        inform(context, "龙券说明", context.getString(R.string.long_quan_info1));
    }

    public static void showLQInfoDialog2(Context context, String message) {
        inform(context, "说明", message);
    }

    public static void showLQInfoDialog3(Context context) {
        inform(context, "税费说明", "税费以订单结算金额为准");
    }

    public static void showStarLimit(Context context, int userVodCount, int userImageCount, int starVodCount, int starImageCount) {
        inform(context, "已达上传上限", "用户：视频 " + userVodCount + " 个，图片 " + userImageCount + " 张\n"
                + "网星：视频 " + starVodCount + " 个，图片 " + starImageCount + " 张");
    }

    /**
     * must: the update cannot be put off (no 以后再说, Back does not close it).
     */
    public static Dialog showUpdate(Context context, boolean must, View.OnClickListener update) {
        AlertDialog.Builder builder = builder(context, "发现新版本", must ? "请更新到最新版本后使用" : "是否更新到最新版本？")
                .setCancelable(!must)
                .setPositiveButton("立即更新", on(update));
        if (!must) builder.setNegativeButton("以后再说", null);
        // Returned so the caller can hold it and dismiss it later, which matters most when must is
        // set.
        return builder.show();
    }

    public static Dialog HintNoTitleLongDialog(Context context, String message, View.OnClickListener cancel, View.OnClickListener confirm) {
        return ShowThePromptMessage(context, null, message, cancel, confirm);
    }

    public static Dialog ShowThePromptMessage(Context context, String title, String message, View.OnClickListener cancel, View.OnClickListener confirm) {
        AlertDialog.Builder builder = builder(context, title, message).setPositiveButton("确定", on(confirm));
        // Without a cancel listener only 确定 is shown, and it still closes the dialog after confirm
        // runs.
        if (cancel != null) builder.setNegativeButton("取消", on(cancel));
        return builder.show();
    }

    public static void showYuGao(Context context, ProgramFc program, View.OnClickListener message) {
        // Fields are concatenated as they are, so a null field appears as the text "null".
        builder(context, "直播预告", program.nikename + "\n开播时间：" + program.starttime + "\n" + program.programdesc)
                .setPositiveButton("私信", on(message))
                .setNegativeButton("关闭", null)
                .show();
    }

    public static void showTribeDetails(Context context, Tribe tribe) {
        // deptname becomes the title. A null deptname leaves the title out through builder.
        inform(context, tribe.deptname, "昵称：" + tribe.nickname + "\n姓名：" + tribe.realname
                + "\n性别：" + tribe.sex + "\n年龄：" + tribe.age + "\n等级：" + tribe.starlevel
                + "\n电话：" + tribe.phone + "\n地区：" + tribe.provincename + "\n粉丝：" + tribe.fcount);
    }

    // ---- choices ----

    public static void showChoiceMap(Context context, View.OnClickListener baidu, View.OnClickListener gaode, View.OnClickListener tencent) {
        // The labels are in the same order as the three listeners.
        choices(context, "选择地图", new String[]{"百度地图", "高德地图", "腾讯地图"}, baidu, gaode, tencent);
    }

    public static void showAddVideo(Context context, View.OnClickListener record, View.OnClickListener album) {
        choices(context, "添加视频", new String[]{"拍摄视频", "从相册选择"}, record, album);
    }

    public static void showAddVideocdy(Context context, View.OnClickListener record, View.OnClickListener album) {
        // Shows exactly the same dialog as showAddVideo.
        showAddVideo(context, record, album);
    }

    public static void showAddVideocdy2(Context context, View.OnClickListener article, View.OnClickListener video) {
        choices(context, "发布", new String[]{"发布图文", "发布视频"}, article, video);
    }

    public static void showAddVideocdy22(Context context, View.OnClickListener article) {
        // A single-item list with only the article action.
        choices(context, "发布", new String[]{"发布图文"}, article);
    }

    public static void showAddVideocdyphone(Context context, View.OnClickListener phone1, View.OnClickListener phone2) {
        choices(context, "联系客服", new String[]{"客服电话一", "客服电话二"}, phone1, phone2);
    }

    public static void showTwoCOne(Context context, View.OnClickListener direct, View.OnClickListener visitors) {
        choices(context, "提交方式", new String[]{"直接提交", "选择访客后提交"}, direct, visitors);
    }

    public static void showDownLoadShare(Context context, MyOnClickListener listener) {
        share(context, null, listener);
    }

    public static void showDownLoadShareEWM(Context context, Bitmap qr, MyOnClickListener listener) {
        // The QR image is shown above the share list.
        share(context, image(context, qr), listener);
    }

    public static void showLiveShare(Context context, MyOnClickListener listener) {
        share(context, null, listener);
    }

    // ---- pictures ----

    public static Dialog showStarQrDialog(Context context, Bitmap qr, View.OnClickListener save) {
        return builder(context, "我的二维码", null)
                .setView(image(context, qr))
                .setPositiveButton("保存图片", on(save))
                .setNegativeButton("关闭", null)
                .show();
    }

    public static void showShowerManagerQR(Context context, Bitmap qr1, Bitmap qr2, Bitmap qr3, Bitmap qr4) {
        LinearLayout layout = column(context);
        // Each of the four bitmaps gets its own image view. The ScrollView below lets the stack
        // grow taller than the screen.
        for (Bitmap qr : new Bitmap[]{qr1, qr2, qr3, qr4}) {
            layout.addView(image(context, qr));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        builder(context, "二维码", null).setView(scroll).setPositiveButton("关闭", null).show();
    }

    // ---- input ----

    /** On 发送 the typed message goes to the listener. */
    public static void showSendMsg(Context context, StarFansItem star, MyOnClickListener send) {
        prompt(context, "私信 " + star.nickname, "请输入消息内容", "发送", send);
    }

    public static void showSendMsgCdy(Context context, MyOnClickListener send) {
        prompt(context, "发送消息", "请输入消息内容", "发送", send);
    }

    public static void showReturnGoods(Context context, ContactMinisterListener refuse) {
        // The method reference adapts ContactMinisterListener to MyOnClickListener, since both
        // take one String.
        prompt(context, "拒绝退货", "请输入拒绝原因", "提交", refuse::onClick);
    }

    /** One line of text; on action the typed text goes to the listener. */
    private static void prompt(Context context, String title, String hint, String action, MyOnClickListener listener) {
        final EditText edit = input(context, hint, null);
        LinearLayout layout = column(context);
        layout.addView(edit);
        builder(context, title, null)
                .setView(layout)
                .setPositiveButton(action, (dialog, which) -> listener.onClick(text(edit)))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showTakeMan(Context context, TakeManListener listener) {
        final EditText name = input(context, "配送员姓名", null);
        final EditText phone = input(context, "配送员电话", null);
        // The phone input type brings up the dial pad. It doesn't check the number.
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        LinearLayout layout = column(context);
        layout.addView(name);
        layout.addView(phone);
        builder(context, "配送员", null)
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> listener.onClick(text(name), text(phone)))
                .setNegativeButton("取消", null)
                .show();
    }

    /** A form whose action button runs confirm and leaves closing to it; 取消 runs cancel and closes. */
    private static Dialog form(Context context, String title, View layout, String action,
                               View.OnClickListener cancel, View.OnClickListener confirm) {
        AlertDialog dialog = builder(context, title, null)
                .setView(layout)
                .setPositiveButton(action, null)
                .setNegativeButton("取消", on(cancel))
                .show();
        // Replaces the null handler set above, so only confirm can close the dialog.
        keepOpen(dialog, DialogInterface.BUTTON_POSITIVE, confirm);
        return dialog;
    }

    /** The typed name goes to nameListener as it changes; 确定 runs confirm, which closes the dialog. */
    public static Dialog UserNameDialog(Context context, View.OnClickListener cancel, View.OnClickListener confirm, MyOnClickListener nameListener) {
        LinearLayout layout = column(context);
        // A one-element array lets the lambda read the EditText that it is itself passed to
        // create. A plain local wouldn't be assigned yet when the lambda is built.
        final EditText[] edit = new EditText[1];
        edit[0] = input(context, "请输入用户名", () -> nameListener.onClick(text(edit[0])));
        layout.addView(edit[0]);
        return form(context, "修改用户名", layout, "确定", cancel, confirm);
    }

    /**
     * Question picker, answer and verification code. Every change reports (question id, answer,
     * code) to inputs; 确定 runs confirm, which closes the dialog.
     */
    public static Dialog AddPasswordProtectionDialog(Context context, View.OnClickListener cancel, View.OnClickListener confirm,
                                                     PasswordProtectionOnClickListener inputs, List<PassProtectBean> questions) {
        LinearLayout layout = column(context);
        final Spinner spinner = new Spinner(context);
        List<String> names = new ArrayList<>();
        for (PassProtectBean bean : questions) {
            // The spinner lists mbwt in list order, so spinner position i maps back to
            // questions.get(i).
            names.add(bean.mbwt);
        }
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
        final EditText[] fields = new EditText[2];
        // With no questions the spinner has no items, so "" is sent instead of indexing into the
        // list. fields is filled before any edit or selection can run report, so neither entry is
        // null when it runs.
        final Runnable report = () -> inputs.onClick(questions.isEmpty() ? "" : questions.get(spinner.getSelectedItemPosition()).mbid,
                text(fields[0]), text(fields[1]));
        fields[0] = input(context, "请输入答案", report);
        fields[1] = input(context, "请输入验证码", report);
        // A Spinner reports its first selection once it is laid out, so inputs gets an early call
        // with the first question and two empty texts.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                report.run();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        layout.addView(spinner);
        layout.addView(fields[0]);
        layout.addView(fields[1]);
        return form(context, "密保问题", layout, "确定", cancel, confirm);
    }

    /**
     * The goods to return (their counts and ticks change through goodsListener) and the reason,
     * which goes to reasonListener as it is typed; 提交 runs confirm, which closes the dialog.
     */
    public static Dialog UnsubscribeDialog(Context context, List<ReturnGoods> goods, View.OnClickListener cancel,
                                           View.OnClickListener confirm, MyOnClickListener reasonListener,
                                           ReturnGoodsAdapter.OnClickListener goodsListener) {
        LinearLayout layout = column(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Count and tick changes reach the caller only through goodsListener; this dialog doesn't
        // read them.
        list.setAdapter(new ReturnGoodsAdapter(goods, goodsListener));
        final EditText[] reason = new EditText[1];
        // The trimmed reason goes out after each edit.
        reason[0] = input(context, "请输入退货原因", () -> reasonListener.onClick(text(reason[0])));
        layout.addView(list);
        layout.addView(reason[0]);
        return form(context, "申请退货", layout, "提交", cancel, confirm);
    }
}
