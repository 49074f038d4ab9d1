package com.belrozo.videobox.login.model;

/**
 * The engine's account of why a login failed: its text, its result code, and whether the text is
 * shown with the code.
 */
public class ReadableLoginError {
    public final String desc;
    public final long result;
    private final boolean withErrorCode;

    /**
     * Values are stored as given. withErrorCode is only read back through hasErrorCode.
     */
    public ReadableLoginError(String desc, long result, boolean withErrorCode) {
        this.desc = desc;
        this.result = result;
        this.withErrorCode = withErrorCode;
    }

    public boolean hasErrorCode() {
        return withErrorCode;
    }
}
