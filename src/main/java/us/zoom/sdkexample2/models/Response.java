/*
 * Mutable result model bundling a stream list with its JWT, an SDK key and secret, a Zoom JWT, an
 * integer status code, a remaining-days string and a message list. The constructor sets all eight
 * fields, and getters and setters expose each one. List fields are stored and returned as the same
 * references, so a caller that edits a returned list changes the list this object holds.
 */
package us.zoom.sdkexample2.models;

import java.util.List;

public class Response {
    public Response(List<StreamsList> streamsList, String streamsJwtToken, String sdkKey, String sdkSecret, String zoomJwtToken, int statusCode, String remainingDays, List<Message> messages) {
        this.streamsList = streamsList;
        this.streamsJwtToken = streamsJwtToken;
        this.sdkKey = sdkKey;
        this.sdkSecret = sdkSecret;
        this.zoomJwtToken = zoomJwtToken;
        this.statusCode = statusCode;
        this.remainingDays = remainingDays;
        this.messages = messages;
    }

    private List<StreamsList> streamsList;
    private String streamsJwtToken;
    private String sdkKey;
    private String sdkSecret;
    private String zoomJwtToken;
    /**
     * Held as an int, unlike remainingDays, which is kept as a String.
     */
    private int statusCode;
    private String remainingDays;
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getSdkSecret() {
        return sdkSecret;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStreamsJwtToken() {
        return streamsJwtToken;
    }

    public List<StreamsList> getStreamsList() {
        return streamsList;
    }

    public String getZoomJwtToken() {
        return zoomJwtToken;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void setSdkSecret(String sdkSecret) {
        this.sdkSecret = sdkSecret;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStreamsJwtToken(String streamsJwtToken) {
        this.streamsJwtToken = streamsJwtToken;
    }

    /**
     * Replaces the reference only; the previous list is neither copied nor cleared.
     */
    public void setStreamsList(List<StreamsList> streamsList) {
        this.streamsList = streamsList;
    }

    public void setZoomJwtToken(String zoomJwtToken) {
        this.zoomJwtToken = zoomJwtToken;
    }
}
