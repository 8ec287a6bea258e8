/*
 * Progress can arrive before the view exists or after it is destroyed. The value is stored in a
 * field and painted by showProgress only while the views are attached. onCreateView paints
 * whatever was stored. The stop button looks up its listener at click time, so the owner may set
 * it before or after the dialog shows.
 */
package com.quanora.dragonservicecenter.video.upload.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quanora.dragonservicecenter.R;

/**
 * Progress dialog of an upload: a tip, the percentage and a stop button. It can only be closed by
 * its owner (e.g. through the stop listener).
 */
public class VideoWorkProgressFragment extends DialogFragment {

    /**
     * Null before onCreateView and after onDestroyView. showProgress treats it as the sign that
     * the views are live.
     */
    private TextView tvPercent;
    private ProgressBar progressBar;
    private View.OnClickListener onClickStopListener;
    /**
     * The last value given. It isn't saved to a Bundle, so a re-created fragment starts again at
     * 0.
     */
    private int progress;

    public static VideoWorkProgressFragment newInstance(String tip) {
        VideoWorkProgressFragment fragment = new VideoWorkProgressFragment();
        Bundle args = new Bundle();
        args.putString("tip", tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_work_progress, container, false);
        ((TextView) view.findViewById(R.id.tv_work_tip)).setText(requireArguments().getString("tip"));
        tvPercent = view.findViewById(R.id.tv_work_percent);
        progressBar = view.findViewById(R.id.pb_work_progress);
        view.findViewById(R.id.btn_work_stop).setOnClickListener(v -> {
            if (onClickStopListener != null) {
                onClickStopListener.onClick(v);
            }
        });
        // Paints any value set before the view existed.
        showProgress();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the views makes a later setProgress store the value without touching a detached
        // view.
        tvPercent = null;
        progressBar = null;
    }

    public void setOnClickStopListener(View.OnClickListener listener) {
        onClickStopListener = listener;
    }

    /** Percent done, 0 to 100; kept until the dialog shows. */
    public void setProgress(int progress) {
        this.progress = progress;
        showProgress();
    }

    private void showProgress() {
        if (tvPercent != null) {
            tvPercent.setText(progress + "%");
            // Only tvPercent is checked. Both views are set and cleared together, so progressBar
            // is non-null whenever tvPercent is.
            progressBar.setProgress(progress);
        }
    }
}
