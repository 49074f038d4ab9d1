/*
 * Callback contract for setting a video mode and adding or removing poll state items.
 */
package us.zoom.proguard;

public interface VideoViewListener extends Marker {

    void setMode(int videoMode);

    void setItem(PollStateInfo pollStateInfo);

    void removeItem(PollStateInfo pollStateInfo);
}
