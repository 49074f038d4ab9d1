package us.zoom.sdk;

/**
 * Requests an SMS verification code.
 */
public interface IZoomRetrieveSMSVerificationCodeHandler {
}
