/*
 * Shows the contacts settings screen: a back button plus options for phone contacts and contact
 * requests, each routed through onClick. Every action branches on whether the device is a tablet.
 * On tablets, sub-screens open as dialog fragments in the fragment manager of type 1, and back
 * sends a close route result. On phones, sub-screens open as full screens, and back dismisses the
 * dialog or finishes the activity. The phone-contacts flow on phones returns to onActivityResult
 * with request code 100, which refreshes the phone-registration state of an IMActivity host.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ContactsSettingsFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Equals the literal 100 used by openPhoneContacts and onActivityResult; these values must
     * stay the same for the result to be handled.
     */
    private static final int REQUEST_CODE_CONTACTS = 100;

    /**
     * The view fields are assigned in onCreateView and are null before it runs.
     */
    private View backButton;

    private View contactRequestsOption;

    private View phoneContactsOption;

    /**
     * On tablets, back only posts a close action to the settings route, and if no manager of type
     * 1 exists the tap does nothing. On phones, a dialog is dismissed; otherwise the host activity
     * is finished if one is attached.
     */
    private void handleBack() {
        FragmentManager fragmentManagerByType;
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if ((fragmentManagerByType = getFragmentManagerByType(1)) != null) {
                FragmentResultUtil.sendFragmentResult("route_action", "fragment_route_close", fragmentManagerByType, "tablet_settings_fragment_route");
                return;
            }
            return;
        }
        if (getShowsDialog()) {
            dismiss();
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Requires a ZMActivity host. Any other host is reported as a ClassCastException through
     * ErrorReporter instead of being thrown, and nothing opens.
     */
    private void openContactRequests() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof ZMActivity) {
            ZMActivity zMActivity = (ZMActivity) getActivity();
            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                PaddedDialogFragment.show(getFragmentManagerByType(1), 0);
            } else {
                ContactRequestsFragment.show(zMActivity, 0);
            }
        } else {
            ErrorReporter.reportRuntimeException(new ClassCastException(StringBuilderHelper.createStringBuilder("ZMDialogFragment-> onClickContactRequests: ").append(getActivity()).toString()));
        }
    }

    /**
     * The tablet path hands the dialog code 100 and this class's name. The phone path passes this
     * fragment so that the result comes back to onActivityResult.
     */
    private void openPhoneContacts() {
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                AddrBookSettingDialogFragment.show(getFragmentManagerByType(1), 100, ContactsSettingsFragment.class.getName());
            }
        } else {
            AddrBookSettingFragment.show(this, 100);
        }
    }

    /**
     * A null fragment is ignored; otherwise the new screen starts with an empty Bundle of
     * arguments.
     */
    public static void launch(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        SimpleActivity.show(fragment, ContactsSettingsFragment.class.getName(), new Bundle(), 0, 3, false, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Refreshes the phone-registration state only for this request code with RESULT_OK
        // inside an IMActivity.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && (getActivity() instanceof IMActivity)) {
            ((IMActivity) getActivity()).updatePhoneNumberRegistered(ZmPTApp.getInstance().getContactApp().isPhoneNumberRegistered());
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            handleBack();
        } else if (id == R.id.optionPhoneContacts) {
            openPhoneContacts();
        } else if (id == R.id.optionContactRequests) {
            openContactRequests();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent, so the root's layout attributes are not applied from a
        // container.
        View inflate = layoutInflater.inflate(R.layout.zm_setting_contacts, null);
        this.backButton = inflate.findViewById(R.id.btnBack);
        this.phoneContactsOption = inflate.findViewById(R.id.optionPhoneContacts);
        this.contactRequestsOption = inflate.findViewById(R.id.optionContactRequests);
        // Tablet styling: a white title bar, the primary text color and the tablet back icon.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            inflate.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) inflate.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            ((ImageButton) this.backButton).setImageDrawable(getResources().getDrawable(R.drawable.zm_ic_back_tablet));
        }
        // The phone-contacts option is clickable on every phone and on tablets with telephony;
        // tablets without telephony hide it, so its click path never runs there.
        if (!DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) || DeviceUtils.hasPhoneFeature(VideoBoxApplication.getNonNullInstance())) {
            this.phoneContactsOption.setOnClickListener(this);
        } else {
            this.phoneContactsOption.setVisibility(View.GONE);
        }
        this.backButton.setOnClickListener(this);
        this.contactRequestsOption.setOnClickListener(this);
        return inflate;
    }
}
