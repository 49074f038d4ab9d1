package us.zoom.proguard;

/**
 * Told by ShareVideoViewManager how the shared content's unit is created, placed, sized and
 * destroyed.
 */
public interface ShareViewCallback {
    void onShareUnitCreated(long userId);

    void onUpdateUnitShare(RenderRect rect, long unitId);

    void onShareSourceDataSizeChanged(int width, int height);

    /**
     * Position and size of the share's shown area, as floats.
     */
    void onDestAreaChangedChanged(float x, float y, float width, float height);

    void onShareUserReceivingStatus(long userId);

    void onShareUnitDestoryed();
}
