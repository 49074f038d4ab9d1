/*
 * Builds an ImageView as the whole content, then finds the message through the messenger, its
 * session and the message id. That message's local file, picked by fileIndex, is loaded into the
 * view with Glide. Each lookup in the chain can give null, and then nothing is loaded and the
 * screen stays empty.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.bumptech.glide.Glide;

import java.util.List;

import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.uicommon.activity.ZMActivity;

/** Shows an image of a chat message full screen. */
public class MMImageListActivity extends ZMActivity {
    private static final String EXTRA_SESSION_ID = "sessionId";
    private static final String EXTRA_MESSAGE_ID = "messageId";
    private static final String EXTRA_FILE_INDEX = "fileIndex";

    public static void show(Context context, String sessionId, String messageId, long fileIndex,
            List<MMMessageItem> messageItems) {
        context.startActivity(new Intent(context, MMImageListActivity.class).putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_MESSAGE_ID, messageId).putExtra(EXTRA_FILE_INDEX, fileIndex));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // A missing messenger stops the chain here, and a missing session stops it on the next
        // line.
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(getIntent().getStringExtra(EXTRA_SESSION_ID));
        ZoomMessage message = session == null ? null : session.getMessageById(getIntent().getStringExtra(EXTRA_MESSAGE_ID));
        if (message != null) {
            // The file index defaults to 0 when the extra is absent. Glide loads asynchronously
            // and ties the request to this activity's lifecycle.
            Glide.with(this).load(message.getLocalFilePath(getIntent().getLongExtra(EXTRA_FILE_INDEX, 0))).into(image);
        }
    }
}
