package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.JoinUrlAuthHandler;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Joins the meeting of a join link (the intent's data): a link carrying sign-in results goes
 * through JoinUrlAuthHandler first, which may show the login screen; then the link is handed to
 * the meeting service and this screen closes.
 */
public class JoinByURLActivity extends ZMActivity {
    private static final String ARG_SCREEN_NAME = "screenName";
    private static final String ARG_PASSWORD = "password";
    /** Action type of a link that brings sign-in results (a token). */
    private static final int ACTION_AUTH = 8;

    public static void show(Context context, String url, @Nullable String screenName, @Nullable String password) {
        Intent intent = new Intent(context, JoinByURLActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra(ARG_SCREEN_NAME, screenName);
        intent.putExtra(ARG_PASSWORD, password);
        // Always a new task, since the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // Without a link there is nothing to join.
        if (data == null) {
            finish();
            return;
        }
        // A link without a token goes straight to joining; one with a token goes to the handler
        // first.
        if (data.getQueryParameter("token") == null) {
            continueJoin();
        } else if (JoinUrlAuthHandler.handleAuthUri(this, ACTION_AUTH, data)) {
            finish();
        }
    }

    /** The web sign-in finished; the join goes on. */
    public void onWebSignedOn() {
        continueJoin();
    }

    public void continueJoin() {
        Uri data = getIntent().getData();
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        // The screen closes even when there is no link or meeting service.
        if (data != null && service != null) {
            service.handZoomWebUrl(data.toString());
        }
        finish();
    }
}
