/*
 * Delivers one batch of streamed snippet lines to the load task's callback on the handler thread,
 * marked as not yet complete.
 */
package us.zoom.proguard;

import java.util.List;

class CodeSnippetResultPoster implements Runnable {
    final CodeSnippetLoadTask loadTask;
    final List snapshot;

    CodeSnippetResultPoster(CodeSnippetLoadTask loadTask, List list) {
        this.loadTask = loadTask;
        this.snapshot = list;
    }

    @Override
    public void run() {
        // count is read when this runs, so it reflects total_lines once the properties entry has
        // been parsed.
        this.loadTask.callback.onResult(this.snapshot, this.loadTask.result.count, false);
    }
}
