package us.zoom.proguard;

/**
 * Gives callers the ChatModule without tying them to the class that owns it.
 */
public interface IMModuleProvider {

    ChatModule getIMModule();
}
