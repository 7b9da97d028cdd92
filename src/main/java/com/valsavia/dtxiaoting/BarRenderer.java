package com.valsavia.dtxiaoting;

/**
 * Moves items left to right.
 */
public class BarRenderer extends Renderer {

    public BarRenderer() {
        super(1);
    }
}
