/*
 * Wires ScanManualActivity's views for ButterKnife. The constructor finds the four TextViews by id
 * in source, stores them in the activity's fields, and attaches a debounced click listener on
 * R.id.n9 that calls onViewClicked. unbind reverses all of this once, clearing the fields and the
 * listener.
 */
package com.valsavia.camerascaner.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yjwl.ftpds.R;

public class ScanManualActivity_ViewBinding implements Unbinder {
  public ScanManualActivity target;

  /**
   * Kept so that unbind can remove the listener set here.
   */
  public View clickableView;

  @UiThread
  public ScanManualActivity_ViewBinding(ScanManualActivity target, View source) {
    this.target = target;

    target.mSignalStrength = Utils.findRequiredViewAsType(source, R.id.kx, "field 'mSignalStrength'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.nx, "field 'mTvState'", TextView.class);
    target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.nb, "field 'mTvHint1'", TextView.class);
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.nc, "field 'mTvHint2'", TextView.class);
    clickableView = Utils.findRequiredView(source, R.id.n9, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap doesn't open two
    // TextListActivity screens.
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanManualActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignalStrength = null;
    target.mTvState = null;
    target.mTvHint1 = null;
    target.mTvHint2 = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
