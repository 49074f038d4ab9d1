/*
 * Contact details screen. Each show overload puts a serializable contact into the intent and
 * starts this activity for a result. onCreate reads the contact back and fills a single text view
 * with its name and email.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.uicommon.activity.ZMActivity;

/** The details of a contact: its name and email. */
public class AddrBookItemDetailsActivity extends ZMActivity {
    /**
     * Extra key shared by createIntent and onCreate; changing it on only one side loses the
     * contact.
     */
    private static final String ARG_CONTACT = "contact";

    private static Intent createIntent(Context context, ZmBuddyMetaInfo contact) {
        return new Intent(context, AddrBookItemDetailsActivity.class).putExtra(ARG_CONTACT, contact);
    }

    public static void show(Fragment fragment, ZmBuddyMetaInfo contact, int requestCode) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        fragment.startActivityForResult(createIntent(fragment.requireContext(), contact), requestCode);
    }

    public static void show(ZMActivity activity, ZmBuddyMetaInfo contact, int requestCode) {
        activity.startActivityForResult(createIntent(activity, contact), requestCode);
    }

    /** Opened from a chat (sessionId); oneToOne tells whether it is the chat with this contact. */
    public static void show(Fragment fragment, String sessionId, ZmBuddyMetaInfo contact, boolean oneToOne, int requestCode) {
        show(fragment, contact, requestCode);
    }

    public static void show(ZMActivity activity, ZmBuddyMetaInfo contact, boolean oneToOne, int requestCode) {
        show(activity, contact, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView details = new TextView(this);
        ZmBuddyMetaInfo contact = (ZmBuddyMetaInfo) getIntent().getSerializableExtra(ARG_CONTACT);
        // Without the extra, the text view stays empty and the screen still opens.
        if (contact != null) {
            // Name and email on two lines; a null field shows as the text "null" through string
            // concatenation.
            details.setText(contact.getScreenName() + "\n" + contact.getAccountEmail());
        }
        setContentView(details);
    }
}
