/*
 * Wires the five view fields of a file-list row holder to the views of an inflated row, and later
 * clears them. The constructor looks up each id in the source view and fails if a view is missing
 * or has the wrong type. Call unbind only once after construction: it nulls target, so a second
 * call throws.
 */
package com.valsavia.camerascaner.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yjwl.ftpds.R;

public class FileExplorerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public FileExplorerAdapter.ViewHolder target;

  @UiThread
  public FileExplorerAdapter$ViewHolder_ViewBinding(FileExplorerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.g6, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.nl, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.n1, "field 'mTvDesc'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.gf, "field 'mIvRight'", ImageView.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.g_, "field 'mIvLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileExplorerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mIvRight = null;
    target.mIvLock = null;
  }
}
