/*
 * Parcelable action that is run against a ZMActivity through handle, which returns a boolean.
 */
package us.zoom.proguard;

import android.os.Parcelable;

import us.zoom.uicommon.activity.ZMActivity;

public abstract class ActivityActionItem implements Parcelable {
	public abstract boolean handle(ZMActivity activity);
}
