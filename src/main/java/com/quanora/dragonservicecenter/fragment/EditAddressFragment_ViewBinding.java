/*
 * Looks up the views of an EditAddressFragment layout, stores them in the fragment's fields, and
 * sends clicks on four of them (edit, linearLyout, m_view, tv_back) to the fragment's single
 * onViewClicked handler, which tells them apart by the View it receives. The constructor does all
 * lookups and wiring at once and must run before unbind. unbind then nulls every field it filled
 * and detaches the four listeners. Each instance can be unbound only once, because a second call
 * finds target cleared and throws.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class EditAddressFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; unbind sets it to null, and that is how a
     * repeated unbind is detected.
     */
    private EditAddressFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners later; tvBackView is
     * needed because tv_back has no field on the fragment through which it could be reached.
     */
    private View editView;
    private View linearLayoutView;
    private View mViewView;
    private View tvBackView;

    @UiThread
    public EditAddressFragment_ViewBinding(final EditAddressFragment target, View source) {
        this.target = target;

        View view;
        // The description text goes into the library's error if R.id.edit is absent from source,
        // so a layout without this id fails here at bind time rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning it, so a layout using
        // another widget type for this id fails at bind time.
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
        editView = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // been handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no click handling are looked up and type-checked in a single call.
        target.lxrcardid = Utils.findRequiredViewAsType(source, R.id.lxrcardid, "field 'lxrcardid'", EditText.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.linearLyout, "field 'linearLayout' and method 'onViewClicked'");
        target.linearLayout = Utils.castView(view, R.id.linearLyout, "field 'linearLayout'", LinearLayout.class);
        linearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", EditText.class);
        target.postcode = Utils.findRequiredViewAsType(source, R.id.postcode, "field 'postcode'", EditText.class);
        target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
        target.provinceCheckBox = Utils.findRequiredViewAsType(source, R.id.province_checkBox, "field 'provinceCheckBox'", CheckBox.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        target.cityCheckBox = Utils.findRequiredViewAsType(source, R.id.city_checkBox, "field 'cityCheckBox'", CheckBox.class);
        target.regin = Utils.findRequiredViewAsType(source, R.id.regin, "field 'regin'", TextView.class);
        target.reginCheckBox = Utils.findRequiredViewAsType(source, R.id.regin_checkBox, "field 'reginCheckBox'", CheckBox.class);
        target.coordinate = Utils.findRequiredViewAsType(source, R.id.coordinate, "field 'coordinate'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.addressHao = Utils.findRequiredViewAsType(source, R.id.address_hao, "field 'addressHao'", EditText.class);
        target.provinceLayout = Utils.findRequiredViewAsType(source, R.id.province_layout, "field 'provinceLayout'", RelativeLayout.class);
        target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", RelativeLayout.class);
        target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", RelativeLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // mView is declared as a plain View, so no cast step is needed.
        view = Utils.findRequiredView(source, R.id.m_view, "field 'mView' and method 'onViewClicked'");
        target.mView = view;
        mViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click handler is bound for tv_back; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and clearing the field first means a second unbind sees null
        // and throws instead of running twice.
        EditAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds the old view tree.
        target.edit = null;
        target.lxrcardid = null;
        target.toolbarTitle = null;
        target.name = null;
        target.linearLayout = null;
        target.phone = null;
        target.realname = null;
        target.postcode = null;
        target.province = null;
        target.provinceCheckBox = null;
        target.city = null;
        target.cityCheckBox = null;
        target.regin = null;
        target.reginCheckBox = null;
        target.coordinate = null;
        target.address = null;
        target.addressHao = null;
        target.provinceLayout = null;
        target.cityLayout = null;
        target.areaLayout = null;
        target.recycleView = null;
        target.mView = null;

        // Each listener is an inner class that holds the fragment, so removing it breaks the link
        // from the view back to the fragment.
        editView.setOnClickListener(null);
        editView = null;
        linearLayoutView.setOnClickListener(null);
        linearLayoutView = null;
        mViewView.setOnClickListener(null);
        mViewView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
