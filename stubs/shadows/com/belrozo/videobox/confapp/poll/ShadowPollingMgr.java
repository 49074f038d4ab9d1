/*
 * Part of the meeting engine's stand-in: the meeting's polls, as plain state that a try or test
 * puts in with addPoll (a poll of questions, numbered 1, 2, ... in it, each with its choices). The
 * choices a user checks are kept on them; submitting a poll records my checked choices as my
 * answer, stops the poll for me and tells the polling UI (PollingUI's action result, action 3) as
 * the engine does.
 */
package com.belrozo.videobox.confapp.poll;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import us.zoom.proguard.PollSession;
import us.zoom.proguard.PollingAnswer;
import us.zoom.proguard.SurveyQuestion;

@Implements(PollingMgr.class)
public class ShadowPollingMgr {
    /** Poll states as the engine numbers them. */
    public static final int ACTIVE = 1, STOPPED = 2;
    /** Single choice, as the engine numbers question types. */
    public static final int SINGLE_CHOICE = 0;

    public static final List<Poll> POLLS = new ArrayList<>();
    /** What I submitted: poll id to the texts of the choices I checked. */
    public static final Map<String, List<String>> SUBMITTED = new LinkedHashMap<>();

    @Resetter
    public static void reset() {
        POLLS.clear();
        SUBMITTED.clear();
    }

    /** Puts in a running poll with one single-choice question. */
    public static Poll addPoll(String name, String question, String... choices) {
        Poll poll = new Poll("poll" + (POLLS.size() + 1), name);
        Question q = new Question(poll.id + "q1", question, String.valueOf(poll.questions.size() + 1));
        for (int i = 0; i < choices.length; i++) {
            q.answers.add(new Answer(q.id + "a" + (i + 1), choices[i]));
        }
        poll.questions.add(q);
        POLLS.add(poll);
        return poll;
    }

    private static Poll byId(String id) {
        for (Poll poll : POLLS) {
            if (poll.id.equals(id)) {
                return poll;
            }
        }
        return null;
    }

    @Implementation
    protected int getPollingCountImpl(long confInstHandle) {
        return POLLS.size();
    }

    @Implementation
    protected PollSession getPollingAtIdxImpl(long confInstHandle, int index) {
        return index >= 0 && index < POLLS.size() ? POLLS.get(index) : null;
    }

    @Implementation
    protected PollSession getPollingDocByIdImpl(long confInstHandle, String pollingId) {
        return byId(pollingId);
    }

    @Implementation
    protected boolean submitPollImpl(long confInstHandle, String pollingId) {
        Poll poll = byId(pollingId);
        if (poll == null || poll.myState != ACTIVE) {
            return false;
        }
        List<String> checked = new ArrayList<>();
        for (Question q : poll.questions) {
            for (Answer a : q.answers) {
                if (a.checked) {
                    checked.add(a.text);
                }
            }
        }
        SUBMITTED.put(pollingId, checked);
        poll.myState = STOPPED;
        ReflectionHelpers.callInstanceMethod(PollingUI.getInstance(), "onPollingActionResultImpl",
                ClassParameter.from(int.class, 3), ClassParameter.from(String.class, pollingId),
                ClassParameter.from(int.class, 0));
        return true;
    }

    public static class Poll implements PollSession {
        public final String id, name;
        public final List<Question> questions = new ArrayList<>();
        public int state = ACTIVE, myState = ACTIVE;

        Poll(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public boolean isAnonymous() {
            return false;
        }

        @Override
        public boolean isActivePoll(long activeTime) {
            return state == ACTIVE;
        }

        @Override
        public String getPollingName() {
            return name;
        }

        @Override
        public String getPollingId() {
            return id;
        }

        @Override
        public int getQuestionCount() {
            return questions.size();
        }

        @Override
        public SurveyQuestion getQuestionAt(int index) {
            return index >= 0 && index < questions.size() ? questions.get(index) : null;
        }

        @Override
        public SurveyQuestion getQuestionById(String questionId) {
            for (Question q : questions) {
                if (q.id.equals(questionId)) {
                    return q;
                }
            }
            return null;
        }

        @Override
        public int getTotalVotedUserCount() {
            return SUBMITTED.containsKey(id) ? 1 : 0;
        }

        @Override
        public int getMyPollingState() {
            return myState;
        }

        @Override
        public int getPollingState() {
            return state;
        }
    }

    public static class Question implements SurveyQuestion {
        public final String id, text, serialNumber;
        public final List<Answer> answers = new ArrayList<>();

        Question(String id, String text, String serialNumber) {
            this.id = id;
            this.text = text;
            this.serialNumber = serialNumber;
        }

        @Override
        public String getSerialNumber() {
            return serialNumber;
        }

        @Override
        public String getQuestionId() {
            return id;
        }

        @Override
        public String getQuestionText() {
            return text;
        }

        @Override
        public int getQuestionType() {
            return SINGLE_CHOICE;
        }

        @Override
        public int getAnswerCount() {
            return answers.size();
        }

        @Override
        public PollingAnswer getAnswerAt(int index) {
            return index >= 0 && index < answers.size() ? answers.get(index) : null;
        }

        @Override
        public PollingAnswer getAnswerById(String answerId) {
            for (Answer a : answers) {
                if (a.id.equals(answerId)) {
                    return a;
                }
            }
            return null;
        }
    }

    public static class Answer implements PollingAnswer {
        public final String id, text;
        public boolean checked;
        private String textAnswer;

        Answer(String id, String text) {
            this.id = id;
            this.text = text;
        }

        @Override
        public String getAnswerId() {
            return id;
        }

        @Override
        public String getAnswerText() {
            return text;
        }

        @Override
        public String getTextAnswer() {
            return textAnswer;
        }

        @Override
        public void setTextAnswer(String textAnswer) {
            this.textAnswer = textAnswer;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int getSelectedCount() {
            return 0;
        }
    }
}
