/*
 * Singleton that records launch diagnostics: the launch intent and its time, the latest recorded
 * intent, a capped count of recorded intents, a state message and a device-support flag.
 * getDebugInfo joins them with the current time into one line so the time since launch can be
 * worked out from the output.
 */
package us.zoom.proguard;

import android.content.Intent;

public class LaunchIntentState {
    private static LaunchIntentState sInstance;
    private String mLaunchIntentData;
    private String mIntentData;
    /**
     * Stops at 100: the hundred-and-first and later recordIntent calls leave it at 100.
     */
    int mTimes = 0;
    /**
     * Zero until setLaunchIntent runs, so a zero in the debug line means no launch intent was
     * recorded.
     */
    long mLaunchIntentTime = 0;
    private String mState;
    boolean mIsDeviceSupported = true;

    private LaunchIntentState() {
    }

    public static LaunchIntentState getInstance() {
        if (sInstance == null) {
            sInstance = new LaunchIntentState();
        }
        return sInstance;
    }

    public String getDebugInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("launch intent data=");
        sb.append(StringUtils.safeString(mLaunchIntentData));
        sb.append("intent data=");
        sb.append(StringUtils.safeString(mIntentData));
        sb.append(";mTimes=");
        sb.append(mTimes);
        sb.append(";mLaunchIntentTime=");
        sb.append(mLaunchIntentTime);
        sb.append(";mNowTime=");
        // Current time printed next to mLaunchIntentTime; for example 5000 and 12000 mean 7
        // seconds since launch.
        sb.append(System.currentTimeMillis());
        sb.append(";isDeviceSupported=");
        sb.append(mIsDeviceSupported);
        sb.append(";mState=");
        sb.append(StringUtils.safeString(mState));
        return sb.toString();
    }

    public void recordIntent(Intent intent) {
        // A null intent is stored as an empty string, so the debug line never prints null for this
        // field.
        mIntentData = intent == null ? "" : intent.toString();
        if (mTimes < 100) {
            ++mTimes;
        }
    }

    public void setState(String msg) {
        mState = msg;
    }

    public void setDeviceSupported(boolean supported) {
        mIsDeviceSupported = supported;
    }

    public void setLaunchIntent(Intent intent) {
        mLaunchIntentTime = System.currentTimeMillis();
        mLaunchIntentData = intent == null ? "" : intent.toString();
    }

}
