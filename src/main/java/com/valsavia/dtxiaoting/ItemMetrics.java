/*
 * Mutable holder for an item's size, alpha and scale. All four fields are public, but only alpha
 * and scale have setters, so size changes go through the fields.
 */
package com.valsavia.dtxiaoting;

public class ItemMetrics {
    public int width;
    public int height;
    public float alpha;
    public float scale;

    public ItemMetrics(int width, int height, float alpha, float scale) {
        this.width = width;
        this.height = height;
        this.alpha = alpha;
        this.scale = scale;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getScale() {
        return this.scale;
    }

    public int getHeight() {
        return this.height;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getAlpha() {
        return this.alpha;
    }
}
