package us.zoom.proguard;

/**
 * Gives callers the ChatSessionHolder without tying them to the class that owns it.
 */
public interface IMModuleProvider {

    ChatSessionHolder getIMModule();
}
