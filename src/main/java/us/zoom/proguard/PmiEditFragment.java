/*
 * Hosts the BasePmiEditFragment edit screen inside a ZMActivity. show adds it to the activity's
 * content container under the class name as tag, and find looks it up by that same tag. The open*
 * overrides each launch an option screen or selector, every one with its own request code between
 * 2001 and 2013. finishWithResult and finishAndAnimate both hide the keyboard and then finish the
 * host activity, the first one also returning the edited meeting item.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ApproveOrBlockRegionsOptionActivity;
import com.belrozo.videobox.AudioOptionActivity;
import com.belrozo.videobox.DataRegionsOptionActivity;
import com.belrozo.videobox.E2EOptionActivity;
import com.belrozo.videobox.MMSelectContactsActivity;
import com.belrozo.videobox.TrackFieldOptionActivity;
import com.belrozo.videobox.confapp.meeting.ApproveOrBlockRegionsOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.AudioOptionParcelItem;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.uicommon.activity.ZMActivity;

public class PmiEditFragment extends BasePmiEditFragment {
    private static final String TAG = "ZmPMIEditFragment";

    @Nullable
    public static PmiEditFragment find(@Nullable ZMActivity fragment) {
        // A null activity yields null without touching any fragment manager.
        if (fragment == null) {
            return null;
        } else {
            Fragment fragmentByTag = fragment.getSupportFragmentManager().findFragmentByTag(PmiEditFragment.class.getName());
            // A fragment found under this tag but of another type also yields null.
            return fragmentByTag instanceof PmiEditFragment ? (PmiEditFragment)fragmentByTag : null;
        }
    }

    public static void show(@Nullable ZMActivity activity) {
        if (activity == null) {
            return;
        }
        PmiEditFragment fragment = new PmiEditFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty but set, so getArguments returns a bundle rather than
        // null.
        fragment.setArguments(args);
        // commit runs the add asynchronously, so find called right after show may not see the
        // fragment yet.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, PmiEditFragment.class.getName()).commit();
    }

    @Override
    public void openSupportJbh(@NonNull Bundle bundle) {
        FragmentActivity activity = getActivity();
        // showSelectFragment needs a ZMActivity; under any other host the request is silently
        // ignored.
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        // Writes into the caller's bundle, so "support_jbh_time" stays false in that bundle after
        // this returns.
        bundle.putBoolean("support_jbh_time", false);
        SelectWRAndJBHFragment.showSelectFragment((ZMActivity)activity, bundle, 2013, PmiEditFragment.class.getName());
    }

    @Override
    public void openApproveOrBlockRegions(ApproveOrBlockRegionsOptionParcelItem item, String requestKey) {
        // Each launcher in this fragment passes a different request code: 2011 here, then 2005,
        // 2008, 2010, 2001, 2004, 2009, and 2013 for the selector above.
        ApproveOrBlockRegionsOptionActivity.show(this, 2011, item, requestKey);
    }

    @Override
    public void openAudioOption(AudioOptionParcelItem item, String requestKey) {
        AudioOptionActivity.show(this, 2005, item, requestKey);
    }

    @Override
    public void openDataRegions(DataRegionsParcelItem item, String requestKey) {
        DataRegionsOptionActivity.show(this, 2008, item, requestKey);
    }

    @Override
    public void openTrackingField(TrackingFieldInfo info) {
        TrackFieldOptionActivity.show(this, 2010, info);
    }

    @Override
    protected void finishWithResult(ScheduledMeetingItem item) {
        // Hides the keyboard first, while the view is still attached.
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        Activity activity = getActivity();
        if (activity != null) {
            Intent data = new Intent();
            data.putExtra("meetingItem", item);
            // The edited item travels under "meetingItem" with RESULT_OK; if the fragment is
            // detached, no result is set and nothing finishes.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    @Override
    public void openAuth(String oldAuthOptions, String oldLocalAuthOptions, ArrayList<LoginMeetingAuthItem> withWebinar, String withUserList) {
        ScheduleChooseUserTypeFragment.show(this, 2001, oldAuthOptions, oldLocalAuthOptions, withWebinar, withUserList);
    }

    @Override
    public void openSelectContacts(SelectContactsParamter selectContactsParamter) {
        MMSelectContactsActivity.show(this, selectContactsParamter, 2004, null);
    }

    @Override
    public void openE2EOption(boolean shouldShowOption, String requestKey) {
        E2EOptionActivity.show(this, 2009, shouldShowOption, requestKey);
    }

    @Override
    protected void onContentView(View contentView) {
    }

    @Override
    protected void finishAndAnimate(boolean shouldAnimate) {
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            if (!shouldAnimate) {
                // Called after finish so that it applies to the closing transition; zero resources
                // suppress the exit animation.
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
