/*
 * Draws a horizontal bar of side-by-side colored segments from the left, filling whatever width
 * they leave with a divider color resource. colors holds each segment's percent of the width, and
 * palette holds the color string at the same index, parsed with Color.parseColor. setPalette must
 * come before setColors, which is ignored while the palette is empty.
 */
package us.zoom.uicommon.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class ZmMultiColorProgressBar extends View {

    private Paint paint;
    /**
     * These are percentages, not color values, and palette needs at least as many entries.
     */
    private int[] colors;
    private List<String> palette = new ArrayList<>();
    private int emptyColorRes = R.color.zm_v2_cell_divider;
    
    public ZmMultiColorProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public ZmMultiColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ZmMultiColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public ZmMultiColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setColors(int[] colors) {
        if(!palette.isEmpty() && colors != null) {
            this.colors = colors;
            invalidate();  // Yeniden çizim yapmak için
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);

        int totalWidth = getWidth();
        int height = getHeight();

        if(totalWidth == 0|| height == 0 || colors == null || colors.length == 0) {
            return;  // Eğer genişlik veya renk dizisi yoksa hiçbir şey çizme
        }

        int xStart = 0;

        for (int i = 0; i < colors.length; i++) {
            // Integer division truncates: width 300 at 33 percent gives 99, and the loss goes to
            // the empty fill.
            int segmentWidth = totalWidth * (colors[i])  / 100;  // Her segmentin genişliğini yüzde oranına göre hesapla

            // A skipped zero entry still uses up its index, keeping later segments paired with
            // their palette entries.
            if(colors[i] == 0){
                continue;
            }

            // Her bir dilimin rengini ayarla ve çiz
            paint.setColor(Color.parseColor(palette.get(i)));
            canvas.drawRect(xStart, 0, xStart + segmentWidth, height, paint);

            xStart += segmentWidth;  // Bir sonraki dilimin başlangıç noktasını güncelle
        }

        // Zero means no segment got any width, either because all percentages were zero or because
        // they truncated to zero.
        if (xStart == 0) {
            // Yüzde dağılımı yoksa tüm alanı boş renkle doldur
            paint.setColor(getContext().getResources().getColor(emptyColorRes));
            canvas.drawRect(0, 0, totalWidth, height, paint);
        } else if (xStart < totalWidth) {
            // Kalan alanı boş renkle doldur
            paint.setColor(getContext().getResources().getColor(emptyColorRes));
            canvas.drawRect(xStart, 0, totalWidth, height, paint);
        }
    }

    public void setPalette(List<String> palette) {
        // Does not redraw, so the new strings show on the next draw, such as the one setColors
        // triggers.
        this.palette = palette;
    }
}
