/*
 * Part of the meeting engine's stand-in: the annotation engine, as plain state. It keeps the tool
 * chosen (setToolImpl, read back by getToolImpl) and the strokes that the annotation's drawing
 * views hand it in edit mode (ShadowZmBaseAnnoDrawingView): each with the tool it was drawn with
 * and its points. Nothing is drawn.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.annotate.AnnoToolType;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ZoomMeetingSDKAnnotationHelper.class)
public class ShadowZoomMeetingSDKAnnotationHelper {
    /** A stroke: the tool it was drawn with and its points (x, y). */
    public static final class Stroke {
        public final int tool;
        public final List<float[]> points = new ArrayList<>();

        Stroke(int tool) {
            this.tool = tool;
        }
    }

    public static int tool = AnnoToolType.ANNO_TOOL_TYPE_NONE.ordinal();
    public static final List<Stroke> STROKES = new ArrayList<>();

    @Resetter
    public static void reset() {
        tool = AnnoToolType.ANNO_TOOL_TYPE_NONE.ordinal();
        STROKES.clear();
    }

    /** A drawing view in edit mode was touched: a press begins a stroke with the current tool, the rest add to it. */
    public static void touch(boolean begin, float x, float y) {
        if (begin || STROKES.isEmpty()) {
            STROKES.add(new Stroke(tool));
        }
        STROKES.get(STROKES.size() - 1).points.add(new float[] {x, y});
    }

    @Implementation
    protected int setToolImpl(long pView, int pType) {
        tool = pType;
        return 0;
    }

    @Implementation
    protected int getToolImpl(long pView, int[] pType) {
        pType[0] = tool;
        return 0;
    }
}
