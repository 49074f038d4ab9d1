/*
 * Loads code snippet previews either from a message's zipped attachment or from a plain file of
 * HTML lines. loadText and loadSnippets run a CodeSnippetLoadTask on the calling thread and return
 * its PreviewResult. loadSnippetsAsync can instead run the task on a new thread and stream lines
 * to a CodeSnippetCallback through a main-looper Handler. readSnippets reads a local file
 * directly, and resolveSafePath checks zip entry names for the load task.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;

import com.belrozo.videobox.ptapp.mm.ZoomMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CodeSnippetUtils {
    public static final String LOG_TAG = "CodeSnipptUtils";

    /**
     * 30 MiB, which is 31,457,280 bytes, the same limit the load task applies to archives.
     */
    private static final int MAX_FILE_SIZE = 30 * 1024 * 1024;
    /**
     * Longer lines are cut to this many characters before HTML parsing.
     */
    private static final int MAX_LINE_LENGTH = 1000;

    public interface CodeSnippetCallback {
        /**
         * snippets is one batch of lines, total is the total_lines count read from the archive,
         * and completed is true only for the last call.
         */
        void onResult(List<CharSequence> snippets, int total, boolean completed);

        /**
         * Polled by the load task before each line is added in streaming mode.
         */
        boolean isCancelled();
    }

    public static class PreviewResult {
        /**
         * Total lines as read from the archive's properties entry, or as counted by readSnippets.
         */
        int count;
        List<CharSequence> lines;
        String text;

        public List<CharSequence> getLines() {
            return this.lines;
        }

        public String getText() {
            return this.text;
        }

        public int getCount() {
            return this.count;
        }
    }

    public static String loadText(ZoomMessage zoomMessage, String suffix) {
        // A negative maxLines with no callback keeps every line and runs on the calling thread.
        PreviewResult previewResult = loadSnippets(zoomMessage, suffix, -1);
        if (previewResult != null) {
            return previewResult.getText();
        }
        return "";
    }

    public static PreviewResult loadSnippets(ZoomMessage zoomMessage, String suffix, int maxLines) {
        return loadSnippetsAsync(zoomMessage, suffix, maxLines, null);
    }

    public static PreviewResult loadSnippetsAsync(ZoomMessage zoomMessage, String suffix, int maxLines, CodeSnippetCallback callback) {
        if (zoomMessage != null && !TextUtils.isEmpty(zoomMessage.getLocalFilePath(0)) && !TextUtils.isEmpty(suffix)) {
            // A handler, and so a background thread, is used only when a callback is given and
            // maxLines is negative; otherwise the task runs on the calling thread.
            Handler handler = (callback == null || maxLines >= 0) ? null : new Handler(Looper.getMainLooper());
            PreviewResult previewResult = new PreviewResult();
            Runnable codeSnippetLoadTask = new CodeSnippetLoadTask(zoomMessage, previewResult, suffix, handler, maxLines, callback);
            if (handler == null) {
                codeSnippetLoadTask.run();
            } else {
                new Thread(codeSnippetLoadTask).start();
            }
            // Whenever a callback is given, null is returned here.
            if (callback == null) {
                return previewResult;
            }
        }
        // Also returned when the message, its local file path or the suffix is missing.
        return null;
    }

    public static PreviewResult readSnippets(String filePath, int maxCount) {
        if (!TextUtils.isEmpty(filePath)) {
            if (maxCount > 0) {
                File file = new File(filePath);
                if (file.isFile()) {
                    // Empty paths, a maxCount below 1, paths that are not regular files and files
                    // over MAX_FILE_SIZE all return null.
                    if (file.length() <= ((long) MAX_FILE_SIZE)) {
                        int lineCount = 0;
                        List<CharSequence> lines = new ArrayList<>();
                        try (InputStream fileInputStream = new FileInputStream(filePath);
                             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream))) {
                            while (true) {
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                // Every terminated line is counted, but only the first maxCount
                                // are kept: with maxCount 2 and five such lines, count is 5 and
                                // two lines are returned.
                                if (line.endsWith("<br />")) {
                                    if (lineCount < maxCount) {
                                        if (line.length() > MAX_LINE_LENGTH) {
                                            line = line.substring(0, MAX_LINE_LENGTH);
                                        }
                                        // Here the "<br />" terminator stays in the text handed to
                                        // Html.fromHtml.
                                        lines.add(new SpannableString(Html.fromHtml(line)));
                                    }
                                    lineCount++;
                                }
                            }
                        } catch (Exception e) {
                            // Read errors are ignored; the lines read so far are returned.
                        }
                        PreviewResult previewResult = new PreviewResult();
                        previewResult.count = lineCount;
                        previewResult.lines = lines;
                        return previewResult;
                    }
                }
            }
        }
        return null;
    }


    /**
     * 校验解压文件 path 是否为 targetDir 的子目录，避免 zip slip。
     */
    static String resolveSafePath(String name, String targetDir) throws IOException {
        // Canonical paths resolve ".." and symbolic links, and relative names resolve against the
        // working directory just as targetDir "." does, so a name such as "a/../../x" ends up
        // outside the target.
        String canonicalPath = new File(name).getCanonicalPath();
        String canonicalPath2 = new File(targetDir).getCanonicalPath();
        // A plain prefix check would also accept sibling paths that share the prefix, such as
        // "/a/bc" for target "/a/b", so the prefix must end at a separator.
        String targetPrefix = canonicalPath2.endsWith(File.separator) ? canonicalPath2 : canonicalPath2 + File.separator;
        // Returns the canonical path on success; a path equal to the target itself is also
        // accepted.
        if (canonicalPath.equals(canonicalPath2) || canonicalPath.startsWith(targetPrefix)) {
            return canonicalPath;
        }
        throw new IllegalStateException("File is outside extraction target directory.");
    }
}
