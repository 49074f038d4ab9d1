/*
 * Lets the user store a bookmark whose title and URL arrive in the fragment arguments.
 * onCreateView fills the views from those arguments and attaches watchers that keep the trimmed
 * title and url fields current and refresh the store button. Store passes a BookmarkItem to the
 * controller obtained at construction. Result code 2 keeps the screen open behind an alert, and
 * any other outcome closes it.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.view.bookmark.BookmarkItem;

import us.zoom.videomeetings.R;

public class BookmarkAddFragment extends ZMDialogFragment implements
    View.OnClickListener {

  private View backButton;
  private EditText titleEdit;
  private TextView urlText;
  private View storeButton;

  private String title;
  private String url;

  private BookmarkController bookmarkController;

  public BookmarkAddFragment() {
    bookmarkController = ZmContextManager.getInstance().getShareSession();
  }

  /**
   * Needs storeButton, so it is only valid after onCreateView has looked the button up. Store is
   * enabled only when both fields are non-empty.
   */
  private void updateStoreEnabled() {
    boolean canStore = !StringUtils.isEmptyOrNull(url) && !StringUtils.isEmptyOrNull(title);
    storeButton.setEnabled(canStore);
  }

  private void closeOnBack() {
    dismiss();
  }

  /**
   * Only url is rechecked here. An empty title is blocked only by the store button's enabled
   * state.
   */
  private void saveBookmark() {
    if (StringUtils.isEmptyOrNull(url)) {
      return;
    }

    BookmarkItem bookmarkItem = new BookmarkItem(title, url);
    PTAppProtos.UpdateBookMarkListResult updateBookMarkListResult = bookmarkController
        .addBookmark(bookmarkItem);
    // A result of code 2 with no activity attached shows nothing and leaves the fragment open. A
    // null result or any other code closes it.
    if (updateBookMarkListResult != null && updateBookMarkListResult.getResult() == 2) {
      Activity activity = getActivity();
      if (activity != null) {
        AlertDialogHelper.show(activity,
            activity.getString(R.string.zm_btn_share_bookmark_add_tip_title_363618),
            activity.getString(R.string.zm_btn_share_bookmark_add_tip_msg_363618));
      }
    } else {
      dismiss();
    }
  }

  public static void show(Fragment parent, Bundle args) {
    if (parent == null) {
      return;
    }
    // A null bundle becomes an empty one, so onCreateView falls back to an empty title and url.
    if (args == null) {
      args = new Bundle();
    }

    SimpleActivity.show(parent, BookmarkAddFragment.class.getName(),
        args, 0);
  }

  @Override
  public void dismiss() {
    KeyboardUtils.hideKeyboard(getActivity(), getView());
    finishFragment(true);
  }

  @Override
  public void onClick(View v) {
    // Clicks are matched by identity against the views found in onCreateView, and clicks from
    // other views are ignored.
    if (v == storeButton) {
      saveBookmark();
    } else if (v == backButton) {
      closeOnBack();
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.zm_bookmark_add_view, container, false);
    backButton = view.findViewById(R.id.btnBack);
    storeButton = view.findViewById(R.id.btnStore);
    titleEdit = view.findViewById(R.id.edtTitle);
    urlText = view.findViewById(R.id.txtURL);

    backButton.setOnClickListener(this);
    storeButton.setOnClickListener(this);

    Bundle bundle = getArguments();
    if (bundle != null) {
      title = bundle.getString("bookmark_title");
      url = bundle.getString("bookmark_url");
    }
    // Missing keys give null, which is normalised to empty strings so the StringUtils checks and
    // setText always get a string.
    if (title == null) {
      title = "";
    }
    if (url == null) {
      url = "";
    }

    // The text is set before the watchers exist, so these argument values are not trimmed. The
    // explicit updateStoreEnabled call sets the initial button state.
    titleEdit.setText(title);
    urlText.setText(url);

    updateStoreEnabled();
    titleEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable == null) {
          return;
        }
        // For example, "  Docs " becomes "Docs", and all-blank input becomes empty, which disables
        // store.
        String t = editable.toString().trim();
        if (StringUtils.isEmptyOrNull(t)) {
          title = "";
        } else {
          title = t;
        }
        updateStoreEnabled();
      }
    });

    urlText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable == null) {
          return;
        }
        // The URL gets the same trimming, so a URL of only spaces counts as empty and blocks
        // saving.
        String t = editable.toString().trim();
        if (StringUtils.isEmptyOrNull(t)) {
          url = "";
        } else {
          url = t;
        }
        updateStoreEnabled();
      }
    });
    return view;
  }

  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
