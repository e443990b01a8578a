/*
 * Checks five bitsliced BlockTransform stages by restating a few of each stage's XOR, AND and OR
 * statements over the state fields. Each test fills a fresh state through fill, wraps it in the
 * stage and runs transformBlock twice. After each run it compares words with values snapshotted
 * just before that run, and an assertNotEquals on a rewritten word shows that the run changed it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import org.junit.Test;

/**
 * Runs each bitsliced stage twice on a seeded state. Each check restates one of the stage's own
 * statements: operands never written before that statement are taken from the state before the
 * run, operands not written after it from the state after the run.
 */
public class BitsliceStagesTest {
    /**
     * Empty arrays: every check reads only the state fields, which transformBlock changes in
     * place.
     */
    private static final byte[] B = new byte[0];

    /** Sets every word field, in name order, from a fixed linear congruential sequence. */
    private static <S> S fill(S state) throws IllegalAccessException {
        // getDeclaredFields has no fixed order, so sorting by name gives each field the same value
        // on every run; every declared field, static ones included, must accept setLong.
        Field[] fields = state.getClass().getDeclaredFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        long x = 0x9E3779B97F4A7C15L;
        for (Field f : fields) {
            x = x * 6364136223846793005L + 1442695040888963407L;
            // The product wraps modulo 2^64; xoring in x >>> 29 folds the high bits into the weak
            // low ones.
            f.setLong(state, x ^ (x >>> 29));
        }
        return state;
    }

    @Test
    public void substitution() throws Exception {
        CipherState s = fill(new CipherState());
        BlockTransform t = new BitslicedSubstitution(s);
        for (int run = 0; run < 2; run++) {
            long u = s.u, m = s.m;
            t.transformBlock(B, B);
            // u comes from before the run and bo from after it, because u is not written before
            // this statement and bo is not written after it.
            assertEquals(u ^ s.bo, s.u);
            assertEquals(m ^ s.aM, s.m);
            assertEquals(s.T & ~s.ab, s.cb);
            // The second run starts from the state the first one left, so the checks also hold on
            // state the stage itself produced.
            assertNotEquals(u, s.u);
        }
    }

    @Test
    public void permutation() throws Exception {
        CipherState s = fill(new CipherState());
        BlockTransform t = new BitslicePermutation(s);
        for (int run = 0; run < 2; run++) {
            long x105 = s.x105, x33 = s.x33;
            t.transformBlock(B, B);
            assertEquals(s.x81 ^ x105, s.x105);
            assertEquals(s.x117 ^ x33, s.x82);
            assertEquals(s.x97 ^ (s.x2 | s.x114), s.x67);
            assertNotEquals(x105, s.x105);
        }
    }

    @Test
    public void round() throws Exception {
        BitsliceState s = fill(new BitsliceState());
        BlockTransform t = new BitsliceRound(s);
        for (int run = 0; run < 2; run++) {
            long w145 = s.w145, w24 = s.w24;
            t.transformBlock(B, B);
            assertEquals(w145 ^ w24, s.w145);
            assertEquals(s.w4 ^ (s.w26 & ~s.w181), s.w177);
            assertNotEquals(w145, s.w145);
        }
    }

    @Test
    public void transform() throws Exception {
        BitsliceState s = fill(new BitsliceState());
        BlockTransform t = new BitsliceTransform(s);
        for (int run = 0; run < 2; run++) {
            long slice93 = s.slice93;
            t.transformBlock(B, B);
            assertEquals(s.slice112 ^ slice93, s.slice93);
            assertEquals(s.slice97 ^ (s.slice27 | s.slice35), s.slice151);
            // slice151 here is the value checked just above, read after the run because it is not
            // written later.
            assertEquals(s.slice151 | s.slice57, s.slice130);
            assertNotEquals(slice93, s.slice93);
        }
    }

    @Test
    public void blockTransform2() throws Exception {
        BitsliceState s = fill(new BitsliceState());
        BlockTransform t = new BlockTransform2(s);
        for (int run = 0; run < 2; run++) {
            long w23 = s.w23, w38 = s.w38;
            t.transformBlock(B, B);
            assertEquals(s.w185 ^ w23, s.w23);
            assertEquals(s.w164 ^ w38, s.w119);
            assertEquals(w38 & s.w164, s.w131);
            assertNotEquals(w23, s.w23);
        }
    }
}
