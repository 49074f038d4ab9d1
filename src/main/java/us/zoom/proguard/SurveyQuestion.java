/*
 * Describes one survey or poll question: an id, text, a type code, and answers reached by index or
 * by id, with optional nested sub-questions and optional right answers. Only the id, text, type
 * and answer methods must be implemented; every other method has a default that returns null, 0 or
 * false, except isRequired and isCaseSensitive, which default to true.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SurveyQuestion {

    @NonNull
    String getQuestionId();

    @Nullable
    String getQuestionText();

    @Nullable
    default String getQuestionSubText() {
        return null;
    }

    int getQuestionType();

    int getAnswerCount();

    /**
     * Index runs from 0 to getAnswerCount() minus 1; a null result is allowed by the contract.
     */
    @Nullable
    PollingAnswer getAnswerAt(int index);

    @Nullable
    PollingAnswer getAnswerById(@Nullable String id);

    default int getAnsweredCount() {
        return 0;
    }

    default int getRightAnswerCount() {
        return 0;
    }

    @Nullable
    default PollingAnswer getRightAnswerAt(int index) {
        return null;
    }

    @Nullable
    default PollingAnswer getRightAnswerById(@Nullable String id) {
        return null;
    }

    @Nullable
    default String getSerialNumber() {
        return null;
    }

    @Nullable
    default String getImageDescription() {
        return null;
    }

    @Nullable
    default String getImagePath() {
        return null;
    }

    @Nullable
    default int[] getImageSize() {
        return null;
    }

    default boolean isRequired() {
        return true;
    }

    default boolean isCaseSensitive() {
        return true;
    }

    /**
     * The default returns false and stores nothing, so getTextAnswer keeps returning null unless
     * an implementation overrides both.
     */
    default boolean setTextAnswer(@Nullable String answer) {
        return false;
    }

    @Nullable
    default String getTextAnswer() {
        return null;
    }

    default boolean chekAnswer(@Nullable String answer, boolean caseSensitive) {
        return false;
    }

    /**
     * With the default count of 0, getSubQuestionAt and getSubQuestionById also default to null,
     * so callers see no sub-questions.
     */
    default int getSubQuestionCount() {
        return 0;
    }

    @Nullable
    default SurveyQuestion getSubQuestionAt(int index) {
        return null;
    }

    @Nullable
    default SurveyQuestion getSubQuestionById(@Nullable String id) {
        return null;
    }

    @Nullable
    default int[] getCharactersLengthRange() {
        return null;
    }
}
