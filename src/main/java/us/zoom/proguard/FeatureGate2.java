package us.zoom.proguard;

public interface FeatureGate2 extends BaseFeatureGate {
    <T> boolean isAvailableFor(ConfUICmd<T> confUICommand);

    <T> boolean isAvailableFor(ZmConfNativeMsg<T> zmConfNativeMsg);

    /**
     * Reports whether the gate is on as a whole, apart from the per-command checks above.
     */
    boolean isEnabled();
}
