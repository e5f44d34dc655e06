// Stand-in for Play services' ArrayUtils: the one array search the app calls.
package com.google.android.gms.common.util;

public final class ArrayUtils {

    public static <T> boolean contains(T[] array, T value) {
        for (T item : array) {
            if (item == null ? value == null : item.equals(value)) return true;
        }
        return false;
    }
}
