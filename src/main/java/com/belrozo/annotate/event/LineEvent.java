/*
 * Immutable value object: all ten fields are final and are set once in the constructor.
 */
package com.belrozo.annotate.event;

/** The engine asks for the line (connector) menu over the selected line's bounds. */
public class LineEvent {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int lineColor;
    public final int lineThickness;
    public final int startLineHeadType;
    public final int endLineHeadType;
    public final int dashStyle;
    public final int lineType;

    /**
     * Arguments are stored as given with no checks, so left may exceed right. Six adjacent ints
     * share one type, so a swapped argument at a call site compiles without error.
     */
    public LineEvent(float left, float top, float right, float bottom, int lineColor, int lineThickness,
            int startLineHeadType, int endLineHeadType, int dashStyle, int lineType) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.lineColor = lineColor;
        this.lineThickness = lineThickness;
        this.startLineHeadType = startLineHeadType;
        this.endLineHeadType = endLineHeadType;
        this.dashStyle = dashStyle;
        this.lineType = lineType;
    }
}
