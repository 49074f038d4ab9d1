/*
 * Lets the user edit the title and URL of one bookmark in the share session and save it through
 * the shared BookmarkController. onCreateView reads the "bookmark_pos" argument, prefills both
 * fields from the controller's stored item, and attaches text watchers that keep the trimmed title
 * and url fields current and toggle the save button. saveBookmark sends the item and position to
 * updateBookmark, then either shows a tip dialog or closes. The fragment also subscribes to the
 * SHARE_BOOKMARK_PUSH UI command; when it arrives, the fragment queues an event that dismisses it.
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

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.view.bookmark.BookmarkItem;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class BookmarkEditFragment extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Command types passed to ConfUiDispatcher when the view is created; BookmarkUICallback only
     * acts on the single entry added below.
     */
    private static final HashSet<ZmConfUICmdType> UI_COMMANDS =
            new HashSet<ZmConfUICmdType>();

    static {
        UI_COMMANDS.add(ZmConfUICmdType.SHARE_BOOKMARK_PUSH);
    }

    private View backButton;
    private View saveButton;
    private EditText titleEdit;
    private EditText urlEdit;

    private String title;
    private String url;
    /**
     * Stays -1 when there are no arguments or the "bookmark_pos" key is absent; this value is
     * passed unchanged to updateBookmark on save.
     */
    private int position = -1;

    /**
     * Resolved once, when the fragment instance is constructed, and used both to load the existing
     * item and to save the edited one.
     */
    private BookmarkController bookmarkManager = ZmContextManager.getInstance().getShareSession();
    /**
     * Kept across view recreations so the same callback object is retargeted rather than replaced.
     */
    private BookmarkUICallback uiCallback;

    /**
     * Routes dispatched UI commands to the fragment held in mRef, ignoring them once that fragment
     * is gone or no longer added.
     */
    private static class BookmarkUICallback extends UICallback<BookmarkEditFragment> {
        public BookmarkUICallback(BookmarkEditFragment target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> repeatUICommand) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", repeatUICommand.toString());
            if (mRef == null) {
                return false;
            }
            BookmarkEditFragment fragment = mRef.get();
            if (fragment == null || !fragment.isAdded()) {
                return false;
            }

            if (repeatUICommand.getTypeInfo().getType() == ZmConfUICmdType.SHARE_BOOKMARK_PUSH) {
                fragment.registerBookmarkPushListener();
                return true;
            }

            return false;
        }
    }

    /**
     * Enables saving only when both the URL and the title are non-empty; the watchers store
     * trimmed text, so whitespace-only input keeps the button disabled.
     */
    private void updateSaveEnabled() {
        saveButton.setEnabled(!StringUtils.isEmpty(url) && !StringUtils.isEmpty(title));
    }

    private void onBackClicked() {
        dismiss();
    }

    /**
     * An empty url makes this a no-op, although the save button is normally disabled in that state
     * anyway.
     */
    private void saveBookmark() {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        BookmarkItem bookmarkItem = new BookmarkItem(title, url);
        PTAppProtos.UpdateBookMarkListResult result = bookmarkManager.updateBookmark(position, bookmarkItem);
        // A result code of 2 leaves the dialog open and shows a tip instead; a null result or any
        // other code closes the fragment.
        if (result != null && result.getResult() == 2) {
            Activity activity = getActivity();
            if (activity != null) {
                AlertDialogHelper.show(
                        activity, activity.getString(R.string.zm_btn_share_bookmark_add_tip_title_363618),
                        activity.getString(R.string.zm_btn_share_bookmark_add_tip_msg_363618));
            }
        } else {
            dismiss();
        }
    }

    /**
     * Instead of dismissing directly from the command callback, this queues an EventAction under
     * the "sinkBookmarkListPush" tag, and the event manager runs it later against the UI element.
     */
    private void registerBookmarkPushListener() {
        ZMLog.d("ZMDialogFragment", "sinkBookmarkListPush");
        final String eventTag = "sinkBookmarkListPush";
        getNonNullEventTaskManagerOrThrowException().push(
                eventTag, new EventAction(eventTag) {
                    @Override
                    public void run(IUIElement listener) {
                        // The listener is checked by type, so the action only dismisses when it is
                        // run against a BookmarkEditFragment.
                        if (listener instanceof BookmarkEditFragment) {
                            ((BookmarkEditFragment) listener).dismiss();
                        }
                    }
                });
    }

    /**
     * A null caller does nothing; a null bundle is replaced by an empty one, so the opened
     * fragment finds no "bookmark_pos" and keeps position at -1.
     */
    public static void show(Fragment fragment, Bundle bundle, int requestCode) {
        if (fragment == null) {
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        SimpleActivity.show(
                fragment, ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                BookmarkEditFragment.class.getName(), bundle, requestCode, 0, false, 2);
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard while the view still exists, before finishing the fragment.
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackClicked();
        } else if (v == saveButton) {
            saveBookmark();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_bookmark_edit_view, container, false);
        backButton = root.findViewById(R.id.btnBack);
        saveButton = root.findViewById(R.id.btnSave);
        titleEdit = (EditText) root.findViewById(R.id.edtTitle);
        urlEdit = (EditText) root.findViewById(R.id.txtURL);

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Position is taken from the arguments even when no item exists there; fields are
        // prefilled only for a non-negative position with a stored item.
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("bookmark_pos", -1);
            BookmarkItem item = bookmarkManager.getBookmark(position);
            if (position >= 0 && item != null) {
                title = item.getItemName();
                url = item.getItemUrl();
            }
        }
        // Missing values become empty strings so setText and the isEmpty checks always see a
        // non-null value.
        if (StringUtils.isEmpty(url)) {
            url = "";
        }
        urlEdit.setText(url);
        if (StringUtils.isEmpty(title)) {
            title = "";
        }
        titleEdit.setText(title);
        // Sets the initial save state from the loaded values, which are not trimmed until the user
        // edits a field.
        updateSaveEnabled();

        // Watchers are attached after the initial setText calls, so prefilling the fields does not
        // run them.
        titleEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s == null) {
                            return;
                        }
                        // Trims the edited text, e.g. "  News " becomes "News", and a
                        // whitespace-only entry becomes "".
                        String newTitle = s.toString().trim();
                        if (StringUtils.isEmpty(newTitle)) {
                            title = "";
                        } else {
                            title = newTitle;
                        }
                        updateSaveEnabled();
                    }
                });

        urlEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s == null) {
                            return;
                        }
                        // Same trimming rule as the title, e.g. " a.com " becomes "a.com".
                        String newUrl = s.toString().trim();
                        if (StringUtils.isEmpty(newUrl)) {
                            url = "";
                        } else {
                            url = newUrl;
                        }
                        updateSaveEnabled();
                    }
                });

        // The callback is created once and retargeted to this instance on later calls, then
        // registered for UI_COMMANDS as a dialog session.
        if (uiCallback == null) {
            uiCallback = new BookmarkUICallback(this);
        } else {
            uiCallback.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(
                this, ZmUISessionType.Dialog, uiCallback, UI_COMMANDS);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (uiCallback == null) {
            uiCallback = new BookmarkUICallback(this);
        } else {
            uiCallback.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(
                this, ZmUISessionType.Dialog, uiCallback, UI_COMMANDS);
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
