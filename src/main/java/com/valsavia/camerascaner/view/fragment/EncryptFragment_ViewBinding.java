/*
 * Finds the tab layout and the view pager by id and assigns them to the fragment's fields; unbind
 * nulls both fields.
 */
package com.valsavia.camerascaner.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.yjwl.ftpds.R;

public class EncryptFragment_ViewBinding implements Unbinder {
  public EncryptFragment target;

  @UiThread
  public EncryptFragment_ViewBinding(EncryptFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.lo, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.p7, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncryptFragment target = this.target;
    // A second unbind on the same binding throws here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
