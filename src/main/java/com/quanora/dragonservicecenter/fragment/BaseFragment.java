package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Lazy loading for fragments in view pagers. isVisible follows setUserVisibleHint (true, like the
 * hint, until a pager says otherwise); isCreated is true while the fragment has its view
 * (subclasses may set it earlier, once their views are bound). onVisible runs lazyLoadData when
 * the fragment is both created and visible, unless lazyLoadOnlyOnce is set; a subclass sets that
 * flag in lazyLoadData when the data should load only the first time. Subclasses call onVisible
 * themselves at the end of onViewCreated when a page should load as soon as its views exist.
 */
public class BaseFragment extends Fragment {
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected boolean lazyLoadOnlyOnce;
    protected boolean isCreated;
    protected boolean isVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreated = true;
    }

    protected void onVisible() {
        if (isCreated && isVisible && !lazyLoadOnlyOnce) {
            lazyLoadData();
        }
    }

    protected void onInvisible() {
    }

    protected void lazyLoadData() {
    }

    @Override
    public void onDestroyView() {
        isCreated = false;
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
