/*
 * A screen where a member anchor views their profile images, replaces the cover or avatar, and
 * starts a live room. When the view is created it sends two requests: one fills the avatar view
 * from audit info, and one fills the cover, header and name fields, which the live button checks
 * later. Tapping the cover or the avatar sets leixing and opens the shared image picker popup. The
 * picked file is compressed with Luban and uploaded as multipart, and the returned path goes to
 * editStarHead, which reads leixing to choose the image type, the field and the view to update.
 * Starting a live session first asks the server about the recording fee and any running stream.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.longshi.SetInfoActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.LiveDays;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarAuditInfo;
import com.quanora.dragonservicecenter.bean.StarHeadBean;
import com.quanora.dragonservicecenter.bean.StarInfo;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomActivity;
import com.quanora.dragonservicecenter.lvb.ui.VideotapePayActivity;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;
import com.quanora.dragonservicecenter.xpt.activity.LiveNoticeActivity;
import com.quanora.dragonservicecenter.xpt.activity.LivePreviewActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the picker popup's listener, so onSuccess, onSDCardNotFound and cancel are called by
 * UploadImagePopupWindow after the user picks or dismisses.
 */
public class LiveEditFragment extends BaseFragment implements UploadImagePopupWindow.OnImageSelectListener {

    /**
     * Kept so onDestroyView can release the ButterKnife view bindings.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_covertx)
    ImageView iv_covertx;
    /**
     * Backdrop shown while the picker popup is open; every popup callback and onActivityResult
     * hide it again.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_room_name)
    EditText et_room_name;
    @BindView(R.id.shezhiImg)
    ImageView shezhiImg;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;

    /**
     * Created on the first image tap and reused after that; onActivityResult forwards results to
     * it only once it exists.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;


    /**
     * Set in the Luban onStart callback and handed to the DisposableWrapper in fileUpload, so an
     * upload relies on compression having started first.
     */
    LoadingDialog uploadDialog;

    String name;
    /**
     * Both start empty, so the btn_live checks refuse to start until getStarInfo or an upload
     * fills them; TextUtils.isEmpty treats a null value from the server the same way.
     */
    String cover = "";
    String header = "";

    /**
     * "0" selects the cover and "1" the avatar. It is set on tap but read only when the upload
     * result returns, so a later tap changes where a pending result is stored.
     */
    private String leixing="0";
    /**
     * Factory that attaches an empty argument bundle.
     */
    public static LiveEditFragment get() {
        Bundle args = new Bundle();
        LiveEditFragment fragment = new LiveEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_live_edit, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The room name cannot be typed; its text comes from getStarInfo as the nickname followed
        // by a fixed suffix.
        et_room_name.setFocusable(false);
        et_room_name.setFocusableInTouchMode(false);
        // These two requests run at the same time, each with its own loading dialog.
        initDatatouxiang();
        getStarInfo();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onVisible();
    }

    @OnClick({R.id.iv_cover, R.id.btn_live, R.id.btn_live_preview, R.id.btn_live_notice, R.id.iv_covertx, R.id.shezhiImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shezhiImg:
                //修改
                startActivityForResult(new Intent(getActivity(), SetInfoActivity.class), 11);
                break;
            case R.id.iv_cover:
                leixing="0";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both the storage and camera permissions are needed; if either is missing, only a
                // toast shows and the popup stays closed.
                boolean sdCardPermission = PermissionUtil.checkSDCardPermission(getActivity());
                boolean cameraPermission = PermissionUtil.checkCameraPermission(getActivity());
                if (sdCardPermission && cameraPermission) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(getActivity(), "请赋予权限");
                }

                break;

            case R.id.iv_covertx:

                leixing="1";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }


                boolean sdCardPermission1 = PermissionUtil.checkSDCardPermission(getActivity());
                boolean cameraPermission1 = PermissionUtil.checkCameraPermission(getActivity());
                if (sdCardPermission1 && cameraPermission1) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(getActivity(), "请赋予权限");
                }

                break;
            case R.id.btn_live:

                // Checks run in order: avatar, then cover, then room name. Only the first failure
                // is shown before returning.
                if(TextUtils.isEmpty(header)){
                    ToastDialog.show(getActivity(), "请先设置会员主播头像");
                    return;
                }

                if(TextUtils.isEmpty(cover)){
                    ToastDialog.show(getActivity(), "请先设置会员主播封面");
                    return;
                }

                String roomName = et_room_name.getText().toString();
                if (TextUtils.isEmpty(roomName)) {
                    ToastDialog.show(getActivity(), "请先填写直播间名称");
                    return;
                }
                // The room name is passed along so the live room opens with the text currently
                // shown.
                selectLiveDays(roomName);
                break;
            case R.id.btn_live_preview:
                //预览
                LivePreviewActivity.start(getContext(), header, name);
                break;
            case R.id.btn_live_notice:
                //直播通知
                startActivity(new Intent(getContext(), LiveNoticeActivity.class));
                break;
        }

    }

    /**
     * 判断是否已缴纳录制费用，未缴纳则弹框提示缴费；
     * 已缴纳且没有未结束的直播流时进入直播间
     */
    private void selectLiveDays(String roomName) {
        // The dialog is given to DisposableWrapper, which handles it when the request ends.
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().selectLiveDays(requestBean)
                .compose(new SimpleTransFormer<>(LiveDays.class))
                .subscribeWith(new DisposableWrapper<LiveDays>(dialog) {
                    @Override
                    public void onNext(LiveDays liveDays) {
                        // "1".equals keeps a null flag from throwing. For example, zbflag "1" with
                        // isStream "0" opens LiveRoomActivity with the user id, an empty string,
                        // the room name and true.
                        if ("1".equals(liveDays.zbflag)) {
                            if ("1".equals(liveDays.isStream)) {
                                //播流未停止
                                ToastDialog.show(getActivity(), "有直播流未结束，请稍后再试");
                            } else {
                                LiveRoomActivity.start(getActivity(), SP.getUserId(), "", roomName,true);
                            }
                        } else {
                            //缴纳录制费用
                            ToastDialog.show(getActivity(), "首次直播需缴纳录制费用", new ToastDialog.OnBtnClickListener() {
                                @Override
                                public void onOkClick() {
                                    Intent intent = new Intent(getContext(), VideotapePayActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void editStarHead(String url) {

        LoadingDialog dialog = LoadingDialog.show(getActivity(), "上传中");

        RequestBean requestBean = new RequestBean();

        requestBean.imageurl = url;


        // Maps leixing to the server image type: "0" sends "3", "1" sends "1", and any other value
        // falls back to "3". For example, an avatar tap sends "1".
        if(leixing.equals("0")){
            requestBean.imagetype = "3";  // 0封面       1头像
        }

        else if(leixing.equals("1")){
            requestBean.imagetype = "1";  // 0封面       1头像

        }

        else {
            requestBean.imagetype = "3";  // 0封面       1头像  未知时候是   3 封面
        }


        compositeDisposable.add(Api.getInstance().getApiService().editStarHead(requestBean)
                .compose(new SimpleTransFormer<>(StarHeadBean.class))
                .subscribeWith(new DisposableWrapper<StarHeadBean>(dialog) {
                    @Override
                    public void onNext(StarHeadBean starHeadBean) {
                        // The returned URL goes into the field that leixing picks, and leixing also
                        // picks which view is redrawn.
                        if (leixing.equals("1")) {
                            header = starHeadBean.imageurl;
                        } else {
                            cover = starHeadBean.imageurl;
                        }

                            // The cover is redrawn as a plain image only when its URL is
                            // non-empty, and the avatar is redrawn as a circle.
                            if(leixing.equals("0")){
                                if(cover!=null&&!cover.equals("")){
                                    GlideUtils.loadImageViewSimple(getActivity(), cover, iv_cover);
                                }
                            }

                            else if(leixing.equals("1")){
                                if(iv_covertx!=null&&!iv_covertx.equals("")){
                                    GlideUtils.loadCircleImageView(getActivity(), header,iv_covertx);
                                }
                            }

                            else {
                                if(cover!=null&&!cover.equals("")){
                                    GlideUtils.loadImageViewSimple(getActivity(), cover, iv_cover);
                                }
                            }





                    }
                }));
    }

    @Override
    protected void lazyLoadData() {
        // Sets the base class flag lazyLoadOnlyOnce and then fetches star info again.
        lazyLoadOnlyOnce = true;
        Log.d("weishenme","lazyLoadData: ");
        getStarInfo();

    }

    private void getStarInfo() {
        LoadingDialog dialog = LoadingDialog.show(getActivity());

        RequestBean requestBean = new RequestBean();
        // The star info request is keyed by the stored user id.
        requestBean.userid = SP.getUserId();

        compositeDisposable.add(Api.getInstance().getApiService().getStarInfo(requestBean)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(dialog) {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("weishenme","getStarInfo onError: "+e);

                    }

                    @Override
                    public void onNext(StarInfo starInfo) {
                        // A null result leaves every field and view unchanged.
                        if (starInfo != null) {
                            GsonCdy.gsonCdy("hbtxgo",starInfo);

                            // These assignments overwrite the fields even with null, and a null
                            // cover or header still fails the live button checks.
                            cover = starInfo.coverurl;
                            header = starInfo.starhead;
                            name = starInfo.nickname;
                            userNameTxt.setText(starInfo.qymc);
                            // Java string concatenation turns a null nickname into the text null
                            // followed by the suffix.
                            et_room_name.setText(starInfo.nickname + "直播间");
                            if(!TextUtils.isEmpty(cover)&& cover != null&&!cover.equals("")){
                                GlideUtils.loadImageViewSimple(getActivity(), cover, iv_cover);
                            }
                            if(!TextUtils.isEmpty(header)&& iv_covertx!= null&&!iv_covertx.equals("")){
                                GlideUtils.loadCircleImageView(getActivity(), header, iv_covertx);
                            }




                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Bindings are released before the base class tears the view down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The popup gets the result first so it can process the camera or gallery image; it
        // reports back through onSuccess.
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);

        // The backdrop is hidden after every result, whatever the request code.
        container.setVisibility(View.GONE);

            // Code 11 comes from SetInfoActivity and triggers a refetch so edited profile data
            // shows.
            if (requestCode == 11) {
                Log.d("hbtxgo","requestCode == 11" );
                getStarInfo();
            }



    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);

        // Compressed output goes to the app cache directory.
        String ncachePath = getContext().getCacheDir().getAbsolutePath();

        Luban.with(getContext())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(ncachePath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //开始压缩，显示加载
                        uploadDialog = LoadingDialog.show(getActivity(), "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        //返回文件，上传
                        fileUpload(file);
                    }

                    // Fallback when compression fails. The picked file is decoded as RGB_565,
                    // which uses half the memory per pixel of ARGB_8888, and re-encoded in place
                    // as JPEG at quality 75. If decoding returns null, the original file is
                    // uploaded unchanged.
                    @Override
                    public void onError(Throwable e) {
                        BitmapFactory.Options op = new BitmapFactory.Options();
                        op.inPreferredConfig = Bitmap.Config.RGB_565;

                        Bitmap bm = BitmapFactory.decodeFile(file.getPath(), op);
                        if (bm == null) {
                            fileUpload(file);
                            return;
                        }
                        // This overwrites the original picked file, not a copy in the cache
                        // directory.
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }

                        // The bitmap is freed only after the JPEG has been written.
                        bm.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    private void fileUpload(File file) {
        // The whole file becomes a part named file. The stored user id goes in as orgid, with an
        // empty fileName field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");



        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String result) {
                        editStarHead(result);
                    }
                }));
    }



    @Override
    public void cancel() {
        // Dismissing the popup only hides the backdrop; leixing keeps its last value.
        container.setVisibility(View.GONE);
    }




    /**
     * Fetches audit info and uses only its starhead to draw the circular avatar. The header field
     * is not set here, so the live button still waits on getStarInfo or an upload.
     */
    private void initDatatouxiang() {


        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        // The user id is sent under both key spellings the request bean offers.
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();

        compositeDisposable.add(Api.getInstance().getApiService().getStarAuditInfo( requestBean)
                .compose(new SimpleTransFormer<>(StarAuditInfo.class))
                .subscribeWith(new DisposableWrapper<StarAuditInfo>(dialog) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("weishenme","initDatatouxiang onError: "+e);
                    }

                    @Override
                    public void onNext(StarAuditInfo starAuditInfo) {
                        // starhead is passed straight to GlideUtils, so the avatar view shows
                        // whatever that call does with an empty or null URL.
                        GlideUtils.loadCircleImageView(getContext(),starAuditInfo.starhead,iv_covertx);

                    }
                }));
    }

}
