/*
 * Shows a data-region choice screen as a fragment over the activity content and passes the chosen
 * item back to the host activity.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.DataRegionsOptionActivity;
import com.belrozo.videobox.confapp.meeting.DataRegionsParcelItem;

import us.zoom.uicommon.activity.ZMActivity;

public class DataRegionsOptionFragment extends BaseDataRegionsOptionFragment {
  private static final String TAG = "ZmDataRegionsOptionFragment";

  public static void show(ZMActivity activity, DataRegionsParcelItem item, String userId) {
    Fragment fragment = new DataRegionsOptionFragment();
    Bundle args = new Bundle();
    args.putParcelable("ARG_SELECT_DATA_REGIONS_ITEM", item);
    args.putString("ARG_USER_ID", userId);
    fragment.setArguments(args);
    // The fragment is placed over android.R.id.content and tagged with its class name. commit()
    // only schedules the transaction, so the fragment is not yet attached when show returns.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, DataRegionsOptionFragment.class.getName()).commit();
  }

  @Override
  protected void onResultSelected(DataRegionsParcelItem item) {
    // Only a DataRegionsOptionActivity host receives the selection; with any other host, or when
    // detached so that getActivity() is null, the item is dropped without notice.
    FragmentActivity activity = this.getActivity();
    if (activity instanceof DataRegionsOptionActivity) {
      ((DataRegionsOptionActivity)activity).onDataRegionsSelected(item);
    }
  }
}
