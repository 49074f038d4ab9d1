/*
 * Declares one callback through which an implementer receives an Android Context.
 */
package us.zoom.proguard;

import android.content.Context;

public interface ContextInitializer {

    void initWithContext(Context context);
}
