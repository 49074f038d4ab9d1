/*
 * Names five question-list modes: two attendee views and three status filters.
 */
package us.zoom.feature.qa;

public enum QAQuestionsMode
{
    MODE_ATTENDEE_ALL_QUESTIONS, MODE_ATTENDEE_MY_QUESTIONS,
    MODE_OPEN_QUESTIONS, MODE_ANSWERED_QUESTIONS, MODE_DISMISSED_QUESTIONS,

}
