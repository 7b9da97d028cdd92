/*
 * Finds the fragment's six view fields by id in the inflated layout and attaches two debounced
 * click listeners, which call onViewClicked() and onViewClicked(View). unbind undoes both steps
 * and throws if it is called a second time.
 */
package com.valsavia.camerascaner.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yjwl.ftpds.R;

public class FileEncryptFragment_ViewBinding implements Unbinder {
    public FileEncryptFragment target;
    /**
     * Both views are kept so that unbind can detach their listeners.
     */
    public View upView;
    public View permissionClickView;

    @UiThread
    public FileEncryptFragment_ViewBinding(final FileEncryptFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // message names the field involved.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.k2, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvPath = Utils.findRequiredViewAsType(source, R.id.no, "field 'mTvPath'", TextView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.i2, "field 'mLlTop'", LinearLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.df, "field 'mEmptyView'", TextView.class);
        target.mllSucView = Utils.findRequiredViewAsType(source, R.id.i0, "field 'mllSucView'", LinearLayout.class);
        target.mrlFailView = Utils.findRequiredViewAsType(source, R.id.kb, "field 'mrlFailView'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.n8, "method 'onViewClicked'");
        upView = view;
        // Butter Knife's DebouncingOnClickListener ignores repeat clicks that arrive too quickly,
        // so a fast double tap moves up only one level.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.bk, "method 'onViewClicked'");
        permissionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FileEncryptFragment target = this.target;
        // target is set to null before the fields are cleared, so any later call to unbind hits
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvPath = null;
        target.mLlTop = null;
        target.mEmptyView = null;
        target.mllSucView = null;
        target.mrlFailView = null;

        // Detaching the listeners stops a click from reaching the fragment after its fields have
        // been set to null.
        upView.setOnClickListener(null);
        upView = null;
        permissionClickView.setOnClickListener(null);
        permissionClickView = null;
    }
}
