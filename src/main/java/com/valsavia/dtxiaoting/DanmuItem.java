/*
 * Mutable state for one drawable item, including position, size, graphics, flags and an animation
 * callback, mostly reached through plain getters and setters. The constructor sets x and y to -1,
 * sets active, enabled and ready to true, and sets priority to 50. setEnabled(false) drops the
 * graphic references through recycle, and setPriority accepts only 50 or 100. contains treats x
 * and y as the top-left corner of a width by height box.
 */
package com.valsavia.dtxiaoting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DanmuItem implements Hittable {
    public float depth;
    public int index;
    public int frame;
    public Bitmap mask;
    /**
     * Holds 50 or 100 when set through setPriority, and 50 by default. A direct write to the field
     * skips that check.
     */
    public int priority;//优先级
    public boolean visible;
    public boolean active;
    public boolean enabled;
    public Bitmap bitmap;
    public Drawable drawable;
    public int opacity;
    public int kind;
    public CharSequence title;
    public float scaleFactor;
    public float x;
    public float y;
    public float rotation;
    public int height;
    public int width;
    public int tapCount;
    public int flags;
    public CharSequence text;
    public int state;
    public int layer;
    public int counter;
    public DanmuCallback animation;
    public int delay;
    public boolean destroyed;
    public int animationType;
    public int type;
    public int order;
    public int ordinal;
    public boolean pressed;
    public int extraHeight;
    public int startX;
    public int startY;
    public int color;
    public int speed;
    public int lane;
    public int repeat;
    public int gap;
    public int holdTime;
    public int interval;
    public boolean bold;
    public Drawable avatar;

    /**
     * Coordinates stay at -1 until setX or setY is called, and width and height stay 0.
     */
    public DanmuItem() {
        x = -1;
        y = -1;
        active = true;
        enabled = true;
        ready = true;
        priority = 50;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }


    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean ready; // 是否准备好

    public void setEnabled(boolean enabled) {
        // Disabling clears the bitmap, mask, drawable and animation before the flag changes.
        // Enabling the item again does not bring them back.
        if (!enabled) {
            recycle();
        }
        this.enabled = enabled;
    }

    public int getWidth() {
        return width;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getHeight() {
        return height;
    }

    public int getLayer() {
        return layer;
    }

    public boolean isPressed() {
        return pressed;
    }

    public float getY() {
        return y;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isActive() {
        return active;
    }

    public float getRotation() {
        return rotation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPriority(int priority) {
        // For example, setPriority(75) throws and the priority keeps its old value.
        if (priority != 50 && priority != 100) {
            throw new IllegalArgumentException("there's no such number of priority");
        }
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public float getX() {
        return x;
    }

    /**
     * Only the references are set to null. text, title and avatar are kept.
     */
    public void recycle() {
        bitmap = null;
        mask = null;
        drawable = null;
        animation = null;
    }

    public void setY(float y) {
        this.y = y;
    }


    public void setDestroyed(boolean destroy) {
        destroyed = destroy;
    }

    public DanmuCallback getAnimation() {
        return animation;
    }

    public void setAnimation(DanmuCallback animation) {
        this.animation = animation;
    }

    public void setX(float x) {
        this.x = x;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean contains(float x, float y) {
        // Both edges count as hits. With x=10 and width=20, a point at x=30 hits but x=30.5
        // misses. An item that has not been placed, with x and y at -1 and size 0, matches only
        // the point (-1,-1).
        return x >= getX() && x <= getX() + getWidth() && y >= getY() && y <= getY() + getHeight();
    }
}
