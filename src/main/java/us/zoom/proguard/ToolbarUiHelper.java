package us.zoom.proguard;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

/**
 * The meeting toolbar's expand icon (an arrow that brings a hidden toolbar back; selected while the
 * toolbar is expanded) and the buttons that float over the meeting.
 */
public class ToolbarUiHelper {
    /**
     * Static, so there is one value for the whole process. Only updateExpandIcon writes it.
     */
    private static boolean toolbarExpanded = false;

    public static boolean isExpandIconEnabled() {
        // Always true: this check never hides the expand icon.
        return true;
    }

    public static boolean isToolbarExpanded() {
        return toolbarExpanded;
    }

    public static void updateExpandIcon(ImageView expandIcon, boolean toolbarVisible) {
        // Recorded even when expandIcon is null, so isToolbarExpanded always follows the last
        // call.
        toolbarExpanded = toolbarVisible;
        if (expandIcon != null) {
            expandIcon.setSelected(toolbarVisible);
        }
    }

    /** Asks the screen's toolbar parts to refresh (REFRESH_TOOLBAR), which redraws the floating buttons. */
    public static void updateFloatingButtons(FragmentActivity activity, boolean refresh) {
        ZmBaseConfViewModel viewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        // When refresh is false, or the activity has no view model, nothing is posted.
        if (!refresh || viewModel == null) {
            return;
        }
        ZmMutableLiveData liveData = viewModel.getLiveDataHolder().getConfLiveData(ZmConfLiveDataType.REFRESH_TOOLBAR);
        // A view model without this live data entry is skipped.
        if (liveData != null) {
            liveData.setValue(true);
        }
    }
}
