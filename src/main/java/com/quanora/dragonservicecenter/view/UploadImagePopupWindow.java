/*
 * Shows a popup offering camera, album or cancel, launches the system camera or gallery with
 * startActivityForResult on the Fragment if one was given (else the Activity), and turns the
 * result into a File passed to OnImageSelectListener. The host must forward its onActivityResult
 * calls to onResult, which branches on the request codes below. When isCut is set, the picked or
 * captured image first goes through crop(), and the listener is called from the PHOTO_REQUEST_CUT
 * result. showAtLocation must run before a capture or crop, because it makes the fresh file names
 * both paths use. Files written or expected are recorded in fileArrayList so clean() can delete
 * them.
 */
package com.quanora.dragonservicecenter.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SystemUtil;
import com.mic.etoast2.EToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class UploadImagePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Request codes given to startActivityForResult; the host passes the same code back into
     * onResult.
     */
    public static final int PHOTO_REQUEST_CAMERA = 1100; // 拍照
    public static final int PHOTO_REQUEST_PHOTO = 1101; //从相册中选择
    public static final int PHOTO_REQUEST_CUT = 1102; // 结果
    public static final String baseFile = "lpt";

    private Activity mActivity;
    private Fragment mFragment;

    RelativeLayout bdscRel, bdscRel2;

    ImageView fromCamera, fromAlbum;

    TextView cancel;

    private OnImageSelectListener listener;

    /**
     * When true, album picks and captures go through crop() before the listener hears of them;
     * when false the source file is delivered directly.
     */
    boolean isCut = true;//是否需要裁剪

    /**
     * Collects the capture file, crop output and recompressed JPEG of every round; entries only
     * accumulate, so the same path can appear more than once.
     */
    private ArrayList<File> fileArrayList = new ArrayList<>();

    private Bitmap headBitmap;

    /**
     * Placeholders until showAtLocation replaces both; photoName is the capture file under the
     * external storage root, photoSmallName the crop output relative to it.
     */
    private String photoName = "def_image.jpg"; //大图文件名字
    private String photoSmallName = "def_image.jpg";//小图文件名字

    public Uri uritempFile;//裁剪后小图的Uri
    private File tempFile;

    /**
     * Album Uri kept across the crop round trip; the camera branch sets it to null so a failed
     * crop falls back to tempFile instead of an older album pick.
     */
    private Uri mUri;

    public UploadImagePopupWindow(final Activity activity) {
        this(activity, true);
    }

    public UploadImagePopupWindow(Fragment fragment) {
        this(fragment, true);
    }

    /**
     * Host results go to the Activity here, since mFragment stays null.
     */
    public UploadImagePopupWindow(final Activity activity, boolean isCut) {
        this.isCut = isCut;
        this.mActivity = activity;
        View view = View.inflate(activity, R.layout.view_dialog_logo2, null);
        setContentView(view);

        fromCamera = view.findViewById(R.id.camera);
        fromAlbum = view.findViewById(R.id.album);
        bdscRel =  view.findViewById(R.id.bdscRel);
        bdscRel2  = view.findViewById(R.id.bdscRel2);
        cancel = view.findViewById(R.id.no);

        fromAlbum.setOnClickListener(this);
        cancel.setOnClickListener(this);
        fromCamera.setOnClickListener(this);
        bdscRel.setOnClickListener(this);
        bdscRel2.setOnClickListener(this);
        init();
    }

    /**
     * mActivity comes from fragment.getActivity() and is later used for the window alpha, package
     * name and content resolver, so the fragment must be attached.
     */
    public UploadImagePopupWindow(Fragment fragment, boolean isCut) {
        this.isCut = isCut;
        mFragment = fragment;
        mActivity = fragment.getActivity();
        View view = View.inflate(fragment.getContext(), R.layout.view_dialog_logo2, null);
        setContentView(view);

        fromCamera = view.findViewById(R.id.camera);
        fromAlbum = view.findViewById(R.id.album);
        cancel = view.findViewById(R.id.no);
        bdscRel2 = view.findViewById(R.id.bdscRel2);
        bdscRel =  view.findViewById(R.id.bdscRel);

        fromAlbum.setOnClickListener(this);
        cancel.setOnClickListener(this);
        fromCamera.setOnClickListener(this);
        bdscRel.setOnClickListener(this);
        bdscRel2.setOnClickListener(this);

        init();
    }

    /**
     * Full-width popup on a transparent background; outside-touchable plus focusable lets a tap
     * outside dismiss it, and the dismiss listener restores the alpha that showAtLocation lowered.
     */
    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Makes the album button visible again, dims the host to 40% and makes new names per show; for
     * package a.b at 1000 ms, photoName is "a_b1000.jpg" and photoSmallName "a.b/1000small.jpg", a
     * folder that crop() creates, and the two clock reads can differ.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        fromAlbum.setVisibility(View.VISIBLE);
        setWindowAlpha(0.4f);
        photoName = mActivity.getPackageName().replace(".", "_") + System.currentTimeMillis() + ".jpg";
        photoSmallName = mActivity.getPackageName() + "/" + System.currentTimeMillis() + "small.jpg";
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The base show has just made the album button visible, so hiding it must come after.
     */
    public void showAtLocationOnlyCamera(View parent,int gravity,int x,int y){
        showAtLocation(parent,gravity,x,y);
        fromAlbum.setVisibility(View.GONE);
    }

    /**
     * Dims by lowering the alpha of the whole host window; FLAG_DIM_BEHIND is cleared so only this
     * alpha applies.
     */
    private void setWindowAlpha(float alpha) {
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public void setImageSelectListener(OnImageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Album branch: with isCut the picked Uri is sent to crop(), and if building or launching the
     * crop throws, the uncropped file from SystemUtil.Uri2Path is delivered instead.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO_REQUEST_PHOTO) {
            if (data != null) {
                Uri uri = data.getData();
                if (isCut) {
                    Intent intent = null;
                    try {
                        //调用裁剪功能
                        intent = crop(uri);
                        mUri = uri;
                        if (mFragment != null) {
                            mFragment.startActivityForResult(intent, PHOTO_REQUEST_CUT);
                        } else {
                            mActivity.startActivityForResult(intent, PHOTO_REQUEST_CUT);
                        }
                    } catch (Exception e) {
                        listener.onSuccess(new File(SystemUtil.Uri2Path(mActivity, uri)));
                        dismiss();
                    }
                } else {
                    listener.onSuccess(new File(SystemUtil.Uri2Path(mActivity, uri)));
                    dismiss();
                }
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA) {
            // Stops only when an Intent came back without a Uri; a null Intent goes on, and
            // whether a photo exists is judged by tempFile.exists() below.
            if (data != null && data.getData() == null) {
                return;
            }

            // Same path that fromCamera gave the camera as EXTRA_OUTPUT.
            tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/" + photoName);
            fileArrayList.add(tempFile);
            mUri = null;
            if (isCut) {
                //调用裁剪功能
                if (tempFile.exists()) {
                    Uri uri = Uri.fromFile(tempFile);

                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", tempFile);
                    }
                    Intent intent = crop(uri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (mFragment != null) {
                        mFragment.startActivityForResult(intent, PHOTO_REQUEST_CUT);
                    } else {
                        mActivity.startActivityForResult(intent, PHOTO_REQUEST_CUT);
                    }
                }
            } else {
                if (tempFile.exists()) {
                    listener.onSuccess(tempFile);
                }
            }
            // Dismissed in both cases; with isCut the listener is called later from the
            // PHOTO_REQUEST_CUT result.
            dismiss();
        } else if (requestCode == PHOTO_REQUEST_CUT) {
            try {
                // uritempFile is set by crop(). If it is null or unreadable, the catch falls back
                // to the uncropped image: mUri for an album pick, tempFile for a capture.
                try (InputStream is = mActivity.getContentResolver().openInputStream(uritempFile)) {
                    headBitmap = BitmapFactory.decodeStream(is);
                }
                // The decoded bitmap is re-encoded by bitmap2file as a quality-75 JPEG at
                // photoName, so for a capture it overwrites the original full-size file at that
                // same path.
                if (new File(uritempFile.getPath()).exists()) {
                    listener.onSuccess(bitmap2file(headBitmap));
                }
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                listener.onSuccess(mUri != null ? new File(SystemUtil.Uri2Path(mActivity, mUri)) : tempFile);
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.camera:
                // The camera starts only if permission is already granted; otherwise a toast is
                // shown and no request is made here.
                if(PermissionUtil.checkCameraPermission(mActivity)){
                    fromCamera();
                }else{
                    EToastUtils.show("请赋予App拍照权限");
                }
                break;
            case R.id.album:
                fromPhoto();
                break;
            case R.id.no:
                listener.cancel();
                dismiss();
                break;
        }
    }

    // 保存到sdcard
    public File bitmap2file(Bitmap bm) {

        int result = 75;
        // Writes under the external storage root as photoName and returns that file, or null after
        // an IOException; onResult passes the result straight to onSuccess.
        File fdir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), photoName);

        fileArrayList.add(fdir);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fdir))) {
            bm.compress(Bitmap.CompressFormat.JPEG, result, bos);
            bos.flush();
            return fdir;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    // From Photo
    private void fromPhoto() {
        // The gallery returns the picked image Uri in getData under PHOTO_REQUEST_PHOTO.
        Intent intentFromPhoto = new Intent(Intent.ACTION_PICK);
        intentFromPhoto.setType("image/*");
        if (mFragment != null) {
            mFragment.startActivityForResult(intentFromPhoto, PHOTO_REQUEST_PHOTO);
        } else {
            mActivity.startActivityForResult(intentFromPhoto, PHOTO_REQUEST_PHOTO);
        }
    }

    private void fromCamera() {
        // Without mounted external storage nothing is launched and only onSDCardNotFound is
        // called, if a listener is set.
        if (hasSdcard()) {
            Intent intentFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full-size image here, where the PHOTO_REQUEST_CAMERA branch
            // looks for it.
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + photoName);
            // This folder is created but the capture path f lies directly under the storage root,
            // not inside it.
            File f2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/com.flym.lpt/");
            if (!f2.exists()) {
                f2.mkdirs();
            }

            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", f);
                intentFromCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intentFromCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intentFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
            }

            if (mFragment != null) {
                mFragment.startActivityForResult(intentFromCamera, PHOTO_REQUEST_CAMERA);
            } else {
                mActivity.startActivityForResult(intentFromCamera, PHOTO_REQUEST_CAMERA);
            }
        } else {
            if (listener != null) {
                listener.onSDCardNotFound();
            }
        }
    }

    /**
     * Builds a capture Intent for filename under the external root, adding EXTRA_OUTPUT only when
     * storage is mounted, and deletes any old file so a later exists() check sees only new output.
     */
    public static Intent systemCamera(String filename) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;

        file = new File(Environment.getExternalStorageDirectory(), filename);
        if (hasSdcard()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        //如果该文件已存在，则先删除该文件
        if (file.exists()) {
            file.delete();
        }
        return intent;
    }

    public static boolean hasSdcard() {
        // True only for MEDIA_MOUNTED, so read-only storage counts as absent.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    //裁剪
    public Intent crop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Asks the crop activity for a square 1200x1200 JPEG written to uritempFile; these extras
        // are read by whichever app handles the crop action.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 1200);
        intent.putExtra("outputY", 1200);

        intent.putExtra("scale", true);
        // 图片格式
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        // Crop output, for example <external root>/com.quanora.dragonservicecenter/<millis>small.jpg
        // when the package is com.quanora.dragonservicecenter. onResult reads it back under
        // PHOTO_REQUEST_CUT.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + photoSmallName);
        // Registered for clean() even if the crop never writes the file.
        fileArrayList.add(new File(uritempFile.getPath()));

        // Creates the package-named folder that photoSmallName points into so the crop output can
        // be written; mkdir makes only this one level.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + mActivity.getPackageName());
        file.mkdir();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);// 专入目标文件
        // Overwrites the earlier "outputFormat" extra with the enum name, which is the same string
        // "JPEG".
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        return intent;
    }

    /**
     * @description 图片选择回调
     */
    public interface OnImageSelectListener {
        /**
         * @param file 选择的照片
         */
        void onSuccess(File file);

        /**
         * SDCard不存在
         */
        void onSDCardNotFound();

        /**
         * 取消选择
         */
        void cancel();
    }


    /**
     * The list is not cleared, so repeat calls retry the same paths, and failed deletes are
     * ignored; captured and cropped files handed to onSuccess are among those deleted.
     */
    public void clean() {
        for (File f : fileArrayList) {
            f.delete();
        }
    }

}
