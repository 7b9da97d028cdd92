package com.valsavia.dtxiaoting;

/**
 * Moves items right to left.
 */
public class RingRenderer extends Renderer {

    public RingRenderer() {
        super(-1);
    }
}
