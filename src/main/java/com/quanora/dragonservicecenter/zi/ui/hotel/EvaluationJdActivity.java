/*
 * Shows a paged list of hotel reviews for the organisation id passed in the intent, with
 * pull-to-refresh and load-more. initData requests page `page` of `size` reviews. setData then
 * either replaces or appends the results, moves `page` forward and tells the adapter whether more
 * pages may exist. isLoadRe records whether the request came from a pull-to-refresh. Tapping one
 * of a review's three thumbnails fills a shared photo list and opens a full-screen pager at that
 * photo, and Back closes the pager before it leaves the screen.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.adapter.PhotosPagerAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.PhotoViewPager;
import com.quanora.dragonservicecenter.zi.bean.EvaluationBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationJdActivity extends BaseActivity {

    @BindView(R.id.rl_evaluation)
    RecyclerView rl_evaluation;

    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;

    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;

    @BindView(R.id.tv_indicator)
    TextView tv_indicator;

    /**
     * Sent as orgid on every review request. It is read from the "orgid" intent extra in onCreate.
     */
    private String orgId = "";

    private EvaluationJdAdapter evaluationJdAdapter;

    /**
     * Click handlers index into this list. After each response it is pointed at the adapter's
     * current data so positions match the rows on screen.
     */
    private List<EvaluationBean> evaluationBeanList = new ArrayList<>();

    /**
     * Next page to request, starting at 1. It goes up after every successful response and is reset
     * to 1 by pull-to-refresh.
     */
    private int page = 1;

    /**
     * Page size, and also the threshold used to decide that the last page was reached.
     */
    private int size = 10;

    /**
     * True while a pull-to-refresh request is in flight. A response then replaces the list and
     * stops the refresh spinner.
     */
    private boolean isLoadRe;

    private PhotosPagerAdapter photosPagerAdapter;

    /**
     * Given to PhotosPagerAdapter once, and afterwards only cleared and refilled in place, never
     * reassigned, so each refill is followed by notifyDataSetChanged.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_jd);
        ButterKnife.bind(this);
        orgId = getIntent().getStringExtra("orgid");

        initPhotoViewPager();

        evaluationJdAdapter = new EvaluationJdAdapter(evaluationBeanList);
        evaluationJdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // First thumbnail: photo 1 is always added, photo 2 only if it is non-empty,
                    // and photo 3 only if photo 2 was also present. The pager opens at index 0.
                    case R.id.iv_1:
                        photoList.clear();
                        photoList.add(evaluationBeanList.get(position).goodsapprpicurl1);

                        if (!TextUtils.isEmpty(evaluationBeanList.get(position).goodsapprpicurl2)) {
                            photoList.add(evaluationBeanList.get(position).goodsapprpicurl2);

                            if (!TextUtils.isEmpty(evaluationBeanList.get(position).goodsapprpicurl3)) {
                                photoList.add(evaluationBeanList.get(position).goodsapprpicurl3);
                            }
                        }

                        photosPagerAdapter.notifyDataSetChanged();

                        m_photoViewPager.setCurrentItem(0,false);
                        tv_indicator.setText("1/" + photoList.size());
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;

                    // Second thumbnail: photos 1 and 2 are both added without a check, photo 3
                    // only if it is non-empty, and the pager opens at index 1.
                    case R.id.iv_2:
                        photoList.clear();
                        photoList.add(evaluationBeanList.get(position).goodsapprpicurl1);
                        photoList.add(evaluationBeanList.get(position).goodsapprpicurl2);
                        if (!TextUtils.isEmpty(evaluationBeanList.get(position).goodsapprpicurl3)) {
                            photoList.add(evaluationBeanList.get(position).goodsapprpicurl3);
                        }
                        photosPagerAdapter.notifyDataSetChanged();

                        m_photoViewPager.setCurrentItem(1,false);
                        tv_indicator.setText("2/" + photoList.size());
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;

                    // Third thumbnail: all three photos are added, and the pager opens at index 2,
                    // so a review showing three images gives "3/3".
                    case R.id.iv_3:
                        photoList.clear();
                        photoList.add(evaluationBeanList.get(position).goodsapprpicurl1);
                        photoList.add(evaluationBeanList.get(position).goodsapprpicurl2);
                        photoList.add(evaluationBeanList.get(position).goodsapprpicurl3);
                        photosPagerAdapter.notifyDataSetChanged();

                        m_photoViewPager.setCurrentItem(2,false);
                        tv_indicator.setText("3/" + photoList.size());
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }
        });
        rl_evaluation.setAdapter(evaluationJdAdapter);
        // The first page is loaded only after the adapter is attached, so setData has an adapter
        // to fill.
        initData();

        evaluationJdAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more appends, because onNext then replaces only when page is 1.
                isLoadRe = false;
                initData();
            }
        }, rl_evaluation);

        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadRe = true;
                // Restart from page 1 and switch load-more back on, since loadMoreEnd may have
                // turned it off on an earlier last page.
                page = 1;
                initData();
                evaluationJdAdapter.setEnableLoadMore(true);
            }
        });
    }

    private void initPhotoViewPager() {
        photosPagerAdapter = new PhotosPagerAdapter(photoList);
        m_photoViewPager.setAdapter(photosPagerAdapter);
        m_photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0, so position 1 of three photos shows "2/3".
                tv_indicator.setText(position + 1 + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // The dialog is handed to DisposableWrapper along with the request, and the subscription
        // is added to compositeDisposable.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = orgId;
        requestBean.pageNo = page;
        requestBean.pageSize = size;
        compositeDisposable.add(Api.getInstance().getHotelEvaluation(requestBean)
                .compose(new SimpleTransFormer<>(EvaluationBean.class))
                .subscribeWith(new DisposableWrapper<List<EvaluationBean>>(dialog) {
                    @Override
                    public void onNext(List<EvaluationBean> evaluationBeans) {
                        if (isLoadRe) {
                            setData(true, evaluationBeans);
                            evaluationJdAdapter.setEnableLoadMore(true);
                            srl_layout.setRefreshing(false);
                        } else {
                            setData(page == 1, evaluationBeans);
                        }
                        // setNewData can swap the adapter's list, so the click handlers must read
                        // from getData() and not from the old reference.
                        evaluationBeanList = evaluationJdAdapter.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srl_layout.setRefreshing(false);
                        // A failed request stops the refresh spinner and marks load-more as
                        // failed. page is not incremented, so the same page is requested again.
                        evaluationJdAdapter.loadMoreFail();
                    }
                }));
    }

    private void setData(boolean isRefresh, List data) {
        // page goes up before the result is checked, so even an empty page advances it.
        page++;
        // This local size is the number of items received and hides the field; this.size is the
        // requested page size.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            evaluationJdAdapter.setNewData(data);
        } else {
            if (this.size > 0) {
                evaluationJdAdapter.addData(data);
            }
        }
        // A short page means no more data. With a page size of 10, 7 results call loadMoreEnd and
        // 10 call loadMoreComplete, so another page can be requested. isRefresh is passed through
        // as loadMoreEnd's argument.
        if (size < this.size) {
            evaluationJdAdapter.loadMoreEnd(isRefresh);
        } else {
            evaluationJdAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            default:

        }
    }

    @Override
    public void onBackPressed() {

        // While the photo pager is open, Back only hides the pager and its indicator; a second
        // press leaves the screen.
        if (m_photoViewPager.getVisibility() == View.VISIBLE) {
            m_photoViewPager.setVisibility(View.GONE);
            tv_indicator.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
