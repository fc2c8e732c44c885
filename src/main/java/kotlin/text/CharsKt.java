/*
 * Public facade whose only method forwards to CharsKt__CharKt.charCount and returns its result
 * unchanged.
 */
package kotlin.text;

import kotlin.n0;

public final class CharsKt extends CharsKt__CharsKt {
    private CharsKt() {
    }

    @n0
    public static int charCount(int codePoint) {
        return CharsKt__CharKt.charCount(codePoint);
    }
}
