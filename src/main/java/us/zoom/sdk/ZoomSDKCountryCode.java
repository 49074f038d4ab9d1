package us.zoom.sdk;

/**
 * A country that phone numbers can come from.
 */
public class ZoomSDKCountryCode {
}
