/*
 * Each public entry point turns its input into one message string, and the upgrade variant also
 * passes a link. All of them go through show, which puts both in the intent and starts this
 * activity. onCreate rebuilds the dialog from those extras: OK always, plus an upgrade button only
 * when a non-empty link is present. Dismissing the dialog in any way finishes the activity.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Tells why the meeting ended (the engine's leave reason, an error code, a free meeting's upgrade
 * offer, an expired sign-in) in a dialog over the app, then closes.
 */
public class MeetingEndMessageActivity extends ZMActivity {
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_UPGRADE_URL = "upgradeUrl";
    /** Leave reason of a network failure. */
    private static final int REASON_NETWORK = 7;

    public static void showEndMessage(Context context, int reason) {
        show(context, context.getString(R.string.zm_msg_conffail_callover_confirm), null);
    }

    public static void showEndMessageWithErrorCode(Context context, int reason, int errorCode) {
        // Reason 7 picks the network text and any other reason the unknown-error text. Both take
        // the error code as text, so code 5003 shows as "5003".
        show(context, context.getString(reason == REASON_NETWORK ? R.string.zm_msg_conffail_neterror_confirm
                : R.string.zm_msg_conffail_unknownerror_confirm, String.valueOf(errorCode)), null);
    }

    /** The meeting ended; message replaces the default text when given. */
    public static void showDefaultEndMessage(Context context, @Nullable String message) {
        // Only null falls back to the default text; an empty string is shown as given.
        show(context, message != null ? message : context.getString(R.string.zm_msg_conffail_callover_confirm), null);
    }

    /** A free meeting ended at its time limit: offers the upgrade page. */
    public static void showUpgradeMessage(Context context, int giftMeetingCount, String upgradeUrl, boolean isWebinar) {
        show(context, context.getString(R.string.zm_inapp_subscription_upgrade_free_meeting_title_287870), upgradeUrl);
    }

    public static void showTokenExpired(Activity activity) {
        show(activity, activity.getString(R.string.zm_msg_conffail_unknownerror_confirm, "token"), null);
    }

    private static void show(Context context, String message, @Nullable String upgradeUrl) {
        Intent intent = new Intent(context, MeetingEndMessageActivity.class)
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_UPGRADE_URL, upgradeUrl);
        // Starting an activity from a service or the application context requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String upgradeUrl = getIntent().getStringExtra(EXTRA_UPGRADE_URL);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> finish());
        // A null or empty link gives a dialog with OK only.
        if (upgradeUrl != null && !upgradeUrl.isEmpty()) {
            builder.setNeutralButton(R.string.zm_subscription_upgrade_desc_287271,
                    (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upgradeUrl))));
        }
        builder.show();
    }
}
