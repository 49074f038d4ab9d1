/*
 * Routes the meeting-schedule option screens to dialogs. Each route method stamps a bundle with
 * the target's class name and a fixed request code through routeArgs, adds the option's data, and
 * shows the matching dialog on the given FragmentManager. It does nothing when the manager is
 * null. When a dialog closes, closeFromDialog compares the stamped name with the receiving
 * fragment and hands the bundle over under that request code. The remaining methods read account
 * data from the current user settings or the meeting helper, and return empty, false or null when
 * these are absent.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.common.user.PTUserSetting;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.ptapp.CustomDCInfo;
import com.belrozo.videobox.ptapp.TemplateItem;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.business.model.SelectContactsParamter;

/**
 * Tablet routing of the schedule sub-screens: each option opens as a dialog in the route fragment
 * manager, tagged with the target class and the request code the phone flow uses for the same
 * option; the dialog's result comes back as an activity result on the target.
 */
public class DataRegionsRepository {

    /**
     * Writes the two keys that closeFromDialog reads back. It changes the given bundle in place
     * and returns that same bundle.
     */
    private static Bundle routeArgs(Bundle bundle, String target, int requestCode) {
        bundle.putString("route_target_classname", target);
        bundle.putInt("route_request_code", requestCode);
        return bundle;
    }

    /** Route args for a picker opened from a dialog; showAsDialog is kept under "show_as_dialog". */
    public static Bundle putRouteArgs(Bundle bundle, String target, int requestCode, boolean showAsDialog) {
        // show_as_dialog is written before the route keys, and the same bundle is returned.
        bundle.putBoolean("show_as_dialog", showAsDialog);
        return routeArgs(bundle, target, requestCode);
    }

    public static void routeWithBundle(String target, FragmentManager fm, Bundle bundle) {
        if (fm != null) {
            // The caller's bundle is stamped in place with request code 2013, so the caller's own
            // keys reach the dialog together with the route keys.
            TabletScheduleDialog.show(fm, routeArgs(bundle, target, 2013));
        }
    }

    public static void routeApproveOrBlockRegions(String target, FragmentManager fm, ApproveOrBlockRegionsOptionParcelItem item, String userId) {
        if (fm == null) {
            return;
        }
        // Each route uses its own request code, 2011 here, so the target can tell in
        // onActivityResult which option came back.
        Bundle bundle = routeArgs(new Bundle(), target, 2011);
        bundle.putParcelable("ARG_SELECT_REGIONS_ITEM", item);
        bundle.putString("ARG_USER_ID", userId);
        ApproveOrBlockRegionsDialog.show(fm, bundle);
    }

    public static void routeAudioOption(String target, FragmentManager fm, AudioOptionParcelItem item, String userId) {
        if (fm == null) {
            return;
        }
        Bundle bundle = routeArgs(new Bundle(), target, 2005);
        bundle.putParcelable("ARG_SELECT_AUDIO_OPTION_ITEM", item);
        bundle.putString("ARG_USER_ID", userId);
        DialInCountrySelectDialog.show(fm, bundle);
    }

    public static void routeDataRegions(String target, FragmentManager fm, DataRegionsParcelItem item, String userId) {
        if (fm == null) {
            return;
        }
        Bundle bundle = routeArgs(new Bundle(), target, 2008);
        bundle.putParcelable("ARG_SELECT_DATA_REGIONS_ITEM", item);
        bundle.putString("ARG_USER_ID", userId);
        DataRegionSelectDialog.show(fm, bundle);
    }

    public static void routeTemplate(String target, FragmentManager fm, TemplateItem item, String userId) {
        if (fm == null) {
            return;
        }
        Bundle bundle = routeArgs(new Bundle(), target, 2012);
        bundle.putParcelable("ARG_SELECT_TEMPLATE_ITEM", item);
        bundle.putString("ARG_USER_ID", userId);
        SelectTemplateDialog.show(fm, bundle);
    }

    public static void routeTrackingField(String target, FragmentManager fm, TrackingFieldInfo info) {
        if (fm == null) {
            return;
        }
        Bundle bundle = routeArgs(new Bundle(), target, 2010);
        bundle.putParcelable("ARG_SELECT_TRACK_FIELD_ITEM", info);
        // Only the tracking field info goes along, and no user id is passed, unlike the
        // neighbouring routes.
        CloseRouteDialogFragment.showFragment(fm, bundle);
    }

    public static void routeLoginAuth(String target, FragmentManager fm, String authId, String deletedAuthId, ArrayList<LoginMeetingAuthItem> authList, String userId) {
        if (fm == null) {
            return;
        }
        Bundle bundle = routeArgs(new Bundle(), target, 2001);
        bundle.putString("extra_meeting_auth_id", authId);
        bundle.putString("extra_deleted_method_auth_id", deletedAuthId);
        // putParcelableArrayList requires an ArrayList, which is why the parameter is typed
        // ArrayList and not List.
        bundle.putParcelableArrayList("extra_meeting_auth_list", authList);
        bundle.putString("arg_user_id", userId);
        ChooseUserTypeDialogFragment.show(fm, bundle);
    }

    public static void routeSelectContacts(String target, FragmentManager fm, SelectContactsParamter paramter) {
        if (fm != null) {
            // The target and request code 2004 go to showWithParams directly instead of through
            // routeArgs.
            SelectContactsDialog.showWithParams(fm, paramter, null, target, 2004);
        }
    }

    public static void routeResult(String target, FragmentManager fm, boolean e2eSelected, String userId) {
        if (fm == null) {
            return;
        }
        Bundle bundle = routeArgs(new Bundle(), target, 2009);
        // The selected end-to-end choice travels as a boolean beside the user id.
        bundle.putBoolean("ARG_SELECT_E2E_TYPE", e2eSelected);
        bundle.putString("ARG_USER_ID", userId);
        TabletRouteDialogFragment.show(fm, bundle);
    }

    public static void routeMeetingBundle(String target, FragmentManager fm, Bundle bundle) {
        if (fm != null) {
            // The bundle is stamped with 2006 before showIfNeeded runs, so it is changed even if
            // no dialog appears.
            JbhTimeSelectDialogFragment.showIfNeeded(fm, routeArgs(bundle, target, 2006));
        }
    }

    public static void routeBack(String target, FragmentManager fm) {
        if (fm != null) {
            // The dialog starts from an empty bundle, so it receives only the route keys with
            // request code 2000.
            ScheduleTimeZoneDialog.show(fm, routeArgs(new Bundle(), target, 2000));
        }
    }

    /**
     * Hands a closed dialog's result to the fragment it was routed for, as a RESULT_OK activity
     * result under the request code it was opened with; results for other targets are ignored.
     */
    public static void closeFromDialog(Fragment fragment, Bundle bundle, String target) {
        // target is dereferenced, so it must not be null. A bundle without the key gives null from
        // getString and fails the match.
        if (!target.equals(bundle.getString("route_target_classname"))) {
            return;
        }
        // The fragment's onActivityResult is called directly, not through an activity. The whole
        // bundle, route keys included, is copied into the Intent's extras.
        fragment.onActivityResult(bundle.getInt("route_request_code"), -1, new Intent().putExtras(bundle));
    }

    /** The account's custom data regions; empty without user settings. */
    public static List<CustomDCInfo> getCustomDataRegions(String userId) {
        PTUserSetting setting = UserSettingAccess.getUserSetting2();
        // When there are no settings, each call returns a new empty list.
        return setting == null ? new ArrayList<CustomDCInfo>() : setting.getCustomDataRegions(userId);
    }

    /** The account's meeting templates; empty without user settings. */
    public static List<TemplateItem> getTemplateItems(String userId) {
        PTUserSetting setting = UserSettingAccess.getUserSetting2();
        return setting == null ? new ArrayList<TemplateItem>() : setting.getTemplateItems(userId);
    }

    /**
     * The manual-admit variant for a waiting room type: a manual type (2 to 4) is kept, any other
     * falls back to the plain manual type 2.
     */
    public static int toExtWrType(int wrType) {
        // Examples: 3 stays 3, while 0, 1 or 5 all become 2.
        return wrType >= 2 && wrType <= 4 ? wrType : 2;
    }

    /** Whether the user's account offers end-to-end encrypted meetings; false without user settings. */
    public static boolean isSupported(String userId) {
        PTUserSetting setting = UserSettingAccess.getUserSetting2();
        // The && short-circuits, so the settings are queried only when they exist.
        return setting != null && setting.isE2EMeetingSupported(userId);
    }

    /** Whether the web settings turned the personal meeting id off for the user; false without user settings. */
    public static boolean isDisablePmiFromWeb(String userId) {
        PTUserSetting setting = UserSettingAccess.getUserSetting2();
        return setting != null && setting.isDisablePmiFromWeb(userId);
    }

    /** The user's personal meeting as the engine's meeting helper holds it, or null. */
    public static ScheduledMeetingItem getSelfPMIMeetingItem() {
        MeetingHelper helper = ConfMeetingHelper.getMeetingHelper2();
        // A missing helper and a missing personal meeting item both give null. Otherwise the proto
        // is converted by ScheduledMeetingItem.fromMeetingInfo.
        MeetingInfoProtos.MeetingInfoProto info = helper == null ? null : helper.getPmiMeetingItem();
        return info == null ? null : ScheduledMeetingItem.fromMeetingInfo(info);
    }
}
