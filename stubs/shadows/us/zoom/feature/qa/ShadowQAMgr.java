/*
 * Part of the meeting engine's stand-in: the meeting's Q&A, as plain state. A question asked goes
 * into the list (asked by myself, open until answered) and the engine tells the Q&A UI
 * (QAUIApi.onRecvQuestions) which questions came in. A question's handle is its place in the
 * list plus one.
 */
package us.zoom.feature.qa;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

@Implements(QAMgr.class)
public class ShadowQAMgr {
    /** A question as the engine keeps it. */
    public static class Question {
        public final String id, text;
        public final long senderNodeId, time;
        public final boolean anonymous;

        Question(String id, String text, long senderNodeId, boolean anonymous) {
            this.id = id;
            this.text = text;
            this.senderNodeId = senderNodeId;
            this.anonymous = anonymous;
            this.time = System.currentTimeMillis() / 1000;
        }
    }

    public static final List<Question> QUESTIONS = new ArrayList<>();
    /** The meeting's Q&A setting: attendees may submit questions. */
    public static boolean allowSubmit = true;

    @Resetter
    public static void reset() {
        QUESTIONS.clear();
        allowSubmit = true;
    }

    static Question questionAt(long handle) {
        return handle > 0 && handle <= QUESTIONS.size() ? QUESTIONS.get((int) handle - 1) : null;
    }

    public static List<Question> mine() {
        List<Question> mine = new ArrayList<>();
        for (Question q : QUESTIONS) {
            if (q.senderNodeId == ShadowZmBaseConfInst.myself()) {
                mine.add(q);
            }
        }
        return mine;
    }

    private static long handle(Question q) {
        return q == null ? 0 : QUESTIONS.indexOf(q) + 1;
    }

    @Implementation
    protected boolean addQuestionImpl(long handle, String content, String extra, boolean isAnony) {
        Question q = new Question("q" + (QUESTIONS.size() + 1), content, ShadowZmBaseConfInst.myself(), isAnony);
        QUESTIONS.add(q);
        List<String> ids = new ArrayList<>();
        ids.add(q.id);
        ReflectionHelpers.callInstanceMethod(QAUIApi.getInstance(), "onRecvQuestions",
                ReflectionHelpers.ClassParameter.from(List.class, ids));
        return true;
    }

    @Implementation
    protected int getQuestionCountImpl(long handle) {
        return QUESTIONS.size();
    }

    @Implementation
    protected long getQuestionAtImpl(long handle, int idx) {
        return idx >= 0 && idx < QUESTIONS.size() ? idx + 1 : 0;
    }

    @Implementation
    protected long getQuestionByIDImpl(long handle, String questionID) {
        for (Question q : QUESTIONS) {
            if (q.id.equals(questionID)) {
                return handle(q);
            }
        }
        return 0;
    }

    @Implementation
    protected int getMyQuestionCountImpl(long handle) {
        return mine().size();
    }

    @Implementation
    protected long getMyQuestionAtImpl(long handle, int idx) {
        List<Question> mine = mine();
        return idx >= 0 && idx < mine.size() ? handle(mine.get(idx)) : 0;
    }

    /** No question is answered on the stand-in: all are open. */
    @Implementation
    protected int getOpenQuestionCountImpl(long handle) {
        return QUESTIONS.size();
    }

    @Implementation
    protected long getOpenQuestionAtImpl(long handle, int idx) {
        return getQuestionAtImpl(handle, idx);
    }
}
