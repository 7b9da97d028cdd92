/*
 * Links LocalVideoImgActivity's annotated fields to views found under a source view and routes
 * clicks on the delete-all view to onDeleteAllClicked through a debouncing listener. The
 * constructor fills the fields; unbind clears them and removes the listener.
 */
package com.valsavia.camerascaner.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yjwl.ftpds.R;

public class LocalVideoImgActivity_ViewBinding implements Unbinder {
  public LocalVideoImgActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View deleteAllView;

  @UiThread
  public LocalVideoImgActivity_ViewBinding(final LocalVideoImgActivity target, View source) {
    this.target = target;

    View view;
    target.loadView = Utils.findRequiredViewAsType(source, R.id.ac, "field 'loadView'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.ke, "field 'rv'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.oc, "field 'tvTip'", TextView.class);
    target.vgTip = Utils.findRequiredViewAsType(source, R.id.p5, "field 'vgTip'", RelativeLayout.class);
    // Looked up once as a plain View so it serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.bq, "field 'btn_delete_all' and method 'onDeleteAllClicked'");
    target.btn_delete_all = Utils.castView(view, R.id.bq, "field 'btn_delete_all'", TextView.class);
    deleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAllClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoImgActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.rv = null;
    target.tvTip = null;
    target.vgTip = null;
    target.btn_delete_all = null;

    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}
