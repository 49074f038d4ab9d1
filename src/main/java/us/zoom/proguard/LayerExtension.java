package us.zoom.proguard;

import java.util.Comparator;
import java.util.List;

/**
 * An overlay attached to a RenderViewUnit host, ordered by layer index.
 */
public interface LayerExtension {

    public static class LayerIndexComparator implements Comparator<LayerExtension> {

        @Override
        public int compare(LayerExtension o0, LayerExtension o1) {
            // A null operand compares as equal to anything, so nulls do not get a consistent place
            // in the sort.
            if (o0 == null || o1 == null)
                return 0;
            if (o0 == o1) {
                return 0;
            }
            // Subtraction can overflow for indexes of opposite sign near the int limits, which
            // would reverse the order.
            return o0.getLayerIndex() - o1.getLayerIndex();
        }

    }

    void checkUpdateExtension();

    void checkStartExtension();

    void checkStopExtension();

    /**
     * The host unit size is changed
     */
    void onHostUnitSizeChanged(int x, int y, int pw, int ph);

    /**
     * The host unit position is changed
     */
    void onHostUnitPositionChanged(int x, int y, int pw, int ph);

    void setHostUnit(RenderViewUnit host);

    void doRenderOperations(List<RenderPayload> materials);

    void appendAccText(StringBuilder builder);

    int getLayerIndex();

    int getExtensionWidth();

    int getExtensionHeight();
}
