/*
 * Lists the bookmarks read from the share session's bookmark controller and lets the user pick,
 * add or edit one. onResume rebuilds both the item list and the adapter's name list every time the
 * fragment returns, so changes made on the add or edit screens appear. A tap either returns the
 * item's URL through finishFragment or, in edit mode, opens the editor with the tapped position.
 * setEditing swaps the Edit and Done buttons.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belrozo.videobox.view.bookmark.BookmarkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The share bookmarks the engine keeps: a bookmark tapped is handed back to be shared (its address
 * as "bookmark_url"); Add opens the add screen; in edit mode a tap opens the bookmark's editor.
 */
public class BookmarkListFragment extends ZMDialogFragment {
    /**
     * May be null. In that case the loop in onResume reads nothing and the empty-list text is
     * shown.
     */
    private final BookmarkController bookmarkController = ZmContextManager.getInstance().getShareSession();
    private final List<BookmarkItem> bookmarks = new ArrayList<>();
    private BookmarkListViewBinding binding;
    private boolean editing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BookmarkListViewBinding.inflate(inflater, container, false);
        binding.btnAdd.setOnClickListener(v -> BookmarkAddFragment.show(this, null));
        binding.btnEdit.setOnClickListener(v -> setEditing(true));
        binding.btnDone.setOnClickListener(v -> setEditing(false));
        binding.bookmarkListView.setOnItemClickListener((parent, view, position, id) -> {
            if (editing) {
                Bundle args = new Bundle();
                // The list position is passed under bookmark_pos and is also the index used with
                // the controller's getBookmark.
                args.putInt("bookmark_pos", position);
                BookmarkEditFragment.show(this, args, 0);
            } else {
                finishFragment(Activity.RESULT_OK, new Intent().putExtra("bookmark_url", bookmarks.get(position).getItemUrl()));
            }
        });
        // The screen always opens outside edit mode.
        setEditing(false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps the list from doubling on each resume.
        bookmarks.clear();
        List<String> names = new ArrayList<>();
        // The index passed in is the current list size, which grows by one with each add. Reads
        // therefore go 0, 1, 2 and stop at the first null.
        for (BookmarkItem item; bookmarkController != null && (item = bookmarkController.getBookmark(bookmarks.size())) != null; ) {
            bookmarks.add(item);
            names.add(item.getItemName());
        }
        // Names are added in the same order as the items, so an adapter position indexes bookmarks
        // directly.
        binding.bookmarkListView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        binding.noBookmarkTxt.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        binding.btnEdit.setVisibility(editing ? View.GONE : View.VISIBLE);
        binding.btnDone.setVisibility(editing ? View.VISIBLE : View.GONE);
    }
}
