/*
 * Declares a feature gate that answers, per UI command or per native message, whether that item is
 * available, and also has one overall on/off switch. The default methods do nothing beyond
 * returning a query: the three dispatch variants return isAvailableFor, and tryRejoin returns
 * isEnabled.
 */
package us.zoom.proguard;

public interface ConfUICmdHandler extends BaseFeatureGate {
    <T> boolean isAvailableFor(ConfUICmd<T> confUICommand);

    <T> boolean isAvailableFor(ZmConfNativeMsg<T> zmConfNativeMsg);

    /**
     * Reports whether the gate is on as a whole, apart from the per-command checks above.
     */
    boolean isEnabled();

    /** Sends a UI command to the conf UI handlers; the same as isAvailableFor(ConfUICmd). */
    default <T> boolean dispatchUICmd(ConfUICmd<T> confUICommand) {
        // The only action is the isAvailableFor query, so an implementation that overrides that
        // method changes what all three dispatch variants return.
        return isAvailableFor(confUICommand);
    }

    default <T> boolean dispatch(ConfUICmd<T> confUICommand) {
        return isAvailableFor(confUICommand);
    }

    default <T> boolean dispatchCommand(ConfUICmd<T> confUICommand) {
        return isAvailableFor(confUICommand);
    }

    /**
     * Leaves a failed or ended meeting to the conf UI when one is listening (it offers the rejoin);
     * returns false when no UI handles it, so the caller cleans up itself.
     */
    default boolean tryRejoin() {
        // This performs no leave or rejoin itself. It returns whatever isEnabled reports.
        return isEnabled();
    }
}
