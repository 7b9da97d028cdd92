/*
 * Connects CameraActivity's layout to its fields and its click handler. The constructor looks up
 * both containers and both clickable views in source. It assigns the containers to the activity
 * and routes clicks from both buttons, through debounced listeners, to onViewClicked. unbind
 * reverses all of this and may run only once. The two button views are kept here only so their
 * listeners can be cleared.
 */
package com.valsavia.camerascaner.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yjwl.ftpds.R;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public CameraActivity target;

  public View takePhotoView;

  public View finishView;

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.mCameraContainer = Utils.findRequiredViewAsType(source, R.id.c7, "field 'mCameraContainer'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mContainer'", RelativeLayout.class);
    // findRequiredView throws if the id is missing from source; the description string names this
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.bz, "method 'onViewClicked'");
    takePhotoView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bl, "method 'onViewClicked'");
    finishView = view;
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
    CameraActivity target = this.target;
    // Fails loudly rather than clearing fields on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraContainer = null;
    target.mContainer = null;

    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
