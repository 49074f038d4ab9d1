/*
 * Immutable record of one video layout download report: layout id, XML path, return code and
 * progress, fixed at construction. The two strings pass through StringUtils.safeString before
 * being stored. toString prints all four values for logging.
 */
package us.zoom.proguard;

public class VideoLayoutDownloadResult {
    private final String mLayoutId;
    private final String mXmlPath;
    private final int mRetCode;
    private final int mProgress;

    public VideoLayoutDownloadResult(String layoutId, String xmlPath, int retCode, int progress) {
        mLayoutId = StringUtils.safeString(layoutId);
        mXmlPath = StringUtils.safeString(xmlPath);
        mRetCode = retCode;
        mProgress = progress;
    }

    public String getLayoutId() {
        return mLayoutId;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getRetCode() {
        return mRetCode;
    }

    public String getXmlPath() {
        return mXmlPath;
    }

    @Override
    public String toString() {
        return "ZmVideoLayoutDownloadResult{" + "mLayoutId='" + mLayoutId + '\'' +
                ", mXmlPath='" + mXmlPath + '\'' + ", mRetCode=" + mRetCode + ", mProgress=" + mProgress + '}';
    }
}
