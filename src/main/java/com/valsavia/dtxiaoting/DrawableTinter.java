/*
 * Makes a separate darkened copy of a drawable to use as its shadow.
 */
package com.valsavia.dtxiaoting;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableTinter {
  public static int shadowColor = Color.argb(51, 0, 0, 0);

  public static Drawable applyShadowTint(Drawable drawable) {
    // The copy comes from the constant state and is mutated, so tinting it leaves the original
    // drawable and others sharing its state unchanged.
    Drawable shadow = DrawableCompat.wrap(drawable.getConstantState().newDrawable().mutate());
    DrawableCompat.setTintMode(shadow, PorterDuff.Mode.DARKEN);
    DrawableCompat.setTint(shadow, shadowColor);
    return shadow;
  }
}
