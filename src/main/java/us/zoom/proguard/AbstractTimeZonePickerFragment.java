/*
 * Hosts a picker screen whose list reports a chosen name back to this fragment. onCreateView
 * inflates the layout and registers this fragment as the list's selection listener and as the back
 * button's click listener. A selected name that is not empty goes to the subclass through
 * onTimeZoneSelected. Back calls finishWithResult(null), which closes either the dialog or, when
 * the fragment is embedded, the host activity.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import us.zoom.uicommon.widget.listview.TimeZoneListView;
import us.zoom.videomeetings.R;

public abstract class AbstractTimeZonePickerFragment extends ZMDialogFragment implements TimeZoneListView.OnTimeZoneSelectListener, View.OnClickListener {
    public static final String TIME_ZONE_SELECTED_NAME = "time_zone_selected_name";
    
    private TimeZoneListView timeZoneListView;
    private View btnBack;
    
    /**
     * Back always reports RESULT_OK with no data intent, so the caller sees the same code as a
     * finish that carries no extras.
     */
    private void onBackButtonClicked() {
        finishWithResult(null);
    }
    
    /**
     * Subclass hook, reached only through onSelectTimeZone after the empty check, so the name it
     * receives is never empty.
     */
    protected abstract void onTimeZoneSelected(String timeZoneName);
    
    /**
     * Shown as a dialog, the fragment is only dismissed and data is ignored. Embedded, the host
     * gets RESULT_OK, with data attached only when it is non-null, and is finished. With no
     * activity attached, nothing happens.
     */
    public void finishWithResult(Intent data) {
        Activity activity = getActivity();
        if (getShowsDialog()) {
            super.dismiss();
        } else {
            if (activity != null) {
                if (data == null) {
                    activity.setResult(Activity.RESULT_OK);
                } else {
                    activity.setResult(Activity.RESULT_OK, data);
                }
                activity.finish();
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener in onCreateView; any other id falls
        // through and is ignored.
        if (v.getId() == R.id.btnBack) {
            this.onBackButtonClicked();
        }
    }
    
    @Override
    public View onCreateView(
                             LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The status bar is painted white only in day mode, and night mode keeps its current
            // color; inside this branch isDarkIcon is therefore always true.
            if (!ZmUiUtils.isNightMode()) {
                boolean isDarkIcon = !ZmUiUtils.isNightMode();
                StatusBarUtils.setStatusBarColor(activity, isDarkIcon, R.color.zm_white, StatusBarHelper.isStatusBarColorLocked(getActivity()));
            }
        }
        
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.zm_time_zone_picker_layout, container, false);
        timeZoneListView = (TimeZoneListView)root.findViewById(R.id.timeZoneListView);
        btnBack = root.findViewById(R.id.btnBack);
        // Both lookups must find their views; a layout without these ids makes findViewById return
        // null and these calls throw.
        btnBack.setOnClickListener(this);
        timeZoneListView.setListener(this);
        return root;
    }
    
    @Override
    public void onSelectTimeZone(String timeZoneName) {
        // Names that StringUtils.isEmpty rejects are dropped here, so a blank selection neither
        // finishes nor notifies the subclass.
        if (StringUtils.isEmpty(timeZoneName)) {
            return;
        }
        this.onTimeZoneSelected(timeZoneName);
    }
}
