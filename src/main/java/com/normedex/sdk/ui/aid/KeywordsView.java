/*
 * Scatters the strings in keywords over the view as colored, single-line TextViews and animates
 * each one relative to the view's center. A layout pass starts from onGlobalLayout when the
 * measured size changes. It does work only if layoutPending was set beforehand, and it clears that
 * flag. layoutKeywords gives every keyword its own x and y slot and splits the views into those
 * above and below the center. placeViews then pulls each group toward the center, adds the views
 * and starts the animation chosen by animationType.
 */
package com.normedex.sdk.ui.aid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class KeywordsView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Shared by every instance. init reloads it and the six animations below whenever any instance
     * is constructed, so all AnimationSets reference the same child objects.
     */
    public static Interpolator decelerateInterpolator;

    public static AlphaAnimation fadeIn;
    public static AlphaAnimation fadeOut;

    /**
     * The four-argument ScaleAnimation pivots at the view's top-left corner, so keyword views grow
     * or shrink from that corner.
     */
    public static ScaleAnimation scaleFromLarge;
    public static ScaleAnimation scaleToLarge;

    public static ScaleAnimation scaleFromZero;
    public static ScaleAnimation scaleToZero;
    /**
     * Each new view takes a uniformly random entry, so colors can repeat, and 0xff00ffff, which is
     * listed twice, is picked twice as often.
     */
    public final int[] colors = new int[]{0xffff0000, 0xff00ff00, 0xff00ffff, 0xff0000ff, 0xff00ffff, 0xffffff00, 0xffff00ff, 0xff000000, 0xff444444, 0xff888888, 0xffffffff};
    /**
     * Selects the branch in createAnimation: 1 flies in, 2 flies out, 3 grows from the center and
     * 4 shrinks into it. Any other value, including the default 0, yields a set with no child
     * animations.
     */
    public int animationType;

    /**
     * Last size seen by onGlobalLayout. Both start at 0, so the first non-empty layout counts as a
     * change.
     */
    public int width;
    public int height;
    public Random random;
    /**
     * Returned live by getKeywords, so callers fill it in place. Its size also sets how many grid
     * slots the layout uses.
     */
    public Vector<String> keywords;

    /**
     * Attached to each keyword TextView when it is created, so it must be set before the layout
     * pass for the views to receive it.
     */
    public View.OnClickListener clickListener;
    public long duration;
    /**
     * Must be true for layoutKeywords to do anything. The pass resets it to false, so each request
     * produces at most one layout.
     */
    public boolean layoutPending;

    public long getDuration() {
        return this.duration;
    }

    public Vector<String> getKeywords() {
        return this.keywords;
    }

    /**
     * Re-runs the layout only when width or height actually changed, because global layout
     * callbacks also fire on unrelated tree changes.
     */
    @Override
    public void onGlobalLayout() {
        int width = getWidth();
        int height = getHeight();
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            layoutKeywords();
        }
    }

    public void setDuration(long d) {
        this.duration = d;
    }

    /**
     * The frame itself stays unclickable; the listener is kept for the keyword views instead.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    public KeywordsView(Context context) {
        super(context);
        init();
    }

    public KeywordsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public KeywordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * position is {x, y, text width, distance}. For type 1 the translate starts at twice the
     * offset of the text's horizontal middle and its top from the center, then slides to 0. With
     * center (300,250), x 480, width 100 and y 425, it starts 460 right and 350 down. Types 3 and
     * 4 move between the center offset (centerX - x, centerY - y) and the view's final spot.
     */
    public final AnimationSet createAnimation(int[] position, int centerX, int centerY, int animationType) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(decelerateInterpolator);
        if (animationType == 1) {
            animationSet.addAnimation(fadeIn);
            animationSet.addAnimation(scaleFromLarge);
            animationSet.addAnimation(new TranslateAnimation(((position[0] + (position[2] >> 1)) - centerX) << 1, 0.0f, (position[1] - centerY) << 1, 0.0f));
        } else if (animationType == 2) {
            animationSet.addAnimation(fadeOut);
            animationSet.addAnimation(scaleToLarge);
            animationSet.addAnimation(new TranslateAnimation(0.0f, ((position[0] + (position[2] >> 1)) - centerX) << 1, 0.0f, (position[1] - centerY) << 1));
        } else if (animationType == 4) {
            animationSet.addAnimation(fadeOut);
            animationSet.addAnimation(scaleToZero);
            animationSet.addAnimation(new TranslateAnimation(0.0f, centerX - position[0], 0.0f, centerY - position[1]));
        } else if (animationType == 3) {
            animationSet.addAnimation(fadeIn);
            animationSet.addAnimation(scaleFromZero);
            animationSet.addAnimation(new TranslateAnimation(centerX - position[0], 0.0f, centerY - position[1], 0.0f));
        }
        // The set's duration covers all its children, and fillBefore applies the starting
        // transform before the animation begins.
        animationSet.setDuration(this.duration);
        animationSet.setFillBefore(true);
        return animationSet;
    }

    // Result layout: {x, y, text width, distance from the vertical center}
    public final int[] pickRandomPosition(Random r, LinkedList<Integer> xList, LinkedList<Integer> yList, int xSections) {
        int[] dest = new int[4];
        dest[0] = xList.remove(r.nextInt(xList.size())).intValue();
        dest[1] = yList.remove(r.nextInt(yList.size())).intValue();
        return dest;
    }

    /**
     * Runs from every constructor. It sets an 800 ms default duration, registers this view for
     * global layout callbacks and recreates the shared static animations.
     */
    public final void init() {
        this.duration = 800;
        this.random = new Random();
        this.keywords = new Vector(15);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        decelerateInterpolator = AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        scaleFromLarge = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f);
        scaleToLarge = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f);
        scaleFromZero = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        scaleToZero = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
    }

    /**
     * Exchange sort of the first end views, ascending by tag index 3, the distance of y from the
     * vertical center. Views at index end and beyond are left in place. Every view in range must
     * carry a four-element int[] tag.
     */
    public final void sortByDistance(LinkedList<TextView> views, int end) {
        for (int i = 0; i < end; i++) {
            for (int j = i + 1; j < end; j++) {
                if (((int[]) views.get(j).getTag())[3] < ((int[]) views.get(i).getTag())[3]) {
                    TextView temp = views.get(i);
                    views.set(i, views.get(j));
                    views.set(j, temp);
                }
            }
        }
    }

    /**
     * Returns false and does nothing if the size is unknown, there are no keywords or no layout is
     * pending. Otherwise it builds the views and returns true.
     */
    public final boolean layoutKeywords() {
        if (this.width <= 0 || this.height <= 0 || this.keywords == null || this.keywords.size() <= 0 || !this.layoutPending) {
            return false;
        }
        this.layoutPending = false;
        System.currentTimeMillis();
        int cX = this.width >> 1;
        int cY = this.height >> 1;
        int maxWeight = this.keywords.size();
        // With width 600, height 500 and 5 keywords, xMiddle is 120 and yMiddle is 100. The x
        // slots are then 0, 120, 240, 360, 480 and the y slots 25, 125, 225, 325, 425, each y
        // shifted by a quarter slot.
        int xMiddle = this.width / maxWeight;
        int yMiddle = this.height / maxWeight;
        LinkedList<Integer> xList = new LinkedList();
        LinkedList<Integer> yList = new LinkedList();
        for (int x = 0; x < maxWeight; x++) {
            xList.add(Integer.valueOf(x * xMiddle));
            yList.add(Integer.valueOf((x * yMiddle) + (yMiddle >> 2)));
        }
        LinkedList<TextView> upWin = new LinkedList();
        LinkedList<TextView> downWin = new LinkedList();
        for (int i = 0; i < maxWeight; i++) {
            String kv = this.keywords.get(i);
            int color = this.colors[this.random.nextInt(this.colors.length)];
            int[] params = pickRandomPosition(this.random, xList, yList, xMiddle);
            TextView tv = new TextView(getContext());
            tv.setOnClickListener(this.clickListener);
            tv.setText(kv);
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            tv.setShadowLayer(1.0f, 1.0f, 1.0f, -9868951);
            tv.setGravity(Gravity.CENTER);
            tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            tv.setSingleLine(true);
            tv.setEms(10);
            // Width of the full text at the configured size. It is stored at index 2 and used for
            // overlap tests and the fly-in offset.
            int textWidth = (int) Math.ceil(tv.getPaint().measureText(kv));
            params[2] = textWidth;
            // Text that would run past half a slot from the right edge, or that sits flush at x 0,
            // gets a random x instead. Example: width 600 and text 200 at x 480 ends at 680, which
            // is over 540, so x becomes 5 plus nextInt(395), giving 5 to 399.
            if (params[0] + textWidth > this.width - (xMiddle >> 1)) {
                params[0] = this.random.nextInt(Math.abs((this.width - textWidth) - 5)) + 5;
            } else if (params[0] == 0) {
                params[0] = this.random.nextInt(Math.abs((this.width - textWidth) - 10)) + 10;
            }
            params[3] = Math.abs(params[1] - cY);
            tv.setTag(params);
            // Views exactly on the center line go into the upper group.
            if (params[1] > cY) {
                downWin.add(tv);
            } else {
                upWin.add(tv);
            }
        }
        // Each half is placed separately, so overlap checks only compare views on the same side of
        // the center.
        placeViews(upWin, cX, cY, yMiddle);
        placeViews(downWin, cX, cY, yMiddle);
        return true;
    }

    // Whether the horizontal ranges [x1_start, x1_end] and [x2_start, x2_end] overlap
    public final boolean isOverlapping(int x1_start, int x1_end, int x2_start, int x2_end) {
        // Both ends are inclusive, so ranges that only touch count as overlapping.
        return (x2_start >= x1_start && x2_start <= x1_end) || (x2_end >= x1_start && x2_end <= x1_end) || (x1_start >= x2_start && x1_start <= x2_end) || (x1_end >= x2_start && x1_end <= x2_end);
    }

    /**
     * Places views from nearest to farthest from the center. The nearest earlier view on the same
     * side that overlaps horizontally limits how far a view may move: if their vertical gap
     * exceeds yMiddle, the view creeps by the excess, otherwise it stays put. With no such view,
     * it creeps by however far it lies beyond yMiddle from the center.
     */
    public final void placeViews(LinkedList<TextView> views, int centerX, int centerY, int yMiddle) {
        int n = views.size();
        sortByDistance(views, n);
        for (int j = 0; j < n; j++) {
            TextView sourceView = views.get(j);
            int[] sourceParams = (int[]) sourceView.getTag();
            int sourceDirection = sourceParams[1] - centerY;
            int minSourceDistance = Math.abs(sourceDirection);
            for (int i = j - 1; i >= 0; i--) {
                int[] targetParams = (int[]) views.get(i).getTag();
                int targetDirection = targetParams[1] - centerY;
                int xs = targetParams[0];
                int xe = targetParams[0] + targetParams[2];
                // only an earlier view on the same side of the center that overlaps horizontally counts
                if (targetDirection * sourceDirection > 0 && isOverlapping(xs, xe, sourceParams[0], sourceParams[0] + sourceParams[2])) {
                    int minSpaceNeeded = Math.abs(sourceParams[1] - targetParams[1]);
                    if (minSpaceNeeded > yMiddle) {
                        minSourceDistance = minSpaceNeeded;
                    } else if (minSourceDistance > 0) {
                        minSourceDistance = 0;
                    }
                    break;
                }
            }
            // Example: y 425, cY 250, yMiddle 100 and no blocker gives distance 175 and excess 75.
            // creep then becomes at least 37 and below 75, say 50, which moves y to 375.
            if (minSourceDistance > yMiddle) {
                int creep = minSourceDistance - yMiddle;
                creep = Math.max(this.random.nextInt(creep), creep >> 1);
                // Dividing by the magnitude gives the sign of the side, so the view moves toward
                // the center. sourceDirection is nonzero here, since this branch needs the view,
                // or a blocker on its side, to be off the center line.
                sourceParams[1] -= (creep * sourceDirection) / Math.abs(sourceDirection);
                sourceParams[3] = Math.abs(sourceParams[1] - centerY);
                // Re-sorts the processed prefix because this view's distance changed, keeping
                // later backward scans in nearest-first order.
                sortByDistance(views, j + 1);
            }
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The margins are an offset from the top-left corner.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.leftMargin = sourceParams[0];
            layoutParams.topMargin = sourceParams[1];
            addView(sourceView, layoutParams);

            //动画
            AnimationSet animation = createAnimation(sourceParams, centerX, centerY, this.animationType);
            sourceView.startAnimation(animation);
        }
    }
}
