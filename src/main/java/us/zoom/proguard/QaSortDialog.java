/*
 * Bottom sheet that lets the user pick one of two question sort orders: 0 for the recent row, 1
 * for the upvote row. showDialog creates the fragment under a fixed tag with the current order and
 * an optional listener. onViewCreated then marks the current choice with a check icon, sets spoken
 * descriptions and wires the rows and the close button. Tapping a row records it as
 * pendingSortMethod, updates the icons, dismisses the sheet and announces the choice. If the
 * choice differs from the starting order and a listener exists, it is saved through ConfDataHelper
 * and passed to the listener.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

import us.zoom.videomeetings.R;

public class QaSortDialog extends BaseBottomSheetFragment {
   private static final String TAG25 = "ZMQASortDialog";
   private LinearLayout recentSortLayout;
   private LinearLayout upvoteSortLayout;
   @Nullable
   private ImageView recentIcon;
   @Nullable
   private ImageView upvoteIcon;
   /**
    * Order in effect when the sheet opened. It is set only by showDialog, before the fragment is
    * shown, and is not changed afterwards in this class.
    */
   private int sortMethod;
   /**
    * Choice made in this sheet. onViewCreated starts it equal to sortMethod, and each click
    * compares it with sortMethod so that saving and notifying happen only on a real change.
    */
   private int pendingSortMethod;
   @Nullable
   private QaSortDialog.SortListener sortListener;

   /**
    * Does nothing unless ZMBaseBottomSheetFragment.shouldShow allows this tag. The fields are set
    * directly on the new instance, and the fragment is marked non-cancelable before it is shown
    * under the same tag that dismiss uses.
    */
   public static void showDialog(@Nullable FragmentManager fragmentManager, int sortMethod, @Nullable QaSortDialog.SortListener sortListener) {
      if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, "ZMQASortDialog", (Bundle)null)) {
         QaSortDialog fragment = new QaSortDialog();
         fragment.sortMethod = sortMethod;
         fragment.sortListener = sortListener;
         fragment.setCancelable(false);
         fragment.show(fragmentManager, "ZMQASortDialog");
      }

   }

   /**
    * Each row's description is its label, a comma, then a selected or unselected phrase. With
    * sortMethod 0, the recent row gets the selected phrase and the upvote row the unselected one;
    * with 1 it is the reverse. Any other value leaves both descriptions unchanged. These follow
    * sortMethod, not the pending choice.
    */
   private void updateContentDescriptions(FragmentActivity activity) {
      if (this.recentSortLayout != null && this.upvoteSortLayout != null) {
         if (this.sortMethod == 0) {
            this.recentSortLayout.setContentDescription(String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_recent_119637), activity.getString(R.string.zm_accessibility_icon_item_selected_19247)));
            this.upvoteSortLayout.setContentDescription(String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_upvotes_307413), activity.getString(R.string.zm_accessibility_icon_item_unselected_151495)));
         } else if (this.sortMethod == 1) {
            this.upvoteSortLayout.setContentDescription(String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_upvotes_307413), activity.getString(R.string.zm_accessibility_icon_item_selected_19247)));
            this.recentSortLayout.setContentDescription(String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_recent_119637), activity.getString(R.string.zm_accessibility_icon_item_unselected_151495)));
         }

      }
   }

   /**
    * Dismisses by the same tag that showDialog uses and returns the base helper's result.
    */
   public static boolean dismiss(@Nullable FragmentManager fm) {
      return ZMBaseBottomSheetFragment.dismiss(fm, "ZMQASortDialog");
   }

   @Override
   protected View onGetContentView(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(R.layout.zm_qa_sort_dialog, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      View topImgView = view.findViewById(R.id.zm_bottom_sheet_top_img);
      topImgView.setVisibility(View.GONE);
      this.recentSortLayout = (LinearLayout)view.findViewById(R.id.zm_qa_sort_by_recent);
      this.upvoteSortLayout = (LinearLayout)view.findViewById(R.id.zm_qa_sort_by_upvote);
      this.recentIcon = (ImageView)view.findViewById(R.id.zm_qa_sort_img_recent);
      this.upvoteIcon = (ImageView)view.findViewById(R.id.zm_qa_sort_img_upvote);
      // Unless all four views are found and an activity is attached, nothing below runs, so the
      // icons, descriptions, row clicks and even the close button stay unwired.
      if (this.recentSortLayout != null && this.upvoteSortLayout != null && this.recentIcon != null && this.upvoteIcon != null) {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            if (this.sortMethod == 0) {
               // INVISIBLE keeps the hidden check mark's
               // space so the rows do not shift.
               this.recentIcon.setVisibility(View.VISIBLE);
               this.upvoteIcon.setVisibility(View.INVISIBLE);
            } else if (this.sortMethod == 1) {
               this.recentIcon.setVisibility(View.INVISIBLE);
               this.upvoteIcon.setVisibility(View.VISIBLE);
            }

            // Starting the pending choice from sortMethod keeps the two equal until a row is
            // tapped.
            this.pendingSortMethod = this.sortMethod;
            this.updateContentDescriptions(activity);
            this.recentSortLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // The icons are updated, the sheet is dismissed and the choice is announced
                  // before any listener call. For example, opening with 1 and tapping here sets
                  // pending to 0. The values then differ, so 0 is stored and reported. Tapping the
                  // row that is already selected only closes the sheet.
                  QaSortDialog.this.pendingSortMethod = 0;
                  QaSortDialog.this.recentIcon.setVisibility(View.VISIBLE);
                  QaSortDialog.this.upvoteIcon.setVisibility(View.INVISIBLE);
                  FragmentActivity activity = QaSortDialog.this.getActivity();
                  if (activity != null) {
                     QaSortDialog.dismiss(activity.getSupportFragmentManager());
                     AccessibilityUtils.announceText(QaSortDialog.this.recentSortLayout, String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_recent_119637), activity.getString(R.string.zm_accessibility_icon_item_selected_19247)));
                  }

                  // The choice is saved through ConfDataHelper only when a listener was given, so
                  // with no listener a changed choice is neither stored nor reported.
                  if (QaSortDialog.this.sortListener != null && QaSortDialog.this.sortMethod != QaSortDialog.this.pendingSortMethod) {
                     ConfDataHelper.getInstance().setQASortMethod(QaSortDialog.this.pendingSortMethod);
                     QaSortDialog.this.sortListener.onSortMethodChanged(QaSortDialog.this.pendingSortMethod);
                  }

               }
            });
            this.upvoteSortLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Mirror of the recent-row handler with value 1. For example, opening with 0 and
                  // tapping here stores and reports 1.
                  QaSortDialog.this.pendingSortMethod = 1;
                  QaSortDialog.this.recentIcon.setVisibility(View.INVISIBLE);
                  QaSortDialog.this.upvoteIcon.setVisibility(View.VISIBLE);
                  FragmentActivity activity = QaSortDialog.this.getActivity();
                  if (activity != null) {
                     QaSortDialog.dismiss(activity.getSupportFragmentManager());
                     AccessibilityUtils.announceText(QaSortDialog.this.upvoteSortLayout, String.format("%s,%s", activity.getString(R.string.zm_lbl_search_sort_by_upvotes_307413), activity.getString(R.string.zm_accessibility_icon_item_selected_19247)));
                  }

                  if (QaSortDialog.this.sortListener != null && QaSortDialog.this.sortMethod != QaSortDialog.this.pendingSortMethod) {
                     ConfDataHelper.getInstance().setQASortMethod(QaSortDialog.this.pendingSortMethod);
                     QaSortDialog.this.sortListener.onSortMethodChanged(QaSortDialog.this.pendingSortMethod);
                  }

               }
            });
            // The close button only dismisses, and the starting order stays in effect.
            View closeBtn = view.findViewById(R.id.closeDialog);
            closeBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  FragmentActivity activity = QaSortDialog.this.getActivity();
                  if (activity != null) {
                     QaSortDialog.dismiss(activity.getSupportFragmentManager());
                  }

               }
            });
         }
      }
   }

   /**
    * Receives the newly chosen order, always 0 or 1, after it has been stored through
    * ConfDataHelper.
    */
   public interface SortListener {
      void onSortMethodChanged(int sortMethod);
   }
}
