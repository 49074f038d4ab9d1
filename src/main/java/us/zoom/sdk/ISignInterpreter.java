package us.zoom.sdk;

/**
 * A sign language interpreter.
 */
public interface ISignInterpreter {
}
