/*
 * Partially sorts a list with a bounded heap, so only its first k positions come out ordered. Each
 * public method copies the list to an array and builds a heap over the first k slots. It then
 * pushes every later element through the heap root and heap-sorts those k slots in place. With
 * direction 1 the array starts with the k smallest elements in ascending order; with -1 it starts
 * with the k largest in descending order. The returned list wraps the whole array, so all n
 * elements remain and those past k are in no set order.
 */
package us.zoom.proguard;

import java.util.Arrays;
import java.util.List;

/**
 * 局部排序工具类，使用最小堆或最大堆算法，只对列表中的一部分元素进行排序
 */
public class PartialSortUtil {

    /**
     * 对给定的列表进行部分排序
     *
     * @param list      需要排序的列表
     * @param k         需要排序的元素个数
     * @param direction 升序或降序排序
     * @param <T>       列表元素类型
     * @return 部分排序后的列表
     */
    public static <T extends Comparable<? super T>> List<T> partialSort(List<T> list, int k, int direction) {
        // 将列表转换为T类型数组
        T[] arr = list.toArray((T[])new Comparable[list.size()]);

        // 初始化排序元素个数，不得大于列表实际长度
        k = k > list.size() ? list.size() : k;

        // 建立最小堆或最大堆
        for (int i = k / 2 - 1; i >= 0; i--) {
            // Heapifies bottom-up from the last parent, k/2-1. For k=5 it sifts index 1 and then
            // index 0; for k below 2 the loop does not run.
            siftDown(arr, k, i, direction);
        }

        // 对每个剩余的元素与堆顶元素比较，如果需要交换，进行交换并维护堆
        for (int i = k; i < arr.length; i++) {
            // The root is the worst of the kept k, so a better outside element replaces it.
            // Example with direction 1, [5,1,4,2,3] and k=2: the heap is [5,1]. Then 4 replaces 5,
            // and 2 replaces 4. Since 3 is not smaller than 2, the array ends as [2,1,5,4,3].
            if (arr[0].compareTo(arr[i]) * direction > 0) {
                T tmp = arr[0];
                arr[0] = arr[i];
                arr[i] = tmp;
                siftDown(arr, k, 0, direction);
            }
        }

        // 将堆排序得到的结果放到列表中
        for (int i = k - 1; i >= 0; i--) {
            // Swaps the current root to the end of the shrinking heap, so slot k-1 gets the worst
            // element and slot 0 the best. Continuing the example, this gives [1,2,5,4,3].
            T tmp = arr[0];
            arr[0] = arr[i];
            arr[i] = tmp;
            siftDown(arr, i, 0, direction);
        }

        // 返回排序好的列表
        return Arrays.asList(arr);
    }

    /**
     * 根据给定的列表，对其进行部分排序
     * @param list 需要排序的列表
     * @param k 排序后需要保留的元素个数
     * @param direction 排序方向，1表示升序，-1表示降序
     * @param mode 比较方式，0（或-1）表示使用主比较，1表示使用备用比较
     * @param <T> 列表中的元素类型，必须实现ComparableItem接口
     * @return 排序后的列表
     */
    public static <T extends ComparableItem<? super T>> List<T> partialSortByMode(List<T> list, int k, int direction, int mode) {
        // 如果mode为-1，则表示使用主排序
        if (mode == -1) {
            // -1 is handled exactly like 0, the compareTo ordering.
            mode = 0;
        }
        // 将列表转换为数组，方便后续操作
        T[] arr = list.toArray((T[]) new ComparableItem[list.size()]);
        // 如果k大于列表大小，则将k设置为列表大小
        k = k > list.size() ? list.size() : k;
        // 构建最小堆或最大堆
        for (int i = k / 2 - 1; i >= 0; i--) {
            siftDownByMode(arr, k, i, direction, mode);
        }
        // 将k后面的元素依次与堆顶元素进行比较，并将最大堆或最小堆的堆顶元素替换为较大或较小的元素
        for (int i = k; i < arr.length; i++) {
            // mode stays fixed for the whole call, so the scan and every sift-down use the same
            // comparison: compareTo for 0 or compareToAlt for 1.
            if (mode == 0) {
                // 如果使用主比较，则比较堆顶元素和当前元素
                if (arr[0].compareTo(arr[i]) * direction > 0) {
                    T tmp = arr[0];
                    arr[0] = arr[i];
                    arr[i] = tmp;
                    siftDownByMode(arr, k, 0, direction, mode);
                }
            } else if (mode == 1) {
                // 如果使用备用比较，则比较堆顶元素和当前元素的备用排序结果
                if (arr[0].compareToAlt(arr[i]) * direction > 0) {
                    T tmp = arr[0];
                    arr[0] = arr[i];
                    arr[i] = tmp;
                    siftDownByMode(arr, k, 0, direction, mode);
                }
            }
        }
        // 将最大堆或最小堆按照排序方式从小到大或从大到小输出
        for (int i = k - 1; i >= 0; i--) {
            T tmp = arr[0];
            arr[0] = arr[i];
            arr[i] = tmp;
            siftDownByMode(arr, i, 0, direction, mode);
        }
        // 将数组转换为列表并返回
        return Arrays.asList(arr);
    }

    /**
     * 下沉调整方法
     *
     * @param arr       需要排序的数组
     * @param end       需要排序的范围
     * @param start     起始下标
     * @param direction 升序或降序排序
     * @param <T>       数组元素类型
     */
    private static <T extends Comparable<? super T>> void siftDown(T[] arr, int end, int start, int direction) {
        // 左孩子下标
        int left = start * 2 + 1;
        // 右孩子下标
        int right = (start + 1) * 2;
        // 较大或较小的孩子下标
        int tmp = start;
        // 如果左孩子存在且按排序方向排在当前节点之后，更新为左孩子
        if (left < end) {
            // A child wins only if it compares strictly later in the direction. On a tie the
            // parent stays put, and the sift stops.
            tmp = arr[left].compareTo(arr[tmp]) * direction > 0 ? left : tmp;
        }
        // 如果右孩子存在且按排序方向排在已选节点之后，更新为右孩子
        if (right < end) {
            tmp = arr[right].compareTo(arr[tmp]) * direction > 0 ? right : tmp;
        }
        // 如果选中的下标不等于当前节点下标，则交换二者的值
        if (tmp != start) {
            // After the swap, recursion continues at the child's slot until no child outranks its
            // parent.
            T t = arr[start];
            arr[start] = arr[tmp];
            arr[tmp] = t;
            // 递归调用 siftDown 方法，继续下沉调整
            siftDown(arr, end, tmp, direction);
        }
    }

    /**
     * 按比较方式进行的下沉调整方法
     *
     * @param arr       要排序的数组
     * @param end       堆的范围
     * @param start     当前的起始位置
     * @param direction 排序方向(1表示升序，-1表示降序)
     * @param mode      比较方式(0表示主比较，1表示备用比较)
     * @param <T>       泛型类型，继承自ComparableItem接口
     */
    private static <T extends ComparableItem<? super T>> void siftDownByMode(T[] arr, int end, int start, int direction,
                                                                             int mode) {
        // The children of index i are at 2i+1 and 2i+2, and they count only inside the heap prefix
        // [0, end).
        int left = start * 2 + 1;
        int right = (start + 1) * 2;
        int tmp = start;

        // 根据比较方式选择比较方法
        if (mode == 0) {
            // 使用主比较选出按排序方向最靠后的节点
            if (left < end) {
                tmp = arr[left].compareTo(arr[tmp]) * direction > 0 ? left : tmp;
            }
            if (right < end) {
                tmp = arr[right].compareTo(arr[tmp]) * direction > 0 ? right : tmp;
            }
        } else if (mode == 1) {
            // 使用备用比较选出按排序方向最靠后的节点
            if (left < end) {
                tmp = arr[left].compareToAlt(arr[tmp]) * direction > 0 ? left : tmp;
            }
            if (right < end) {
                tmp = arr[right].compareToAlt(arr[tmp]) * direction > 0 ? right : tmp;
            }
        }

        // 如果当前节点不是最大值或最小值，交换当前节点和最大或最小节点
        if (tmp != start) {
            T t = arr[start];
            arr[start] = arr[tmp];
            arr[tmp] = t;
            // 递归调整
            siftDownByMode(arr, end, tmp, direction, mode);
        }
    }

}
