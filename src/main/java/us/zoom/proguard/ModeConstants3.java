/*
 * Integer modes numbered 0 to 3: default, edit, view and locked.
 */
package us.zoom.proguard;

public interface ModeConstants3 {
    int MODE_DEFAULT = 0;

    int MODE_EDIT = 1;

    int MODE_VIEW = 2;

    int MODE_LOCKED = 3;
}
