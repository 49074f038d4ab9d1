package com.belrozo.videobox.stabilility;

import androidx.annotation.Nullable;

/** A crash of the native engine, reported with the engine's message. */
public class NativeCrashException extends RuntimeException {
    /**
     * Unchecked, so it can be thrown without a throws clause.
     */
    public NativeCrashException(@Nullable String message) {
        super(message);
    }
}
