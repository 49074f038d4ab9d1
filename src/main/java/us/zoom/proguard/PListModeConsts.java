/*
 * Integer mode codes for the participant list, zero being the default.
 */
package us.zoom.proguard;

public interface PListModeConsts {
    int TYPE_DEFAULT = 0;
    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;
}
