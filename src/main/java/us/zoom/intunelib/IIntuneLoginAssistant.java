package us.zoom.intunelib;

import android.content.Context;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The app side of the Microsoft Intune sign-in: verifies the Intune token with the backend and
 * signs in with it.
 */
public interface IIntuneLoginAssistant {
    Context getGlobalContext();

    /**
     * result is passed as a long, alongside the activity and the token it belongs to.
     */
    void handleIntuneTokenVerification(ZMActivity activity, String intuneToken, long result);

    void loginMicrosoftWithToken(String token);

    void onLoginInterrupted();

    void verifyIntuneToken();
}
