/*
 * A RenderUnit that does nothing: every lifecycle, user and layout method has an empty body and
 * every getter returns a fixed default. It can be handed wherever a RenderUnit is expected without
 * drawing anything or keeping state.
 */
package us.zoom.proguard;

public class EmptyUnit implements RenderUnit {
    @Override
    public void clearRenderer() {
    }

    @Override
    public void clearUser() {
    }

    @Override
    public int getBottom() {
        // All bounds and size getters return 0, so the unit reports a zero-size rectangle whatever
        // updateUnitInfo or onGLViewSizeChanged were given.
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getLeft() {
        return 0;
    }

    @Override
    public long getRendererInfo() {
        return 0;
    }

    @Override
    public int getRight() {
        return 0;
    }

    @Override
    public int getTop() {
        return 0;
    }

    @Override
    public String getUnitName() {
        return "";
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public long getUserId() {
        return 0;
    }

    @Override
    public boolean isPaused() {
        // Reports not paused even after pause(), because pause keeps no state.
        return false;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onGLViewSizeChanged(int width, int height) {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * The id is dropped, so getUserId keeps returning 0.
     */
    @Override
    public void setUser(long userId) {
    }

    @Override
    public void setUnitName(String unitName) {
    }

    @Override
    public void updateUnitInfo(RenderRect renderRect) {
    }
}
