/*
 * Wires FileFragment to its inflated layout in the way ButterKnife.bind expects. The constructor
 * fills the fragment's three display fields. It also gives each of twelve clickable views a
 * listener that forwards to target.onViewClicked. Those twelve views are held in this object
 * rather than in the fragment, so unbind can detach them later. unbind clears the target first,
 * then the fragment fields, then each listener, so bindings can be released only once.
 */
package com.valsavia.camerascaner.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yjwl.ftpds.R;

public class FileFragment_ViewBinding implements Unbinder {
  /**
   * Reached by every listener; null marks the bindings as already cleared.
   */
  public FileFragment target;

  /**
   * Like the eleven fields after it, this holds a clickable view only so unbind can remove its
   * listener.
   */
  public View wechatImageButton;

  public View wechatVideoButton;

  public View wechatAudioButton;

  public View wechatDocButton;

  public View momentsCacheButton;

  public View wechatChatRecordButton;

  public View qqImageButton;

  public View qqVideoButton;

  public View qqAudioButton;

  public View qqDocButton;

  public View qqChatRecordButton;

  public View qqOtherButton;

  /**
   * Must run on the main thread, because it looks up and modifies views.
   */
  @UiThread
  public FileFragment_ViewBinding(final FileFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.mTvUseable = Utils.findRequiredViewAsType(source, R.id.oh, "field 'mTvUseable'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.of, "field 'mTvTotal'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.jt, "field 'mProgress'", ProgressBar.class);
    // Looked up with findRequiredView alone, because the fragment has no field for this view, only
    // a click handler.
    wechatImageButton = Utils.findRequiredView(source, R.id.ib, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the main thread re-enables clicks after
    // the current one, so a fast double tap gives one onViewClicked call.
    wechatImageButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can decide what to do from its id.
        target.onViewClicked(p0);
      }
    });
    wechatVideoButton = Utils.findRequiredView(source, R.id.id, "method 'onViewClicked'");
    wechatVideoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    wechatAudioButton = Utils.findRequiredView(source, R.id.i_, "method 'onViewClicked'");
    wechatAudioButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    wechatDocButton = Utils.findRequiredView(source, R.id.i9, "method 'onViewClicked'");
    wechatDocButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wiring order differs from the fragment's annotation order; this is harmless because each id
    // gets its own listener.
    momentsCacheButton = Utils.findRequiredView(source, R.id.ic, "method 'onViewClicked'");
    momentsCacheButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    wechatChatRecordButton = Utils.findRequiredView(source, R.id.i8, "method 'onViewClicked'");
    wechatChatRecordButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    qqImageButton = Utils.findRequiredView(source, R.id.hu, "method 'onViewClicked'");
    qqImageButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    qqVideoButton = Utils.findRequiredView(source, R.id.hw, "method 'onViewClicked'");
    qqVideoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    qqAudioButton = Utils.findRequiredView(source, R.id.hr, "method 'onViewClicked'");
    qqAudioButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    qqDocButton = Utils.findRequiredView(source, R.id.ht, "method 'onViewClicked'");
    qqDocButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    qqChatRecordButton = Utils.findRequiredView(source, R.id.hs, "method 'onViewClicked'");
    qqChatRecordButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    qqOtherButton = Utils.findRequiredView(source, R.id.hv, "method 'onViewClicked'");
    qqOtherButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment fields can still be reached after the field is set to
    // null.
    FileFragment target = this.target;
    // Guards against double unbind, such as a second onDestroyView on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any cleanup, so a repeated call fails at the check above instead of
    // running partly.
    this.target = null;

    // Lets the destroyed view tree be freed while the fragment instance lives on.
    target.mTvUseable = null;
    target.mTvTotal = null;
    target.mProgress = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    wechatImageButton.setOnClickListener(null);
    wechatImageButton = null;
    wechatVideoButton.setOnClickListener(null);
    wechatVideoButton = null;
    wechatAudioButton.setOnClickListener(null);
    wechatAudioButton = null;
    wechatDocButton.setOnClickListener(null);
    wechatDocButton = null;
    momentsCacheButton.setOnClickListener(null);
    momentsCacheButton = null;
    wechatChatRecordButton.setOnClickListener(null);
    wechatChatRecordButton = null;
    qqImageButton.setOnClickListener(null);
    qqImageButton = null;
    qqVideoButton.setOnClickListener(null);
    qqVideoButton = null;
    qqAudioButton.setOnClickListener(null);
    qqAudioButton = null;
    qqDocButton.setOnClickListener(null);
    qqDocButton = null;
    qqChatRecordButton.setOnClickListener(null);
    qqChatRecordButton = null;
    qqOtherButton.setOnClickListener(null);
    qqOtherButton = null;
  }
}
