/*
 * A composite of three SpriteItems whose start delays are staggered 200 apart by setDrawables.
 */
package com.valsavia.dtxiaoting;

public class DelayedSpriteGroup extends CompositeDrawable {

    @Override
    public BaseDrawable[] createDrawables() {
        return new BaseDrawable[]{
                new SpriteItem(),
                new SpriteItem(),
                new SpriteItem(),

        };
    }

    @Override
    public void setDrawables(BaseDrawable... drawables) {
        // The delay grows before it is applied, so the drawables get 200, 400 and 600 in order.
        int delay  = 0;
        for (BaseDrawable baseDrawable :drawables) {
            delay +=200;
            baseDrawable.setDelay(delay);
        }
    }
}
