/*
 * Context menu adapter that reports a header only when it was built with a non-null MessageParser;
 * the one-argument constructor leaves it without one.
 */
package us.zoom.proguard;

import android.content.Context;

public class HeaderListAdapter<T extends ActionItem> extends MultiLabelContextMenuAdapter<T> {
    private MessageParser headerInfo;

    public HeaderListAdapter(Context context) {
        super(context);
    }

    public HeaderListAdapter(Context context, MessageParser headerInfo) {
        this(context);
        this.headerInfo = headerInfo;
    }

    @Override
    public boolean hasHeader() {
        return this.headerInfo != null;
    }
}
