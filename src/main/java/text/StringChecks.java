package text;

import kotlin.text.StringsKt;

/** Kotlin's string rules, for Java callers. */
public final class StringChecks {

    private StringChecks() {
    }

    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }

    /** Blank: empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
