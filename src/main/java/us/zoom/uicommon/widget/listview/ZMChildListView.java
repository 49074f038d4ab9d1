package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list placed inside a scrolling parent: it is as tall as all its rows, so the parent scrolls.
 */
public class ZMChildListView extends ListView {
    public ZMChildListView(Context context) {
        super(context);
    }

    public ZMChildListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMChildListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets the list measure every row and take their full
        // height. The >> 2 keeps the size within the bits a measure spec leaves beside the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
