/*
 * Returns the record manager of the current conference instance, which is annotated as possibly
 * null.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.RecordMgr;

public final class RecordMgrHelper {
    @Nullable
    public static RecordMgr getRecordMgr2() {
        return ConfInstMgr.getInstance().getCurrentConfInst().getRecordMgr();
    }
}
