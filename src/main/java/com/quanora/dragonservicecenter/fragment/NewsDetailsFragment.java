/*
 * Shows one message, then asks the server for its latest copy. newInstance puts the bean into the
 * arguments, and onCreateView reads it back and shows it at once. It then calls viewNews with the
 * bean's xxid and SP.getOnlingeSign(). If the reply has any beans, the first one is shown over the
 * local copy through the same show method.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.NewsListBean;
import com.quanora.dragonservicecenter.utils.SP;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One platform message: title, time and text of the NewsListBean it is given, refreshed from
 * viewXx, which also marks the message as read.
 */
public class NewsDetailsFragment extends BaseFragment {

    /**
     * The bean is passed as a Serializable argument so it survives the fragment being recreated;
     * this key must match the one read in onCreateView.
     */
    public static NewsDetailsFragment newInstance(NewsListBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("NewsListBean", bean);
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_details, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        tvContent = view.findViewById(R.id.tv_content);
        // Back closes the whole hosting activity, not just this fragment.
        view.findViewById(R.id.tv_back).setOnClickListener(v -> getActivity().finish());
        NewsListBean bean = (NewsListBean) getArguments().getSerializable("NewsListBean");
        // With no bean in the arguments, the view stays blank and no request is made.
        if (bean != null) {
            show(bean);
            compositeDisposable.add(Api.getInstance().getApiService().viewNews(bean.xxid, SP.getOnlingeSign())
                    .compose(new SimpleTransFormer<>(NewsListBean.class))
                    .subscribeWith(new DisposableWrapper<List<NewsListBean>>() {
                        @Override
                        public void onNext(List<NewsListBean> list) {
                            // A null or empty reply keeps the text that is already shown.
                            if (list != null && !list.isEmpty()) {
                                show(list.get(0));
                            }
                        }
                    }));
        }
        return view;
    }

    private void show(NewsListBean bean) {
        tvTitle.setText(bean.bt);
        // fbsj is read as epoch milliseconds and shown as a date only, in the device's zone and
        // locale; for example, 86400000 gives 1970/01/02 when that zone is UTC.
        tvTime.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(bean.fbsj)));
        tvContent.setText(bean.nr);
    }
}
