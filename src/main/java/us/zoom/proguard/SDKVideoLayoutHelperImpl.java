/*
 * Computes a gallery grid from the number of video users, capped by a configurable capacity, and
 * keeps the result in a shared singleton. calculateLayout must run before getRows and getColumns
 * reflect the current user count. If no video scene manager exists, the fields keep their previous
 * values.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;

import us.zoom.core.helper.ZMLog;

public class SDKVideoLayoutHelperImpl implements ISDKVideoLayoutHelper {
    private static final String TAG = "SDKVideoLayoutHelperImpl";
    /**
     * Public and defaulting to 2, like rows. calculateLayout overwrites both, and outside code can
     * also change them.
     */
    public int columns = 2;
    public int galleryViewCapacity = 4;
    private static volatile SDKVideoLayoutHelperImpl instance;
    public int rows = 2;

    private SDKVideoLayoutHelperImpl() {}

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized SDKVideoLayoutHelperImpl getInstance() {
        if (instance == null) {
            instance = new SDKVideoLayoutHelperImpl();
        }
        return instance;
    }

    @Override // us.zoom.proguard.ISDKVideoLayoutHelper
    public void calculateLayout() {
        BaseZmPageAdapter videoSceneMgr = ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr();
        if (videoSceneMgr != null) {
            int sceneCount = videoSceneMgr.getVideoUserCount(1);
            // The user count is capped at capacity. For example, 12 users with capacity 9 are laid
            // out as 9.
            int iFitCount = Math.min(this.galleryViewCapacity, sceneCount);
            // Takes the ceiling of the square root: 4 gives 2, 5 gives 3, and 0 gives 0, which
            // triggers the fallback to 2.
            this.columns = (int) Math.ceil(Math.sqrt(iFitCount));
            if (this.columns == 0) {
                this.columns = 2;
                ZMLog.i(TAG, "[calculateSDKLayout] defaultColumns = 0 error");
            }
            int columns = this.columns;
            // Rows are set by whole division and raised by one when tiles are left over.
            // Example: 5 users with capacity 9 give 3
            // columns, 1 row, then 2 rows.
            this.rows = iFitCount / columns;
            if (columns * this.rows < iFitCount) {
                this.rows++;
            }
            // Rows are computed from columns before this floor is applied. For 1 user, columns and
            // rows both come out as 1 and are then raised to 2. For 0 users, rows is 0 / 2 = 0 and
            // is then raised to 2.
            if (columns < 2) {
                this.columns = 2;
            }
            if (this.rows < 2) {
                this.rows = 2;
            }
        }
    }

    @Override // us.zoom.proguard.ISDKVideoLayoutHelper
    public int getRows() {
        // A zero value, possible only if outside code writes the public field, is read as 2.
        return this.rows == 0 ? 2 : this.rows;
    }

    @Override // us.zoom.proguard.ISDKVideoLayoutHelper
    public int getColumns() {
        return this.columns == 0 ? 2 : this.columns;
    }

    @Override // us.zoom.proguard.ISDKVideoLayoutHelper
    public int getGalleryViewCapacity() {
        return this.galleryViewCapacity;
    }

    @Override // us.zoom.proguard.ISDKVideoLayoutHelper
    public void setGalleryViewCapacity(int galleryViewCapacity) {
        // Only values from 4 to 24 are accepted. Anything else, such as 25, is ignored silently
        // and the previous capacity stays.
        if (galleryViewCapacity < 4 || galleryViewCapacity >= 25) {
            return;
        }
        this.galleryViewCapacity = galleryViewCapacity;
    }
}
