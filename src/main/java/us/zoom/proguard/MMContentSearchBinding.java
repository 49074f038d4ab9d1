/*
 * Holds direct references to the views of the content search layout, so callers skip repeated
 * lookups. inflate creates the layout and passes it to bind, which finds each of sixteen child
 * views by id. It builds the binding only when all of them are present, and otherwise throws an
 * exception naming the first one missing in lookup order. The root itself must be a LinearLayout,
 * and getRoot hands it back.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMContentSearchFilesListView;

import us.zoom.videomeetings.R;

public final class MMContentSearchBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final Button filtersButton;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final MMContentSearchFilesListView listViewContentFiles;

  @NonNull
  public final LinearLayout panelEmptyView;

  @NonNull
  public final RelativeLayout panelListviewContentTitle;

  @NonNull
  public final RelativeLayout panelSearch;

  @NonNull
  public final ZMSearchBar panelSearchBar;

  @NonNull
  public final TextView sortByButton;

  @NonNull
  public final TextView txtBlockedByIB;

  @NonNull
  public final TextView txtContentLoading;

  @NonNull
  public final TextView txtEmptyView;

  @NonNull
  public final TextView txtLoadingError;

  @NonNull
  public final TextView txtSearchE2e;

  private MMContentSearchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull Button btnSearch, @NonNull View divider, @NonNull Button filtersButton,
      @NonNull FrameLayout listContainer, @NonNull MMContentSearchFilesListView listViewContentFiles,
      @NonNull LinearLayout panelEmptyView, @NonNull RelativeLayout panelListviewContentTitle,
      @NonNull RelativeLayout panelSearch, @NonNull ZMSearchBar panelSearchBar,
      @NonNull TextView sortByButton, @NonNull TextView txtBlockedByIB,
      @NonNull TextView txtContentLoading, @NonNull TextView txtEmptyView,
      @NonNull TextView txtLoadingError, @NonNull TextView txtSearchE2e) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.divider = divider;
    this.filtersButton = filtersButton;
    this.listContainer = listContainer;
    this.listViewContentFiles = listViewContentFiles;
    this.panelEmptyView = panelEmptyView;
    this.panelListviewContentTitle = panelListviewContentTitle;
    this.panelSearch = panelSearch;
    this.panelSearchBar = panelSearchBar;
    this.sortByButton = sortByButton;
    this.txtBlockedByIB = txtBlockedByIB;
    this.txtContentLoading = txtContentLoading;
    this.txtEmptyView = txtEmptyView;
    this.txtLoadingError = txtLoadingError;
    this.txtSearchE2e = txtSearchE2e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MMContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so layout params on the root tag are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MMContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards. The parent
    // must therefore be non-null when attachToParent is true, or addView throws a
    // NullPointerException. Passing the parent still lets the root's layout params be built for
    // it.
    View root = inflater.inflate(R.layout.zm_mm_content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MMContentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out past the return to the throw below, so the binding
    // is only built when every lookup succeeded.
    missingId: {
      id = R.id.btnBack;
      // Each step stores the id before searching, so after a break id still names the view that
      // was not found.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Ids follow the layout's names, while fields use camel case, so filters_btn fills
      // filtersButton, sort_by_button fills sortByButton and panel_listview_content_title fills
      // panelListviewContentTitle.
      id = R.id.filters_btn;
      Button filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.listViewContentFiles;
      MMContentSearchFilesListView listViewContentFiles = ViewBindings.findChildViewById(rootView, id);
      if (listViewContentFiles == null) {
        break missingId;
      }

      id = R.id.panelEmptyView;
      LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyView == null) {
        break missingId;
      }

      id = R.id.panel_listview_content_title;
      RelativeLayout panelListviewContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelListviewContentTitle == null) {
        break missingId;
      }

      id = R.id.panelSearch;
      RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.panelSearchBar;
      ZMSearchBar panelSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchBar == null) {
        break missingId;
      }

      id = R.id.sort_by_button;
      TextView sortByButton = ViewBindings.findChildViewById(rootView, id);
      if (sortByButton == null) {
        break missingId;
      }

      id = R.id.txtBlockedByIB;
      TextView txtBlockedByIB = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockedByIB == null) {
        break missingId;
      }

      id = R.id.txtContentLoading;
      TextView txtContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtContentLoading == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtLoadingError;
      TextView txtLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingError == null) {
        break missingId;
      }

      id = R.id.txtSearchE2e;
      TextView txtSearchE2e = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchE2e == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MMContentSearchBinding((LinearLayout) rootView, btnBack, btnSearch, divider,
          filtersButton, listContainer, listViewContentFiles, panelEmptyView,
          panelListviewContentTitle, panelSearch, panelSearchBar, sortByButton, txtBlockedByIB,
          txtContentLoading, txtEmptyView, txtLoadingError, txtSearchE2e);
    }
    // Reached only by a break, so getResourceName turns the failed id into its full resource name;
    // a missing sort button, for example, yields the name of R.id.sort_by_button in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
