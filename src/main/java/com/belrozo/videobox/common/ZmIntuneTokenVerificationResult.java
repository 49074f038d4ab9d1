package com.belrozo.videobox.common;

import androidx.annotation.NonNull;

/**
 * The engine's check of an Intune token: whether the user is valid, whether the account is bound,
 * and where to bind it when it is not.
 */
public class ZmIntuneTokenVerificationResult {
    private final boolean userValid;
    private final boolean userBound;
    @NonNull
    private final String bindUrl;

    public ZmIntuneTokenVerificationResult(boolean userValid, boolean userBound, String bindUrl) {
        this.userValid = userValid;
        this.userBound = userBound;
        // Null is kept as an empty string, so getBindUrl never returns null.
        this.bindUrl = bindUrl == null ? "" : bindUrl;
    }

    public boolean isUserValid() {
        return userValid;
    }

    public boolean isUserBound() {
        return userBound;
    }

    @NonNull
    public String getBindUrl() {
        return bindUrl;
    }
}
