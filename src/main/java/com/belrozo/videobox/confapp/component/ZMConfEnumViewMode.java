/*
 * Integer codes for the two conference view modes, normal and silent.
 */
package com.belrozo.videobox.confapp.component;

public class ZMConfEnumViewMode {
    public static final int CONF_VIEW = 0;
    public static final int SILENT_VIEW = 1;
}
