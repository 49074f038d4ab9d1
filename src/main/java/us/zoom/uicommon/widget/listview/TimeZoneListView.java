/*
 * Fills the list once, at construction, with every id the Java time zone database reports, each
 * shown as a one-line row. A tap looks up the String at that row and passes it to whatever
 * listener is set at that moment.
 */
package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.TimeZone;

/**
 * Lists the device's time zone ids, sorted; a tap reports the chosen id to the listener.
 */
public class TimeZoneListView extends ListView {
    public interface OnTimeZoneSelectListener {
        void onSelectTimeZone(String timeZoneName);
    }

    @Nullable
    private OnTimeZoneSelectListener listener;

    public TimeZoneListView(Context context) {
        this(context, null);
    }

    public TimeZoneListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public TimeZoneListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ids are read only here, so the rows do not change while the view lives. Arrays.sort
        // puts them in plain String order.
        String[] ids = TimeZone.getAvailableIDs();
        Arrays.sort(ids);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, ids));
        // The listener is read on each tap, not captured here, so one set or cleared later through
        // setListener takes effect at once. With no listener set, a tap does nothing.
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelectTimeZone((String) parent.getItemAtPosition(position));
            }
        });
    }

    public void setListener(@Nullable OnTimeZoneSelectListener listener) {
        this.listener = listener;
    }
}
