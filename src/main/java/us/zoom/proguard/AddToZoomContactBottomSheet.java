/*
 * Shows a bottom sheet with a contact's name and email and a send button that adds the email as a
 * buddy through the messenger. Callers go through show, which rejects missing input and stores
 * both strings as fragment arguments under TAG. onViewCreated reads them back to fill the views
 * and wire the button. A successful add is reported to a parent fragment that implements
 * OnContactAddedListener, and the sheet then dismisses itself by the same TAG.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.Locale;

import us.zoom.videomeetings.R;

public class AddToZoomContactBottomSheet extends ZMBaseBottomSheetFragment {
    /**
     * Used both as the fragment tag when showing and as the lookup key in dismiss, so the two uses
     * must keep the same value.
     */
    private static final String TAG = "IMAddToZoomContactBottomSheet";

    private static final String ARG_USERNAME = "arg_username";
    private static final String ARG_EMAIL = "arg_email";

    /**
     * Returns without showing when the manager is null or either string is null or empty.
     * Otherwise shouldShow gets the tag and arguments to decide, and showNow adds the sheet
     * synchronously.
     */
    public static void show(FragmentManager fm, String userName, String email) {
        if (fm == null || TextUtils.isEmpty(userName) || TextUtils.isEmpty(email)) {
            return;
        }

        Bundle args = BundleUtils.createBundle(ARG_USERNAME, userName, ARG_EMAIL, email);

        if (shouldShow(fm, TAG, args)) {
            AddToZoomContactBottomSheet sheet = new AddToZoomContactBottomSheet();
            sheet.setArguments(args);
            sheet.showNow(fm, TAG);
        }
    }

    /**
     * 判断是否是本人的邮箱
     * @param email 邮箱
     * @return true：本人；false：不是本人
     */
    private boolean isSelfEmail(String email) {
        // Each missing step (no messenger, no own buddy, no own email) returns false, so the send
        // goes ahead as it would for another person's email.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy == null) {
            return false;
        }

        String myEmail = buddy.getEmail();
        if (myEmail == null) {
            return false;
        }

        // Only the own address is lowercased, with Locale.US so the result does not depend on the
        // device locale; the argument is compared as given.
        return StringUtils.isEqual(email, myEmail.toLowerCase(Locale.US));
    }

    /**
     * Called by the click handler after a send attempt as well as by outside callers; the result
     * comes from the base lookup by TAG.
     */
    public static boolean dismiss(FragmentManager fm) {
        return ZMBaseBottomSheetFragment.dismiss(fm, TAG);
    }

    @Nullable
    @Override
    protected View onGetContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.zm_im_add_to_zoom_contact_bottom_sheet, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the views keep their layout defaults and the send button gets no click
        // listener.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String userName = arguments.getString(ARG_USERNAME);
        String email = arguments.getString(ARG_EMAIL);

        TextView textName = view.findViewById(R.id.textContactName);
        textName.setText(userName);
        TextView textEmail = view.findViewById(R.id.textContactEmail);
        textEmail.setText(email);

        // Both branches use the same format string and change only the inserted phrase. With no
        // messenger the exclude-status phrase is used.
        String desc;
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null && zoomMessenger.isShowPresenceToExternalContacts()) {
            desc = getString(R.string.zm_im_add_to_zoom_contact_send_desc_224840, getString(R.string.zm_mm_lbl_add_contact_include_status_168698));
        } else {
            desc = getString(R.string.zm_im_add_to_zoom_contact_send_desc_224840, getString(R.string.zm_mm_lbl_add_contact_exclude_status_168698));
        }
        TextView textDesc = view.findViewById(R.id.textDesc);
        textDesc.setText(desc);

        Button sendButton = view.findViewById(R.id.btnSend);
        // Posted so the check runs after layout, when getLineCount reflects how the label wrapped;
        // a one-line label keeps its padding. The activity check skips the work if the fragment
        // was detached before the post ran.
        sendButton.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                int padding = activity.getResources().getDimensionPixelSize(R.dimen.zm_padding_smallest_minus_size);
                if (sendButton.getLineCount() > 1) {
                    sendButton.setPadding(sendButton.getPaddingLeft(), padding, sendButton.getCompoundPaddingRight(), padding);
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid email or the user's own email returns here without dismissing, so the
                // sheet stays open.
                if (!StringUtils.isValidEmail(email) || isSelfEmail(email)) {
                    return;
                }
                boolean success = false;
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger != null) {
                    success = zoomMessenger.addBuddyByEmailToXmpp(email);
                }
                // The parent is told only on success, but the sheet is dismissed whether or not
                // the add succeeded or a messenger existed.
                if (success) {
                    Fragment parent = getParentFragment();
                    if (parent instanceof OnContactAddedListener) {
                        ((OnContactAddedListener)parent).onContactAdded(email);
                    }
                }
                dismiss(getFragmentManager());
            }
        });
    }



    /**
     * Implemented by the fragment hosting this sheet to receive the email of a contact that was
     * just added.
     */
    public interface OnContactAddedListener {
        void onContactAdded(String email);
    }
}
