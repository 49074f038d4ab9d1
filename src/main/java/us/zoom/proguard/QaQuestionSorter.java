package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Orders the Q&A questions for the list: sort method 1 puts the most upvoted first (older first on
 * ties), 0 the oldest first (more upvotes first on ties), any other value keeps the engine's order;
 * then at most limit questions from offset on are kept.
 */
public final class QaQuestionSorter {
    private QaQuestionSorter() {
    }

    public static List<ZoomQAQuestion> sortAndLimit(List<ZoomQAQuestion> questions, int limit, int sortMethod, int offset) {
        // Sorts a copy, so the caller's list keeps its order.
        List<ZoomQAQuestion> sorted = new ArrayList<>(questions);
        if (sortMethod == 1) {
            Collections.sort(sorted, (a, b) -> {
                int result = b.upvoteCompareTo(a);
                return result != 0 ? result : a.timeCompareTo(b);
            });
        } else if (sortMethod == 0) {
            Collections.sort(sorted, (a, b) -> {
                int result = a.timeCompareTo(b);
                return result != 0 ? result : b.upvoteCompareTo(a);
            });
        }
        // Offset is clamped to 0..size; e.g. 10 questions, offset 8, limit 5 give from 8, to 10,
        // so two questions.
        int from = Math.max(0, Math.min(offset, sorted.size()));
        int to = Math.min(sorted.size(), from + limit);
        // Copied out so the result shares nothing with the sorted list.
        return new ArrayList<>(sorted.subList(from, to));
    }
}
