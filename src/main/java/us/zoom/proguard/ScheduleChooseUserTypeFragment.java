/*
 * Lets the user pick a meeting authentication item while scheduling and returns the choice to the
 * caller. show packs the auth IDs, the item list and the user ID into arguments and opens this
 * fragment in SimpleActivity for a result. Selecting an item sets RESULT_OK with that item and
 * closes the fragment.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.schedule.ZmBaseScheduleChooseUserTypeFragment;
import com.belrozo.videobox.ptapp.dataitem.LoginMeetingAuthItem;

import java.util.ArrayList;

public class ScheduleChooseUserTypeFragment extends ZmBaseScheduleChooseUserTypeFragment {
    private static final String TAG = "ZmScheduleChooseUserTypeFragment";

    public static void show(@Nullable Fragment fragment, int requestCode, @Nullable String extraId,
                            @Nullable String authId, @Nullable ArrayList<LoginMeetingAuthItem> list, @Nullable String userId) {
        // A null host fragment makes the call a no-op, since there is nothing to start from or
        // report back to.
        if (fragment == null) {
            return;
        }

        Bundle bundle = BundleUtil.createBundle(
                "extra_meeting_auth_id", extraId,
                "extra_deleted_method_auth_id", authId);
        bundle.putParcelableArrayList("extra_meeting_auth_list", list);
        bundle.putString("arg_user_id", userId);

        SimpleActivity.show(fragment, ScheduleChooseUserTypeFragment.class.getName(), bundle, requestCode,
                false);
    }

    @Override
    protected void onAuthItemSelected(@NonNull LoginMeetingAuthItem loginMeetingAuthItem) {
        Activity activity = getActivity();
        // Without an attached activity there is nowhere to set a result, so the selection is
        // dropped.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_meeting_auth_item", loginMeetingAuthItem);
        // The caller reads the item from extra_meeting_auth_item.
        activity.setResult(Activity.RESULT_OK, intent);
        finishFragment(true);
    }

    @Override
    protected void openDomainSettings(@Nullable String value, boolean flag, @Nullable String extra) {
        // Hands domain settings to ScheduleDomainSelectFragment, with this fragment as host and
        // 2007 passed along unchanged.
        ScheduleDomainSelectFragment.show(this, 2007, value, flag, extra);
    }
}
