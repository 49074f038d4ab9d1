/*
 * Public-field model wrapping one token string, set once by the constructor.
 */
package us.zoom.sdkexample2.models;

public class Refresh {
    public Refresh(String token) {
        Token = token;
    }

    public String Token;
}
