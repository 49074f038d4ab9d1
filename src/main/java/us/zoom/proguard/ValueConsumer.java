package us.zoom.proguard;

/**
 * A consumer whose accept is generic per call.
 */
public interface ValueConsumer {

    /**
     * <p>
     * Accept a value.
     * </p>
     *
     * @param arg the value
     */
    <T> void accept(T arg);

}
