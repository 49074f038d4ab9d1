package com.belrozo.videobox.share;

/** A share that can't go on (its content or its frames fail). */
public class ShareException extends RuntimeException {
    /**
     * Unchecked, so methods that throw it need no throws clause.
     */
    public ShareException(String message) {
        super(message);
    }
}
