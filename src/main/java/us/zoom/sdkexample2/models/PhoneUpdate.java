/*
 * Public-field model pairing a token with a Ph string, set by the constructor.
 */
package us.zoom.sdkexample2.models;

public class PhoneUpdate {
    public PhoneUpdate(String token, String ph) {
        Token = token;
        Ph = ph;
    }

    public String Token;
    public String Ph;
}
