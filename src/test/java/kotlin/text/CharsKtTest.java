/*
 * Checks that charCount switches from one to two exactly at U+10000, the first supplementary code
 * point.
 */
package kotlin.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharsKtTest {
    @Test
    public void charCountIsTwoFromSupplementaryPlanes() {
        assertEquals(1, CharsKt.charCount(0xFFFF));
        assertEquals(2, CharsKt.charCount(0x10000));
    }
}
