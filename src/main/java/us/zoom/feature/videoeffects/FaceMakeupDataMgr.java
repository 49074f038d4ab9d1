package us.zoom.feature.videoeffects;

/**
 * Java face of the engine's store of downloadable effect data (filters, avatars, studio
 * effects): an effect is shown as loading while its data is on the way.
 */
public class FaceMakeupDataMgr {
    /**
     * Built when the class loads, so getInstance needs no lock.
     */
    private static final FaceMakeupDataMgr INSTANCE = new FaceMakeupDataMgr();

    private native boolean isDownloadingDataImpl(int type, int index);

    public static FaceMakeupDataMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Takes an entry's type and index as ConfFaceMakeupItem holds them.
     */
    public boolean isDownloadingData(int type, int index) {
        return isDownloadingDataImpl(type, index);
    }
}
