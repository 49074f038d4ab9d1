/*
 * Static fields hold one process-wide copy of keys, tokens, version, announcements and streams;
 * each starts null until assigned.
 */
package us.zoom.sdkexample2.models;

import java.util.List;

public class TokenStore {
    public static String SDKKey;

    public static String SDKSecret;
    public static String RemainingTime;
    public static String ZoomJwt;
    public static String CurrentVersion;
    public static List<Message> Announcements;

    public static String StreamsJwt;
    public static List<StreamsList> StreamsList;

}
