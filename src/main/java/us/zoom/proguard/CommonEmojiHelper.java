/*
 * Lazily created process-wide singleton that loads emoji data and turns text into spannables with
 * emoji spans. getInstance builds the helper and then runs initEmojiState, which picks a path by
 * BusinessModuleManager's mode flag. With the flag off, the download handler checks pending
 * packages and prepares; with it on, the parse handler is initialised, and the installed callback
 * fires if emoji are already present. buildEmojiSpannable marks emoji runs using the parse
 * handler's match map, and getEmojiSpannable then sizes the image spans. Progress, failure and
 * install events fan out to the registered listeners and update downloadProgress.
 */
package us.zoom.proguard;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.belrozo.videobox.emoji.EmojiParseHandler;
import com.belrozo.videobox.emoji.ZmPtEmojiBroadCastReceiver;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.HashSet;
import java.util.Map;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.MatchEmojiBean;
import us.zoom.core.data.emoji.ZMEmojiSpannableStringBuilder;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.emoji.IDownloadEmojiHandler;
import us.zoom.core.interfaces.emoji.IEmojiAnimatedHandler;
import us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener;
import us.zoom.core.interfaces.emoji.IEmojiRecentHandler;
import us.zoom.libtools.ZmBaseApplication;

public class CommonEmojiHelper {
    private static final String TAG = "CommonEmojiHelper";
    private static CommonEmojiHelper sInstance;
    /**
     * Listeners notified on download progress, failure and install. Because this is a HashSet,
     * adding the same listener twice registers it only once.
     */
    private HashSet<IEmojiPackageInstallListener> installListeners = new HashSet<>();
    /**
     * Progress value served in mode-on state. It is -1 at start and after a cancel or failure, and
     * it is set to 100 once install completes.
     */
    private int downloadProgress = -1;
    final EmojiParseHandler emojiParseHandler;
    private final IDownloadEmojiHandler downloadHandler;
    final IEmojiRecentHandler recentHandler;
    final IEmojiAnimatedHandler animatedHandler;

    /**
     * Synchronized, so concurrent first calls create only one instance. initEmojiState runs after
     * the constructor, so every handler it touches is already set.
     */
    public static synchronized CommonEmojiHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CommonEmojiHelper();
            sInstance.initEmojiState();
        }
        return sInstance;
    }

    /**
     * Both branches end by loading the frequently used emoji list through the recent handler.
     */
    private void initEmojiState() {
        boolean isConfMode = BusinessModuleManager.getInstance().isModeOn();
        ZMLog.d(TAG, "new CommonEmojiHelper start isConf=%b", isConfMode);
        if (!isConfMode) {
            // The instanceof check also guards the cast to EmojiDownloadHandler that is needed for
            // prepare.
            if (downloadHandler instanceof EmojiDownloadHandler) {
                downloadHandler.checkDownloadingPkg();
                emojiParseHandler.init(ZmBaseApplication.getInstance());
                ((EmojiDownloadHandler) downloadHandler).prepare();
            }
        } else {
            emojiParseHandler.init(ZmBaseApplication.getInstance());
            if (emojiParseHandler.isEmojiInstalled()) {
                onEmojiInstalled();
            }
        }
        recentHandler.getFrequentUsedEmoji();
    }

    /**
     * Creates the parse, download and recent handlers. animatedHandler stays null, so the animated
     * steps in onEmojiInstalled are skipped.
     */
    private CommonEmojiHelper() {
        BusinessModuleManager.getInstance().isModeOn();
        emojiParseHandler = new EmojiParseHandler();
        ZMLog.d(TAG, "new CommonEmojiHelper start isConf=%b", false);
        downloadHandler = new EmojiDownloadHandler();
        recentHandler = new FrequentUsedEmojiController();
        animatedHandler = null;
        ZMLog.d(TAG, "new CommonEmojiHelper end isConf=%b", false);
    }

    /**
     * Returns null for empty input or when no builder results. Each ResizableImageSpan becomes a
     * square of 1.25 times the text size, truncated to an int: textSize 16f gives 20x20, and 15f
     * gives 18x18 (18.75 truncated).
     */
    public CharSequence getEmojiSpannable(float textSize, CharSequence charSequence, boolean forceRebuild) {
        int size = (int) (textSize * 1.25f);
        if (TextUtils.isEmpty(charSequence)) {
            return null;
        }
        SpannableStringBuilder zMEmojiSpannableStringBuilder;
        if (!forceRebuild && isEmojiSpannable(charSequence)) {
            // Input that is already an emoji builder is reused as is, so its spans are resized in
            // place on the caller's object.
            zMEmojiSpannableStringBuilder = (ZMEmojiSpannableStringBuilder) charSequence;
        } else {
            zMEmojiSpannableStringBuilder = buildEmojiSpannable(charSequence);
        }
        if (zMEmojiSpannableStringBuilder == null) {
            return null;
        }
        ResizableImageSpan[] resizableImageSpanArr = zMEmojiSpannableStringBuilder.getSpans(0, zMEmojiSpannableStringBuilder.length(), ResizableImageSpan.class);
        if (resizableImageSpanArr != null) {
            for (ResizableImageSpan resizableImageSpan : resizableImageSpanArr) {
                resizableImageSpan.setSize(size, size);
            }
        }
        return zMEmojiSpannableStringBuilder;
    }

    /**
     * In mode-on state the cancel goes out as a broadcast and the local progress resets to -1.
     * Otherwise the download handler cancels, and later progress reads come from the handler
     * rather than from the field.
     */
    public void cancelEmojiDownload() {
        if (BusinessModuleManager.getInstance().isModeOn()) {
            ZmPtEmojiBroadCastReceiver.sendBroadcast(new IpcData(3, null));
            this.downloadProgress = -1;
        } else if (this.downloadHandler != null) {
            this.downloadHandler.cancelInstallEmoji();
        }
    }

    /**
     * Listeners are told before the new value is stored. A listener that reads getDownloadProgress
     * during the callback in mode-on state therefore still sees the previous value.
     */
    public void onDownloadProgress(int progress) {
        for (IEmojiPackageInstallListener iEmojiPackageInstallListener : this.installListeners) {
            iEmojiPackageInstallListener.onEmojiPkgDownload();
        }
        this.downloadProgress = progress;
    }

    public void addInstallListener(IEmojiPackageInstallListener iEmojiPackageInstallListener) {
        if (iEmojiPackageInstallListener == null) {
            return;
        }
        this.installListeners.add(iEmojiPackageInstallListener);
    }

    /**
     * True only when every character index lies inside an EmojiSpan or a ResizableImageSpan; empty
     * input gives false. For an emoji followed by the letter a, the index of the a is never
     * marked, so the result is false.
     */
    public boolean isFullyEmoji(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return false;
        }
        if (!isEmojiSpannable(charSequence)) {
            charSequence = buildEmojiSpannable(charSequence);
        }
        if (charSequence == null) {
            return false;
        }
        // One flag per char index. Span ends are exclusive, so a span covering 0 to 2 marks
        // indices 0 and 1.
        boolean[] covered = new boolean[charSequence.length()];
        // The span queries run on a SpannableString copy that holds the same spans as the built
        // text.
        SpannableString spannableString = new SpannableString(charSequence);
        EmojiSpan[] emojiSpanArr = spannableString.getSpans(0, charSequence.length(), EmojiSpan.class);
        if (emojiSpanArr != null) {
            for (EmojiSpan emojiSpan : emojiSpanArr) {
                int spanEnd = spannableString.getSpanEnd(emojiSpan);
                for (int spanStart = spannableString.getSpanStart(emojiSpan); spanStart < spanEnd; spanStart++) {
                    covered[spanStart] = true;
                }
            }
        }
        ResizableImageSpan[] resizableImageSpanArr = spannableString.getSpans(0, spannableString.length(), ResizableImageSpan.class);
        if (emojiSpanArr != null) {
            for (ResizableImageSpan resizableImageSpan : resizableImageSpanArr) {
                int spanEnd2 = spannableString.getSpanEnd(resizableImageSpan);
                for (int spanStart2 = spannableString.getSpanStart(resizableImageSpan); spanStart2 < spanEnd2; spanStart2++) {
                    covered[spanStart2] = true;
                }
            }
        }
        for (int i = 0; i < covered.length; i++) {
            if (!covered[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * In mode-on state the locally tracked value is returned. Otherwise the download handler is
     * asked, with -1 when there is no handler.
     */
    public int getDownloadProgress() {
        if (BusinessModuleManager.getInstance().isModeOn()) {
            return this.downloadProgress;
        }
        IDownloadEmojiHandler iDownloadEmojiHandler = this.downloadHandler;
        if (iDownloadEmojiHandler != null) {
            return iDownloadEmojiHandler.getDownloadProcess();
        }
        return -1;
    }

    public void removeInstallListener(IEmojiPackageInstallListener iEmojiPackageInstallListener) {
        this.installListeners.remove(iEmojiPackageInstallListener);
    }

    public boolean isEmojiSpannable(CharSequence charSequence) {
        return charSequence instanceof ZMEmojiSpannableStringBuilder;
    }

    /**
     * When the input is null or empty, or emoji data is not loaded, the raw input goes straight to
     * EmojiSpanProcessor. Otherwise the text is copied into a new builder, its existing EmojiSpans
     * are cleared, and emoji are re-marked by a left-to-right scan.
     */
    public ZMEmojiSpannableStringBuilder buildEmojiSpannable(CharSequence charSequence) {
        if (charSequence != null && charSequence.length() != 0 && this.emojiParseHandler.getEmojiData() != null) {
            SpannableStringBuilder zMEmojiSpannableStringBuilder = new ZMEmojiSpannableStringBuilder(charSequence);
            // Clears the EmojiSpans copied over from the input, so earlier marks cannot overlap
            // the fresh ones.
            EmojiSpan[] emojiSpanArr = zMEmojiSpannableStringBuilder.getSpans(0, charSequence.length(), EmojiSpan.class);
            if (emojiSpanArr != null) {
                for (EmojiSpan emojiSpan : emojiSpanArr) {
                    zMEmojiSpannableStringBuilder.removeSpan(emojiSpan);
                }
            }
            // The map is keyed by an emoji's first character. Each bean holds the longest emoji
            // length for that character and a lookup from emoji string to emoji.
            Map<Character, MatchEmojiBean> matchMap = this.emojiParseHandler.getMatchEmojiMap();
            for (int i = 0; i < charSequence.length(); i++) {
                MatchEmojiBean matchEmojiBean = matchMap.get(Character.valueOf(charSequence.charAt(i)));
                if (matchEmojiBean != null) {
                    // Longest match first; after a hit, skip past the matched characters.
                    for (int min = Math.min(matchEmojiBean.getEmojiMaxLength(), charSequence.length() - i); min > 0; min--) {
                        CommonEmoji commonEmoji = matchEmojiBean.getEmojis().get(charSequence.subSequence(i, i + min).toString());
                        if (commonEmoji != null) {
                            zMEmojiSpannableStringBuilder.setSpan(new EmojiSpan(), i, i + min, 33);
                            // Subtracting one offsets the loop's own increment. A 2-char match at
                            // i=5 sets i to 6, so the next scan starts at 7.
                            i += min - 1;
                            break;
                        }
                    }
                }
            }
            return EmojiSpanProcessor.getInstance().process(zMEmojiSpannableStringBuilder);
        }
        return EmojiSpanProcessor.getInstance().process(charSequence);
    }

    public IEmojiAnimatedHandler getAnimatedHandler() {
        return this.animatedHandler;
    }

    public EmojiParseHandler getEmojiParseHandler() {
        return this.emojiParseHandler;
    }

    public IEmojiRecentHandler getRecentHandler() {
        return this.recentHandler;
    }

    /**
     * Takes the version JSON from the messenger when one exists, otherwise from
     * ZoomMessengerProvider's getEmojiVersion2. Empty or null info is reported to listeners as a
     * failure. Non-empty info is handed to the download handler.
     */
    public void installEmoji() {
        BusinessModuleManager.getInstance().isModeOn();
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        String emojiVersionGetJsonStr = messenger != null ? messenger.emojiVersionGetJsonStr() : ZoomMessengerProvider.getEmojiVersion2();
        if (!StringUtils.isEmptyOrNull(emojiVersionGetJsonStr)) {
            ZMLog.d(TAG, "installEmoji versionInfo=%s", emojiVersionGetJsonStr);
            IDownloadEmojiHandler iDownloadEmojiHandler = this.downloadHandler;
            if (iDownloadEmojiHandler != null) {
                iDownloadEmojiHandler.installEmoji(emojiVersionGetJsonStr);
                return;
            }
            return;
        }
        ZMLog.d(TAG, "installEmoji versionInfo is null", new Object[0]);
        onEmojiInstallFailed();
    }

    /**
     * Listeners are notified first, and then the progress resets to -1.
     */
    public void onEmojiInstallFailed() {
        for (IEmojiPackageInstallListener iEmojiPackageInstallListener : this.installListeners) {
            iEmojiPackageInstallListener.onEmojiPkgDownloadFailed();
        }
        this.downloadProgress = -1;
    }

    /**
     * Emoji are reloaded before listeners hear of the install, so a listener that re-renders sees
     * the new data. The progress becomes 100 last.
     */
    public void onEmojiInstalled() {
        this.emojiParseHandler.reloadEmojis();
        IEmojiAnimatedHandler iEmojiAnimatedHandler = this.animatedHandler;
        if (iEmojiAnimatedHandler != null) {
            iEmojiAnimatedHandler.init();
            this.animatedHandler.refresh();
        }
        for (IEmojiPackageInstallListener iEmojiPackageInstallListener : this.installListeners) {
            iEmojiPackageInstallListener.onEmojiPkgInstalled();
        }
        this.downloadProgress = 100;
    }
}
