package us.zoom.core.interfaces.emoji;

/**
 * Told how the emoji package download and install goes.
 */
public interface IEmojiPackageInstallListener {
    /**
     * A download ends either in onEmojiPkgDownloadFailed or, once installed, in
     * onEmojiPkgInstalled.
     */
    void onEmojiPkgDownload();

    void onEmojiPkgDownloadFailed();

    void onEmojiPkgInstalled();
}
