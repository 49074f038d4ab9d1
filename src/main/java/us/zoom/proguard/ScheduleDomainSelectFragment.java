/*
 * Opens this domain list screen through SimpleActivity with the specified domains, the edit-lock
 * flag and a user id as arguments. When the base class reports a selection, the domains are
 * returned as an OK result on the host activity. The result uses the same extra key as the input,
 * so the caller reads back what it passed in.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.schedule.ZmBaseScheduleDomainListFragment;

public class ScheduleDomainSelectFragment extends ZmBaseScheduleDomainListFragment {

    public static void show(Fragment fragment, int requestCode, String specifiedDoamins, boolean domainEditLock,
            String userId) {
        // A null fragment launches nothing.
        if (fragment == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("extra_specified_domains",
                specifiedDoamins);
        args.putBoolean("extra_domain_edit_lock",
                domainEditLock);
        args.putString("arg_user_id",
                userId);

        SimpleActivity.show(fragment, ScheduleDomainSelectFragment.class.getName(), args,
                requestCode, false);
    }

    @Override
    protected void onDomainsSelected(String selectedDomains) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("extra_specified_domains", selectedDomains);
        // Only records the result; setResult does not close the activity.
        activity.setResult(Activity.RESULT_OK, intent);
    }
}
