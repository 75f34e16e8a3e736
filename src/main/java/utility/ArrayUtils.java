package utility;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Helpers for arrays. The methods that add or remove entries return a new array of the same
 * component type and leave the given one as it is; swap and move change it in place.
 */
public final class ArrayUtils {

    /** Returns a new array with {@code element} appended. */
    public final static <T> T[] append(final T[] array, final T element) {
        return insertAt(array, element, array.length);
    }

    /** Returns a new array holding the entries of {@code first}, then those of {@code second}. */
    public final static <T> T[] appendArray(final T[] first, final T[] second) {
        // The result has the component type of first; an entry of second that does not fit it
        // throws ArrayStoreException.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** Returns a new array with {@code element} at {@code index}; the entries from there on move up by one. */
    public final static <T> T[] insertAt(final T[] array, final T element, final int index) {
        T[] result = Arrays.copyOf(array, array.length + 1);
        // index may be 0 to array.length, else arraycopy throws. E.g. [a,b,c] with x at 1 gives
        // [a,x,b,c].
        System.arraycopy(array, index, result, index + 1, array.length - index);
        result[index] = element;
        return result;
    }

    /** Returns a new array without the first entry equal to {@code element}, or a copy if there is none. */
    public final static <T> T[] delete(final T[] array, final T element) {
        int index = firstMatchingEntry(array, element);
        return index == -1 ? array.clone() : deleteAt(array, index);
    }

    /** Returns a new array without the entry at {@code index}. */
    public final static <T> T[] deleteAt(final T[] array, final int index) {
        // An empty array makes copyOf throw NegativeArraySizeException.
        T[] result = Arrays.copyOf(array, array.length - 1);
        System.arraycopy(array, index + 1, result, index, array.length - index - 1);
        return result;
    }

    /** Index of the first entry equal to {@code element}, or -1 if there is none. */
    public final static <T> int firstMatchingEntry(final T[] array, final Object element) {
        for (int i = 0; i < array.length; i++) {
            // Objects.equals also matches null entries against a null element.
            if (Objects.equals(array[i], element)) return i;
        }
        return -1;
    }

    /** Swaps the entries at the two indices in place. */
    public final static <T> void swap(final T[] array, final int index1, final int index2) {
        T temp = array[index1];
        array[index1] = array[index2];
        array[index2] = temp;
    }

    /** Moves the entry at {@code from} to {@code to} in place; the entries between shift by one. */
    public final static <T> void move(final T[] array, final int from, final int to) {
        T element = array[from];
        // E.g. [a,b,c,d] from 0 to 2 gives [b,c,a,d]. When from equals to, nothing is copied.
        if (from < to) System.arraycopy(array, from + 1, array, from, to - from);
        else System.arraycopy(array, to, array, to + 1, from - to);
        array[to] = element;
    }

    /** Moves the entry at {@code from} to {@code to} in place; the entries between shift by one. */
    public final static <T> void move(final List<T> list, final int from, final int to) {
        // to counts in the list after the removal, which gives the same result as the array
        // version.
        list.add(to, list.remove(from));
    }

    /** Whether every entry is true. */
    public final static boolean allTrue(final boolean[] array) {
        // An empty array gives true.
        for (boolean b : array) {
            if (!b) return false;
        }
        return true;
    }
}
