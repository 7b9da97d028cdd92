/*
 * Binds an AboutFragment to the views of its layout. The constructor looks up each required view
 * in source by id, stores typed references on the target's fields, and attaches debouncing click
 * listeners that all forward to target.onViewClicked. The binding keeps its own reference to every
 * clickable view so that unbind can detach those listeners later. unbind clears the target's
 * fields and this binding's references, and it may succeed only once per binding.
 */
package com.valsavia.camerascaner.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yjwl.ftpds.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already cleared.
   */
  public AboutFragment target;

  /**
   * Each View field below is a clickable view kept only so that unbind can remove its listener and
   * drop the reference.
   */
  public View itemVipView;

  public View itemLogoutView;

  public View itemGuiderView;

  public View itemFeedBackView;

  public View itemUpdateView;

  public View itemWarningView;

  public View itemCodeView;

  public View itemKfQqView;

  public View itemKfWxView;

  /**
   * This and the three fields after it have no matching field on the target, so these are the only
   * references to those clickable views.
   */
  public View itemMailView;

  public View itemUserListView;

  public View itemSdkListView;

  public View itemElderModeView;

  public View itemAgreementView;

  /**
   * Must run on the UI thread, and every id must exist in source, or the lookup throws.
   */
  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, using the description string in
    // its message; castView then requires the view to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.fg, "field 'itemVip' and method 'onViewClicked'");
    target.itemVip = Utils.castView(view, R.id.fg, "field 'itemVip'", RelativeLayout.class);
    itemVipView = view;
    // Every listener forwards to the same onViewClicked, so the fragment has to tell the items
    // apart from the clicked view v; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb, "field 'itemLogout' and method 'onViewClicked'");
    target.itemLogout = Utils.castView(view, R.id.fb, "field 'itemLogout'", RelativeLayout.class);
    itemLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f8, "field 'itemGuider' and method 'onViewClicked'");
    target.itemGuider = Utils.castView(view, R.id.f8, "field 'itemGuider'", RelativeLayout.class);
    itemGuiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f7, "field 'itemFeedBack' and method 'onViewClicked'");
    target.itemFeedBack = Utils.castView(view, R.id.f7, "field 'itemFeedBack'", RelativeLayout.class);
    itemFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ff, "field 'itemUpdate' and method 'onViewClicked'");
    target.itemUpdate = Utils.castView(view, R.id.ff, "field 'itemUpdate'", RelativeLayout.class);
    itemUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh, "field 'itemWarning' and method 'onViewClicked'");
    target.itemWarning = Utils.castView(view, R.id.fh, "field 'itemWarning'", RelativeLayout.class);
    itemWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only stored on the target and get no listener, so unbind simply nulls them.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.fx, "field 'ivBg'", ImageView.class);
    target.ivIc = Utils.findRequiredViewAsType(source, R.id.g5, "field 'ivIc'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.ol, "field 'tvVersion'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.gy, "field 'ivVip'", ImageView.class);
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.ft, "field 'ivAbout'", ImageView.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.g2, "field 'ivFeedback'", ImageView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.n4, "field 'tvFeedback'", TextView.class);
    target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.gv, "field 'ivUpdate'", ImageView.class);
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.gz, "field 'ivWarning'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f5, "field 'itemCode' and method 'onViewClicked'");
    target.itemCode = Utils.castView(view, R.id.f5, "field 'itemCode'", RelativeLayout.class);
    itemCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_, "field 'item_kf_qq' and method 'onViewClicked'");
    target.item_kf_qq = Utils.castView(view, R.id.f_, "field 'item_kf_qq'", RelativeLayout.class);
    itemKfQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fa, "field 'item_kf_wx' and method 'onViewClicked'");
    target.item_kf_wx = Utils.castView(view, R.id.fa, "field 'item_kf_wx'", RelativeLayout.class);
    itemKfWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKfQQ = Utils.findRequiredViewAsType(source, R.id.ng, "field 'tvKfQQ'", TextView.class);
    // This lookup stores no target field; the view is only given a click handler and is held by
    // itemMailView.
    view = Utils.findRequiredView(source, R.id.f9, "method 'onViewClicked'");
    itemMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fc, "method 'onViewClicked'");
    itemUserListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fd, "method 'onViewClicked'");
    itemSdkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f4, "method 'onViewClicked'");
    itemElderModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f3, "method 'onViewClicked'");
    itemAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reading target and nulling it before anything else makes a second call fail fast with
   * IllegalStateException instead of reaching the already-nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemVip = null;
    target.itemLogout = null;
    target.itemGuider = null;
    target.itemFeedBack = null;
    target.itemUpdate = null;
    target.itemWarning = null;
    target.ivBg = null;
    target.ivIc = null;
    target.tvVersion = null;
    target.ivVip = null;
    target.ivAbout = null;
    target.ivFeedback = null;
    target.tvFeedback = null;
    target.ivUpdate = null;
    target.ivWarning = null;
    target.itemCode = null;
    target.item_kf_qq = null;
    target.item_kf_wx = null;
    target.tvKfQQ = null;

    // Removing each listener matters because the anonymous listeners capture target, so a view
    // that outlives the fragment would otherwise keep the fragment reachable.
    itemVipView.setOnClickListener(null);
    itemVipView = null;
    itemLogoutView.setOnClickListener(null);
    itemLogoutView = null;
    itemGuiderView.setOnClickListener(null);
    itemGuiderView = null;
    itemFeedBackView.setOnClickListener(null);
    itemFeedBackView = null;
    itemUpdateView.setOnClickListener(null);
    itemUpdateView = null;
    itemWarningView.setOnClickListener(null);
    itemWarningView = null;
    itemCodeView.setOnClickListener(null);
    itemCodeView = null;
    itemKfQqView.setOnClickListener(null);
    itemKfQqView = null;
    itemKfWxView.setOnClickListener(null);
    itemKfWxView = null;
    itemMailView.setOnClickListener(null);
    itemMailView = null;
    itemUserListView.setOnClickListener(null);
    itemUserListView = null;
    itemSdkListView.setOnClickListener(null);
    itemSdkListView = null;
    itemElderModeView.setOnClickListener(null);
    itemElderModeView = null;
    itemAgreementView.setOnClickListener(null);
    itemAgreementView = null;
  }
}
