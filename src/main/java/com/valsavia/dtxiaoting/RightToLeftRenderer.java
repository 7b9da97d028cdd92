package com.valsavia.dtxiaoting;

/**
 * Moves items right to left.
 */
public class RightToLeftRenderer extends Renderer {

    public RightToLeftRenderer() {
        super(-1);
    }
}
