/*
 * Declares a string-keyed feature check combined with the render and camera-subscription
 * contracts.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public interface FeatureGate extends RenderViewUnit, CameraSubscribing {

    boolean isAllowed(@NonNull String feature);
}
