package us.zoom.core.interfaces.emoji;

/**
 * Downloads and installs the emoji package.
 */
public interface IDownloadEmojiHandler {
    /** Picks up a package download that was still running when the app last stopped. */
    void checkDownloadingPkg();

    /**
     * cancelInstallEmoji undoes this; the progress of the download it starts is read by
     * getDownloadProcess.
     */
    void installEmoji(String versionInfo);

    void cancelInstallEmoji();

    /** Download progress in percent; -1 when none is running. */
    int getDownloadProcess();

    /** Polls the running download's progress. */
    void startCheckDownloadProgress();

    /** Starts parsing the downloaded package; false when it cannot be prepared. */
    boolean startParseEmojiPackage();
}
