package com.belrozo.annotate.event;

/** The engine asks for the scribble menu over the selected scribble's bounds. */
public class ScribbleEvent {
    /**
     * Bounds as the engine sends them; nothing here checks that left is below right or top below
     * bottom.
     */
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int color32;
    public final int thickness;

    public ScribbleEvent(float left, float top, float right, float bottom, int color32, int thickness) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.color32 = color32;
        this.thickness = thickness;
    }
}
