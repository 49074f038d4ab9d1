/*
 * Sends and receives emoji events as broadcasts within the app. sendBroadcast packs an event's
 * type and data into an intent addressed to this package. A registered instance records a used
 * emoji (type 2, a string param) in the recent emojis and cancels the emoji package download on
 * type 3; other types are ignored.
 */
package com.belrozo.videobox.emoji;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.core.data.common.ZmStringParam;
import us.zoom.proguard.CommonEmojiHelper;
import us.zoom.proguard.IpcData;

/**
 * Carries emoji events to the pre-meeting side: an emoji used (type 2, its short name) is added to
 * the recent emojis; type 3 cancels the emoji package download.
 */
public class ZmPtEmojiBroadCastReceiver extends BroadcastReceiver {
    private static final String ACTION = "us.zoom.videomeetings.action.PT_EMOJI";
    private static final String EXTRA_TYPE = "ipcType";
    private static final String EXTRA_DATA = "ipcData";
    private static final int TYPE_EMOJI_USED = 2;
    private static final int TYPE_CANCEL_DOWNLOAD = 3;

    public static void sendBroadcast(@NonNull IpcData<?> data) {
        Context context = VideoBoxApplication.getNonNullInstance();
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra(EXTRA_TYPE, data.getType()).putExtra(EXTRA_DATA, data.getData()));
    }

    public void register(@NonNull Context context) {
        IntentFilter filter = new IntentFilter(ACTION);
        // From API 33 the not-exported flag keeps other apps' broadcasts out; earlier versions use
        // the call without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing type reads as -1 and matches nothing.
        int type = intent.getIntExtra(EXTRA_TYPE, -1);
        if (type == TYPE_EMOJI_USED) {
            ZmStringParam emoji = intent.getParcelableExtra(EXTRA_DATA);
            // The param is null when the data extra is absent, and then nothing is recorded.
            if (emoji != null) {
                CommonEmojiHelper.getInstance().getRecentHandler().addFrequentUsedEmoji(emoji.getValue(), false);
            }
        } else if (type == TYPE_CANCEL_DOWNLOAD) {
            // Type 3 carries no data; only the type is read.
            CommonEmojiHelper.getInstance().cancelEmojiDownload();
        }
    }
}
