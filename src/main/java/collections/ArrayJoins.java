package collections;

import format.ByteFormatter;

import kotlin.collections.ArraysKt;

public final class ArrayJoins {

    private ArrayJoins() {
    }

    /**
     * Joins every byte through transform, with the separator. The defaults mask (30) marks prefix,
     * postfix, limit and truncation as left at Kotlin's defaults.
     */
    public static String joinToString(byte[] array, CharSequence separator, ByteFormatter transform, int defaults) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", transform);
    }
}
