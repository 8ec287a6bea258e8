/*
 * Fixes the order of page setup: inflate the layout, bind views with ButterKnife, take the context
 * from the host activity, then run init with the saved state and initData. All of this happens
 * before the view is returned, so both hooks can use the bound views and the context, but the view
 * is not yet attached. onDestroyView clears pending Rx subscriptions and unbinds the views. The
 * location flow calls successLocation right away when both permissions are held, or later from the
 * result callback.
 */
package com.quanora.dragonservicecenter.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Template fragment: onCreateView inflates getLayoutRes(), binds the views, then calls init and
 * initData. checkLocationPermissions asks for the location permission and calls successLocation
 * once it is granted.
 */
public abstract class CBaseFragment extends Fragment {
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int REQUEST_LOCATION = 0x601;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutRes();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set before init and initData so both hooks can use it.
        context = getActivity();
        init(savedInstanceState);
        initData();
        return view;
    }

    protected void checkLocationPermissions() {
        // One missing permission is enough to request both together; the method then returns and
        // waits for the result callback.
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(LOCATION, REQUEST_LOCATION);
                return;
            }
        }
        successLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, is checked; denial calls nothing.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            successLocation();
        }
    }

    /**
     * Called once the location permission is granted.
     */
    protected void successLocation() {
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a later view of the same fragment
        // can add subscriptions again.
        compositeDisposable.clear();
        // Null only if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
