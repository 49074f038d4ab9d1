package com.belrozo.annotate;

/** The annotation window's state as the engine reports it: how far it is zoomed. */
public class AnnoWindowInfo {
    /**
     * Public and unguarded; a new instance reads 0 until the field is assigned.
     */
    public float zoomFactor;
}
