/*
 * Lays out a ListView and a vertical index bar side by side; init builds both once, and refresh
 * rebuilds the bar's key views from the added keys followed by A-Z and #. A touch on the bar maps
 * its height in equal slots to a key, and positionOf turns that key into a list position for
 * setSelection. Added keys and labels stay until resetListView.
 */
package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list with an index bar at its side: touching a key (A-Z, #, or an added key such as '*')
 * scrolls to the first item under it, found through the adapter's SectionIndexer or else by the
 * first letter of each item's text.
 */
public class QuickSearchListView extends LinearLayout {
    /**
     * Appended after any added keys, so added keys appear above A.
     */
    private static final String DEFAULT_KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private ListView listView;
    private LinearLayout indexBar;
    /**
     * Added keys keep insertion order; labels holds shown text only for keys that were given one.
     */
    private final ArrayList<Character> extraKeys = new ArrayList<>();
    private final HashMap<Character, String> labels = new HashMap<>();
    private boolean quickSearchEnabled = true;

    public QuickSearchListView(Context context) {
        super(context);
        init();
    }

    public QuickSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickSearchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Builds the list and the index bar (once). */
    public void init() {
        // Guards against a second call adding a second list and index bar.
        if (listView != null) {
            return;
        }
        setOrientation(HORIZONTAL);
        listView = new ListView(getContext());
        addView(listView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        indexBar = new LinearLayout(getContext());
        indexBar.setOrientation(VERTICAL);
        indexBar.setOnTouchListener(this::onIndexTouch);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The default keys are built right away, before any adapter is set.
        refresh();
    }

    /** Readies the list for its rows: no dividers drawn between them, fast scrolling off. */
    public void prepareListView() {
        listView.setDivider(null);
        listView.setFastScrollEnabled(false);
    }

    /** Drops the adapter and the added keys. */
    public void resetListView() {
        listView.setAdapter(null);
        extraKeys.clear();
        labels.clear();
        refresh();
    }

    /** Adds an index key above the letters; label is its shown text (the key itself when null). */
    public void addQuickSearchKey(char key, @Nullable String label) {
        // A repeated key keeps its first place; a new label still replaces the old one, while a
        // null label leaves an earlier one in place.
        if (!extraKeys.contains(key)) {
            extraKeys.add(key);
        }
        if (label != null) {
            labels.put(key, label);
        }
        refresh();
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public ListView getListView() {
        return listView;
    }

    public Object getItemAtPosition(int position) {
        return listView.getItemAtPosition(position);
    }

    public boolean isQuickSearchEnabled() {
        return quickSearchEnabled;
    }

    public void setQuickSearchEnabled(boolean enabled) {
        quickSearchEnabled = enabled;
        indexBar.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** Redraws the index bar and the rows. */
    public void refresh() {
        // The bar is rebuilt from scratch on each call, so it always matches extraKeys and labels.
        indexBar.removeAllViews();
        StringBuilder keys = new StringBuilder();
        for (char c : extraKeys) {
            keys.append(c);
        }
        keys.append(DEFAULT_KEYS);
        for (int i = 0; i < keys.length(); i++) {
            TextView key = new TextView(getContext());
            String label = labels.get(keys.charAt(i));
            key.setText(label != null ? label : String.valueOf(keys.charAt(i)));
            key.setGravity(Gravity.CENTER);
            // The tag keeps the key character, so onIndexTouch reads the key whatever label is
            // shown.
            key.setTag(keys.charAt(i));
            // A height of 0 with weight 1 shares the bar's height equally among keys, and the slot
            // mapping in onIndexTouch relies on that.
            indexBar.addView(key, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
        ListAdapter adapter = listView.getAdapter();
        // Only a BaseAdapter is told to redraw here; other adapters are left as they are.
        if (adapter instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    private boolean onIndexTouch(View v, MotionEvent event) {
        int count = indexBar.getChildCount();
        // Before layout the height is 0, which would divide by zero below.
        if (count == 0 || indexBar.getHeight() == 0) {
            return false;
        }
        // Maps the touch's y to a key slot; with the 27 default keys on a 560 px bar, y 300 gives
        // 300*27/560 = 14.46, truncated to 14, the key O.
        int index = (int) (event.getY() * count / indexBar.getHeight());
        // Clamped because a drag can leave the bar, giving a y below 0 or past its height.
        index = Math.max(0, Math.min(count - 1, index));
        Object tag = indexBar.getChildAt(index).getTag();
        if (tag instanceof Character) {
            int position = positionOf((Character) tag);
            if (position >= 0) {
                listView.setSelection(position);
            }
        }
        // Returns true even when nothing matched, so the bar keeps receiving the rest of the
        // gesture.
        return true;
    }

    private int positionOf(char key) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return -1;
        }
        // With a SectionIndexer, the first section whose name starts with the key, ignoring case,
        // gives the position; with no match nothing scrolls.
        if (adapter instanceof SectionIndexer) {
            SectionIndexer indexer = (SectionIndexer) adapter;
            Object[] sections = indexer.getSections();
            for (int i = 0; sections != null && i < sections.length; i++) {
                String s = String.valueOf(sections[i]);
                // Empty section names are skipped so that charAt(0) is safe.
                if (!s.isEmpty() && Character.toUpperCase(s.charAt(0)) == key) {
                    return indexer.getPositionForSection(i);
                }
            }
            return -1;
        }
        // Otherwise each item's string form is scanned in order, and the first item whose
        // upper-cased first character fits the key wins.
        for (int i = 0; i < adapter.getCount(); i++) {
            String text = String.valueOf(adapter.getItem(i));
            // Empty text is filed under #, and # also matches any item starting with a non-letter,
            // such as "3D".
            char first = text.isEmpty() ? '#' : Character.toUpperCase(text.charAt(0));
            if (first == key || (key == '#' && !Character.isLetter(first))) {
                return i;
            }
        }
        // -1 tells onIndexTouch not to move the list.
        return -1;
    }
}
