/*
 * Keeps a list of danmu items and paints them onto a Canvas. Each item gets a renderer chosen by
 * its layer and a lane Page chosen by its frame. The constructor fills the layer-to-renderer map
 * and pauses its animation. setSize must run before drawing, because it builds the pages array
 * that drawItems indexes. Disabled items are removed from the list while it is being drawn.
 */
package com.valsavia.dtxiaoting;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.HashMap;

/** Draws the danmu items in their lanes (pages), each with the renderer of its layer. */
public final class DanmuDrawer{


	public Page[] pages;
	public Context context;
    /**
     * Layer 1 maps to the RightToLeftRenderer and layer 2 to the BarRenderer; any other layer
     * yields null.
     */
    public HashMap<Integer,Renderer> handlers = new HashMap<>();
    public volatile  ArrayList<DanmuItem> items = new ArrayList<>();

    public void draw(Canvas canvas){
        drawItems(items,canvas);
    }

    public DanmuDrawer(Context context){
        this.context = context.getApplicationContext();
        initRenderers();
        setAnimating(false);
    }

    public void setAnimating(boolean play){
        for(Integer i:handlers.keySet()){
            handlers.get(i).setAnimating(play);
        }
    }

    public final Renderer getRenderer(DanmuItem model){
        int layer = model.getLayer();
        return handlers.get(layer);
    }

    public final synchronized void drawItems(ArrayList<DanmuItem> models,Canvas canvas){
        if(models==null|| models.size()==0){
            return;
        }
        // Visits at most 30 positions per call, and the bound is re-read as the list shrinks.
        // Removing a disabled item and stepping i back keeps the following item from being
        // skipped.
        for(int i=0; i < ((models.size()>30)?30:models.size()); i++){
            DanmuItem model = models.get(i);
            if(model.isEnabled()) {
                Renderer renderer = getRenderer(model);
                // getFrame() must lie below pages.length, which setSize fixes.
                Page p = pages[model.getFrame()];
                p.prepare(model);
                if(model.isPressed()) {
                    drawItem(model, renderer, canvas, p);
                }
            }else{
                models.remove(i);
                i--;
            }
        }
    }


    public boolean isEmpty() {
        return items==null||items.size()==0;
    }

    public final void initRenderers(){
        RightToLeftRenderer bottom =new RightToLeftRenderer();
        BarRenderer top = new BarRenderer();
        handlers.put(2,top);
        handlers.put(1,bottom);
    }

    public void addItems(ArrayList<DanmuItem> models){
        if(models!=null&&models.size()>0) {
            items.addAll(models);
        }
    }

    public final void drawItem(DanmuItem model, Renderer renderer, Canvas canvas, Page p) {
        renderer.render(canvas,model,p);
    }

    public void setSize(int screenWidth, int height) {
        int per = DimensionUtils.dpToPx(context,40);
        // Each lane is 40dp tall. For example, a height of 1000 px with per = 120 px gives 8 lanes
        // at offsets 0 to 840, leaving 40 px unused.
        int divide = height / per;
        pages = new Page[divide];
        for(int i=0;i< divide;i++){
            Page p = new Page();
            p.width = screenWidth;
            p.size = per;
            p.offset = i* per;
            pages[i] = p;
        }
    }


    public void setFrameState(FrameState state){
    }
}
