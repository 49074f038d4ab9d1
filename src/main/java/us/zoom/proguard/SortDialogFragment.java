/*
 * A bottom sheet that lets the user pick between two sort orders, recent and upvote, and reports a
 * change through SortListener. show9 creates the sheet when ZMBaseBottomSheetFragment.shouldShow
 * allows it for TAG, storing the starting sort type and the listener on the instance.
 * onViewCreated marks the starting choice and wires the two rows and the close button. Choosing a
 * row dismisses the sheet through the static dismiss using the same TAG, announces the choice for
 * accessibility, and calls the listener only when the choice differs from the starting type.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class SortDialogFragment extends BaseBottomSheetFragment {
    /**
     * Used both for the show check and for the static dismiss, so dismiss finds the instance that
     * show9 added.
     */
    private static final String TAG = "ZMQASortDialog";

    /**
     * Any sortType other than these two values leaves the check images and content descriptions as
     * the layout defines them.
     */
    public static final int SORT_TYPE_RECENT = 0;
    public static final int SORT_TYPE_UPVOTE = 1;

    private LinearLayout recentLayout;
    private LinearLayout upvoteLayout;

    private ImageView recentImage;
    private ImageView upvoteImage;

    /**
     * sortType is the order the sheet opened with, and selectedSortType is the user's pick. The
     * two are compared to decide whether to notify the listener.
     */
    private int sortType;
    private int selectedSortType;

    private SortListener sortListener;

    public static void show9(FragmentManager fragmentManager, int sortType, SortListener listener) {
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            SortDialogFragment sortDialogFragment = new SortDialogFragment();
            sortDialogFragment.sortType = sortType;
            sortDialogFragment.sortListener = listener;
            // Not cancelable, so back presses and outside taps do not close the sheet. The user
            // leaves through a row or the close button.
            sortDialogFragment.setCancelable(false);
            sortDialogFragment.show(fragmentManager, TAG);
        }
    }

    /**
     * Returns whatever ZMBaseBottomSheetFragment.dismiss reports for the fragment tagged TAG. The
     * click handlers call it with the activity's fragment manager.
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZMBaseBottomSheetFragment.dismiss(fragmentManager, TAG);
    }
    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.zm_qa_sort_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout must contain zm_bottom_sheet_top_img, and it is always hidden.
        View topImg = view.findViewById(R.id.zm_bottom_sheet_top_img);
        topImg.setVisibility(View.GONE);

        recentLayout = view.findViewById(R.id.zm_qa_sort_by_recent);
        upvoteLayout = view.findViewById(R.id.zm_qa_sort_by_upvote);
        recentImage = view.findViewById(R.id.zm_qa_sort_img_recent);
        upvoteImage = view.findViewById(R.id.zm_qa_sort_img_upvote);

        // If any of these four views is missing, the sheet stays open with no row or close
        // handlers wired.
        if (recentLayout == null || upvoteLayout == null || recentImage == null || upvoteImage == null) {
            return;
        }

        // init select status
        if (sortType == SORT_TYPE_RECENT) {
            recentImage.setVisibility(View.VISIBLE);
            upvoteImage.setVisibility(View.INVISIBLE);
        } else if (sortType == SORT_TYPE_UPVOTE) {
            recentImage.setVisibility(View.INVISIBLE);
            upvoteImage.setVisibility(View.VISIBLE);
        }

        FragmentActivity activity = getActivity();
        // Without an activity the label strings cannot be loaded, so no descriptions or click
        // handlers are set.
        if (activity == null) {
            return;
        }

        // Starts equal to sortType, so tapping the already-current order dismisses the sheet
        // without notifying.
        selectedSortType = sortType;

        updateContentDescriptions(activity);

        recentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // set select status
                selectedSortType = SORT_TYPE_RECENT;
                recentImage.setVisibility(View.VISIBLE);
                upvoteImage.setVisibility(View.INVISIBLE);

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    dismiss(activity.getSupportFragmentManager());
                    // Announces the chosen label and the selected-state text joined by a comma,
                    // the same format as the content descriptions.
                    AccessibilityUtils.announceText(recentLayout, String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_recent_119637), activity.getString(R.string.zm_accessibility_icon_item_selected_19247)));
                }

                if (sortListener != null && sortType != selectedSortType) {
                    sortListener.onSortTypeChanged(selectedSortType);
                }
            }
        });
        upvoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // set select status
                selectedSortType = SORT_TYPE_UPVOTE;
                recentImage.setVisibility(View.INVISIBLE);
                upvoteImage.setVisibility(View.VISIBLE);


                FragmentActivity activity = getActivity();
                if (activity != null) {
                    dismiss(activity.getSupportFragmentManager());
                    AccessibilityUtils.announceText(upvoteLayout, String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_upvotes_307413), activity.getString(R.string.zm_accessibility_icon_item_selected_19247)));
                }

                // For example, if the sheet opened with SORT_TYPE_RECENT (0), tapping upvote makes
                // selectedSortType 1, so onSortTypeChanged(1) is called. Reopening with 1 and
                // tapping upvote again reports nothing.
                if (sortListener != null && sortType != selectedSortType) {
                    sortListener.onSortTypeChanged(selectedSortType);
                }
            }
        });
        // Closing only dismisses, and the listener is not called.
        view.findViewById(R.id.closeDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    dismiss(activity.getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * Descriptions follow sortType, the order at opening, and pair each row label with either the
     * selected or the unselected text. They are not refreshed on click, because each click
     * dismisses the sheet.
     */
    private void updateContentDescriptions(@NonNull FragmentActivity activity) {
        if (recentLayout == null || upvoteLayout == null) {
            return;
        }
        if (sortType == SORT_TYPE_RECENT) {
            recentLayout.setContentDescription(String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_recent_119637), activity.getString(R.string.zm_accessibility_icon_item_selected_19247)));
            upvoteLayout.setContentDescription(String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_upvotes_307413), activity.getString(R.string.zm_accessibility_icon_item_unselected_151495)));
        } else if (sortType == SORT_TYPE_UPVOTE) {
            upvoteLayout.setContentDescription(String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_upvotes_307413), activity.getString(R.string.zm_accessibility_icon_item_selected_19247)));
            recentLayout.setContentDescription(String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_recent_119637), activity.getString(R.string.zm_accessibility_icon_item_unselected_151495)));
        }
    }


    /**
     * Receives SORT_TYPE_RECENT or SORT_TYPE_UPVOTE, only when the choice differs from the type
     * passed to show9.
     */
    public interface SortListener {
        void onSortTypeChanged(int sortType);
    }
}
