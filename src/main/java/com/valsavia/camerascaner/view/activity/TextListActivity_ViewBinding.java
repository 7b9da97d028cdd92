/*
 * Fills TextListActivity's rv field from view R.id.k2 when bound and nulls it on unbind, which may
 * run only once; a second call throws IllegalStateException.
 */
package com.valsavia.camerascaner.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yjwl.ftpds.R;

public class TextListActivity_ViewBinding implements Unbinder {
  public TextListActivity target;

  @UiThread
  public TextListActivity_ViewBinding(TextListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if k2 is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.k2, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
