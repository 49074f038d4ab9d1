package h8;

import android.opengl.EGLContext;

/**
 * The EGL contexts a raw-data renderer can share its GL objects with.
 */
public class EglContextFactory {
    /** An EGL context; a renderer created with one shares its textures and programs. */
    public interface EglContext {
        /**
         * This is the android.opengl context, not the javax.microedition EGL10 one.
         */
        EGLContext getEglContext();
    }
}
