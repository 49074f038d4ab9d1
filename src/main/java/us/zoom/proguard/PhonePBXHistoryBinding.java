/*
 * Binds the views of a call-history layout to typed final fields. Callers either use an inflate
 * overload, which inflates the layout and then hands the root to bind, or pass an already inflated
 * root straight to bind. bind looks up eight required child views by id in a fixed order and
 * builds the binding only when every one is found. The first missing id is reported by its
 * resource name in a NullPointerException, and the root must be a LinearLayout because bind casts
 * it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.PhonePBXHistoryListView;

import us.zoom.videomeetings.R;

/**
 * Every view reference is set once by the private constructor, and only bind calls that
 * constructor, so a binding never holds a partly found layout.
 */
public final class PhonePBXHistoryBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. It is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final Button listEditButton;

  @NonNull
  public final ImageButton keyboardButton;

  @NonNull
  public final RelativeLayout filterLayout;

  /**
   * Looked up under listviewAllCalls. If the layout puts another view type under that id, bind
   * fails with a ClassCastException at the assignment instead of getting null.
   */
  @NonNull
  public final PhonePBXHistoryListView allCallsListView;

  @NonNull
  public final LinearLayout emptyPanel;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final TextView emptyTitleView;

  private PhonePBXHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView filterButton,
      @NonNull Button listEditButton, @NonNull ImageButton keyboardButton,
      @NonNull RelativeLayout filterLayout, @NonNull PhonePBXHistoryListView allCallsListView,
      @NonNull LinearLayout emptyPanel, @NonNull TextView emptyTextView,
      @NonNull TextView emptyTitleView) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.listEditButton = listEditButton;
    this.keyboardButton = keyboardButton;
    this.filterLayout = filterLayout;
    this.allCallsListView = allCallsListView;
    this.emptyPanel = emptyPanel;
    this.emptyTextView = emptyTextView;
    this.emptyTitleView = emptyTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonePBXHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout parameters have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonePBXHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent only supplies layout
    // parameters during inflation. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.zm_fragment_pbx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonePBXHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so one error path serves all eight checks. For example, if btnListEdit is absent the
    // search stops there and the message names that id, even if later views are missing too.
    missingId: {
      id = R.id.btnFilter;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.btnListEdit;
      Button listEditButton = ViewBindings.findChildViewById(rootView, id);
      if (listEditButton == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageButton keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.listviewAllCalls;
      PhonePBXHistoryListView allCallsListView = ViewBindings.findChildViewById(rootView, id);
      if (allCallsListView == null) {
        break missingId;
      }

      id = R.id.panelEmptyView;
      LinearLayout emptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.txtEmptyViewTitle;
      TextView emptyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleView == null) {
        break missingId;
      }

      return new PhonePBXHistoryBinding((LinearLayout) rootView, filterButton, listEditButton,
          keyboardButton, filterLayout, allCallsListView, emptyPanel, emptyTextView, emptyTitleView);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
