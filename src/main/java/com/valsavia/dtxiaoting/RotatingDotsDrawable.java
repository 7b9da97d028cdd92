/*
 * Lays out the child drawables as dots of equal size around a ring.
 */
package com.valsavia.dtxiaoting;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class RotatingDotsDrawable extends CompositeDrawable {
  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect rect = clipSquare(bounds);
    // With width 100 and 12 children this gives 100 × π / 3.6 / 12 ≈ 7.27, truncated to 7.
    int radius =
        (int) (rect.width() * Math.PI / 3.6f / getChildCount()); // dot radius from the ring circumference and the child count
    int left = rect.centerX() - radius;
    int right = rect.centerX() + radius;
    for (int i = 0; i < getChildCount(); i++) {
      BaseDrawable dot = getChild(i);
      // Every dot gets the same bounds at the top centre, and drawChildren then rotates each one
      // into its place.
      dot.setDrawBounds(left, rect.top, right, rect.top + radius * 2);
    }
  }

  @Override public void drawChildren(Canvas canvas) {
    for (int i = 0; i < getChildCount(); i++) {
      BaseDrawable scalableCircle = getChild(i);
      int saveCount = canvas.save();
      // The angle uses integer division, so 7 children step 0, 51, 102 and so on. Restoring the
      // saved count after each draw keeps rotations from adding up.
      canvas.rotate(360 * i / getChildCount(), getBounds().centerX(), getBounds().centerY());
      scalableCircle.draw(canvas);
      canvas.restoreToCount(saveCount);
    }
  }
}
