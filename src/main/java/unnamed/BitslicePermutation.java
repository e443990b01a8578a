/*
 * Applies a fixed straight-line network of AND, AND-NOT, OR and XOR operations to numbered words
 * held in a CipherState, writing each result back into one of those same words. The constructor
 * keeps the state, and transformBlock ignores its byte arrays and runs every assignment in written
 * order, each one reading whatever a word holds at that moment. Many words serve first as inputs,
 * then as scratch space, so both the order of statements and the contents of the state before the
 * call decide the outcome. The operators act bit by bit with no shifts, so every bit position of
 * the words is an independent evaluation of the same network.
 */
package unnamed;

/**
 * One stage of a bitsliced boolean circuit that updates a shared cipher state in place.
 */
final class BitslicePermutation implements BlockTransform {

    /**
     * The shared state whose words the circuit reads and overwrites.
     */
    private final CipherState state;

    /**
     * Stores the reference, not a copy, so the circuit writes into the very CipherState the caller
     * holds and anything sharing it sees the updates. No null check is made; a null state fails
     * with a NullPointerException at the first field access in transformBlock.
     */
    BitslicePermutation(CipherState state) {
        this.state = state;
    }

    /**
     * Evaluates this stage of the circuit on the shared state. The byte arrays
     * are not used; all work happens on the state words.
     */
    @Override
    public final void transformBlock(byte[] input, byte[] output) {
        // x118 is scratch here: it holds x29 & ~x45 only long enough to be folded into x149, and
        // is overwritten with a new value right after.
        state.x118 = state.x29 & ~state.x45;
        // This and every line of the form "x = expr ^ x" folds a result into the word's previous
        // value. Calling transformBlock twice on the same state therefore does not give the same result
        // as calling it once.
        state.x149 = state.x118 ^ state.x149;
        // x118 now becomes x103 ^ (x53 | x45) and keeps that value until x37 is applied to it as
        // x146 ^ (x37 & ~x118). x103 is still the incoming word; it is not assigned until much
        // further down.
        state.x118 = state.x53 | state.x45;
        state.x118 = state.x103 ^ state.x118;
        // Up to x129, this block reads only x29, x45, x53 and x103 and prepares values that are
        // combined with x37 once that word has been updated below. x88 keeps x45 ^ x29, and x141
        // extends it to x45 ^ x29 ^ x53.
        state.x88 = state.x45 ^ state.x29;
        state.x141 = state.x88 ^ state.x53;
        state.x77 = state.x88 & ~state.x53;
        state.x139 = state.x45 & state.x29;
        // Together with the next line this yields x139 & x53: where a bit of x53 is 1, x139 & ~x53
        // is 0 and the XOR leaves x139; where it is 0 the two equal terms cancel. For x139 = 1 and
        // x53 = 0 the bit becomes 1 ^ 1 = 0.
        state.x140 = state.x139 & ~state.x53;
        state.x140 = state.x139 ^ state.x140;
        // x159 and x112 start from the same x53 | x139; x159 is XORed with x103 now, while x112
        // stays plain and is later ORed with x37.
        state.x159 = state.x53 | state.x139;
        state.x159 = state.x103 ^ state.x159;
        state.x112 = state.x53 | state.x139;
        // Because x139 is x45 & x29, x29 & ~x139 equals x29 & ~x45: with x29 = 1 and x45 = 1 the
        // bit is 1 & ~1 = 0, and with x29 = 1 and x45 = 0 it is 1.
        state.x104 = state.x29 & ~state.x139;
        state.x67 = state.x53 | state.x104;
        state.x67 = state.x103 ^ state.x67;
        // x164 and x129 both use x139 & ~x53, XORed with x45 and with x29 respectively; x164 later
        // feeds x146 and x129 feeds x88, both after x37 is updated.
        state.x164 = state.x139 & ~state.x53;
        state.x164 = state.x45 ^ state.x164;
        state.x129 = state.x139 & ~state.x53;
        state.x129 = state.x29 ^ state.x129;
        // x82 and the first x72 are built from incoming words with x34 as a selector; x72 is then
        // cleared where x50 is clear or the inner value is set, XORed with x82, and folded into
        // x7.
        state.x82 = state.x82 & ~state.x34;
        state.x82 = state.x99 ^ state.x82;
        state.x72 = state.x34 | state.x72;
        state.x72 = state.x100 ^ state.x72;
        state.x72 = state.x50 & ~state.x72;
        state.x72 = state.x82 ^ state.x72;
        state.x7 = state.x72 ^ state.x7;
        // From here x72 is folded through x133, x73 and x85 in turn and finally into x25, so x25
        // ends as its old value XOR the old x85, x73 and x133 XOR x2 ^ (x26 & x34). The updated
        // x133, x73 and x85 are overwritten just below, so their new contents reach the state only
        // through x25.
        state.x72 = state.x26 & state.x34;
        state.x72 = state.x2 ^ state.x72;
        state.x133 = state.x72 ^ state.x133;
        state.x73 = state.x133 ^ state.x73;
        state.x85 = state.x73 ^ state.x85;
        state.x25 = state.x85 ^ state.x25;
        // x25 has just been updated, so these words now describe x17 against the new x25; x85 (x17
        // & ~x25) and x73 (x25 | x17) are kept until x1 is combined with them much later.
        state.x85 = state.x17 & ~state.x25;
        state.x73 = state.x25 | state.x17;
        // The OR followed by XOR with x17 reduces to x25 & ~x17: with x25 = 1 and x17 = 1, (1 | 1)
        // ^ 1 = 0; with x25 = 1 and x17 = 0 it gives 1. The next step keeps only bits where x33 is
        // set and that value is clear, and the last clears bits where x9 is set.
        state.x133 = state.x25 | state.x17;
        state.x133 = state.x17 ^ state.x133;
        state.x133 = state.x33 & ~state.x133;
        state.x133 = state.x133 & ~state.x9;
        state.x106 = state.x25 | state.x106;
        // x117 is rebuilt from x155 and x34 and folded through x132 into x57; x132 is then reused
        // for x57 & x41, and the updated x57 and x41 drive the code down to the x0 update.
        state.x117 = state.x117 & ~state.x34;
        state.x117 = state.x155 ^ state.x117;
        state.x132 = state.x117 ^ state.x132;
        state.x57 = state.x132 ^ state.x57;
        state.x132 = state.x57 & state.x41;
        state.x147 = state.x132 ^ state.x147;
        // x147 becomes ((x132 ^ x147) | x3) ^ x57 and is held unchanged until it joins the x72
        // chain that ends in x36.
        state.x147 = state.x147 | state.x3;
        state.x147 = state.x57 ^ state.x147;
        // x132 ^ (x33 & x132) is x132 & ~x33: where x33 is 1 the two terms cancel, where it is 0
        // x132 passes through.
        state.x117 = state.x33 & state.x132;
        state.x117 = state.x132 ^ state.x117;
        state.x102 = state.x117 ^ state.x102;
        state.x102 = state.x25 | state.x102;
        // With x132 equal to x57 & x41, x41 & ~x132 reduces to x41 & ~x57. x155 and x72 both
        // receive x33 & ~x117 and then take separate paths: x72 is masked by x3 here, and x155 is
        // later XORed with x66.
        state.x117 = state.x41 & ~state.x132;
        state.x155 = state.x33 & ~state.x117;
        state.x72 = state.x33 & ~state.x117;
        state.x72 = state.x3 & ~state.x72;
        state.x82 = state.x117 ^ state.x33;
        // x100 ends as x33 & x41 & ~x57, and x99 as x3 with those bits cleared; x99 is later XORed
        // with x138 and cleared where x25 is set.
        state.x100 = state.x41 & ~state.x57;
        state.x100 = state.x33 & state.x100;
        state.x99 = state.x3 & ~state.x100;
        // x119 is folded with x57, then expanded as x49 | (x119 ^ (x25 | x119 | x3)); the folded
        // x119 survives only in x74, because x119 is reassigned to x33 & x57 immediately after.
        state.x119 = state.x57 ^ state.x119;
        state.x74 = state.x119 | state.x3;
        state.x74 = state.x25 | state.x74;
        state.x74 = state.x119 ^ state.x74;
        state.x74 = state.x49 | state.x74;
        state.x119 = state.x33 & state.x57;
        state.x56 = state.x119 & ~state.x3;
        // x154 is folded with x57 & ~x41 and stays in the state; it is read again in the third
        // rebuild of x155. x124 restarts as x25 | (x3 & x154).
        state.x124 = state.x57 & ~state.x41;
        state.x154 = state.x124 ^ state.x154;
        state.x124 = state.x3 & state.x154;
        state.x124 = state.x25 | state.x124;
        // x66 is folded with x57 | x41 and consumed only by the x72 and x102 update, because x66
        // is reassigned to x57 ^ x41 a few steps on.
        state.x138 = state.x57 | state.x41;
        state.x66 = state.x138 ^ state.x66;
        state.x72 = state.x66 ^ state.x72;
        state.x102 = state.x72 ^ state.x102;
        state.x99 = state.x138 ^ state.x99;
        state.x99 = state.x99 & ~state.x25;
        // x72 restarts as x3 & ~x57 and stays untouched until it meets x144 in the chain that
        // updates x36.
        state.x72 = state.x3 & ~state.x57;
        state.x66 = state.x57 ^ state.x41;
        // x81 applies x33, x3, x25 and x49 in turn around the x117, x119, x56 and x102 values
        // built above, and the result is folded into x105, which later gates many values derived
        // from x26.
        state.x81 = state.x33 & state.x66;
        state.x81 = state.x117 ^ state.x81;
        state.x81 = state.x3 & ~state.x81;
        state.x81 = state.x119 ^ state.x81;
        state.x81 = state.x81 & ~state.x25;
        state.x81 = state.x56 ^ state.x81;
        state.x81 = state.x49 | state.x81;
        state.x81 = state.x102 ^ state.x81;
        state.x105 = state.x81 ^ state.x105;
        // x143 keeps x66 ^ x143 ^ x3 until it closes the second x124 chain that updates x74 and
        // then x14.
        state.x143 = state.x66 ^ state.x143;
        state.x143 = state.x143 ^ state.x3;
        // x155 is recalculated three times from x66, x3, x82, x33, x132 and x154; each version is
        // folded into a different word: x106, x99, and x124 on its way to x0.
        state.x155 = state.x66 ^ state.x155;
        state.x155 = state.x155 & ~state.x3;
        state.x155 = state.x82 ^ state.x155;
        state.x106 = state.x155 ^ state.x106;
        state.x155 = state.x3 & state.x66;
        state.x155 = state.x82 ^ state.x155;
        state.x99 = state.x155 ^ state.x99;
        state.x155 = state.x33 & state.x66;
        state.x155 = state.x132 ^ state.x155;
        state.x155 = state.x155 | state.x3;
        state.x155 = state.x154 ^ state.x155;
        state.x124 = state.x155 ^ state.x124;
        // x124 is cleared where x49 is set before the XOR with x106, so at those bits only x106 is
        // folded into x0.
        state.x124 = state.x124 & ~state.x49;
        state.x124 = state.x106 ^ state.x124;
        state.x0 = state.x124 ^ state.x0;
        // A new x124 chain is built and folded into x74, whose sum is then folded into x14; x74
        // already carried the x49 | ... value from the x119 step.
        state.x124 = state.x33 & ~state.x66;
        state.x124 = state.x138 ^ state.x124;
        state.x124 = state.x124 | state.x3;
        state.x124 = state.x100 ^ state.x124;
        state.x124 = state.x124 & ~state.x25;
        state.x124 = state.x143 ^ state.x124;
        state.x74 = state.x124 ^ state.x74;
        state.x14 = state.x74 ^ state.x14;
        // x144 is folded with x66 and then joins x72 = x3 & ~x57; the x72 chain mixes in x25,
        // x147, x49 and x99 before it is folded into x36.
        state.x144 = state.x66 ^ state.x144;
        state.x72 = state.x144 ^ state.x72;
        state.x72 = state.x25 | state.x72;
        state.x72 = state.x147 ^ state.x72;
        state.x72 = state.x72 | state.x49;
        state.x72 = state.x99 ^ state.x72;
        state.x36 = state.x72 ^ state.x36;
        // x72 = x6 | x36 is kept unchanged for a long stretch; it is next read when the
        // combinations built from the updated x44 are merged in.
        state.x72 = state.x6 | state.x36;
        // x48 is folded with x18 ^ (x130 | x59), and the updated x48 then selects for x70, x150,
        // x131 and x93 here and x107, x111 and x115 later, each in the form a ^ (x48 & b) or a ^
        // (x48 & ~b).
        state.x59 = state.x130 | state.x59;
        state.x59 = state.x18 ^ state.x59;
        state.x48 = state.x59 ^ state.x48;
        state.x70 = state.x70 & state.x48;
        state.x70 = state.x123 ^ state.x70;
        state.x150 = state.x48 & ~state.x150;
        state.x150 = state.x122 ^ state.x150;
        // x150 and x131 computed here are parked: x150 is next read when x111 is folded into it on
        // the way to x15, and x131 when x86 is rebuilt after x48 changes again.
        state.x150 = state.x150 & ~state.x86;
        state.x131 = state.x48 & ~state.x131;
        state.x131 = state.x153 ^ state.x131;
        state.x93 = state.x48 & ~state.x93;
        state.x93 = state.x114 ^ state.x93;
        state.x93 = state.x86 | state.x93;
        state.x93 = state.x70 ^ state.x93;
        // x37 is folded here and becomes the selector for the following stretch: x93, x157, x112,
        // x159, x118, x158, x140, x103, x67, x146, x88, x98 and x139 each combine a prepared value
        // with x37 through OR, AND or AND-NOT.
        state.x37 = state.x93 ^ state.x37;
        // x103 here is still the incoming word; it is reassigned only later, to x149 ^ (x37 |
        // x103).
        state.x93 = state.x37 | state.x103;
        state.x93 = state.x157 ^ state.x93;
        state.x93 = state.x7 & ~state.x93;
        state.x141 = state.x141 ^ state.x37;
        // x157 & x7 XORed with x157 equals x157 & ~x7, so x70 ends as x61 & ~(x157 & ~x7). For
        // x157 = 1 and x7 = 0 the middle value is 1 and x70 is 0; for x157 = 1 and x7 = 1 it is 0
        // and x70 copies x61.
        state.x157 = state.x37 & ~state.x146;
        state.x157 = state.x140 ^ state.x157;
        state.x70 = state.x157 & state.x7;
        state.x70 = state.x157 ^ state.x70;
        state.x70 = state.x61 & ~state.x70;
        state.x112 = state.x37 | state.x112;
        state.x112 = state.x77 ^ state.x112;
        state.x112 = state.x7 & state.x112;
        state.x159 = state.x159 & ~state.x37;
        state.x159 = state.x89 ^ state.x159;
        state.x159 = state.x7 & ~state.x159;
        state.x118 = state.x37 & ~state.x118;
        state.x118 = state.x146 ^ state.x118;
        state.x159 = state.x118 ^ state.x159;
        state.x158 = state.x158 & ~state.x37;
        state.x158 = state.x53 ^ state.x158;
        state.x93 = state.x158 ^ state.x93;
        state.x93 = state.x61 & state.x93;
        // x140 still holds x139 & x53, so the XOR with x139 keeps x139 except where x53 = 1 and
        // x37 = 0. After masking with ~x7 and adding x141, now x45 ^ x29 ^ x53 ^ x37, it joins x93
        // and is folded into x2.
        state.x140 = state.x140 & ~state.x37;
        state.x140 = state.x139 ^ state.x140;
        state.x140 = state.x7 & ~state.x140;
        state.x140 = state.x141 ^ state.x140;
        state.x93 = state.x140 ^ state.x93;
        state.x2 = state.x93 ^ state.x2;
        // Once x2 is updated, x93, x140 and x158 all receive x135 | x2 and x141 receives x135 &
        // ~x2; each is later refined differently against x149 or x24.
        state.x93 = state.x135 | state.x2;
        state.x140 = state.x135 | state.x2;
        state.x141 = state.x135 & ~state.x2;
        state.x158 = state.x135 | state.x2;
        // (x2 | x135) ^ x135 reduces to x2 & ~x135: for x2 = 1 and x135 = 0 it gives 1 ^ 0 = 1,
        // for x2 = 1 and x135 = 1 it gives 1 ^ 1 = 0. This x118 is kept and read again when x26 is
        // combined with x135 and x2.
        state.x118 = state.x2 | state.x135;
        state.x118 = state.x135 ^ state.x118;
        // x149 here carries the fold made by the first statements of the method, so those
        // statements still influence x103.
        state.x103 = state.x37 | state.x103;
        state.x103 = state.x149 ^ state.x103;
        // x67 still holds x103 ^ (x53 | x104) from the first block, built from the incoming x103;
        // combined with x37 and x146 it is folded into x112.
        state.x67 = state.x37 | state.x67;
        state.x67 = state.x146 ^ state.x67;
        state.x112 = state.x67 ^ state.x112;
        state.x67 = state.x21 & ~state.x37;
        state.x146 = state.x146 & ~state.x37;
        state.x146 = state.x164 ^ state.x146;
        // Masking x37 | x5 with ~x5 leaves x37 & ~x5. x149 and x89 both start as x21 & (x37 | x5);
        // x149 is then XORed with x37 & ~x5 and inverted under x29.
        state.x164 = state.x37 | state.x5;
        state.x149 = state.x21 & state.x164;
        state.x89 = state.x21 & state.x164;
        state.x164 = state.x164 & ~state.x5;
        state.x149 = state.x164 ^ state.x149;
        state.x149 = state.x29 & ~state.x149;
        state.x164 = state.x21 & ~state.x37;
        state.x157 = state.x21 & state.x37;
        // x114 = x5 & ~x37 is XORed into the x89 copy and, gated by x84, into x101; x114 is then
        // rebuilt as x5 ^ (x21 & x5 & ~x37).
        state.x114 = state.x5 & ~state.x37;
        state.x89 = state.x114 ^ state.x89;
        state.x101 = state.x89 ^ state.x101;
        state.x101 = state.x84 & state.x101;
        state.x114 = state.x21 & state.x114;
        state.x114 = state.x5 ^ state.x114;
        state.x89 = state.x37 & state.x5;
        state.x157 = state.x89 ^ state.x157;
        state.x157 = state.x29 & ~state.x157;
        state.x157 = state.x114 ^ state.x157;
        state.x153 = state.x21 & state.x89;
        state.x153 = state.x29 & ~state.x153;
        state.x153 = state.x120 ^ state.x153;
        state.x101 = state.x153 ^ state.x101;
        // x153 takes x101 | x121 before the next line replaces x101 with x121 & x101, so both come
        // from the same updated x101; swapping the two lines would change x153.
        state.x153 = state.x101 | state.x121;
        state.x101 = state.x121 & state.x101;
        // With x89 = x37 & x5, x120 becomes x29 & ~(x21 & ~x89), held until it collects x89 again;
        // x122 = x37 ^ (x21 & ~x89) is used only for x96 before being rebuilt.
        state.x120 = state.x21 & ~state.x89;
        state.x120 = state.x29 & ~state.x120;
        state.x122 = state.x21 & ~state.x89;
        state.x122 = state.x37 ^ state.x122;
        state.x96 = state.x122 ^ state.x96;
        state.x96 = state.x84 & ~state.x96;
        // x164 becomes x89 ^ (x21 & ~x37); x122 is built from its x29-masked form before x164
        // itself is replaced by x29 & x164, so the order of these three lines matters.
        state.x164 = state.x89 ^ state.x164;
        state.x122 = state.x29 & state.x164;
        state.x122 = state.x114 ^ state.x122;
        state.x122 = state.x84 & ~state.x122;
        state.x164 = state.x29 & state.x164;
        // With x89 = x37 & x5, x5 & ~x89 equals x5 & ~x37: for x37 = 1 and x5 = 1 the bit is 0,
        // for x37 = 0 and x5 = 1 it is 1.
        state.x89 = state.x5 & ~state.x89;
        state.x67 = state.x89 ^ state.x67;
        state.x164 = state.x67 ^ state.x164;
        state.x164 = state.x84 & ~state.x164;
        state.x164 = state.x157 ^ state.x164;
        // x89 becomes x37 ^ (x21 & ~(x5 & ~x37)) and is folded into x149, which then joins x96.
        state.x89 = state.x21 & ~state.x89;
        state.x89 = state.x37 ^ state.x89;
        state.x149 = state.x89 ^ state.x149;
        state.x96 = state.x149 ^ state.x96;
        // Again x96 | x121 is taken before x96 is replaced by x121 & x96. The OR version goes
        // through x164 and x48 into x149, which then stays unchanged and gates many values built
        // once x24 is updated; the AND version is folded into x34.
        state.x149 = state.x96 | state.x121;
        state.x149 = state.x164 ^ state.x149;
        state.x149 = state.x149 ^ state.x48;
        state.x158 = state.x149 & ~state.x158;
        state.x96 = state.x121 & state.x96;
        state.x96 = state.x164 ^ state.x96;
        state.x34 = state.x96 ^ state.x34;
        // x118 is still x2 & ~x135, so x96 becomes x2 & ~x135 & ~x34, using the x34 just updated.
        state.x96 = state.x118 & ~state.x34;
        // x120 collects x89 and is XORed into x122; x122 then feeds both x101 on its way into x52
        // and x153 on its way into x62.
        state.x120 = state.x89 ^ state.x120;
        state.x122 = state.x120 ^ state.x122;
        state.x101 = state.x122 ^ state.x101;
        state.x52 = state.x101 ^ state.x52;
        state.x153 = state.x122 ^ state.x153;
        state.x62 = state.x153 ^ state.x62;
        // x0 ^ (x62 & ~x0) is x0 | x62: where x0 is 1 the AND-NOT term is 0 and 1 survives; where
        // x0 is 0 the result is x62. The line after gives the AND of the same pair.
        state.x153 = state.x62 & ~state.x0;
        state.x153 = state.x0 ^ state.x153;
        state.x122 = state.x62 & state.x0;
        // x88 is extended with x37, x129, x7 and x146 and reaches x22 through x70, which at this
        // point holds x61 & ~(x157 & ~x7).
        state.x88 = state.x37 | state.x88;
        state.x88 = state.x129 ^ state.x88;
        state.x88 = state.x7 & ~state.x88;
        state.x88 = state.x146 ^ state.x88;
        state.x70 = state.x88 ^ state.x70;
        state.x22 = state.x70 ^ state.x22;
        // x98 is built the same way from x77 (x45 ^ x29 with x53 bits cleared) and x104 (x29 &
        // ~x45), both from the first block, and is folded into x4.
        state.x98 = state.x37 | state.x98;
        state.x98 = state.x77 ^ state.x98;
        state.x98 = state.x7 & ~state.x98;
        state.x98 = state.x104 ^ state.x98;
        state.x98 = state.x61 & ~state.x98;
        state.x98 = state.x112 ^ state.x98;
        state.x4 = state.x98 ^ state.x4;
        // After x4 changes, these lines combine x4 with x20 and x36: x112 and x70 both come out as
        // x20 & ~x4, and x104 and x101 both as x4 & ~x20, since x20 & ~(x4 & x20) drops the shared
        // bits and (x20 | x4) & ~x20 keeps only the bits of x4.
        state.x98 = state.x4 & state.x20;
        state.x112 = state.x20 & ~state.x98;
        state.x104 = state.x4 & ~state.x20;
        state.x77 = state.x104 & ~state.x36;
        state.x70 = state.x20 & ~state.x4;
        state.x88 = state.x36 & state.x70;
        state.x146 = state.x4 ^ state.x20;
        state.x129 = state.x20 | state.x4;
        state.x101 = state.x129 & ~state.x20;
        // x139 is rebuilt from x37, x113, x7, x103, x61 and x159 and folded into x16, which is
        // then combined with x32 after x32 is updated.
        state.x139 = state.x37 | state.x139;
        state.x139 = state.x113 ^ state.x139;
        state.x139 = state.x139 & state.x7;
        state.x139 = state.x103 ^ state.x139;
        state.x139 = state.x139 & state.x61;
        state.x139 = state.x159 ^ state.x139;
        state.x16 = state.x139 ^ state.x16;
        // x107 and x111 are two more x48 selections; x111 goes through x150 into x15, while x107
        // waits until x115 is folded into it on the way to x19.
        state.x107 = state.x48 & ~state.x107;
        state.x107 = state.x13 ^ state.x107;
        state.x107 = state.x86 | state.x107;
        state.x111 = state.x48 & state.x111;
        state.x111 = state.x110 ^ state.x111;
        state.x150 = state.x111 ^ state.x150;
        state.x15 = state.x150 ^ state.x15;
        // With x15 updated, x150 = x15 ^ x39 is the first of many combinations of x15, x39, x61
        // and x31 that feed x71, x79, x160, x50, x28 and x54.
        state.x150 = state.x15 ^ state.x39;
        state.x111 = state.x150 & state.x31;
        state.x111 = state.x151 ^ state.x111;
        state.x71 = state.x111 ^ state.x71;
        // Since x111 is x15 & ~x61, x61 | x111 equals x15 | x61, so x151 is (x15 | x61) & ~x39.
        // x111 ^ (x111 & ~x39) is x111 & x39, so x110 ends as x15 & ~x61 & x39 & x31.
        state.x111 = state.x15 & ~state.x61;
        state.x151 = state.x61 | state.x111;
        state.x151 = state.x151 & ~state.x39;
        state.x110 = state.x111 & ~state.x39;
        state.x110 = state.x111 ^ state.x110;
        state.x110 = state.x110 & state.x31;
        state.x13 = state.x111 ^ state.x39;
        state.x13 = state.x31 & state.x13;
        state.x111 = state.x39 | state.x111;
        state.x139 = state.x15 ^ state.x61;
        state.x136 = state.x139 ^ state.x136;
        // x68 is folded with x15 & ~x39 and cleared where x23 is set; it waits until the x142 and
        // x103 chains close it into x54.
        state.x159 = state.x15 & ~state.x39;
        state.x68 = state.x159 ^ state.x68;
        state.x68 = state.x68 & ~state.x23;
        state.x159 = state.x15 & ~state.x39;
        state.x159 = state.x139 ^ state.x159;
        state.x159 = state.x159 & state.x31;
        state.x159 = state.x151 ^ state.x159;
        state.x159 = state.x23 | state.x159;
        // x151 is reused: first as x15 | x61 for x103, then widened to x15 ^ (x39 | x15 | x61),
        // which x142 picks up later.
        state.x151 = state.x15 | state.x61;
        state.x103 = state.x31 & ~state.x151;
        state.x103 = state.x150 ^ state.x103;
        state.x79 = state.x103 ^ state.x79;
        state.x151 = state.x39 | state.x151;
        state.x151 = state.x15 ^ state.x151;
        // x103 = x61 & ~x15, so x61 & ~x103 is x61 & x15; x150 is widened by x39, XORed back with
        // x103 and masked by x31, then XORed with x139 = x15 ^ x61 and folded into x160.
        state.x103 = state.x61 & ~state.x15;
        state.x150 = state.x61 & ~state.x103;
        state.x150 = state.x39 | state.x150;
        state.x150 = state.x103 ^ state.x150;
        state.x150 = state.x31 & state.x150;
        state.x150 = state.x139 ^ state.x150;
        state.x160 = state.x150 ^ state.x160;
        // x76 folds x103 into its old value, then x23, x110, x7 and x79 are applied in turn before
        // the result is folded into x32.
        state.x76 = state.x103 ^ state.x76;
        state.x76 = state.x76 & ~state.x23;
        state.x76 = state.x110 ^ state.x76;
        state.x76 = state.x7 & ~state.x76;
        state.x76 = state.x79 ^ state.x76;
        state.x32 = state.x76 ^ state.x32;
        // The new x32 is combined with x16 and x0: x79 and x150 both become x32 & x16, since x32 &
        // ~(x32 & ~x16) keeps only shared bits, x89 and x113 both become x16 | x32, and x139 is
        // x32 & x16 & x0. With x24 once updated, these four words are the only inputs of the
        // values that x8 later selects between.
        state.x76 = state.x32 & ~state.x16;
        state.x79 = state.x32 & ~state.x76;
        state.x110 = state.x0 | state.x32;
        state.x150 = state.x32 & state.x16;
        state.x139 = state.x150 & state.x0;
        state.x113 = state.x16 | state.x32;
        state.x120 = state.x16 & ~state.x32;
        state.x89 = state.x120 | state.x32;
        state.x164 = state.x16 ^ state.x32;
        state.x157 = state.x0 | state.x164;
        // x103 still holds x61 & ~x15; x39 | x103 joins x13 and then x142 and x160 before being
        // folded into x50.
        state.x103 = state.x39 | state.x103;
        state.x13 = state.x103 ^ state.x13;
        state.x142 = state.x13 ^ state.x142;
        state.x142 = state.x7 & state.x142;
        state.x142 = state.x160 ^ state.x142;
        state.x50 = state.x142 ^ state.x50;
        // x142 restarts as x15 & x61; it updates x111, which after x31, x128, x7 and x71 are
        // applied reaches x28, and is then masked by ~x39 for the x54 chain.
        state.x142 = state.x15 & state.x61;
        state.x111 = state.x142 ^ state.x111;
        state.x111 = state.x31 | state.x111;
        state.x111 = state.x128 ^ state.x111;
        state.x94 = state.x111 ^ state.x94;
        state.x94 = state.x94 & state.x7;
        state.x94 = state.x71 ^ state.x94;
        state.x28 = state.x94 ^ state.x28;
        // With x28 updated, these lines combine x28 with x6 and x36; x160 and x128 both get x6 &
        // ~x28 & ~x36, and x13 gets x6 & ~x28.
        state.x94 = state.x28 | state.x6;
        state.x94 = state.x36 & ~state.x94;
        state.x71 = state.x28 | state.x36;
        state.x111 = state.x28 | state.x6;
        state.x128 = state.x6 & ~state.x28;
        state.x160 = state.x128 & ~state.x36;
        state.x128 = state.x128 & ~state.x36;
        state.x13 = state.x6 & ~state.x28;
        // x142 is now x15 & x61 & ~x39; it is used once as x142 & x31 for x103 and once as x31 &
        // ~x142 with x151 for x159, and both branches reach x54 through x68.
        state.x142 = state.x142 & ~state.x39;
        state.x103 = state.x142 & state.x31;
        state.x103 = state.x136 ^ state.x103;
        state.x68 = state.x103 ^ state.x68;
        state.x68 = state.x7 & ~state.x68;
        state.x142 = state.x31 & ~state.x142;
        state.x142 = state.x151 ^ state.x142;
        state.x159 = state.x142 ^ state.x159;
        state.x68 = state.x159 ^ state.x68;
        state.x54 = state.x68 ^ state.x54;
        state.x68 = state.x54 & ~state.x0;
        // x115 is the last x48 selection; through x107 it is folded into x19, which then selects
        // among values derived from x3, x11, x35, x91, x92, x116, x125 and x134.
        state.x115 = state.x48 & ~state.x115;
        state.x115 = state.x95 ^ state.x115;
        state.x107 = state.x115 ^ state.x107;
        state.x19 = state.x107 ^ state.x19;
        // x57 and x27 in the following block still hold their earlier values; both are updated
        // again later, so moving this block past those updates could change x42, x38 and x24.
        state.x107 = state.x3 & ~state.x19;
        state.x107 = state.x134 ^ state.x107;
        state.x107 = state.x107 & ~state.x11;
        state.x162 = state.x19 | state.x162;
        state.x162 = state.x91 ^ state.x162;
        state.x162 = state.x162 ^ state.x11;
        state.x115 = state.x92 & ~state.x19;
        state.x115 = state.x116 ^ state.x115;
        state.x95 = state.x19 | state.x91;
        state.x95 = state.x3 ^ state.x95;
        state.x108 = state.x95 ^ state.x108;
        state.x95 = state.x35 & ~state.x19;
        state.x95 = state.x92 ^ state.x95;
        state.x95 = state.x95 & state.x11;
        state.x159 = state.x19 | state.x35;
        state.x159 = state.x91 ^ state.x159;
        state.x159 = state.x11 | state.x159;
        state.x142 = state.x19 | state.x35;
        state.x151 = state.x116 ^ state.x19;
        state.x151 = state.x11 & ~state.x151;
        state.x151 = state.x142 ^ state.x151;
        state.x151 = state.x57 | state.x151;
        state.x142 = state.x3 & ~state.x19;
        state.x142 = state.x11 | state.x142;
        // x134 ^ (x134 & ~x19) reduces to x134 & x19: where x19 is 0 the terms cancel, where x19
        // is 1 the AND-NOT term is 0 and x134 passes. This x103 feeds x126, x107, x95 and x161.
        state.x103 = state.x134 & ~state.x19;
        state.x103 = state.x134 ^ state.x103;
        state.x126 = state.x103 ^ state.x126;
        state.x126 = state.x57 | state.x126;
        state.x107 = state.x103 ^ state.x107;
        state.x107 = state.x57 | state.x107;
        state.x95 = state.x103 ^ state.x95;
        state.x95 = state.x95 & ~state.x57;
        state.x95 = state.x19 ^ state.x95;
        state.x95 = state.x27 & ~state.x95;
        state.x161 = state.x103 ^ state.x161;
        state.x103 = state.x11 | state.x19;
        state.x151 = state.x103 ^ state.x151;
        state.x151 = state.x27 & ~state.x151;
        // The inner pair selects by x11: where x11 is 0 the result is x35, and where it is 1 the
        // two x35 terms cancel, leaving x116 & ~x19. The choice is then ORed with x57.
        state.x103 = state.x116 & ~state.x19;
        state.x103 = state.x35 ^ state.x103;
        state.x103 = state.x103 & state.x11;
        state.x103 = state.x35 ^ state.x103;
        state.x103 = state.x57 | state.x103;
        state.x136 = state.x19 | state.x91;
        state.x134 = state.x134 & ~state.x19;
        state.x134 = state.x92 ^ state.x134;
        state.x75 = state.x134 ^ state.x75;
        state.x75 = state.x75 & ~state.x57;
        state.x75 = state.x162 ^ state.x75;
        state.x162 = state.x125 & ~state.x19;
        state.x162 = state.x3 ^ state.x162;
        state.x162 = state.x162 & state.x11;
        state.x162 = state.x136 ^ state.x162;
        state.x126 = state.x162 ^ state.x126;
        // x116 becomes x91 ^ (x116 & ~x19) before x91 is replaced, so x116 reads the incoming x91;
        // the new x91 then carries x115 into x103, x151 and finally x42.
        state.x116 = state.x116 & ~state.x19;
        state.x116 = state.x91 ^ state.x116;
        state.x91 = state.x11 & ~state.x116;
        state.x91 = state.x115 ^ state.x91;
        state.x103 = state.x91 ^ state.x103;
        state.x151 = state.x103 ^ state.x151;
        state.x42 = state.x151 ^ state.x42;
        // x142, still x11 | (x3 & ~x19), picks up x116 and is chained through x107 and x95 into
        // x38.
        state.x142 = state.x116 ^ state.x142;
        state.x107 = state.x142 ^ state.x107;
        state.x95 = state.x107 ^ state.x95;
        state.x38 = state.x95 ^ state.x38;
        // x163 is folded and kept: it feeds x159 here and x87 later, when x44 is computed.
        state.x163 = state.x19 | state.x163;
        state.x163 = state.x125 ^ state.x163;
        state.x159 = state.x163 ^ state.x159;
        state.x159 = state.x159 & ~state.x57;
        state.x159 = state.x161 ^ state.x159;
        state.x159 = state.x27 & ~state.x159;
        state.x159 = state.x126 ^ state.x159;
        state.x24 = state.x159 ^ state.x24;
        // After x24 changes, x2, x24, x135, x149, x32 and x0 are combined into many intermediates;
        // x93, x140 and x158 still hold x135 | x2 (x158 already refined by x149), and each is
        // refined against x24 here.
        state.x159 = state.x2 | state.x24;
        state.x93 = state.x159 ^ state.x93;
        state.x158 = state.x93 ^ state.x158;
        state.x158 = state.x32 & ~state.x158;
        // After these two ORs x159 is x149 | x135 | x2 | x24; it is XORed with x89 and masked by
        // x32 further down.
        state.x159 = state.x135 | state.x159;
        state.x159 = state.x149 | state.x159;
        // x89 is still x16 | x32, so x24 & x89 XORed with x32 gives x32 ^ (x24 & (x16 | x32)).
        state.x89 = state.x24 & state.x89;
        state.x89 = state.x32 ^ state.x89;
        state.x126 = state.x135 | state.x24;
        state.x161 = state.x24 & state.x120;
        // x125 = x2 ^ x24 feeds x95, x107, x142 and x116; x107 becomes x2 ^ (x125 & ~x135).
        state.x125 = state.x2 ^ state.x24;
        state.x95 = state.x149 | state.x125;
        state.x107 = state.x125 & ~state.x135;
        state.x107 = state.x2 ^ state.x107;
        state.x142 = state.x125 ^ state.x135;
        state.x116 = state.x125 & ~state.x135;
        state.x151 = state.x24 & state.x32;
        state.x151 = state.x0 | state.x151;
        state.x151 = state.x89 ^ state.x151;
        // x89 restarts as x2 & ~x24, and x91 = x89 | x24 reduces to x2 | x24: for x2 = 1 and x24 =
        // 0 the first term gives 1, otherwise x24 supplies its own bit.
        state.x89 = state.x2 & ~state.x24;
        state.x103 = state.x89 & ~state.x135;
        state.x103 = state.x103 & ~state.x149;
        state.x159 = state.x89 ^ state.x159;
        state.x159 = state.x32 & ~state.x159;
        state.x91 = state.x89 | state.x24;
        state.x115 = state.x91 ^ state.x135;
        state.x103 = state.x115 ^ state.x103;
        state.x89 = state.x89 & ~state.x149;
        state.x89 = state.x93 ^ state.x89;
        state.x89 = state.x32 & state.x89;
        state.x89 = state.x103 ^ state.x89;
        // x103 = x24 & x2; x103 ^ (x103 & ~x135) on the lines that follow reduces to x24 & x2 &
        // x135.
        state.x103 = state.x24 & state.x2;
        state.x93 = state.x103 & ~state.x149;
        state.x93 = state.x107 ^ state.x93;
        state.x93 = state.x32 & ~state.x93;
        state.x115 = state.x103 & ~state.x135;
        state.x115 = state.x103 ^ state.x115;
        state.x95 = state.x115 ^ state.x95;
        state.x95 = state.x32 & ~state.x95;
        state.x115 = state.x115 & ~state.x149;
        state.x115 = state.x126 ^ state.x115;
        state.x93 = state.x115 ^ state.x93;
        state.x103 = state.x149 | state.x103;
        state.x103 = state.x142 ^ state.x103;
        state.x159 = state.x103 ^ state.x159;
        // x164 still holds x16 ^ x32, x120 holds x16 & ~x32 and x150 holds x32 & x16, so these
        // lines build the x24 combinations that x8 later selects between.
        state.x103 = state.x164 ^ state.x24;
        state.x142 = state.x24 & ~state.x120;
        state.x142 = state.x150 ^ state.x142;
        state.x115 = state.x24 & state.x150;
        state.x157 = state.x115 ^ state.x157;
        state.x115 = state.x24 & ~state.x135;
        // x140 (x135 | x2) is XORed with x24, and x126 becomes x107 ^ (x149 & ~x140) before
        // joining x95.
        state.x140 = state.x24 ^ state.x140;
        state.x126 = state.x149 & ~state.x140;
        state.x126 = state.x107 ^ state.x126;
        state.x95 = state.x126 ^ state.x95;
        // x164 ^ (x24 & ~x164) is x164 | x24: where x164 is 1 the AND-NOT term is 0, where it is 0
        // the XOR yields x24.
        state.x126 = state.x24 & ~state.x164;
        state.x126 = state.x164 ^ state.x126;
        state.x113 = state.x24 & ~state.x113;
        state.x113 = state.x120 ^ state.x113;
        // x107 = x24 & ~x2 makes x24 & ~x107 equal to x24 & x2; x107 & ~x135 XORed with x107
        // likewise becomes x107 & x135.
        state.x107 = state.x24 & ~state.x2;
        state.x162 = state.x24 & ~state.x107;
        // x136 collects x135, x125, x149 and x140 and is folded into x158; it is rebuilt below
        // with x32 and held until x40 selects with it.
        state.x136 = state.x135 | state.x162;
        state.x136 = state.x125 ^ state.x136;
        state.x136 = state.x136 & ~state.x149;
        state.x136 = state.x140 ^ state.x136;
        state.x158 = state.x136 ^ state.x158;
        state.x116 = state.x162 ^ state.x116;
        state.x115 = state.x162 ^ state.x115;
        state.x162 = state.x107 & ~state.x135;
        state.x162 = state.x107 ^ state.x162;
        state.x136 = state.x32 & ~state.x162;
        state.x140 = state.x135 | state.x107;
        state.x140 = state.x107 ^ state.x140;
        state.x140 = state.x149 & ~state.x140;
        state.x140 = state.x125 ^ state.x140;
        state.x136 = state.x140 ^ state.x136;
        state.x140 = state.x149 | state.x107;
        state.x140 = state.x115 ^ state.x140;
        state.x140 = state.x32 & state.x140;
        state.x140 = state.x162 ^ state.x140;
        // x107 becomes x32 ^ x116 ^ (x149 | (x91 ^ (x135 | x107))) and is held for the x40
        // selection that updates x37.
        state.x107 = state.x135 | state.x107;
        state.x107 = state.x91 ^ state.x107;
        state.x107 = state.x149 | state.x107;
        state.x107 = state.x116 ^ state.x107;
        state.x107 = state.x107 ^ state.x32;
        // x76 and x79 still hold x32 & ~x16 and x32 & x16. The lines up to x150 produce the pairs
        // that x8 selects between, with x0 either ORed in or ANDed in.
        state.x116 = state.x24 & ~state.x76;
        state.x116 = state.x79 ^ state.x116;
        state.x91 = state.x0 | state.x116;
        state.x91 = state.x113 ^ state.x91;
        state.x116 = state.x0 | state.x116;
        state.x116 = state.x76 ^ state.x116;
        state.x113 = state.x24 & ~state.x32;
        state.x113 = state.x120 ^ state.x113;
        state.x113 = state.x0 | state.x113;
        state.x113 = state.x142 ^ state.x113;
        state.x79 = state.x24 & ~state.x79;
        state.x79 = state.x164 ^ state.x79;
        state.x79 = state.x0 | state.x79;
        state.x79 = state.x161 ^ state.x79;
        // x32 ^ (x24 & ~x32) reduces x161 to x32 | x24 before x0 is applied to it.
        state.x161 = state.x24 & ~state.x32;
        state.x161 = state.x32 ^ state.x161;
        state.x164 = state.x161 & ~state.x0;
        state.x164 = state.x24 ^ state.x164;
        state.x161 = state.x0 | state.x161;
        // x76 becomes x32 ^ (x24 & x32 & ~x16) and is XORed into x161; its x0-ORed copy goes into
        // x142.
        state.x76 = state.x24 & state.x76;
        state.x76 = state.x32 ^ state.x76;
        state.x161 = state.x76 ^ state.x161;
        state.x142 = state.x0 | state.x76;
        state.x142 = state.x103 ^ state.x142;
        state.x120 = state.x24 & ~state.x32;
        state.x120 = state.x0 | state.x120;
        state.x120 = state.x126 ^ state.x120;
        state.x150 = state.x24 & state.x150;
        state.x150 = state.x16 ^ state.x150;
        state.x150 = state.x0 & state.x150;
        state.x150 = state.x103 ^ state.x150;
        // x87 combines x163, x57, x108, x27 and x75, with x57 and x27 still at their earlier
        // values, and is folded into x44.
        state.x87 = state.x163 ^ state.x87;
        state.x87 = state.x57 | state.x87;
        state.x87 = state.x108 ^ state.x87;
        state.x87 = state.x87 & state.x27;
        state.x87 = state.x75 ^ state.x87;
        state.x44 = state.x87 ^ state.x44;
        // With x44 updated, the lines up to x59 combine x44, x6, x28 and x36 into the values that
        // x60 later selects between.
        state.x87 = state.x44 & ~state.x6;
        state.x75 = state.x6 & ~state.x44;
        // x75 ^ (x75 & ~x28) is x75 & x28, so x108 ends as x6 & ~x44 & x28 & ~x36.
        state.x108 = state.x75 & ~state.x28;
        state.x108 = state.x75 ^ state.x108;
        state.x108 = state.x108 & ~state.x36;
        state.x75 = state.x75 & ~state.x28;
        state.x75 = state.x87 ^ state.x75;
        state.x163 = state.x75 & ~state.x36;
        state.x75 = state.x75 & ~state.x36;
        state.x103 = state.x44 ^ state.x6;
        state.x126 = state.x103 & ~state.x28;
        // x162 = x44 & x6, so x6 & ~x162 is x6 & ~x44.
        state.x162 = state.x44 & state.x6;
        state.x115 = state.x6 & ~state.x162;
        state.x71 = state.x115 ^ state.x71;
        state.x125 = state.x28 | state.x115;
        state.x125 = state.x87 ^ state.x125;
        state.x125 = state.x125 ^ state.x36;
        state.x111 = state.x115 ^ state.x111;
        state.x134 = state.x111 & ~state.x36;
        state.x75 = state.x111 ^ state.x75;
        state.x13 = state.x162 ^ state.x13;
        state.x160 = state.x13 ^ state.x160;
        state.x92 = state.x162 & ~state.x28;
        state.x92 = state.x92 & ~state.x36;
        state.x92 = state.x115 ^ state.x92;
        state.x115 = state.x28 | state.x162;
        state.x67 = state.x6 | state.x44;
        state.x114 = state.x67 & ~state.x28;
        // x67 ^ (x28 | x67) is x28 & ~x67: where x67 is 1 the OR is 1 and they cancel, where x67
        // is 0 the OR is x28. x123 is that value XOR x36.
        state.x123 = state.x28 | state.x67;
        state.x123 = state.x67 ^ state.x123;
        state.x123 = state.x123 ^ state.x36;
        state.x59 = state.x28 | state.x67;
        state.x59 = state.x87 ^ state.x59;
        state.x72 = state.x59 ^ state.x72;
        state.x59 = state.x67 & ~state.x28;
        state.x59 = state.x162 ^ state.x59;
        state.x59 = state.x59 & ~state.x36;
        // (x6 | x44) & ~x6 is x44 & ~x6, the same value x87 held at the start of this block.
        state.x87 = state.x67 & ~state.x6;
        state.x163 = state.x87 ^ state.x163;
        state.x126 = state.x87 ^ state.x126;
        state.x128 = state.x126 ^ state.x128;
        state.x126 = state.x36 & ~state.x126;
        state.x126 = state.x111 ^ state.x126;
        state.x111 = state.x28 | state.x87;
        state.x111 = state.x162 ^ state.x111;
        state.x134 = state.x111 ^ state.x134;
        state.x114 = state.x87 ^ state.x114;
        state.x114 = state.x36 | state.x114;
        state.x114 = state.x13 ^ state.x114;
        state.x67 = state.x28 | state.x67;
        state.x67 = state.x103 ^ state.x67;
        state.x59 = state.x67 ^ state.x59;
        // x48 is folded again here, with x78 and x69 still incoming words; x86 then takes x131 ^
        // (x48 | x86) and is folded into x1.
        state.x48 = state.x78 & state.x48;
        state.x48 = state.x69 ^ state.x48;
        state.x86 = state.x48 | state.x86;
        state.x86 = state.x131 ^ state.x86;
        state.x1 = state.x86 ^ state.x1;
        // x86 = x17 & x1, so x17 & ~x86 is x17 & ~x1, and x131 becomes x33 & (x25 | (x17 & ~x1)).
        state.x86 = state.x17 & state.x1;
        state.x131 = state.x17 & ~state.x86;
        state.x131 = state.x25 | state.x131;
        state.x131 = state.x33 & state.x131;
        // x73 still holds x25 | x17, and x133 still holds the x33, x25, x17 and x9 combination
        // built after x25 was updated; both are updated here with x1.
        state.x73 = state.x86 ^ state.x73;
        state.x73 = state.x33 & ~state.x73;
        state.x133 = state.x73 ^ state.x133;
        state.x133 = state.x63 | state.x133;
        // x86 ^ (x86 & ~x25) is x86 & x25, that is x17 & x1 & x25; x86 and x73 then split it into
        // the parts where x33 is set and where it is clear.
        state.x73 = state.x86 & ~state.x25;
        state.x73 = state.x86 ^ state.x73;
        state.x86 = state.x33 & state.x73;
        state.x73 = state.x33 & ~state.x73;
        // x48 becomes x1 ^ x17; x78 ends as x33 & ~(x25 & ~x48), since (x25 | x48) ^ x48 is x25 &
        // ~x48.
        state.x48 = state.x1 ^ state.x17;
        state.x69 = state.x25 | state.x48;
        state.x78 = state.x25 | state.x48;
        state.x78 = state.x48 ^ state.x78;
        state.x78 = state.x33 & ~state.x78;
        state.x67 = state.x48 & ~state.x25;
        state.x67 = state.x48 ^ state.x67;
        state.x86 = state.x67 ^ state.x86;
        state.x131 = state.x67 ^ state.x131;
        // x85 still holds x17 & ~x25 from the x25 step; XORed with x48 it feeds x78 and is then
        // split by x33 into x131 and x85.
        state.x85 = state.x48 ^ state.x85;
        state.x78 = state.x85 ^ state.x78;
        state.x78 = state.x9 | state.x78;
        state.x78 = state.x131 ^ state.x78;
        state.x78 = state.x63 | state.x78;
        state.x131 = state.x33 & state.x85;
        state.x85 = state.x85 & ~state.x33;
        state.x48 = state.x25 | state.x48;
        state.x48 = state.x1 ^ state.x48;
        state.x67 = state.x1 & ~state.x17;
        state.x67 = state.x67 ^ state.x25;
        state.x85 = state.x67 ^ state.x85;
        state.x103 = state.x25 | state.x1;
        state.x103 = state.x33 & ~state.x103;
        state.x103 = state.x48 ^ state.x103;
        state.x103 = state.x103 & ~state.x9;
        // x48 = x1 | x17 is used once under x33 for x13, then reduced to x1 & ~x17, since (x1 |
        // x17) & ~x17 drops every bit x17 covers.
        state.x48 = state.x1 | state.x17;
        state.x13 = state.x33 & state.x48;
        state.x13 = state.x67 ^ state.x13;
        state.x103 = state.x13 ^ state.x103;
        state.x48 = state.x48 & ~state.x17;
        state.x131 = state.x48 ^ state.x131;
        state.x131 = state.x9 | state.x131;
        state.x131 = state.x86 ^ state.x131;
        state.x131 = state.x63 & state.x131;
        // x60 is folded with x97 ^ (x1 | x65). Every value it then selects in the form a ^ (x60 &
        // b) or a ^ (x60 & ~b) is built only from x44, x6, x28 and x36; x52 and x22 gate the
        // results, which reach x3, x23 and x5.
        state.x65 = state.x1 | state.x65;
        state.x65 = state.x97 ^ state.x65;
        state.x60 = state.x65 ^ state.x60;
        state.x65 = state.x38 | state.x60;
        state.x128 = state.x60 & ~state.x128;
        state.x128 = state.x75 ^ state.x128;
        state.x71 = state.x60 & state.x71;
        state.x71 = state.x108 ^ state.x71;
        state.x71 = state.x71 | state.x52;
        state.x108 = state.x60 & ~state.x22;
        state.x75 = state.x22 | state.x108;
        state.x94 = state.x60 & ~state.x94;
        state.x94 = state.x134 ^ state.x94;
        state.x115 = state.x60 & ~state.x115;
        state.x115 = state.x163 ^ state.x115;
        state.x115 = state.x52 | state.x115;
        state.x163 = state.x22 | state.x60;
        state.x92 = state.x60 & state.x92;
        state.x92 = state.x125 ^ state.x92;
        state.x71 = state.x92 ^ state.x71;
        state.x3 = state.x71 ^ state.x3;
        state.x59 = state.x60 & ~state.x59;
        state.x59 = state.x126 ^ state.x59;
        state.x115 = state.x59 ^ state.x115;
        // x115 is XORed with x17 rather than folded into a state word; it is read again when x89
        // is masked with it after x40 is computed.
        state.x115 = state.x115 ^ state.x17;
        state.x59 = state.x60 & state.x22;
        state.x126 = state.x22 & ~state.x60;
        state.x71 = state.x38 & ~state.x126;
        state.x92 = state.x22 & ~state.x126;
        state.x72 = state.x60 & state.x72;
        state.x72 = state.x123 ^ state.x72;
        state.x72 = state.x52 | state.x72;
        state.x72 = state.x94 ^ state.x72;
        state.x23 = state.x72 ^ state.x23;
        state.x160 = state.x60 & state.x160;
        state.x160 = state.x114 ^ state.x160;
        state.x160 = state.x160 & ~state.x52;
        state.x160 = state.x128 ^ state.x160;
        state.x5 = state.x160 ^ state.x5;
        state.x160 = state.x60 ^ state.x22;
        // x10 is folded with x80 ^ (x1 | x127), using x127 and x80 as incoming words before both
        // are reassigned just below.
        state.x127 = state.x1 | state.x127;
        state.x127 = state.x80 ^ state.x127;
        state.x10 = state.x127 ^ state.x10;
        state.x127 = state.x1 & ~state.x25;
        state.x127 = state.x17 ^ state.x127;
        state.x73 = state.x127 ^ state.x73;
        // (x25 | x1) ^ x1 is x25 & ~x1: for x25 = 1 and x1 = 0 the result is 1, for x1 = 1 it is
        // 0. x80 then combines it with x33, x69 and x9.
        state.x127 = state.x25 | state.x1;
        state.x127 = state.x1 ^ state.x127;
        state.x80 = state.x33 & ~state.x127;
        state.x80 = state.x69 ^ state.x80;
        state.x80 = state.x9 | state.x80;
        // x8 is folded with x152 ^ (x1 | x137), both incoming words at this point, and then
        // selects among the values built from x0, x16, x24 and x32.
        state.x137 = state.x1 | state.x137;
        state.x137 = state.x152 ^ state.x137;
        state.x8 = state.x137 ^ state.x8;
        // Each pair here has the form a ^ (x8 & b) or a ^ (x8 & ~b): where x8 is 0 the value a
        // passes unchanged, where it is 1 it is XORed with b or ~b. x62 then gates some results
        // with AND and forces bits in others with OR before they are folded into x41, x27, x31 and
        // x84.
        state.x151 = state.x8 & state.x151;
        state.x151 = state.x116 ^ state.x151;
        state.x151 = state.x62 & state.x151;
        state.x157 = state.x8 & state.x157;
        state.x157 = state.x79 ^ state.x157;
        state.x157 = state.x157 | state.x62;
        state.x76 = state.x8 & state.x76;
        state.x76 = state.x139 ^ state.x76;
        state.x76 = state.x62 | state.x76;
        state.x120 = state.x8 & state.x120;
        state.x120 = state.x91 ^ state.x120;
        state.x120 = state.x120 & ~state.x62;
        state.x161 = state.x8 & state.x161;
        state.x161 = state.x113 ^ state.x161;
        state.x76 = state.x161 ^ state.x76;
        state.x41 = state.x76 ^ state.x41;
        state.x164 = state.x8 & ~state.x164;
        state.x164 = state.x142 ^ state.x164;
        state.x157 = state.x164 ^ state.x157;
        state.x27 = state.x157 ^ state.x27;
        // After x27 changes, x157 gets x5 & x27, since x5 ^ (x5 & ~x27) cancels the bits where x27
        // is 0; x142, x76 and x161 get x27 | x5, x5 ^ x27 and x5 & ~x27.
        state.x157 = state.x5 & ~state.x27;
        state.x157 = state.x5 ^ state.x157;
        state.x142 = state.x27 | state.x5;
        state.x76 = state.x5 ^ state.x27;
        state.x161 = state.x5 & ~state.x27;
        state.x151 = state.x164 ^ state.x151;
        state.x31 = state.x151 ^ state.x31;
        state.x110 = state.x8 & state.x110;
        state.x110 = state.x150 ^ state.x110;
        state.x120 = state.x110 ^ state.x120;
        state.x84 = state.x120 ^ state.x84;
        state.x120 = state.x5 | state.x84;
        state.x110 = state.x5 & ~state.x84;
        // x58 is folded with x145 ^ (x64 & ~x1) and then combined with x34 and x42 for the x26
        // steps: x151 = x34 & ~x58, x164 = x58 | x34, x91 = x58 & ~x34, and x139 = x58 & ~x91,
        // which is x58 & x34.
        state.x64 = state.x64 & ~state.x1;
        state.x64 = state.x145 ^ state.x64;
        state.x58 = state.x64 ^ state.x58;
        state.x64 = state.x42 & state.x58;
        state.x145 = state.x34 ^ state.x58;
        state.x150 = state.x42 & state.x145;
        state.x151 = state.x34 & ~state.x58;
        state.x164 = state.x58 | state.x151;
        state.x113 = state.x34 | state.x58;
        state.x91 = state.x58 & ~state.x34;
        state.x139 = state.x58 & ~state.x91;
        state.x79 = state.x50 & ~state.x91;
        // x116 = x1 & ~x25 feeds x137 and x133, and x133 is folded into x40; x116 itself is kept
        // for the later x33 step that updates x26.
        state.x116 = state.x1 & ~state.x25;
        state.x137 = state.x116 & ~state.x33;
        state.x137 = state.x9 | state.x137;
        state.x137 = state.x85 ^ state.x137;
        state.x133 = state.x137 ^ state.x133;
        state.x40 = state.x133 ^ state.x40;
        // x40 now selects like x8 did: x140, x89, x95 and x93 each become a ^ (x40 & b) or a ^
        // (x40 & ~b) from pairs held over from the x24 steps, and the results are folded into x15,
        // x37 and x19 or, for x89, into x158.
        state.x140 = state.x40 & ~state.x140;
        state.x140 = state.x136 ^ state.x140;
        state.x15 = state.x140 ^ state.x15;
        state.x140 = state.x15 & ~state.x23;
        state.x136 = state.x31 | state.x15;
        state.x133 = state.x15 & state.x23;
        // x89 is XORed with x1 rather than folded into a state word; masked by x115 it lands in
        // x158.
        state.x89 = state.x40 & ~state.x89;
        state.x89 = state.x158 ^ state.x89;
        state.x89 = state.x89 ^ state.x1;
        state.x158 = state.x89 & state.x115;
        state.x95 = state.x40 & ~state.x95;
        state.x95 = state.x107 ^ state.x95;
        // x37 changes here for the second time in this method; the next lines pair the new x37
        // with x5, and the x37, x21, x5 and x84 block further down reads this value.
        state.x37 = state.x95 ^ state.x37;
        state.x95 = state.x37 & ~state.x5;
        state.x107 = state.x5 | state.x37;
        state.x93 = state.x40 & state.x93;
        state.x93 = state.x159 ^ state.x93;
        state.x19 = state.x93 ^ state.x19;
        state.x93 = state.x19 & ~state.x27;
        state.x159 = state.x27 | state.x19;
        // x116 (x1 & ~x25) is narrowed by x33, XORed with x127 (x25 & ~x1), ORed with x9 and XORed
        // with x73 before reaching x26 through x131.
        state.x116 = state.x33 & state.x116;
        state.x116 = state.x127 ^ state.x116;
        state.x116 = state.x9 | state.x116;
        state.x116 = state.x73 ^ state.x116;
        state.x131 = state.x116 ^ state.x131;
        state.x26 = state.x131 ^ state.x26;
        // With x26 updated, x26 is combined with the x58 and x34 values under x42, x50 and x4;
        // these chains end in x7, x21, x57 and x47.
        state.x131 = state.x26 & ~state.x113;
        state.x131 = state.x42 & state.x131;
        state.x73 = state.x26 & ~state.x58;
        state.x73 = state.x42 | state.x73;
        state.x113 = state.x113 ^ state.x26;
        state.x131 = state.x113 ^ state.x131;
        state.x127 = state.x26 & state.x34;
        state.x127 = state.x58 ^ state.x127;
        state.x127 = state.x42 & state.x127;
        state.x137 = state.x26 & ~state.x91;
        state.x137 = state.x151 ^ state.x137;
        state.x85 = state.x42 & state.x137;
        state.x85 = state.x139 ^ state.x85;
        state.x152 = state.x26 & state.x164;
        state.x152 = state.x34 ^ state.x152;
        state.x64 = state.x152 ^ state.x64;
        state.x64 = state.x50 & state.x64;
        // A second group combines x26 with x135, x2, x34 and x105; x10 later gates parts of it,
        // and its results reach x39.
        state.x152 = state.x135 | state.x26;
        state.x69 = state.x2 | state.x152;
        state.x152 = state.x2 | state.x152;
        state.x152 = state.x26 ^ state.x152;
        state.x128 = state.x26 & ~state.x34;
        state.x128 = state.x145 ^ state.x128;
        state.x114 = state.x42 & state.x128;
        state.x128 = state.x128 & ~state.x42;
        state.x72 = state.x26 & ~state.x139;
        state.x72 = state.x58 ^ state.x72;
        state.x94 = state.x26 & state.x135;
        state.x123 = state.x94 & ~state.x34;
        state.x123 = state.x118 ^ state.x123;
        state.x123 = state.x123 & ~state.x105;
        state.x125 = state.x94 & ~state.x2;
        state.x134 = state.x94 ^ state.x2;
        state.x134 = state.x134 | state.x34;
        state.x134 = state.x94 ^ state.x134;
        state.x134 = state.x105 | state.x134;
        // x91 ^ (x26 & ~x91) is x91 | x26, with x91 = x58 & ~x34; cleared where x42 is set and
        // XORed with x137, it joins x79.
        state.x97 = state.x26 & ~state.x91;
        state.x97 = state.x91 ^ state.x97;
        state.x97 = state.x97 & ~state.x42;
        state.x97 = state.x137 ^ state.x97;
        state.x79 = state.x97 ^ state.x79;
        state.x97 = state.x135 ^ state.x26;
        state.x69 = state.x97 ^ state.x69;
        state.x137 = state.x34 & state.x69;
        state.x137 = state.x105 | state.x137;
        state.x69 = state.x34 & ~state.x69;
        state.x86 = state.x2 | state.x97;
        state.x48 = state.x86 | state.x34;
        state.x48 = state.x152 ^ state.x48;
        state.x134 = state.x48 ^ state.x134;
        state.x134 = state.x10 & state.x134;
        state.x86 = state.x86 & ~state.x34;
        // x48 = x26 & ~x135, so x26 & ~x48 is x26 & x135; x48 is then rebuilt through x2, x94, x34
        // and x97.
        state.x48 = state.x26 & ~state.x135;
        state.x96 = state.x48 ^ state.x96;
        state.x96 = state.x96 & ~state.x105;
        state.x152 = state.x48 ^ state.x2;
        state.x48 = state.x26 & ~state.x48;
        state.x48 = state.x2 | state.x48;
        state.x48 = state.x94 ^ state.x48;
        state.x48 = state.x34 & ~state.x48;
        state.x48 = state.x97 ^ state.x48;
        // x91 ^ (x26 & x91) is x91 & ~x26, so x13 becomes x113 ^ (x42 & ~(x91 & ~x26)) before
        // being folded into x64.
        state.x13 = state.x26 & state.x91;
        state.x13 = state.x91 ^ state.x13;
        state.x13 = state.x42 & ~state.x13;
        state.x13 = state.x113 ^ state.x13;
        state.x64 = state.x13 ^ state.x64;
        state.x13 = state.x26 & ~state.x34;
        state.x13 = state.x58 ^ state.x13;
        state.x128 = state.x13 ^ state.x128;
        state.x128 = state.x50 & ~state.x128;
        state.x113 = state.x42 & ~state.x13;
        state.x113 = state.x72 ^ state.x113;
        state.x113 = state.x50 & state.x113;
        // x145 ^ (x26 & ~x145) is x145 | x26, with x145 = x34 ^ x58; x150 is then gated by x50 and
        // ORed with x4 before x85 and x113 join it on the way into x7.
        state.x72 = state.x26 & ~state.x145;
        state.x72 = state.x145 ^ state.x72;
        state.x150 = state.x72 ^ state.x150;
        state.x150 = state.x50 & ~state.x150;
        state.x150 = state.x85 ^ state.x150;
        state.x150 = state.x4 | state.x150;
        state.x72 = state.x42 & ~state.x72;
        state.x85 = state.x26 & ~state.x151;
        state.x85 = state.x145 ^ state.x85;
        state.x85 = state.x42 | state.x85;
        state.x85 = state.x13 ^ state.x85;
        state.x113 = state.x85 ^ state.x113;
        state.x150 = state.x113 ^ state.x150;
        state.x7 = state.x150 ^ state.x7;
        state.x136 = state.x7 & state.x136;
        // x139 becomes x150 | x42, since x150 ^ (x42 & ~x150) fills in the bits of x42, where x150
        // = (x58 & x34) ^ (x26 & ~x34).
        state.x150 = state.x26 & ~state.x34;
        state.x150 = state.x139 ^ state.x150;
        state.x139 = state.x42 & ~state.x150;
        state.x139 = state.x150 ^ state.x139;
        // x150 = x145 ^ (x26 & x58) is used twice: under x42 and x50 for x145, and directly
        // through x73 and x128; all three meet in x145 before it is folded into x21.
        state.x150 = state.x26 & state.x58;
        state.x150 = state.x145 ^ state.x150;
        state.x145 = state.x42 & state.x150;
        state.x145 = state.x34 ^ state.x145;
        state.x145 = state.x50 & state.x145;
        state.x145 = state.x127 ^ state.x145;
        state.x145 = state.x4 | state.x145;
        state.x73 = state.x150 ^ state.x73;
        state.x128 = state.x73 ^ state.x128;
        state.x145 = state.x128 ^ state.x145;
        state.x21 = state.x145 ^ state.x21;
        // With x37 and x21 both updated, this block combines them with x5 and x84 into x107, x73,
        // x85, x110, x113, x95, x145 and x120. x37 & ~x145 reduces to x37 & x21, because x145 =
        // x37 & ~x21.
        state.x145 = state.x37 & ~state.x21;
        state.x128 = state.x37 & ~state.x145;
        // x107 still holds x5 | x37; XORing x145, masking with ~x84 and XORing x21 yields x21
        // where x84 is 1 and x21 ^ x145 ^ x107 where it is 0.
        state.x107 = state.x145 ^ state.x107;
        state.x107 = state.x107 & ~state.x84;
        state.x107 = state.x21 ^ state.x107;
        state.x73 = state.x5 | state.x145;
        state.x73 = state.x37 ^ state.x73;
        state.x73 = state.x84 | state.x73;
        state.x150 = state.x5 | state.x145;
        state.x127 = state.x145 & ~state.x5;
        // x85 and x13 start from the same x5 | (x21 & ~x37); x128 is reset to x37 | x21, since x37
        // | (x21 & ~x37) covers every bit of x21.
        state.x113 = state.x21 & ~state.x37;
        state.x85 = state.x5 | state.x113;
        state.x13 = state.x5 | state.x113;
        state.x13 = state.x128 ^ state.x13;
        state.x128 = state.x37 | state.x113;
        state.x85 = state.x128 ^ state.x85;
        state.x85 = state.x84 | state.x85;
        state.x128 = state.x128 & ~state.x5;
        state.x128 = state.x21 ^ state.x128;
        state.x85 = state.x128 ^ state.x85;
        state.x113 = state.x113 & ~state.x5;
        state.x113 = state.x145 ^ state.x113;
        state.x110 = state.x113 ^ state.x110;
        // x113 is reset to x37 | x21 and XORed into x95, which still holds x37 & ~x5; x113 then
        // takes x21 ^ (x84 & ~x95).
        state.x113 = state.x37 | state.x21;
        state.x95 = state.x113 ^ state.x95;
        state.x113 = state.x84 & ~state.x95;
        state.x113 = state.x21 ^ state.x113;
        state.x73 = state.x95 ^ state.x73;
        // x95 = x21 ^ x5 is ORed with x84 twice, once for x145 and once for the final x95, so both
        // carry the same x84 bits.
        state.x95 = state.x21 ^ state.x5;
        state.x145 = state.x95 | state.x84;
        state.x145 = state.x127 ^ state.x145;
        state.x95 = state.x95 | state.x84;
        state.x95 = state.x13 ^ state.x95;
        state.x13 = state.x21 ^ state.x37;
        state.x150 = state.x13 ^ state.x150;
        state.x120 = state.x150 ^ state.x120;
        // x164 still holds x58 | x34; x72, still x42 & ~((x34 ^ x58) | x26), is extended through
        // x50, x131, x4 and x79 and folded into x57.
        state.x150 = state.x26 & state.x164;
        state.x72 = state.x150 ^ state.x72;
        state.x72 = state.x50 & state.x72;
        state.x72 = state.x131 ^ state.x72;
        state.x72 = state.x72 & ~state.x4;
        state.x72 = state.x79 ^ state.x72;
        state.x57 = state.x72 ^ state.x57;
        // After x57 is updated, x72 and x79 get x57 & ~x41, x131, x150 and x128 get x57 & x41, x13
        // gets x57 & x3, and x127 gets x3 & (x41 ^ x57).
        state.x72 = state.x57 & ~state.x41;
        state.x79 = state.x57 & ~state.x41;
        state.x131 = state.x57 & state.x41;
        state.x150 = state.x57 & state.x41;
        state.x13 = state.x57 & state.x3;
        state.x127 = state.x41 ^ state.x57;
        state.x127 = state.x3 & state.x127;
        state.x128 = state.x57 & state.x41;
        // x164 is narrowed by x26 and XORed with x151 (x34 & ~x58); the chain through x114, x50,
        // x139, x4 and x64 ends in x47.
        state.x164 = state.x26 & state.x164;
        state.x164 = state.x151 ^ state.x164;
        state.x114 = state.x164 ^ state.x114;
        state.x114 = state.x50 & ~state.x114;
        state.x114 = state.x139 ^ state.x114;
        state.x114 = state.x114 & ~state.x4;
        state.x114 = state.x64 ^ state.x114;
        state.x47 = state.x114 ^ state.x47;
        // x114 = x135 & ~x26 makes x114 | x26 equal to x135 | x26; x139 is then x135 ^ ((x135 |
        // x26) & ~x2).
        state.x114 = state.x135 & ~state.x26;
        state.x64 = state.x114 | state.x26;
        state.x139 = state.x64 & ~state.x2;
        state.x139 = state.x135 ^ state.x139;
        // x86, x137 and x134 still hold their values from the x26 group and pick up x139 in turn;
        // x25 is XORed into x134 rather than x134 into x25, so x25 itself does not change here.
        state.x86 = state.x139 ^ state.x86;
        state.x137 = state.x86 ^ state.x137;
        state.x134 = state.x137 ^ state.x134;
        state.x134 = state.x134 ^ state.x25;
        // x137 and x164 both get x115 | x134, and x86 and x151 both get x134 & ~x115, with x115
        // still the value XORed with x17 before x40 was computed.
        state.x137 = state.x115 | state.x134;
        state.x86 = state.x134 & ~state.x115;
        state.x164 = state.x115 | state.x134;
        state.x151 = state.x134 & ~state.x115;
        state.x69 = state.x139 ^ state.x69;
        // x64 (x135 | x26) is cleared where x2 or x34 is set, XORed with x125 (x26 & x135 & ~x2)
        // and inverted under x10.
        state.x64 = state.x64 & ~state.x2;
        state.x64 = state.x64 & ~state.x34;
        state.x64 = state.x125 ^ state.x64;
        state.x64 = state.x10 & ~state.x64;
        // x141 still holds x135 & ~x2 from when x2 was updated; it gains x114, x34, x2 and x105
        // and then x125.
        state.x141 = state.x114 ^ state.x141;
        state.x141 = state.x141 | state.x34;
        state.x141 = state.x2 ^ state.x141;
        state.x141 = state.x105 | state.x141;
        // x125 = x135 ^ (x2 | x114) is used under x34 for x91, whose value cleared where x105 is
        // set is XORed with x48, and under ~x34 with x97 for x141.
        state.x125 = state.x2 | state.x114;
        state.x125 = state.x135 ^ state.x125;
        state.x91 = state.x34 & state.x125;
        state.x91 = state.x152 ^ state.x91;
        state.x91 = state.x91 & ~state.x105;
        state.x91 = state.x48 ^ state.x91;
        state.x125 = state.x125 & ~state.x34;
        state.x125 = state.x97 ^ state.x125;
        state.x141 = state.x125 ^ state.x141;
        // x114 ^ (x114 & ~x2) is x114 & x2, that is x135 & ~x26 & x2; gated by x34 and XORed with
        // x118 (x2 & ~x135), it reaches x123, which is inverted under x10, XORed with x91 and
        // folded into x39.
        state.x125 = state.x114 & ~state.x2;
        state.x125 = state.x114 ^ state.x125;
        state.x125 = state.x34 & state.x125;
        state.x125 = state.x118 ^ state.x125;
        state.x123 = state.x125 ^ state.x123;
        state.x123 = state.x10 & ~state.x123;
        state.x123 = state.x91 ^ state.x123;
        state.x39 = state.x123 ^ state.x39;
        // With x39 updated, x123 and x125 get x39 & ~x31, x118 and x48 get x39 & x31, and x91 gets
        // x31 ^ x39.
        state.x123 = state.x39 & ~state.x31;
        state.x91 = state.x31 ^ state.x39;
        state.x125 = state.x39 & ~state.x31;
        state.x118 = state.x39 & state.x31;
        state.x48 = state.x39 & state.x31;
        // x67 = x97 ^ (x2 | x114), with x97 = x135 ^ x26, is the last word written; it and the
        // other values above stay in the state after the call.
        state.x67 = state.x2 | state.x114;
        state.x67 = state.x97 ^ state.x67;
    }
}
