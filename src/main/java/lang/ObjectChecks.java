package lang;

import java.util.Objects;

public final class ObjectChecks {

    private ObjectChecks() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
