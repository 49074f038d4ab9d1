/*
 * Partial heap sort over Comparable lists and over question lists. The first min(k, size) slots
 * form a binary heap whose root is the kept element that ranks last in the requested order; each
 * later element that ranks ahead of the root replaces it, and a final extraction pass sorts the
 * heap region in place. Multiplying each comparison by sortOrder (1 or -1) lets one code path
 * serve both directions. Work happens on a fresh array from toArray, and the result is a
 * fixed-size list view over that array.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestionComparable;

import java.util.Arrays;
import java.util.List;

public class HeapSorter {
    public static final int ASCENDING = 1;
    public static final int DESCENDING = -1;

    // Moves the k smallest (ASCENDING) or largest (DESCENDING) elements to the front, sorted; the rest stay unordered.
    public static <T extends Comparable<? super T>> List<T> heapSort(List<T> list, int k, int sortOrder) {
        Comparable[] items = list.toArray(new Comparable[list.size()]);
        // An empty list gives min 0, so every loop is skipped and an empty list comes back.
        int min = Math.min(k, list.size());
        // Heapify starts at the last parent among the first min slots and sifts each one down;
        // with ASCENDING this builds a max-heap, so the root is the largest kept value.
        for (int i = (min / 2) - 1; i >= 0; i--) {
            siftDown(items, min, i, sortOrder);
        }
        for (int i = min; i < items.length; i++) {
            // Trace with [5,1,4,2,3], k=2, ASCENDING: the heap is [5,1]; 4 beats root 5 and swaps
            // in, then 2 beats 4, and 3 does not, leaving [2,1,5,4,3].
            if (items[0].compareTo(items[i]) * sortOrder > 0) {
                Comparable temp = items[0];
                items[0] = items[i];
                items[i] = temp;
                siftDown(items, min, 0, sortOrder);
            }
        }
        // Each pass moves the root to slot i and shrinks the heap by one, so the trace above ends
        // as [1,2,5,4,3].
        for (int i = min - 1; i >= 0; i--) {
            Comparable temp = items[0];
            items[0] = items[i];
            items[i] = temp;
            siftDown(items, i, 0, sortOrder);
        }
        return (List<T>) (List) Arrays.asList(items);
    }

    public static <T extends ZoomQAQuestionComparable<? super T>> List<T> heapSortQuestions(List<T> list, int k, int sortOrder, int sortType) {
        // sortType -1 returns the input list itself, unsorted; 0 compares by time and 1 by
        // upvotes.
        if (sortType == -1) {
            return list;
        }
        ZoomQAQuestionComparable[] questions = list.toArray(new ZoomQAQuestionComparable[list.size()]);
        int min = Math.min(k, list.size());
        for (int i = (min / 2) - 1; i >= 0; i--) {
            siftDownQuestions(questions, min, i, sortOrder, sortType);
        }
        for (int i = min; i < questions.length; i++) {
            if (sortType == 0) {
                // The cast requires every element to be a ZoomQAQuestion, otherwise it throws
                // ClassCastException.
                if (questions[0].timeCompareTo((ZoomQAQuestion) questions[i]) * sortOrder > 0) {
                    ZoomQAQuestionComparable temp = questions[0];
                    questions[0] = questions[i];
                    questions[i] = temp;
                    siftDownQuestions(questions, min, 0, sortOrder, sortType);
                }
            } else if (sortType == 1 && questions[0].upvoteCompareTo((ZoomQAQuestion) questions[i]) * sortOrder > 0) {
                ZoomQAQuestionComparable temp = questions[0];
                questions[0] = questions[i];
                questions[i] = temp;
                siftDownQuestions(questions, min, 0, sortOrder, sortType);
            }
        }
        for (int i = min - 1; i >= 0; i--) {
            ZoomQAQuestionComparable temp = questions[0];
            questions[0] = questions[i];
            questions[i] = temp;
            siftDownQuestions(questions, i, 0, sortOrder, sortType);
        }
        return (List<T>) (List) Arrays.asList(questions);
    }

    // left and right are narrowed down to the index of the element that belongs at index
    private static <T extends ZoomQAQuestionComparable<? super T>> void siftDownQuestions(T[] heap, int size, int index, int order, int sortType) {
        // The children of index sit at 2*index+1 and 2*index+2 within the first size slots.
        int left = (index * 2) + 1;
        int right = (index + 1) * 2;
        if (sortType == 0) {
            if (left >= size || heap[left].timeCompareTo(heap[index]) * order <= 0) {
                left = index;
            }
            if (right >= size || heap[right].timeCompareTo(heap[left]) * order <= 0) {
                right = left;
            }
        } else if (sortType != 1) {
            right = index;
        } else {
            if (left >= size || heap[left].upvoteCompareTo(heap[index]) * order <= 0) {
                left = index;
            }
            if (right >= size || heap[right].upvoteCompareTo(heap[left]) * order <= 0) {
                right = left;
            }
        }
        if (right != index) {
            T temp = heap[index];
            heap[index] = heap[right];
            heap[right] = temp;
            siftDownQuestions(heap, size, right, order, sortType);
        }
    }

    private static <T extends Comparable<? super T>> void siftDown(T[] heap, int size, int index, int order) {
        int left = (index * 2) + 1;
        int right = (index + 1) * 2;
        if (left >= size || heap[left].compareTo(heap[index]) * order <= 0) {
            left = index;
        }
        if (right >= size || heap[right].compareTo(heap[left]) * order <= 0) {
            right = left;
        }
        if (right != index) {
            T temp = heap[index];
            heap[index] = heap[right];
            heap[right] = temp;
            siftDown(heap, size, right, order);
        }
    }
}
