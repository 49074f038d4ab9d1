/*
 * Shows a confirmation screen for a single contact. onCreateView inflates the layout and keeps its
 * views, then onActivityCreated reads the jid and the serialized contact from the arguments and
 * fills in the avatar, the name and a label. The contact data comes from the passed-in object when
 * the jid is an extended email, and from the messenger's buddy lookup otherwise. Tapping the add
 * button closes the fragment and hands the original arguments back as its result, while the back
 * button only closes it.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public class AddContactFragment extends ZMDialogFragment implements View.OnClickListener {
    public static final String JID_ARG = "jid";
    public static final String CONTACT_ARG = "contact";
    private View btnBack;
    private AvatarView avatarView;
    private TextView nameView;
    private TextView labelView;
    private Button addContactButton;
    private String jid;
    private ZmBuddyMetaInfo contact;

    /**
     * Runs after onCreateView in the fragment lifecycle, so the view fields used below are already
     * set. Nothing is filled in when the arguments, the jid or the messenger are missing, or when
     * no buddy info is found; the views then keep their layout defaults.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getActivity(), !ZmUiUtils.isNightMode(), R.color.zm_white, StatusBarHelper.isStatusBarColorLocked(getActivity()));
        if (getArguments() != null) {
            this.jid = getArguments().getString(JID_ARG);
            this.contact = (ZmBuddyMetaInfo) getArguments().getSerializable(CONTACT_ARG);
            if (!TextUtils.isEmpty(jid)) {
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger != null) {
                    ZmBuddyMetaInfo buddyMetaInfo = null;
                    // For an extended-email jid the buddy lookup is skipped and the contact from
                    // the arguments is used as is, which may itself be null.
                    if (BuddyNameHelper.isExtendEmail(jid)) {
                        buddyMetaInfo = contact;
                    } else {
                        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
                        if (buddy != null) {
                            buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                        }
                    }
                    if (buddyMetaInfo != null) {
                        // Extended-email contacts get a default avatar model, and all others get
                        // one built from their buddy info.
                        if (buddyMetaInfo.ismIsExtendEmailContact()) {
                            avatarView.setAvatarModel(ZmChatUIHelper.createDefaultAvatarModel(buddyMetaInfo));
                        } else {
                            avatarView.setAvatarModel(ZmChatUIHelper.createAvatarModel(buddyMetaInfo));
                        }
                        avatarView.setContentDescription(getString(R.string.zm_accessibility_contact_avatar_75690, buddyMetaInfo.getScreenName()));
                        nameView.setText(buddyMetaInfo.getScreenName());
                        String label;
                        // The same label template is filled with one of two inserted strings,
                        // chosen by whether presence is shown to external contacts.
                        if (zoomMessenger.isShowPresenceToExternalContacts()) {
                            label = getString(R.string.zm_mm_lbl_add_contact_221346, getString(R.string.zm_mm_lbl_add_contact_include_status_168698));
                        } else {
                            label = getString(R.string.zm_mm_lbl_add_contact_221346, getString(R.string.zm_mm_lbl_add_contact_exclude_status_168698));
                        }
                        labelView.setText(label);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // finishFragment(-1) runs before the result is sent, and the result Bundle is a copy of
        // the original arguments, so the receiver gets back the same jid and contact keys.
        if (id == R.id.zm_add_contact_btn) {
            finishFragment(-1);
            onFragmentResult(new Bundle(getArguments()));
        } else if (id == R.id.btnBack) {
            finishFragment(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_contact, container, false);
        btnBack = view.findViewById(R.id.btnBack);
        avatarView = view.findViewById(R.id.zm_add_contact_avatarView);
        nameView = view.findViewById(R.id.zm_add_contact_name);
        labelView = view.findViewById(R.id.zm_add_contact_label);
        addContactButton = view.findViewById(R.id.zm_add_contact_btn);
        btnBack.setOnClickListener(this);
        addContactButton.setOnClickListener(this);
        return view;
    }
}
