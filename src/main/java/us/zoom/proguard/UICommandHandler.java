package us.zoom.proguard;

/**
 * Handles UI commands passed to a feature.
 */
public interface UICommandHandler extends BaseFeatureGate {

    /**
     * handle the UI Command.
     * @param confUICmd UI Command
     * @return return true if command proceeded, return false else.
     */
    <T> boolean handleUICommand(ConfUICmd<T> confUICmd);
}
