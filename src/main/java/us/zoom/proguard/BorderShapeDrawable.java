package us.zoom.proguard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A filled shape with a border line drawn inside its edge. The top corners are always rounded by
 * cornerSize; the bottom ones only when roundBottom is set, as in the shape itself.
 */
public class BorderShapeDrawable extends ShapeDrawable {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerSize;
    private final boolean roundBottom;

    public BorderShapeDrawable(Shape shape, int borderWidth, int borderColor, int cornerSize, boolean roundBottom) {
        super(shape);
        this.cornerSize = cornerSize;
        this.roundBottom = roundBottom;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        // The fill is drawn first, so the border lands on top of it.
        super.onDraw(shape, canvas, paint);
        // The line is centred on the path, so the path is inset by half the width to stay inside.
        float half = borderPaint.getStrokeWidth() / 2;
        // For example, a 4 px border on a 100 x 40 shape gives a path from 2 to 98 across and 2 to
        // 38 down.
        RectF rect = new RectF(half, half, shape.getWidth() - half, shape.getHeight() - half);
        float bottom = roundBottom ? cornerSize : 0;
        Path path = new Path();
        // Radii go in x,y pairs: top-left, top-right, bottom-right, bottom-left. The first four
        // values are the top corners.
        path.addRoundRect(rect, new float[] {cornerSize, cornerSize, cornerSize, cornerSize, bottom, bottom, bottom, bottom}, Path.Direction.CW);
        canvas.drawPath(path, borderPaint);
    }
}
