/*
 * Read-only access to one poll: its identity, anonymity, questions by index or id, voter count and
 * states; getPollingType returns 0 unless an implementation overrides it.
 */
package us.zoom.proguard;

public interface PollSession {
    boolean isAnonymous();

    boolean isActivePoll(long pollId);

    String getPollingName();

    String getPollingId();

    int getQuestionCount();

    SurveyQuestion getQuestionAt(int index);

    SurveyQuestion getQuestionById(String questionId);

    int getTotalVotedUserCount();

    int getMyPollingState();

    int getPollingState();

    default int getPollingType() {
        return 0;
    }
}
