/*
 * Contract for a source that reports an integer action code and a non-null action type string.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public interface ActionTypeSource {
    int getActionCode();

    @NonNull
    String getActionType();
}
