/*
 * Counts the UTF-16 chars a code point needs: two from U+10000 upward, otherwise one.
 */
package kotlin.text;

class CharsKt__CharKt {
    static int charCount(int codePoint) {
        return codePoint >= 0x10000 ? 2 : 1;
    }
}
