/*
 * A Kotlin function object that renders one byte as two hex digits; every kind formats the same
 * way.
 */
package format;

import kotlin.jvm.functions.Function1;

/**
 * Formats one byte as text. Kind 2 gives two lowercase hex digits, so 10 becomes "0a".
 */
public final class ByteFormatter implements Function1<Byte, CharSequence> {
    public final int kind;

    public ByteFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final CharSequence invoke(Byte b) {
        // A negative byte prints unsigned, so -1 gives ff.
        return String.format("%02x", b);
    }
}
