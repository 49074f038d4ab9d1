package us.zoom.sdk;

/**
 * Events of the SMS verification service.
 */
public interface SmsListener {
}
