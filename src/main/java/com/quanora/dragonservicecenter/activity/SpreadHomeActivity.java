/*
 * Shows the signed-in employee's name and role and fetches a promotion string from the server,
 * which is turned into a QR bitmap with the app icon as its logo. The user can save that bitmap
 * and then share it through ShareSDK. A tab bar switches between the QR section and a data
 * fragment that is added on first use. Saving runs in a fixed chain: saveImage writes a JPEG,
 * savePhotoToMedia inserts it into the media store and resolves its file path, and
 * updatePhotoMedia broadcasts a scan, records imagePath and opens the share sheet. The four share
 * methods read imagePath, so they only work once that chain has finished.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.SpreadDataFragment;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SpreadHomeActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views must not be used before that call.
     */
    @BindView(R.id.iv_qr)
    ImageView ivQR;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_shop_manager)
    TextView tvShopManager;

    @BindView(R.id.tv_extend_detail)
    TextView tvExtendDetails;
    @BindView(R.id.tv_extend_summary)
    TextView tvExtendSummary;
    @BindView(R.id.tv_extend_query)
    TextView tvExtendQuery;

    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    /**
     * Created for each QR request and handed to the request's DisposableWrapper.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the QR request's onNext runs, so a share tap before then does nothing.
     */
    private Bitmap bitmap;
    private static FileOutputStream out;
    /**
     * Set only by updatePhotoMedia after a successful save and media insert; every share method
     * reads it.
     */
    private String imagePath;
    /**
     * Built lazily by the first showShare call and reused afterwards.
     */
    BottomSheetDialog shareDialog;
    /**
     * Created and added on the first selection of tab 1; later selections reuse it.
     */
    private SpreadDataFragment fragment;
    private String roleName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_home);
        ButterKnife.bind(this);
        // Each branch compares the stored employee type code with one fixed code and picks the
        // matching role label.
        if(SP.getEmployrleType().equals("20")){
            roleName = "综合推广部长";
        }else if(SP.getEmployrleType().equals("21")){
            roleName = "综合推广部员";
        }else if(SP.getEmployrleType().equals("40")){
            roleName = "普通商品部长";
        }else if(SP.getEmployrleType().equals("41")){
            roleName = "普通商品部员";
        }else if(SP.getEmployrleType().equals("50")){
            roleName = "跨境商品部长";
        }else if(SP.getEmployrleType().equals("51")){
            roleName = "跨境商品部员";
        }else if(SP.getEmployrleType().equals("60")){
            roleName = "平台管控部";
        }
        // The label is the name, a bar and the role, e.g. name "A" with a matched role gives "A|"
        // followed by that role.
        tvUser.setText(SP.getEmployName()+"|"+roleName);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the QR section; position 1 hides it and adds the fragment to
                // container_fragment only while fragment is null, so switching back and forth
                // never adds a second copy; any other position shows the QR section.
                switch (tab.getPosition()) {
                    case 0:
                        ll_1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ll_1.setVisibility(View.GONE);
                        if (fragment == null) {
                            fragment = new SpreadDataFragment();
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.container_fragment, fragment)
                                    .commit();
                        }
                        break;
                    default:
                        ll_1.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after binding because the request's onNext writes into ivQR.
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_shop_manager, R.id.tv_extend_detail, R.id.tv_extend_summary, R.id.tv_extend_query})
    public void onClick(View v) {
        // The share case saves the current QR bitmap, and the share sheet opens only after that
        // save succeeds.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                saveImage(bitmap);
                break;
            case R.id.tv_shop_manager:
                startActivity(new Intent(SpreadHomeActivity.this, SpreadNetShopListActivity.class));
                break;
            case R.id.tv_extend_detail:
                startActivity(new Intent(SpreadHomeActivity.this, SpreadExtendDetailsActivity.class));
                break;
            case R.id.tv_extend_summary:
                startActivity(new Intent(SpreadHomeActivity.this, SpreadExtendSummaryActivity.class));
                break;
            case R.id.tv_extend_query:
                startActivity(new Intent(SpreadHomeActivity.this, SpreadExtendDetailsActivity.class));
                break;

        }
    }

    protected void initData() {
        getSpreadString();
    }

    //获取推广地址
    private void getSpreadString() {
        // Shown before the request starts so the user waits while the QR string loads.
        loadingDialog = LoadingDialog.show(this, "");
        RequestBean body = new RequestBean();
        // The request body carries only the employee id.
        body.employid = SP.getEMPLOYID();
        // The subscription is added to compositeDisposable, the shared set from the base activity.
        compositeDisposable.add(Api.getInstance().getApiService().getSpreadQR(body)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String data) {
                        // The launcher icon becomes the logo inside the QR image, and the result
                        // is kept in bitmap for both display and saving.
                        Bitmap logoIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);//构造一个logo图标
                        bitmap = SpreadUtils.createQRImage(SpreadHomeActivity.this, data, logoIcon);
                        ivQR.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void saveImage(Bitmap bmp) {
        // The QR code may not have been loaded yet
        if (bmp == null) {
            return;
        }
        // The file name is the current time in milliseconds plus ".jpg", e.g. 12345 gives
        // "12345.jpg", so saves in different milliseconds never overwrite each other.
        String timeStamp = String.valueOf(System.currentTimeMillis()) + ".jpg";
        // The folder "myQrcode" sits directly under external storage; mkdir creates only this one
        // level, and its result is not checked.
        File appDir = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, timeStamp);
        // Try-with-resources closes the stream. The JPEG is written at quality 100, and either
        // exception shows a failure toast and returns before any media insert.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        }
        // The insert uses BaseUtils.mContext. A FileNotFoundException here is only logged, so no
        // toast and no share sheet appear.
        try {
            savePhotoToMedia(BaseUtils.mContext, file, timeStamp);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    public void savePhotoToMedia(Context context, File saveFile, String fileName) throws FileNotFoundException {

        // insertImage copies the file into the media store and returns a content URI string, or
        // null; null ends the chain without a share sheet.
        String insertPath = MediaStore.Images.Media.insertImage
                (context.getContentResolver(), saveFile.getAbsolutePath(), fileName, null);
        if (insertPath == null) {
            return;
        }
        // The content URI is turned back into a file path, which the scan broadcast and the share
        // parameters need.
        File fileResult = new File(getRealPathFromURI(Uri.parse(insertPath), context));
        updatePhotoMedia(fileResult, context);
    }

    /**
     * 刷新图库。
     */
    private void updatePhotoMedia(File desFile, Context context) {
        // The scan broadcast carries the file URI. After it, imagePath is stored and the share
        // sheet opens, so sharing always points at the copy the media store holds.
        Intent localIntent = new Intent();
        localIntent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        localIntent.setData(Uri.fromFile(desFile));
        context.sendBroadcast(localIntent);
        imagePath = desFile.getAbsolutePath();
        showShare();
    }

    private void showShare() {
        if (shareDialog == null) {
            initShareDialog();
        }
        // Avoids calling show on a sheet that is already on screen.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * Each of the four buttons shares imagePath on its platform and then dismisses the sheet.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_share);

        shareDialog.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });

        shareDialog.findViewById(R.id.qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });

        shareDialog.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });

        shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
    }

    private void showShareQQ() {
        // The QQ share passes only the image path.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    private void showShareQZONE() {
        // The QZone share also sets empty text, the app name as site name, and a site URL.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("");
        sp.setImagePath(imagePath);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://site.example/");

        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        // SHARE_IMAGE tells the library to send imagePath as an image.
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.share(sp);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        // As with the WeChat share, the type is set to image.
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatMoments.share(sp);
    }

    /**
     * Queries the DATA column for the content URI and returns it from the first row. The cursor is
     * closed before returning, and the deprecated column is why the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String str = cursor.getString(column_index);
        cursor.close();
        return str;
    }
}
