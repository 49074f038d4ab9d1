/*
 * Reads a zipped code snippet attached to a message and turns its HTML-formatted lines into styled
 * text. The run method makes two passes over the archive. The first finds an entry whose name ends
 * in "_properties" and reads its "total_lines" value into the shared result. The second walks the
 * entries in stream order and parses each "<br />"-terminated line of entries ending in "_" plus
 * the suffix. With a handler, lines are posted to the callback in batches while reading, and the
 * rest are posted with completed set to true from the finally block; without one, the lines are
 * stored in the result, capped by maxLines.
 */
package us.zoom.proguard;

import com.google.gson.stream.JsonReader;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.belrozo.videobox.ptapp.mm.ZoomMessage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import us.zoom.core.helper.ZMLog;

class CodeSnippetLoadTask implements Runnable {
    final CodeSnippetUtils.CodeSnippetCallback callback;
    /**
     * When non-null, lines are streamed to the callback on this handler's thread and maxLines is
     * not applied.
     */
    final Handler handler;
    final ZoomMessage message;
    /**
     * Cap on the lines kept when no handler is set; a negative value keeps every line.
     */
    final int maxLines;
    /**
     * Shared with the caller and with CodeSnippetResultPoster, which reads count from it each time
     * a batch is posted.
     */
    final CodeSnippetUtils.PreviewResult result;
    final String suffix;

    CodeSnippetLoadTask(ZoomMessage zoomMessage, CodeSnippetUtils.PreviewResult previewResult, String suffix, Handler handler, int maxLines, CodeSnippetUtils.CodeSnippetCallback callback) {
        this.message = zoomMessage;
        this.result = previewResult;
        this.suffix = suffix;
        this.handler = handler;
        this.maxLines = maxLines;
        this.callback = callback;
    }

    @Override
    public void run() {
        final List<CharSequence> lines = new ArrayList<>();
        boolean nightMode = ZmUiUtils.isNightMode();
        InputStream entryStream = null;
        ZipFile zipFile = null;
        JsonReader jsonReader = null;
        BufferedReader reader = null;
        ZipInputStream zipInputStream = null;
        try {
            // Any failure from here on ends the load in the catch block, including the
            // IllegalStateException that resolveSafePath throws for an entry outside the working
            // directory; the finally block still runs and can post the lines gathered so far.
            String localFilePath = message.getLocalFilePath(0L);
            zipFile = new ZipFile(localFilePath);
            InputStream fileStream = new BufferedInputStream(new FileInputStream(localFilePath));
            // Archives larger than 30 MB are not previewed.
            if (fileStream.available() > 31457280) {
                // Returning here still runs the finally block, so in streaming mode a callback
                // that is not cancelled gets an empty list marked complete.
                return;
            }
            ZipEntry propertiesEntry = null;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory()) {
                    // Entry names are resolved against the working directory, and only the first
                    // non-directory entry whose resolved path ends in "_properties" is used.
                    String entryPath = CodeSnippetUtils.resolveSafePath(entry.getName(), ".");
                    if (!TextUtils.isEmpty(entryPath) && entryPath.endsWith("_properties")) {
                        propertiesEntry = entry;
                        break;
                    }
                }
            }
            if (propertiesEntry != null) {
                entryStream = zipFile.getInputStream(propertiesEntry);
                jsonReader = new JsonReader(new InputStreamReader(entryStream));
                // The properties entry must hold a single JSON object; keys other than total_lines
                // are skipped, and a missing key leaves count unchanged.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    if (StringUtils.isEqual(jsonReader.nextName(), "total_lines")) {
                        result.count = jsonReader.nextInt();
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                jsonReader.close();
            }

            // The entry list comes from a stream over the same file, but each entry's bytes are
            // read through zipFile by entry.
            zipInputStream = new ZipInputStream(fileStream);
            StringBuilder builder = new StringBuilder();
            int lineCount = 0;
            ZipEntry nextEntry;
            while ((nextEntry = zipInputStream.getNextEntry()) != null) {
                String entryPath = CodeSnippetUtils.resolveSafePath(nextEntry.getName(), ".");
                // With suffix "java", an entry named "src_java" is read, while "src_properties"
                // and directories are skipped.
                if (nextEntry.isDirectory() || TextUtils.isEmpty(entryPath) || !entryPath.endsWith("_" + suffix)) {
                    continue;
                }
                entryStream = zipFile.getInputStream(nextEntry);
                reader = new BufferedReader(new InputStreamReader(entryStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines without the "<br />" terminator are neither counted nor shown.
                    if (!line.endsWith("<br />")) {
                        continue;
                    }
                    // Drop the trailing "<br />", or cut overly long lines.
                    Spanned spanned = Html.fromHtml(line.length() > 1006 ? line.substring(0, 1000)
                            : line.substring(0, line.length() - 6));
                    SpannableString string = new SpannableString(spanned);
                    // In night mode each foreground color span is replaced by one with the
                    // inverted color over the same range.
                    if (nightMode) {
                        ForegroundColorSpan[] spans = string.getSpans(0, string.length(), ForegroundColorSpan.class);
                        if (spans != null) {
                            for (ForegroundColorSpan span : spans) {
                                ForegroundColorSpan nightSpan =
                                        new ForegroundColorSpan(ZmUiUtils.invertColor(span.getForegroundColor()));
                                int spanStart = string.getSpanStart(span);
                                int spanEnd = string.getSpanEnd(span);
                                string.removeSpan(span);
                                string.setSpan(nightSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    if (handler != null) {
                        // Cancellation is checked only in streaming mode; returning here also
                        // suppresses the final post, since the finally block checks isCancelled
                        // again.
                        if (callback.isCancelled()) {
                            return;
                        }
                        lines.add(string);
                        // Deliver lines to the callback in batches of 500.
                        if (lines.size() % 500 == 0) {
                            // A copy is posted because the list is cleared right after and keeps
                            // filling on this thread. With 1,234 lines, two batches of 500 are
                            // posted here and the last 234 go out with the final post.
                            handler.post(new CodeSnippetResultPoster(this, new ArrayList<>(lines)));
                            lines.clear();
                        }
                    } else if (lineCount < maxLines || maxLines < 0) {
                        lines.add(string);
                        lineCount++;
                    } else {
                        // This ends only the current entry; later matching entries are still
                        // opened, but each stops at its first terminated line because lineCount
                        // stays at the cap.
                        break;
                    }
                }
                reader.close();
                if (handler == null) {
                    // The same list is assigned after every entry, so the result holds lines from
                    // all matching entries read so far.
                    result.lines = lines;
                    result.text = builder.toString();
                }
                // Reset because closing the reader also closed this stream; the finally block then
                // closes only a stream left open by a failure.
                entryStream = null;
            }
        } catch (Exception e) {
            ZMLog.e(CodeSnippetUtils.LOG_TAG, e, e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException ignored) {
                }
            }
            if (entryStream != null) {
                try {
                    entryStream.close();
                } catch (IOException ignored) {
                }
            }
            if (zipInputStream != null) {
                try {
                    zipInputStream.closeEntry();
                    zipInputStream.close();
                } catch (IOException e) {
                    ZMLog.e(CodeSnippetUtils.LOG_TAG, e, e.getMessage());
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
            // Runs after success, failure or the early size return alike; the posted copy carries
            // completed=true, and the list is cleared on the handler thread after delivery.
            if (callback != null && !callback.isCancelled() && handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(new ArrayList<>(lines), result.count, true);
                        lines.clear();
                    }
                });
            }
        }
    }
}
