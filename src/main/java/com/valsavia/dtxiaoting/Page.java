package com.valsavia.dtxiaoting;

/**
 * One lane of the danmu area: its width, height and top offset.
 */
public class Page {
    public int width;
    public int size;
    public int offset;

    /**
     * Places an item entering the lane at its start edge (layer 2 enters from the left) and marks
     * it shown.
     */
    public void prepare(DanmuItem item) {
        if (!item.isPressed()) {
            item.setX(item.getLayer() == 2 ? -item.getWidth() : width);
            item.setY(offset);
            item.setPressed(true);
        }
    }
}
