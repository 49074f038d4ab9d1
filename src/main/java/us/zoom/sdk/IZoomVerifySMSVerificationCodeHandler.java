package us.zoom.sdk;

/**
 * Verifies an SMS verification code.
 */
public interface IZoomVerifySMSVerificationCodeHandler {
}
