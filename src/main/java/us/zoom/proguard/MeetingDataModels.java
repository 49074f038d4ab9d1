/*
 * Groups plain mutable data holders used as value objects. Each nested class only stores what its
 * setters receive and returns it from its getters, with no validation, defaults beyond Java's, or
 * synchronization. None overrides equals or hashCode, so two holders with equal contents still
 * compare by identity. Several classes also carry string constants that serve as keys and are not
 * tied to their fields.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Container only: it holds no state of its own and exists to namespace the nested holders.
 */
public class MeetingDataModels {
    /**
     * The value matches MeetingLaunchInfo.APP_ID, so code that uses either constant reads and
     * writes the same key.
     */
    public static class AppIdKeys {
        public static final String APP_ID = "appId";
    }

    /**
     * The sidecar URL of an app for one meeting, sent to the Zapp module to refresh the sidecar.
     */
    public static class SidecarUrlInfo {
        /**
         * The fields are set only through the setters below; until setMeetingNumber is called,
         * meetingNumber is 0, and the strings are null.
         */
        private String appId;
        private String url;
        private long meetingNumber;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMeetingNumber(long meetingNumber) {
            this.meetingNumber = meetingNumber;
        }
    }
    
    /**
     * Session parameters. String fields stay null until set, and the three flags start false.
     */
    public static class SessionSettings {
        private String roomId;
        private String topic;
        private String password;
        private String token;
        private String displayName;
        private String callbackId;
        private String endpoint;
        private String region;
        private String tag;
        private String serviceUrl;
        private String sessionKey;
        /**
         * These flags are package-private, so classes in this package can change them without
         * going through the setters.
         */
        boolean autoJoin = false;
        boolean videoEnabled = false;
        boolean audioEnabled = false;
        
        public String getToken() {
            return token;
        }
        
        public void setToken(String token) {
            this.token = token;
        }
        
        public void setVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
        }
        
        public String getPassword() {
            return password;
        }
        
        public void setPassword(String password) {
            this.password = password;
        }
        
        public void setAudioEnabled(boolean audioEnabled) {
            this.audioEnabled = audioEnabled;
        }
        
        public String getRoomId() {
            return roomId;
        }
        
        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
        
        public void setAutoJoin(boolean autoJoin) {
            this.autoJoin = autoJoin;
        }
        
        public String getDisplayName() {
            return displayName;
        }
        
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getCallbackId() {
        	return callbackId;
        }

        public void setCallbackId(String callbackId) {
        	this.callbackId = callbackId;
        }
        
        public String getTopic() {
            return topic;
        }
        
        public void setTopic(String topic) {
            this.topic = topic;
        }
        
        public String getEndpoint() {
            return endpoint;
        }
        
        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }
        
        public String getRegion() {
            return region;
        }
        
        public void setRegion(String region) {
            this.region = region;
        }
        
        public String getTag() {
            return tag;
        }
        
        public void setTag(String tag) {
            this.tag = tag;
        }
        
        public String getServiceUrl() {
            return serviceUrl;
        }
        
        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }
        
        public String getSessionKey() {
            return sessionKey;
        }
        
        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }
        
        public boolean isVideoEnabled() {
            return videoEnabled;
        }
        
        public boolean isAudioEnabled() {
            return audioEnabled;
        }
        
        public boolean isAutoJoin() {
            return autoJoin;
        }
    };
    
    /**
     * Progress and retryCount start at 0 and take any int, including negatives or values above
     * 100. The status constants are plain strings, separate from the fields.
     */
    public static class DownloadInfo {
        public static final String STATUS_DOWNLOADING = "downloading";
        public static final String STATUS_DOWNLOADED = "downloaded";
        public static final String STATUS_FAILED = "failed";
        
        /**
         * Path, checksum and url all stay null until their setters run.
         */
        private String localPath;
        private String md5;
        private String url;
        private int progress = 0;
        private int retryCount = 0;
        
        public int getProgress() {
            return progress;
        }
        
        public void setProgress(int progress) {
            this.progress = progress;
        }
        
        public void setUrl(String url) {
            this.url = url;
        }
        
        public String getUrl() {
            return url;
        }
        
        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public void setMd5(String md5) {
        	this.md5 = md5;
        }

        public String getMd5() {
        	return md5;
        }
        
        public void setLocalPath(String localPath) {
        	this.localPath = localPath;
        }

        public String getLocalPath() {
        	return localPath;
        }
        
        public int getRetryCount() {
            return retryCount;
        }
    }
    
    /**
     * A text and count pair with the same shape as NameCountPair; count defaults to 0 and text to
     * null.
     */
    public static class LabelCountPair {
        private String text;
        private int count;
        
        public int getCount() {
            return count;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
        
        public void setText(String text) {
            this.text = text;
        }
        
        public String getText() {
            return text;
        }
    };

    /**
     * A string key and value pair; both start null, and nothing stops setting the key or value
     * again after use.
     */
    public static class KeyValuePair {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }
        
        public void setKey(String key) {
            this.key = key;
        }
        
        public String getValue() {
            return value;
        }
        
        public void setValue(String value) {
            this.value = value;
        }
    };

    /**
     * The same fields and accessors as LabelCountPair, kept as a separate type.
     */
    public static class NameCountPair {
        private String text;
        private int count;
        
        public int getCount() {
            return count;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
        
        public void setText(String text) {
            this.text = text;
        }
        
        public String getText() {
            return text;
        }
    };

    /**
     * Stores a display name beside a code; both stay null until set.
     */
    public static class NameCodePair {
        private String code;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    };

    /**
     * The URL, MEETING_NUMBER and APP_ID keys are independent of the timestamp, address and name
     * fields. The timestamp is whatever long the caller sets, 0 by default, and no unit is imposed
     * here.
     */
    public static class MeetingLaunchInfo {
        public static final String URL = "url";
        public static final String MEETING_NUMBER = "meeting_number";
        public static final String APP_ID = "appId";

        private long timestamp;
        private String address;
        private String name;

        public String getName() {
            return name;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }
    };

    /**
     * Carries a Bundle and a FragmentManager together with three key names. The manager is stored
     * as given, so it is usable only while its host is alive.
     */
    public static class FragmentLaunchInfo {
        public static final String FRAGMENT_CLASS_NAME = "fragment_class_name";

        public static final String FRAGMENT_BUNDLE = "fragment_bundle";

        public static final String CMD_OPEN_TYPE = "cmd_open_type";

        private Bundle bundle;
        private FragmentManager fragmentManager;

        public Bundle getBundle() {
            return this.bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public void setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public FragmentManager getFragmentManager() {
            return  this.fragmentManager;
        }
    }
}
