package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

import java.util.Objects;

/**
 * One row of the Q&A list: a question under its id; itemType (set by each kind of row) picks the
 * row layout.
 */
public abstract class BaseQaQuestionItem implements CodeProvider {
    private final String id;
    @Nullable
    private final ZoomQAQuestion question;
    protected int itemType;

    protected BaseQaQuestionItem(String id, @Nullable ZoomQAQuestion question) {
        this.id = id;
        this.question = question;
    }

    public String getId() {
        return id;
    }

    /** The id of the question the row shows. */
    public String getQuestionID() {
        // Without a question, the row's own id is returned.
        return question == null ? id : question.getItemID();
    }

    @Nullable
    public ZoomQAQuestion getQuestion() {
        return question;
    }

    public int getItemType() {
        return itemType;
    }

    @Override
    public int getCode() {
        // Same value as getItemType.
        return itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseQaQuestionItem that = (BaseQaQuestionItem) o;
        // Equality uses the class, id and itemType only, never the question. Two rows with the
        // same id and type but different question content compare equal, and hashCode uses the
        // same fields.
        return itemType == that.itemType && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, itemType);
    }
}
