/*
 * Shows and dismisses the unmute-request dialog under one fragment tag, and routes the unmute
 * answer to the hosting conference activity.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;

public class ConfAllowTalkDialog extends UnmuteAskDialog {
	private static final String TAG = "ConfAllowTalkDialog";

	public static void dismissIfShowing(FragmentManager manager) {
		ZMDialogFragment dialog = (ConfAllowTalkDialog)manager.findFragmentByTag(TAG);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * showNow adds the fragment at once, and ZMDialogFragment.shouldShow decides first whether to
	 * show it at all.
	 */
	public static void show(FragmentManager manager) {
		// don't show this tip if conf is in FullScreenMode, but if it is already shown, let it be.
		FoldableConfHelper confUIStatus = FoldableConfHelper.getInstance();
		if(confUIStatus.isFullScreenMode())
			return;

		if (ZMDialogFragment.shouldShow(manager, TAG, null)) {
			new ConfAllowTalkDialog().showNow(manager, TAG);
		}
	}
	
	/**
	 * Only a ConfActivity host can run the permission check and unmute. Any other host is reported
	 * and nothing happens.
	 */
	@Override
	protected void onUnmute() {
		if (getActivity() == null) {
			return;
		}
		if (!(getActivity() instanceof ConfActivity)) {
			ErrorReporter.reportRuntimeException(new ClassCastException("ConfAllowTalkDialog-> unmuteNow: " + getActivity()));
			return;
		}
		((ConfActivity)getActivity()).checkPermissionAndDoUnmuteByRequest();
	}
}
