package us.zoom.proguard;

import java.util.List;

/**
 * The candidate options listed once under a matching or rank-order result; position 24.
 */
public class CandidateOptionsItem extends BaseItem {
    private final List<String> options;

    public CandidateOptionsItem(String title, PollingAnswer answer, String questionId, List<String> options) {
        super(title, answer, questionId);
        this.position = 24;
        // The list is held as given, not copied.
        this.options = options;
    }

    public List<String> getOptions() {
        return options;
    }
}
