package us.zoom.proguard;

/**
 * A unit of a GL renderer (a user's video, a share, an empty slot): its place in the renderer,
 * the user it shows, and its lifecycle.
 */
public interface RenderUnit {
    void clearRenderer();

    void clearUser();

    int getBottom();

    int getHeight();

    int getLeft();

    long getRendererInfo();

    int getRight();

    int getTop();

    String getUnitName();

    int getWidth();

    long getUserId();

    boolean isPaused();

    void onCreate();

    void onDestroy();

    /**
     * Told the new GL view size so the unit can follow it.
     */
    void onGLViewSizeChanged(int width, int height);

    void onIdle();

    void pause();

    void resume();

    void setUser(long userId);

    void setUnitName(String unitName);

    /**
     * Moves the unit to the given place in its renderer window, in pixels.
     */
    void updateUnitInfo(RenderRect renderRect);
}
