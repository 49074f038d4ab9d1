/*
 * Declares two orderings, by time and by upvotes, for question types to provide.
 */
package com.belrozo.videobox.confapp.qa;

public interface ZoomQAQuestionComparable<T> {
    int timeCompareTo(T other);

    int upvoteCompareTo(T other);
}
