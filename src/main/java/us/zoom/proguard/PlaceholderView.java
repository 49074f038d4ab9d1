/*
 * Plain white View sized as a size-by-size square in pixels, with its layout params set once from
 * the constructor.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class PlaceholderView extends View {
    private Context context;

    private int size;

    public PlaceholderView(Context context, int size) {
        super(context);
        this.context = context;
        this.size = size;
        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        // Gravity takes effect only when the parent is a LinearLayout, since these are
        // LinearLayout params.
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        setBackgroundColor(Color.WHITE);
    }
}
