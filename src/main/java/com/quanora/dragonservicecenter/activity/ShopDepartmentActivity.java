/*
 * Shows a department page with four tabs: a QR-code panel and three paged lists. Tab 0 asks the
 * server for a string for this employee and renders it as a QR bitmap. The share button writes
 * that bitmap to a JPEG, inserts it into the gallery, resolves its file path and then opens a
 * bottom-sheet dialog that shares the file to one of four platforms. The list tabs set the shared
 * fields type and page and clear their own list before calling a loader. onRefresh and onLoadmore
 * dispatch on type, so the loaders depend on those fields being set first.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.zxing.WriterException;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.SpreadShopDataAdapter;
import com.quanora.dragonservicecenter.adapter.ZhaoShangBuAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SpreadData;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadmoreListener so the SmartRefreshLayout, registered in initView, calls
 * onRefresh and onLoadmore on this activity.
 */
public class ShopDepartmentActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.tv_shop_number2)
    TextView tvShopNumber2;
    @BindView(R.id.tv_zhankai)
    TextView tvZhankai;
    @BindView(R.id.max_list)
    RecyclerView maxList;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_supplierCnt)
    TextView tvSupplierCnt;
    @BindView(R.id.tv_passSupplierCnt)
    TextView tvPassSupplierCnt;
    @BindView(R.id.tv_notPassSupplierCnt)
    TextView tvNotPassSupplierCnt;
    @BindView(R.id.tv_CSupplierCnt)
    TextView tvCSupplierCnt;
    @BindView(R.id.tv_PSupplierCnt)
    TextView tvPSupplierCnt;
    @BindView(R.id.tv_passSupplierCnt2)
    TextView tvPassSupplierCnt2;
    @BindView(R.id.tv_notPassSupplierCnt2)
    TextView tvNotPassSupplierCnt2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    /**
     * Recreated around list2 each time tab 1 is selected; initData2 calls loadMoreComplete and
     * loadMoreEnd on it, so tab 1 must build it before that loader runs.
     */
    private SpreadShopDataAdapter adapter;

    /**
     * Intent extra; "1" picks one title and the ll2 block for the expand toggle, and any other
     * value, including null, picks the other title and ll3.
     */
    private String come;
    /**
     * Active list: 2, 3 and 4 belong to tabs 1, 2 and 3, and onRefresh, onLoadmore and the search
     * action branch on it.
     */
    private int type = 2;
    /**
     * One page counter is shared by every list. It is set back to 1 on refresh, on search and on
     * switching list tabs, and onLoadmore increases it before the request is sent.
     */
    private int page = 1;
    /**
     * Built once on first use by showShare and reused after that.
     */
    private BottomSheetDialog shareDialog;
    /**
     * Set by updatePhotoMedia to the gallery copy's path; the four share methods read it, so it
     * only holds a path after a save has completed.
     */
    private String imagePath;
    /**
     * Kept in step with etSearch by the TextWatcher. It is copied to searchName whenever initData2
     * or initData4 asks for page 1.
     */
    private String orgName = "";
    /**
     * The search text sent with every page, so later pages match the text of page 1.
     */
    private String searchName = "";
    private LoadingDialog loadingDialog;
    /**
     * Rows for tab 1, added to page by page until a refresh, a search or reselecting the tab
     * clears them.
     */
    private List<SpreadData.ShopData> list2 = new ArrayList<>();
    /**
     * Rows for tab 2, filled by initData3.
     */
    private List<GetAuthInfoBean.OrgListBean> list3 = new ArrayList<>();
    /**
     * Rows for tab 3, filled by initData4 and cleared on search.
     */
    private List<GetAuthInfoBean.OrgListBean> list4 = new ArrayList<>();
    /**
     * Replaced on tabs 2 and 3, with "2" and "1" as its second argument; the loaders pass it their
     * whole list through setData.
     */
    private ZhaoShangBuAdapter zhaoShangBuAdapter;
    /**
     * QR image from getSpreadStrting; while it is null the share button does nothing.
     */
    private Bitmap bitmap;
    /**
     * Visible only on tab 1.
     */
    @BindView(R.id.ll_number)
    RelativeLayout llNumber;
    private String roleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_department);
        ButterKnife.bind(this);
        // The stored role code is matched against seven codes to pick a label; any other code
        // leaves roleName unset.
        if (SP.getEmployrleType().equals("20")) {
            roleName = "综合推广部长";
        } else if (SP.getEmployrleType().equals("21")) {
            roleName = "综合推广部员";
        } else if (SP.getEmployrleType().equals("40")) {
            roleName = "普通商品部长";
        } else if (SP.getEmployrleType().equals("41")) {
            roleName = "普通商品部员";
        } else if (SP.getEmployrleType().equals("50")) {
            roleName = "跨境商品部长";
        } else if (SP.getEmployrleType().equals("51")) {
            roleName = "跨境商品部员";
        } else if (SP.getEmployrleType().equals("60")) {
            roleName = "平台管控部";
        }
        tvName.setText(SP.getEmployName() + "|" + roleName);
        come = getIntent().getStringExtra("come");
        if ("1".equals(come)) {
            tvTitle.setText("普通商品部");
        } else {
            tvTitle.setText("跨境商品部");
            textview.setText("跨境供应商总数 :");
        }
        // initView attaches the listeners; initData then loads the QR code for tab 0, the panel
        // shown first.
        initView();
        initData();
    }

    private void initView() {
        // Pull-to-refresh and load-more start off because tab 0 holds the QR panel, not a list;
        // the list tabs switch them on.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // The label's own text holds the state: when it reads the collapsed label, the block for
        // this department is shown and the label switched, otherwise the block is hidden.
        tvZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvZhankai.getText().equals("展开")) {
                    tvZhankai.setText("收起");
                    if ("1".equals(come)) {
                        ll2.setVisibility(View.VISIBLE);
                    } else {
                        ll3.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvZhankai.setText("展开");
                    if ("1".equals(come)) {
                        ll2.setVisibility(View.GONE);
                    } else {
                        ll3.setVisibility(View.GONE);
                    }
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                orgName = editable.toString();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or an Enter key. The event is null for plain IME
                // actions, so it is checked before getKeyCode; returning false leaves other
                // actions to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH
                        && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                // Resetting page to 1 makes the loader copy orgName into searchName. Only tabs 1
                // and 3 show the search box, so type 3 sends nothing here.
                list2.clear();
                list4.clear();
                page = 1;
                if (type == 2) {
                    initData2();
                } else if (type == 4) {
                    initData4();
                }
                return true;
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each list tab clears its own list and sets type and page before calling its
                // loader, because the loaders append to that list and read page.
                switch (tab.getPosition()) {
                    case 0:
                        smartRefreshLayout.setEnableRefresh(false);
                        smartRefreshLayout.setEnableLoadmore(false);
                        llErweima.setVisibility(View.VISIBLE);
                        etSearch.setVisibility(View.GONE);
                        // Tab 0 requests a new QR code each time it is selected.
                        initData();
                        break;
                    case 1:
                        list2.clear();
                        smartRefreshLayout.setEnableRefresh(true);
                        smartRefreshLayout.setEnableLoadmore(true);
                        type = 2;
                        page = 1;
                        llErweima.setVisibility(View.GONE);
                        etSearch.setVisibility(View.VISIBLE);
                        ll1.setVisibility(View.GONE);
                        llNumber.setVisibility(View.VISIBLE);
                        // A fresh adapter is bound to the already cleared list2, so the list
                        // starts empty.
                        maxList.setLayoutManager(new LinearLayoutManager(ShopDepartmentActivity.this));
                        adapter = new SpreadShopDataAdapter(list2);
                        maxList.setAdapter(adapter);
                        initData2();
                        break;
                    case 2:
                        list3.clear();
                        smartRefreshLayout.setEnableRefresh(true);
                        smartRefreshLayout.setEnableLoadmore(true);
                        type = 3;
                        page = 1;
                        llErweima.setVisibility(View.GONE);
                        etSearch.setVisibility(View.GONE);
                        ll1.setVisibility(View.GONE);
                        llNumber.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager3 = new LinearLayoutManager(ShopDepartmentActivity.this);
                        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                        maxList.setLayoutManager(layoutManager3);
                        // Tab 2 has no search box, and initData3 sends no search text.
                        zhaoShangBuAdapter = new ZhaoShangBuAdapter(ShopDepartmentActivity.this, "2");
                        maxList.setAdapter(zhaoShangBuAdapter);
                        initData3();
                        break;
                    case 3:
                        list4.clear();
                        smartRefreshLayout.setEnableRefresh(true);
                        smartRefreshLayout.setEnableLoadmore(true);
                        type = 4;
                        page = 1;
                        llErweima.setVisibility(View.GONE);
                        etSearch.setVisibility(View.VISIBLE);
                        ll1.setVisibility(View.VISIBLE);
                        llNumber.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ShopDepartmentActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        maxList.setLayoutManager(layoutManager);
                        zhaoShangBuAdapter = new ZhaoShangBuAdapter(ShopDepartmentActivity.this, "1");
                        maxList.setAdapter(zhaoShangBuAdapter);
                        initData4();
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
    }

    /**
     * getSpreadStrting declares WriterException, so the call must catch it; a failure is only
     * logged.
     */
    private void initData() {
        try {
            getSpreadStrting();
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of 10 rows. For example, a search for "abc" on page 1 stores "abc" in
     * searchName. If the user then types "abd" without searching, page 2 still sends "abc".
     */
    private void initData2() {
        RequestBean requestBean = new RequestBean();
        if (page == 1) searchName = orgName;
        requestBean.orgName = searchName;
        requestBean.pageNo = page;
        requestBean.pageSize = 10;
        requestBean.employid = SP.getEMPLOYID();
        requestBean.deptCode = SP.getDeptCode();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getSpreadData(requestBean)
                .compose(new SimpleTransFormer<>(SpreadData.class))
                .subscribeWith(new DisposableWrapper<SpreadData>() {
                    @Override
                    public void onNext(SpreadData data) {
                        // The shop count label is rewritten from every page's response.
                        tvShopNumber2.setText(data.SShopCnt);
                        // A non-empty page is appended, and fewer than 10 rows marks the last
                        // page. With 23 rows, pages of 10, 10 and 3 arrive, and the third ends
                        // loading. With 20 rows, page 3 comes back empty and the else branch ends
                        // it, with no toast because page is 3.
                        if (data.orgList.size() > 0) {
                            adapter.loadMoreComplete();
                            list2.addAll(data.orgList);
                            if (data.orgList.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (page == 1) {
                                // The toast appears only when the first page is empty.
                                ToastDialog.show(ShopDepartmentActivity.this, "暂时没有数据");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops both the refresh and the load-more spinner, whichever one started
                        // the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    /**
     * Loads tab 2 with status "1", an empty search string and the current page, and hands the
     * loading dialog to the wrapper.
     */
    private void initData3() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getNotAuthList("", "1", page, SP.getEMPLOYID(), SP.getDeptCode())
                .compose(new SimpleTransFormer<>(GetAuthInfoBean.class))
                .subscribeWith(new DisposableWrapper<GetAuthInfoBean>(dialog) {
                    @Override
                    public void onNext(GetAuthInfoBean getAuthInfoBean) {

                        // A non-empty page is appended. An empty first page clears list3 and
                        // passes the empty list, so the adapter shows nothing. An empty later page
                        // leaves the list unchanged.
                        if (getAuthInfoBean.getOrgList().size() != 0) {
                            list3.addAll(getAuthInfoBean.getOrgList());
                            zhaoShangBuAdapter.setData(list3);
                        } else if (page == 1) {
                            list3.clear();
                            list3.addAll(getAuthInfoBean.getOrgList());
                            zhaoShangBuAdapter.setData(list3);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    private void initData4() {
        LoadingDialog dialog = LoadingDialog.show(this);
        // Same rule as initData2: the search text is fixed when page 1 is requested and reused for
        // the pages after it.
        if (page == 1) searchName = orgName;
        // Loads tab 3 with status "3" and the search text.
        compositeDisposable.add(Api.getInstance().getNotAuthList(searchName, "3", page, SP.getEMPLOYID(), SP.getDeptCode())
                .compose(new SimpleTransFormer<>(GetAuthInfoBean.class))
                .subscribeWith(new DisposableWrapper<GetAuthInfoBean>(dialog) {
                    @Override
                    public void onNext(GetAuthInfoBean getAuthInfoBean) {
                        // The supplier counts are overwritten from every page's response, not only
                        // the first.
                        tvSupplierCnt.setText(getAuthInfoBean.getSupplierCnt());
                        tvPassSupplierCnt.setText(getAuthInfoBean.getPassSupplierCnt());
                        tvNotPassSupplierCnt.setText(getAuthInfoBean.getNotPassSupplierCnt());
                        tvCSupplierCnt.setText(getAuthInfoBean.getCSupplierCnt());
                        tvPSupplierCnt.setText(getAuthInfoBean.getPSupplierCnt());
                        // The pass and not-pass counts are also written to a second pair of
                        // labels.
                        tvPassSupplierCnt2.setText(getAuthInfoBean.getPassSupplierCnt());
                        tvNotPassSupplierCnt2.setText(getAuthInfoBean.getNotPassSupplierCnt());
                        // Same append rule as initData3, applied to list4.
                        if (getAuthInfoBean.getOrgList().size() != 0) {
                            list4.addAll(getAuthInfoBean.getOrgList());
                            zhaoShangBuAdapter.setData(list4);
                        } else if (page == 1) {
                            list4.clear();
                            list4.addAll(getAuthInfoBean.getOrgList());
                            zhaoShangBuAdapter.setData(list4);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before dispatch, so the loader asks for the next page; from page 1 the
        // request is for page 2.
        page++;
        if (type == 2) {
            initData2();
        } else if (type == 3) {
            initData3();
        } else if (type == 4) {
            initData4();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // All three lists are cleared, though only the active tab reloads; page 1 makes tabs 1 and
        // 3 pick up the current search text again.
        list2.clear();
        list3.clear();
        list4.clear();
        page = 1;
        if (type == 2) {
            initData2();
        } else if (type == 3) {
            initData3();
        } else if (type == 4) {
            initData4();
        }
    }

    /**
     * ButterKnife routes clicks on these two views here after bind in onCreate.
     */
    @OnClick({R.id.tv_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:
                // Saving starts a chain that ends by opening the share dialog, so there is nothing
                // to share until the QR request has set bitmap.
                if (bitmap != null) {
                    saveImage(bitmap);
                }
                break;
        }
    }

    /**
     * Posts the employee id, receives a string, and encodes it with SpreadUtils as a QR image that
     * has the launcher icon as its logo. The result is kept in bitmap for sharing and shown in
     * ivQr.
     */
    private void getSpreadStrting() throws WriterException {
        // Kept in a field and handed to the wrapper along with the request.
        loadingDialog = LoadingDialog.show(this, "");
        RequestBean requestBean = new RequestBean();
        requestBean.employid = SP.getEMPLOYID();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getSpreadQR(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String stringDisposableWrapper) {
                        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        bitmap = SpreadUtils.createQRImage(ShopDepartmentActivity.this, stringDisposableWrapper, logo);
                        ivQr.setImageBitmap(bitmap);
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

    /**
     * 将图片保存到本地
     */
    public void saveImage(Bitmap bmp) {

        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".jpg";
        // The millisecond timestamp gives each save its own file name. The folder sits at the
        // external storage root and is created with mkdir, which makes one level only.
        File file = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        if (!file.exists()) {
            file.mkdir();
        }
        File appDir = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appDir);
            // JPEG at quality 100. On a write error the method shows a toast and returns, so the
            // gallery step never runs on a missing file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Uses BaseUtils.mContext rather than this activity as the context. A failure is only
            // logged, and the share dialog then does not open.
            savePhotoToMedia(BaseUtils.mContext, appDir, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    //插入系统图库并刷新
    public void savePhotoToMedia(Context context, File photoFile, String fileName) throws FileNotFoundException {
        // insertImage copies the file into the media store and returns a content URI string, or
        // null; null ends the chain here, so no share dialog appears.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), photoFile.getAbsolutePath(), fileName, null);
        if (url == null) {
            return;
        }
        // The content URI is turned back into a filesystem path, which is then scanned and used
        // for sharing.
        updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(url), context)), context);
    }

    /**
     * Queries the DATA column for the single row the URI names, and reads that column from the
     * first row.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null,
                null);

        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    // 添加到系统媒体
    private void updatePhotoMedia(File photoFile, Context context) {
        // Asks the media scanner to index the file, then records its path in imagePath before
        // opening the dialog, because the share buttons read that field.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(photoFile));
        context.sendBroadcast(intent);
        imagePath = photoFile.getAbsolutePath();
        showShare();
    }

    /**
     * Builds the dialog on first use. The isShowing check keeps a second save from calling show
     * again on a dialog that is already open.
     */
    private void showShare() {
        if (shareDialog == null) {
            initShareDialog();
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * Each of the four buttons shares imagePath to its platform and then dismisses the dialog.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_share);
        shareDialog.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
    }

    /**
     * QQ gets only the image path.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * QZone is also given empty text, the app name as the site name, and a site URL.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("");
        sp.setImagePath(imagePath);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://shop.example/");
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * WeChat gets the image path and an explicit SHARE_IMAGE type.
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    /**
     * Same parameters as showShareWeChat, sent to the Moments platform.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

}
