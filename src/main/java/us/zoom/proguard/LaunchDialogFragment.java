/*
 * A host key error dialog that is shown with empty arguments and tagged with its class name.
 * Choosing to re-enter the host key opens HostKeyEnterConfirmDialog with the meeting host name,
 * but only while the fragment is still attached to an activity.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class LaunchDialogFragment extends HostKeyErrorDialog {

	
	public static void show(FragmentManager fm) {
		// A null FragmentManager does nothing.
		if (fm == null) {
			return;
		}
		
		Bundle args = new Bundle();
		LaunchDialogFragment fragment = new LaunchDialogFragment();
		fragment.setArguments(args);
		fragment.show(fm, LaunchDialogFragment.class.getName());
	}

	@Override
	protected void onReenterHostKey() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			HostKeyEnterConfirmDialog.show(activity.getSupportFragmentManager(), MeetingUtils.getMeetingHostName(), HostKeyEnterConfirmDialog.class.getName());
		}
	}

}
