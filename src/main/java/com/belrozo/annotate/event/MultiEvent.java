/*
 * Immutable value object: all ten fields are final and set once in the constructor, so an instance
 * can be kept without copying.
 */
package com.belrozo.annotate.event;

/** The engine asks for the menu of a multiple selection over its bounds. */
public class MultiEvent {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int color32;
    public final boolean isGroup;
    public final boolean isMultiColor;
    public final int multiAlignment;
    public final int multiDistribute;
    public final boolean isGroupEnable;

    /**
     * Stored as given with no bounds check. Several parameters share a type, such as isGroup and
     * isGroupEnable, so mixing two of them up compiles without error.
     */
    public MultiEvent(float left, float top, float right, float bottom, int color32, boolean isGroup,
            boolean isMultiColor, int multiAlignment, int multiDistribute, boolean isGroupEnable) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.color32 = color32;
        this.isGroup = isGroup;
        this.isMultiColor = isMultiColor;
        this.multiAlignment = multiAlignment;
        this.multiDistribute = multiDistribute;
        this.isGroupEnable = isGroupEnable;
    }
}
