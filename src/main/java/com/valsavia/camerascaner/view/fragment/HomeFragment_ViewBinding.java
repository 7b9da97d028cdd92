/*
 * Wires HomeFragment to its layout in the way ButterKnife.bind expects. It fills a radar view,
 * three button fields, a tip label and two danmuku views. The three buttons and one more view with
 * no field get debounced listeners that call target.onViewClicked. The four clickable views are
 * also kept in this object, so unbind can detach their listeners after clearing the fragment
 * fields. As in the other binding, a second unbind throws.
 */
package com.valsavia.camerascaner.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.valsavia.camerascaner.widget.radarview.RadarView;
import com.yjwl.ftpds.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View startButton;

  public View depthStartButton;

  public View startMidButton;

  public View imageListButton;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.jx, "field 'mRadarView'", RadarView.class);
    // Reused for each clickable lookup, so one lookup serves both the field and the listener.
    View view;
    // The message names both the field and the method, so a missing id shows both users in the
    // error.
    view = Utils.findRequiredView(source, R.id.by, "field 'mBtnStart' and method 'onViewClicked'");
    // castView throws if the view at this id is not a FancyButton.
    target.mBtnStart = Utils.castView(view, R.id.by, "field 'mBtnStart'", FancyButton.class);
    // Kept apart from the fragment field because unbind sets that field to null before it removes
    // the listener.
    startButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs, "field 'mBtnDepthStart' and method 'onViewClicked'");
    target.mBtnDepthStart = Utils.castView(view, R.id.bs, "field 'mBtnDepthStart'", FancyButton.class);
    depthStartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bx, "field 'mBtnStartMid' and method 'onViewClicked'");
    target.mBtnStartMid = Utils.castView(view, R.id.bx, "field 'mBtnStartMid'", FancyButton.class);
    startMidButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are display-only lookups with no listener.
    target.mTvScanTip = Utils.findRequiredViewAsType(source, R.id.mm, "field 'mTvScanTip'", TextView.class);
    target.danmuView = Utils.findRequiredViewAsType(source, R.id.cr, "field 'danmuView'", DanMuView.class);
    target.danMuParentView = Utils.findRequiredViewAsType(source, R.id.cq, "field 'danMuParentView'", DanMuParentView.class);
    // Clickable only, with no fragment field, so this object holds the only stored reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.n_, "method 'onViewClicked'");
    imageListButton = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; listener removal uses the locals below, so it does not
    // depend on these fields.
    target.mRadarView = null;
    target.mBtnStart = null;
    target.mBtnDepthStart = null;
    target.mBtnStartMid = null;
    target.mTvScanTip = null;
    target.danmuView = null;
    target.danMuParentView = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the fragment.
    startButton.setOnClickListener(null);
    startButton = null;
    depthStartButton.setOnClickListener(null);
    depthStartButton = null;
    startMidButton.setOnClickListener(null);
    startMidButton = null;
    imageListButton.setOnClickListener(null);
    imageListButton = null;
  }
}
