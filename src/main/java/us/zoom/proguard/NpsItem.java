package us.zoom.proguard;

/**
 * One score of a net promoter score question (type 7); position 7.
 */
public class NpsItem extends BaseItem {
    private final int score;

    public NpsItem(String title, PollingAnswer answer, String questionId, int score, int depth) {
        super(title, answer, questionId);
        // Set after super, so 7 replaces any position BaseItem gave.
        this.position = 7;
        this.score = score;
        this.depth = depth;
    }

    public int getScore() {
        return score;
    }
}
