/*
 * Adds callbacks for a close and for a camera switch on top of those inherited from
 * FeccClickListener.
 */
package us.zoom.proguard;

public interface FeccListener extends FeccClickListener {
    void onFeccClose();

    void onFeccSwitchCam();
}
