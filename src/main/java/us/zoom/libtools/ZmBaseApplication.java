/*
 * Keeps a static reference to the most recently built instance; getInstance and getAppContext both
 * return it, typed differently.
 */
package us.zoom.libtools;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

/**
 * The app-wide context of the SDK: wraps the host application's context. The last one created is
 * the instance every static getter returns (null before the SDK is set up).
 */
public class ZmBaseApplication extends ContextWrapper {
    @Nullable
    private static ZmBaseApplication sInstance;

    protected ZmBaseApplication(Context base) {
        super(base);
        // Set only here, so both getters return null until a subclass instance is created.
        sInstance = this;
    }

    @Nullable
    public static ZmBaseApplication getInstance() {
        return sInstance;
    }

    @Nullable
    public static Context getAppContext() {
        return sInstance;
    }
}
