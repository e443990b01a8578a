/*
 * Runs a fixed network of bitwise AND, OR, XOR and AND-NOT steps over the numbered integer fields
 * of a shared BitsliceState. Each field acts as one bit-slice, so every bit position is an
 * independent evaluation of the same boolean circuit and no carry ever moves between positions.
 * The transform keeps only the state reference. Each call reads the current field values, reuses
 * many fields as scratch space by overwriting them, and leaves its results in place. Later steps
 * in the same call, and the next call, therefore start from the updated values, and results have
 * to be read back from the state object.
 */
package unnamed;

/**
 * Holds one mutable state object and rewrites its fields on every call. Two transforms built on
 * the same object, or two threads calling transformBlock on one transform, overwrite each other's fields,
 * because nothing here synchronises or copies.
 */
final class BitsliceTransform implements BlockTransform {
    /**
     * The reference is final, but the numbered fields behind it are not; transformBlock assigns
     * dozens of them, so the object's contents differ after every call even though this field
     * never changes.
     */
    private final BitsliceState state;

    /**
     * Stores the given reference, so every update made by transformBlock is visible to anyone else
     * holding the same state object.
     */
    BitsliceTransform(BitsliceState state) {
        // No null check is made here; a null state is stored as given and only fails, with a
        // NullPointerException, at the first field access inside transformBlock.
        this.state = state;
    }

    // Updates the bitsliced state in place; the byte arrays are not read or written.
    @Override
    public final void transformBlock(byte[] input, byte[] output) {
        // The opening steps fold slices 34, 139, 105 and 69 into slice67, then pass the result
        // into slice64 and slice45, which keep it. Example on four bit positions: slice67=1100 and
        // slice34=1010 give 1100&0101=0100, and XOR with slice139=0011 gives 0111. Because slice67
        // is overwritten and read again at once, swapping any two of these steps changes the
        // result.
        state.slice67 &= ~state.slice34;
        state.slice67 = state.slice139 ^ state.slice67;
        state.slice67 |= state.slice105;
        state.slice67 = state.slice69 ^ state.slice67;
        state.slice64 = state.slice67 ^ state.slice64;
        state.slice45 ^= state.slice64;
        // The fields slice94, slice152 and slice141 read in this group are reassigned only further
        // down, so here they still hold whatever the state contained when the call began. Moving
        // this group below their reassignment would feed it this call's scratch values instead.
        state.slice114 |= state.slice2;
        state.slice114 ^= state.slice94;
        state.slice114 |= state.slice34;
        state.slice114 ^= state.slice152;
        state.slice96 ^= state.slice114;
        state.slice96 &= state.slice10;
        state.slice96 ^= state.slice141;
        state.slice43 ^= state.slice96;
        // slice30 takes the XOR of slice78 and slice116 and keeps it, and a long run of later
        // steps reads slice30. slice116's incoming value is consumed here before it is overwritten
        // below. Example: slice78=0110 and slice116=0011 give slice78=0101; slice30=1001 becomes
        // 1100; with slice0=1010 the mask slice30&slice0 is 1000.
        state.slice78 ^= state.slice116;
        state.slice30 ^= state.slice78;
        state.slice78 = state.slice30 & state.slice0;
        // From here slice78 holds the mask slice30&slice0, and slices 116, 96, 141, 114 and 152
        // are reassigned from slice62, slice54 and that mask, so their earlier values are no
        // longer available to anything below.
        state.slice116 = state.slice62 & ~state.slice78;
        state.slice96 = state.slice62 & state.slice78;
        state.slice141 = state.slice62 & state.slice78;
        // x & ~y keeps the bits of x where y is 0. Example: slice62=1110 and slice78=1000 give
        // 1000, and slice54=1100 masked with 0111 leaves 0100.
        state.slice141 = state.slice54 & ~state.slice141;
        state.slice114 = state.slice54 & state.slice78;
        // Since slice78 is slice30&slice0, slice0&~slice78 equals slice0&~slice30. Example:
        // slice0=1100, slice30=1010, slice78=1000 give 0100. slice94, slice64 and slice67 each
        // read slice62&~slice152 before slice152 is itself replaced by that value, which is why
        // that replacement comes last.
        state.slice152 = state.slice0 & ~state.slice78;
        state.slice94 = state.slice62 & ~state.slice152;
        state.slice64 = state.slice62 & ~state.slice152;
        state.slice64 ^= state.slice30;
        state.slice67 = state.slice62 & ~state.slice152;
        state.slice67 ^= state.slice78;
        state.slice67 |= state.slice54;
        state.slice152 = state.slice62 & ~state.slice152;
        // slice69 is built from slices 30, 160, 163 and 38 and folded into slice139 before slice69
        // is rebuilt from slice160, slice59 and slice38. Reversing those two steps would give
        // slice139 the second value instead of the first.
        state.slice69 = state.slice30 | state.slice160;
        state.slice69 ^= state.slice163;
        state.slice69 ^= state.slice38;
        state.slice139 = state.slice108 & ~state.slice30;
        state.slice139 &= state.slice38;
        state.slice139 ^= state.slice163;
        state.slice139 &= ~state.slice6;
        state.slice139 ^= state.slice69;
        state.slice69 = state.slice160 & ~state.slice30;
        state.slice69 ^= state.slice59;
        state.slice69 &= state.slice38;
        // slice97 first holds slice30|slice0 and feeds slice87, slice111 and slice162. It is then
        // replaced by slice116^slice54, which reads slice116 right after slice97 was XORed into
        // it. Later it is set again to slice30^slice0, so each reader sees whichever value was
        // assigned last above it.
        state.slice97 = state.slice30 | state.slice0;
        state.slice87 = state.slice62 & ~state.slice97;
        state.slice87 ^= state.slice97;
        state.slice87 = state.slice54 & ~state.slice87;
        state.slice111 = state.slice62 & state.slice97;
        state.slice111 ^= state.slice30;
        state.slice114 ^= state.slice111;
        state.slice114 |= state.slice38;
        state.slice111 &= state.slice54;
        state.slice162 = state.slice97 | state.slice54;
        state.slice116 ^= state.slice97;
        state.slice97 = state.slice116 ^ state.slice54;
        // slice18 holds the bits set in slice30 but not in slice0. With slice30=1010 and
        // slice0=1100 that is 0010. It is combined into slice152, slice130, slice96 and slice116
        // before being merged with slice62 and slice97 further down.
        state.slice18 = state.slice30 & ~state.slice0;
        state.slice152 = state.slice18 ^ state.slice152;
        state.slice152 &= ~state.slice54;
        state.slice152 ^= state.slice153;
        state.slice130 = state.slice18 ^ state.slice62;
        state.slice111 = state.slice130 ^ state.slice111;
        state.slice130 = state.slice18 & ~state.slice54;
        state.slice130 ^= state.slice116;
        state.slice130 |= state.slice38;
        state.slice96 = state.slice18 ^ state.slice96;
        state.slice116 = state.slice62 & state.slice18;
        state.slice116 ^= state.slice78;
        state.slice116 = state.slice54 & ~state.slice116;
        state.slice116 ^= state.slice96;
        state.slice116 &= ~state.slice38;
        state.slice116 ^= state.slice97;
        state.slice18 = state.slice62 & state.slice18;
        state.slice97 = state.slice30 ^ state.slice0;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice67 = state.slice18 ^ state.slice67;
        state.slice67 &= ~state.slice38;
        state.slice96 = state.slice62 & state.slice97;
        state.slice96 ^= state.slice78;
        state.slice99 = state.slice62 & ~state.slice97;
        state.slice99 ^= state.slice78;
        // slice78 is reused here, after its last reader as the slice30&slice0 mask. The chain XORs
        // slice30 in twice around the AND-NOT with slice6, and the final step keeps only the
        // slice14 bits where the chain result is 0.
        state.slice78 = state.slice60 & ~state.slice30;
        state.slice78 ^= state.slice60;
        state.slice78 &= state.slice38;
        state.slice78 ^= state.slice30;
        state.slice78 &= ~state.slice6;
        state.slice78 ^= state.slice30;
        state.slice78 = state.slice14 & ~state.slice78;
        // slice147 is slice0&~slice30, the mirror of slice18. With slice0=1100 and slice30=1010 it
        // is 0100. slice144, slice99 and slice66 are derived from it with slice62 and slice54.
        state.slice147 = state.slice0 & ~state.slice30;
        state.slice144 = state.slice62 & state.slice147;
        state.slice66 = state.slice54 & ~state.slice144;
        state.slice66 ^= state.slice64;
        state.slice66 |= state.slice38;
        state.slice66 = state.slice111 ^ state.slice66;
        state.slice144 = state.slice54 & state.slice144;
        state.slice144 = state.slice99 ^ state.slice144;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 ^= state.slice97;
        state.slice141 = state.slice99 ^ state.slice141;
        state.slice141 |= state.slice38;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 ^= state.slice147;
        state.slice99 = state.slice54 & state.slice99;
        state.slice99 ^= state.slice18;
        state.slice130 = state.slice99 ^ state.slice130;
        state.slice130 = state.slice46 & state.slice130;
        state.slice130 = state.slice66 ^ state.slice130;
        // slice121 keeps this XOR beyond the call. The two steps after it update slice161 and
        // slice76 from the new slice121, and slice130 is rebuilt as slice121|slice157, using the
        // slice157 value present at entry.
        state.slice121 ^= state.slice130;
        state.slice161 |= state.slice121;
        state.slice76 &= ~state.slice121;
        state.slice130 = state.slice121 | state.slice157;
        state.slice66 = state.slice54 & state.slice147;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice66 &= ~state.slice38;
        state.slice66 = state.slice144 ^ state.slice66;
        state.slice66 = state.slice46 & ~state.slice66;
        state.slice66 = state.slice116 ^ state.slice66;
        // slice9 keeps the XOR with slice66. slice66 is then immediately reused to hold
        // slice9&slice134, so the two steps cannot be swapped.
        state.slice9 ^= state.slice66;
        // The steps that follow split slice9 and slice134 into their boolean regions. Example with
        // slice9=1100 and slice134=1010: AND is 1000, slice9&~slice134 is 0100, XOR is 0110, OR is
        // 1110, and slice74&~slice9 is 0010, which equals slice134&~slice9.
        state.slice66 = state.slice9 & state.slice134;
        state.slice116 = state.slice66 & ~state.slice115;
        state.slice144 = state.slice66 & ~state.slice115;
        state.slice137 = state.slice66 ^ state.slice137;
        state.slice66 = state.slice9 & ~state.slice134;
        state.slice153 = state.slice66 & ~state.slice115;
        state.slice153 = state.slice66 ^ state.slice153;
        state.slice99 = state.slice66 ^ state.slice115;
        state.slice18 = state.slice89 & ~state.slice99;
        state.slice97 = state.slice89 & state.slice99;
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice66 &= state.slice89;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice153 = state.slice134 ^ state.slice9;
        state.slice137 = state.slice153 & ~state.slice89;
        state.slice151 = state.slice153 ^ state.slice151;
        state.slice111 = state.slice89 & state.slice151;
        state.slice64 = state.slice89 & ~state.slice151;
        state.slice64 ^= state.slice9;
        state.slice74 = state.slice134 | state.slice9;
        state.slice124 = state.slice74 & ~state.slice9;
        state.slice143 = state.slice89 | state.slice124;
        state.slice143 = state.slice99 ^ state.slice143;
        // slice164 absorbs slice124 (slice134&~slice9) and is read right away for slice124's new
        // value. It is then masked by slice89 and replaced outright, so only its effect on
        // slice124 carries forward.
        state.slice164 ^= state.slice124;
        state.slice124 = state.slice164 & state.slice89;
        state.slice124 = state.slice9 ^ state.slice124;
        state.slice164 &= state.slice89;
        state.slice116 = state.slice74 ^ state.slice116;
        state.slice164 = state.slice116 ^ state.slice164;
        state.slice86 ^= state.slice74;
        state.slice86 &= ~state.slice89;
        state.slice116 = state.slice9 & ~state.slice115;
        state.slice116 = state.slice134 ^ state.slice116;
        state.slice116 &= ~state.slice89;
        state.slice116 = state.slice151 ^ state.slice116;
        state.slice151 = state.slice134 & ~state.slice9;
        state.slice144 = state.slice151 ^ state.slice144;
        state.slice18 = state.slice144 ^ state.slice18;
        state.slice144 = state.slice151 & ~state.slice115;
        state.slice144 = state.slice74 ^ state.slice144;
        state.slice111 = state.slice144 ^ state.slice111;
        state.slice137 = state.slice144 ^ state.slice137;
        state.slice151 &= ~state.slice115;
        state.slice151 = state.slice9 ^ state.slice151;
        state.slice158 = state.slice151 ^ state.slice158;
        state.slice151 = state.slice9 ^ state.slice115;
        state.slice151 = state.slice89 | state.slice151;
        state.slice151 = state.slice153 ^ state.slice151;
        // slice94 here still holds slice62&~slice152 from the early block, because nothing in
        // between reassigns it. The XOR with slice147 and the mask with slice54 build on that
        // value before slice94 is rebuilt from slice126 and slice30.
        state.slice94 = state.slice147 ^ state.slice94;
        state.slice94 &= state.slice54;
        state.slice94 = state.slice96 ^ state.slice94;
        state.slice67 ^= state.slice94;
        state.slice94 = state.slice126 ^ state.slice30;
        state.slice94 &= ~state.slice38;
        state.slice94 = state.slice126 ^ state.slice94;
        state.slice94 |= state.slice6;
        state.slice126 = state.slice60 & ~state.slice30;
        state.slice65 = state.slice126 ^ state.slice65;
        state.slice65 |= state.slice6;
        state.slice96 = state.slice126 & state.slice38;
        state.slice96 = state.slice163 ^ state.slice96;
        state.slice96 |= state.slice6;
        state.slice96 = state.slice126 ^ state.slice96;
        state.slice96 = state.slice14 & state.slice96;
        state.slice96 = state.slice139 ^ state.slice96;
        // slice96 takes slice33's value as it stood at entry; slice33 is reassigned only far
        // below. The finished slice96 masks slice164 and is paired with slice41, slice57 and
        // slice3 in the steps that follow.
        state.slice96 ^= state.slice33;
        state.slice164 &= ~state.slice96;
        state.slice164 = state.slice137 ^ state.slice164;
        // slice137 is first slice96&~slice41 and is used for slice139 before it becomes
        // slice137^slice57, which slice13 absorbs. It is then reset to slice41|slice96 for slices
        // 126, 163, 147, 128, 144 and 131.
        state.slice137 = state.slice96 & ~state.slice41;
        state.slice139 = state.slice57 & state.slice137;
        state.slice137 = state.slice137 ^ state.slice57;
        state.slice13 ^= state.slice137;
        state.slice158 |= state.slice96;
        state.slice137 = state.slice41 | state.slice96;
        state.slice126 = state.slice57 & ~state.slice137;
        state.slice126 ^= state.slice96;
        state.slice126 &= state.slice3;
        state.slice163 = state.slice57 & state.slice137;
        state.slice147 = state.slice57 & ~state.slice137;
        state.slice153 = state.slice3 & ~state.slice147;
        state.slice153 = state.slice128 ^ state.slice153;
        state.slice128 = state.slice137 & ~state.slice96;
        state.slice144 = state.slice137 ^ state.slice57;
        state.slice74 = state.slice3 | state.slice144;
        state.slice131 = state.slice137 ^ state.slice131;
        state.slice126 = state.slice131 ^ state.slice126;
        // slice131 first absorbs slice137, and that value reaches slice126 through the previous
        // two steps. Only then is slice131 overwritten with slice96&slice41 for slices 99, 100,
        // 138 and 155.
        state.slice131 = state.slice96 & state.slice41;
        state.slice99 = state.slice3 | state.slice131;
        state.slice100 = state.slice131 ^ state.slice57;
        state.slice100 ^= state.slice3;
        state.slice138 = state.slice96 & ~state.slice131;
        state.slice139 = state.slice138 ^ state.slice139;
        state.slice72 ^= state.slice138;
        state.slice72 = state.slice3 | state.slice72;
        state.slice72 = state.slice57 ^ state.slice72;
        state.slice150 ^= state.slice138;
        state.slice138 = state.slice3 & ~state.slice150;
        state.slice106 = state.slice41 ^ state.slice96;
        state.slice163 = state.slice106 ^ state.slice163;
        state.slice163 = state.slice3 | state.slice163;
        state.slice155 = state.slice57 & state.slice106;
        state.slice155 = state.slice131 ^ state.slice155;
        state.slice155 &= ~state.slice3;
        state.slice155 = state.slice150 ^ state.slice155;
        state.slice150 = state.slice57 & state.slice106;
        state.slice150 = state.slice128 ^ state.slice150;
        state.slice150 = state.slice3 & ~state.slice150;
        state.slice106 = state.slice57 & ~state.slice106;
        state.slice106 = state.slice137 ^ state.slice106;
        state.slice106 = state.slice3 | state.slice106;
        state.slice106 = state.slice147 ^ state.slice106;
        // slice79 and slice127 accumulate XORs here; slice79 is read once more for slice163.
        // Further down slice79 is recomputed from slice50, slice4 and slice25, which discards this
        // value.
        state.slice79 ^= state.slice96;
        state.slice163 = state.slice79 ^ state.slice163;
        state.slice127 = state.slice79 ^ state.slice127;
        state.slice124 = state.slice96 | state.slice124;
        state.slice124 = state.slice66 ^ state.slice124;
        state.slice66 = state.slice3 & ~state.slice96;
        state.slice66 = state.slice139 ^ state.slice66;
        state.slice18 &= ~state.slice96;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice64 &= ~state.slice96;
        state.slice64 = state.slice151 ^ state.slice64;
        state.slice151 = state.slice57 & ~state.slice96;
        state.slice151 ^= state.slice96;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice151 = state.slice3 | state.slice151;
        state.slice111 &= ~state.slice96;
        state.slice111 = state.slice116 ^ state.slice111;
        state.slice86 = state.slice96 | state.slice86;
        state.slice86 = state.slice143 ^ state.slice86;
        // slice143 carries slice59^(slice75&~slice30) into slice71 and slice59, and is then reset
        // from slice108 and slice160. slice59 is read before it is overwritten, so the first
        // slice143 uses its entry value.
        state.slice143 = state.slice75 & ~state.slice30;
        state.slice143 = state.slice59 ^ state.slice143;
        state.slice59 = state.slice143 & state.slice38;
        state.slice71 ^= state.slice143;
        state.slice143 = state.slice108 & ~state.slice30;
        state.slice143 = state.slice160 ^ state.slice143;
        state.slice59 = state.slice143 ^ state.slice59;
        state.slice59 = state.slice6 | state.slice59;
        // slice75 holds (slice75&~slice30)^slice108 masked by slice38. The ANDs in this chain
        // select bit positions that are set in both operands, so a zero in slice38 clears that
        // position whatever the earlier steps produced.
        state.slice75 &= ~state.slice30;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice75 = state.slice75 & state.slice38;
        // slice160's entry value has already been used to build slice69 and slice143, so it can
        // now be replaced by slice30^slice62. The new value then flows into slice162, slice141 and
        // slice87.
        state.slice160 = state.slice30 ^ state.slice62;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice141 = state.slice162 ^ state.slice141;
        state.slice87 = state.slice160 ^ state.slice87;
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = state.slice46 & ~state.slice114;
        state.slice114 = state.slice67 ^ state.slice114;
        state.slice11 ^= state.slice114;
        state.slice114 = state.slice30 | state.slice60;
        state.slice114 = state.slice92 ^ state.slice114;
        state.slice69 ^= state.slice114;
        state.slice75 = state.slice114 ^ state.slice75;
        state.slice59 = state.slice75 ^ state.slice59;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice22 ^ state.slice75;
        state.slice75 &= ~state.slice38;
        state.slice75 |= state.slice6;
        state.slice75 = state.slice69 ^ state.slice75;
        state.slice75 = state.slice14 & ~state.slice75;
        state.slice69 = state.slice30 | state.slice108;
        state.slice69 &= state.slice38;
        state.slice69 = state.slice143 ^ state.slice69;
        state.slice94 = state.slice69 ^ state.slice94;
        state.slice78 = state.slice94 ^ state.slice78;
        // slice29 keeps this XOR, and slice78 is reused to hold slice45^slice29. slice45 was
        // updated in the first block of the method, so this step depends on that earlier update.
        state.slice29 ^= state.slice78;
        state.slice78 = state.slice45 ^ state.slice29;
        state.slice95 |= state.slice29;
        state.slice95 = state.slice73 ^ state.slice95;
        state.slice73 = state.slice95 & ~state.slice121;
        state.slice95 = state.slice121 & ~state.slice95;
        state.slice113 &= ~state.slice29;
        state.slice113 = state.slice110 ^ state.slice113;
        state.slice73 = state.slice113 ^ state.slice73;
        state.slice34 ^= state.slice73;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice149 ^= state.slice95;
        state.slice145 &= ~state.slice29;
        state.slice145 = state.slice85 ^ state.slice145;
        state.slice85 = state.slice145 & ~state.slice121;
        state.slice145 = state.slice121 & ~state.slice145;
        // These steps split slice45 and slice29 into regions. With slice45=1100 and slice29=1010:
        // slice95 is 0100, slice110 (AND) is 1000, slice94 (slice29&~slice110) is 0010, slice143
        // ((slice29|slice45)&~slice29) is 0100, and slice145 is 0010.
        state.slice95 = state.slice45 & ~state.slice29;
        state.slice113 = state.slice95 & ~state.slice37;
        state.slice73 = state.slice95 & ~state.slice37;
        state.slice110 = state.slice45 & state.slice29;
        state.slice94 = state.slice29 & ~state.slice110;
        state.slice69 = state.slice37 | state.slice94;
        state.slice143 = state.slice29 | state.slice45;
        state.slice143 &= ~state.slice29;
        state.slice107 = state.slice29 | state.slice107;
        state.slice107 = state.slice120 ^ state.slice107;
        state.slice85 = state.slice107 ^ state.slice85;
        // slice62 and slice52 keep XORs taken from slice107's region results. slice145 is then
        // reused as slice29&~slice45, so the value XORed into slice52 must be taken before that
        // reassignment.
        state.slice62 ^= state.slice85;
        state.slice145 = state.slice107 ^ state.slice145;
        state.slice52 ^= state.slice145;
        state.slice145 = state.slice29 & ~state.slice45;
        state.slice122 = state.slice30 ^ state.slice122;
        state.slice68 = state.slice122 ^ state.slice68;
        state.slice68 &= ~state.slice38;
        state.slice68 = state.slice152 ^ state.slice68;
        state.slice68 = state.slice46 & state.slice68;
        state.slice68 = state.slice141 ^ state.slice68;
        // slice61 keeps the XOR with slice68, and most of the steps below combine it with slice15,
        // slice31, slice23, slice7 and slice39.
        state.slice61 ^= state.slice68;
        state.slice68 = state.slice31 | state.slice61;
        state.slice141 = state.slice15 & ~state.slice61;
        state.slice152 = state.slice15 & ~state.slice61;
        state.slice122 = state.slice15 & state.slice61;
        state.slice122 = state.slice31 & ~state.slice122;
        state.slice133 ^= state.slice61;
        // slice107 is slice61&~slice23, and slice120 is slice61&~slice107, which works out to
        // slice61&slice23. With slice61=1100 and slice23=1010, slice107 is 0100 and slice120 is
        // 1000, the same as slice67. slice133 later takes slice23^slice61 (0110) and then
        // slice23&~slice61 (0010).
        state.slice107 = state.slice61 & ~state.slice23;
        state.slice85 = state.slice15 & state.slice107;
        state.slice120 = state.slice61 & ~state.slice107;
        state.slice114 = state.slice31 & ~state.slice120;
        state.slice92 = state.slice15 & ~state.slice107;
        state.slice92 ^= state.slice107;
        state.slice67 = state.slice61 & state.slice23;
        state.slice87 = state.slice67 ^ state.slice15;
        state.slice68 = state.slice87 ^ state.slice68;
        state.slice87 &= state.slice31;
        state.slice160 = state.slice15 & state.slice61;
        state.slice162 = state.slice15 & ~state.slice61;
        state.slice162 &= state.slice31;
        state.slice162 ^= state.slice140;
        state.slice162 = state.slice7 & ~state.slice162;
        state.slice140 = state.slice15 & ~state.slice61;
        state.slice140 = state.slice107 ^ state.slice140;
        state.slice107 = state.slice15 & state.slice61;
        state.slice107 = state.slice67 ^ state.slice107;
        state.slice116 = state.slice107 & state.slice31;
        state.slice97 = state.slice107 & ~state.slice31;
        state.slice97 ^= state.slice107;
        state.slice97 = state.slice7 & state.slice97;
        state.slice97 = state.slice39 | state.slice97;
        state.slice107 = state.slice15 & state.slice61;
        state.slice139 = state.slice15 & ~state.slice61;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 &= state.slice31;
        state.slice139 ^= state.slice133;
        state.slice139 = state.slice7 & state.slice139;
        state.slice133 = state.slice23 ^ state.slice61;
        state.slice107 ^= state.slice133;
        state.slice107 &= ~state.slice31;
        state.slice107 ^= state.slice140;
        state.slice67 = state.slice15 & ~state.slice133;
        state.slice67 &= state.slice31;
        state.slice141 ^= state.slice133;
        state.slice116 ^= state.slice141;
        state.slice116 = state.slice7 & state.slice116;
        state.slice116 ^= state.slice68;
        state.slice87 ^= state.slice133;
        state.slice136 ^= state.slice87;
        state.slice87 = state.slice61 & ~state.slice110;
        state.slice133 = state.slice23 & ~state.slice61;
        state.slice68 = state.slice31 & ~state.slice133;
        state.slice68 ^= state.slice140;
        state.slice68 = state.slice7 & state.slice68;
        state.slice152 ^= state.slice133;
        state.slice140 = state.slice31 & ~state.slice152;
        state.slice140 ^= state.slice120;
        state.slice68 ^= state.slice140;
        state.slice68 &= ~state.slice39;
        state.slice68 ^= state.slice116;
        // slice50, slice122, slice54 and slice32 keep XORs of the results built from slice61.
        // slice122 also absorbs slice28, which at this point still holds its entry value.
        state.slice50 ^= state.slice68;
        state.slice152 = state.slice31 & ~state.slice152;
        state.slice152 ^= state.slice92;
        state.slice162 ^= state.slice152;
        state.slice152 = state.slice133 | state.slice61;
        state.slice160 ^= state.slice152;
        state.slice122 ^= state.slice160;
        state.slice122 = state.slice7 & state.slice122;
        state.slice122 ^= state.slice114;
        state.slice122 |= state.slice39;
        state.slice122 ^= state.slice136;
        state.slice122 ^= state.slice28;
        state.slice85 ^= state.slice152;
        state.slice67 ^= state.slice85;
        state.slice139 ^= state.slice67;
        state.slice139 &= ~state.slice39;
        state.slice139 ^= state.slice162;
        state.slice54 ^= state.slice139;
        state.slice139 = state.slice15 & state.slice133;
        state.slice139 ^= state.slice133;
        state.slice139 = state.slice7 & ~state.slice139;
        state.slice139 ^= state.slice107;
        state.slice97 ^= state.slice139;
        state.slice32 ^= state.slice97;
        // The slice108 chain combines slice108&~slice30 with slice60, slice38 and slice6, then
        // XORs in slice71. slice71 already absorbed slice143 above. The result reaches slice55
        // through slice75, and the next two steps mask slice48 and slice91 with the new slice55.
        state.slice108 = state.slice108 & ~state.slice30;
        state.slice108 = state.slice60 ^ state.slice108;
        state.slice108 &= state.slice38;
        state.slice108 |= state.slice6;
        state.slice108 = state.slice71 ^ state.slice108;
        state.slice75 ^= state.slice108;
        state.slice55 ^= state.slice75;
        state.slice48 &= ~state.slice55;
        state.slice91 = state.slice55 & ~state.slice91;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice38 & ~state.slice75;
        state.slice65 = state.slice75 ^ state.slice65;
        state.slice65 = state.slice14 & state.slice65;
        state.slice65 = state.slice59 ^ state.slice65;
        // slice51 keeps this XOR and feeds slice142. The steps below split it against slice5,
        // slice27 and slice121. slice75 first holds slice51&~slice5 and is later set to
        // slice5&~slice51, so every reader sees whichever value was assigned last above it.
        state.slice51 ^= state.slice65;
        state.slice142 ^= state.slice51;
        state.slice65 = state.slice5 | state.slice51;
        state.slice59 = state.slice27 | state.slice65;
        state.slice59 |= state.slice121;
        state.slice65 = state.slice27 | state.slice65;
        state.slice75 = state.slice51 & ~state.slice5;
        state.slice108 = state.slice75 & ~state.slice27;
        state.slice71 = state.slice75 & ~state.slice121;
        state.slice97 = state.slice75 ^ state.slice27;
        state.slice97 ^= state.slice121;
        state.slice139 = state.slice51 & ~state.slice75;
        state.slice107 = state.slice121 | state.slice139;
        state.slice107 = state.slice51 ^ state.slice107;
        state.slice133 = state.slice139 ^ state.slice27;
        state.slice133 &= ~state.slice121;
        state.slice133 ^= state.slice157;
        state.slice65 ^= state.slice139;
        state.slice65 &= ~state.slice121;
        state.slice65 ^= state.slice51;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice157 = state.slice27 | state.slice75;
        state.slice76 ^= state.slice157;
        state.slice157 = state.slice51 & ~state.slice27;
        state.slice162 = state.slice51 & state.slice5;
        state.slice67 = state.slice5 ^ state.slice51;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 ^= state.slice162;
        state.slice161 ^= state.slice85;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 ^= state.slice75;
        state.slice157 ^= state.slice67;
        state.slice157 |= state.slice121;
        state.slice75 = state.slice5 & ~state.slice51;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 ^= state.slice67;
        state.slice157 ^= state.slice162;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice5 ^ state.slice162;
        state.slice152 = state.slice121 | state.slice162;
        state.slice71 ^= state.slice162;
        state.slice162 = state.slice75 | state.slice51;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice130 ^= state.slice136;
        state.slice59 ^= state.slice136;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 ^= state.slice51;
        state.slice152 ^= state.slice136;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 ^= state.slice67;
        state.slice136 |= state.slice121;
        state.slice139 ^= state.slice162;
        state.slice136 ^= state.slice139;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice139 ^= state.slice67;
        state.slice139 |= state.slice121;
        state.slice139 ^= state.slice142;
        state.slice108 ^= state.slice75;
        state.slice108 ^= state.slice121;
        // Here slice1 is computed from its own old value, and slice25 and slice33 likewise. Their
        // old values are consumed here and the fields are then reused as scratch. The chain ends
        // by XORing into slice12, which the steps below combine with slices 4, 101, 36, 112, 146,
        // 20 and 28.
        state.slice1 = state.slice17 & ~state.slice1;
        state.slice25 = state.slice1 & ~state.slice25;
        state.slice25 = state.slice33 & ~state.slice25;
        state.slice80 ^= state.slice25;
        state.slice80 |= state.slice63;
        state.slice80 ^= state.slice103;
        state.slice12 ^= state.slice80;
        state.slice80 = state.slice12 & ~state.slice101;
        state.slice80 &= ~state.slice36;
        state.slice103 = state.slice12 & state.slice4;
        state.slice103 ^= state.slice20;
        state.slice25 = state.slice4 ^ state.slice12;
        state.slice33 = state.slice12 & ~state.slice112;
        state.slice33 ^= state.slice112;
        state.slice33 |= state.slice36;
        state.slice1 = state.slice12 & state.slice4;
        state.slice1 ^= state.slice70;
        state.slice70 = state.slice12 & ~state.slice146;
        state.slice70 ^= state.slice112;
        state.slice17 = state.slice70 | state.slice36;
        state.slice17 ^= state.slice25;
        state.slice70 |= state.slice36;
        state.slice70 ^= state.slice1;
        state.slice70 |= state.slice28;
        state.slice1 = state.slice12 & ~state.slice20;
        state.slice1 ^= state.slice98;
        state.slice33 ^= state.slice1;
        state.slice104 = state.slice12 & state.slice104;
        state.slice104 |= state.slice36;
        state.slice1 = state.slice12 & ~state.slice4;
        state.slice1 ^= state.slice146;
        state.slice104 ^= state.slice1;
        state.slice70 ^= state.slice104;
        state.slice129 = state.slice12 & ~state.slice129;
        state.slice129 ^= state.slice101;
        state.slice80 ^= state.slice129;
        state.slice129 = state.slice12 & ~state.slice146;
        state.slice129 &= ~state.slice36;
        state.slice129 ^= state.slice103;
        state.slice129 &= ~state.slice28;
        state.slice129 ^= state.slice17;
        state.slice146 = state.slice12 & state.slice146;
        state.slice146 = state.slice112 ^ state.slice146;
        state.slice77 ^= state.slice146;
        state.slice77 |= state.slice28;
        state.slice77 = state.slice33 ^ state.slice77;
        state.slice33 = state.slice58 & ~state.slice77;
        state.slice33 = state.slice70 ^ state.slice33;
        // slice63 keeps the XOR with slice33, and slice33 is reused at once as slice31&~slice63.
        // The steps below mix slice63, slice31, slice39 and slice55 and build slice98 several
        // times over.
        state.slice63 ^= state.slice33;
        state.slice33 = state.slice31 & ~state.slice63;
        state.slice112 = state.slice39 & ~state.slice33;
        state.slice17 = state.slice33 ^ state.slice39;
        state.slice17 &= ~state.slice55;
        state.slice103 = state.slice39 & state.slice33;
        state.slice103 &= ~state.slice55;
        state.slice103 = state.slice33 ^ state.slice103;
        state.slice101 = state.slice31 & ~state.slice33;
        state.slice104 = state.slice39 & ~state.slice101;
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice101 = state.slice39 & ~state.slice101;
        state.slice101 |= state.slice55;
        state.slice1 = state.slice39 & ~state.slice33;
        state.slice98 = state.slice63 ^ state.slice31;
        state.slice25 = state.slice39 & state.slice98;
        state.slice25 = state.slice33 ^ state.slice25;
        state.slice142 = state.slice39 & state.slice98;
        state.slice67 = state.slice98 ^ state.slice39;
        state.slice67 &= ~state.slice55;
        state.slice112 = state.slice98 ^ state.slice112;
        state.slice101 = state.slice112 ^ state.slice101;
        state.slice98 = state.slice39 & ~state.slice98;
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice48 ^= state.slice98;
        state.slice48 = state.slice47 & ~state.slice48;
        state.slice98 = state.slice63 & state.slice31;
        state.slice98 = state.slice39 & state.slice98;
        state.slice98 ^= state.slice31;
        state.slice98 |= state.slice55;
        state.slice33 = state.slice39 & ~state.slice63;
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice124 = state.slice63 & ~state.slice124;
        state.slice124 = state.slice64 ^ state.slice124;
        // slice12 is updated a second time in the call. The combinations built from slice12 above
        // used the earlier value, so they do not see this XOR.
        state.slice12 ^= state.slice124;
        state.slice164 &= ~state.slice63;
        state.slice164 = state.slice86 ^ state.slice164;
        // slice30 gets its second update of the call here. Every slice30 read above saw the first
        // update, and the reads below, such as slice74 and the region splits with slice60, see
        // this one.
        state.slice30 ^= state.slice164;
        state.slice164 = state.slice63 | state.slice31;
        state.slice118 ^= state.slice164;
        state.slice124 = state.slice55 & ~state.slice118;
        state.slice124 = state.slice104 ^ state.slice124;
        state.slice124 = state.slice47 & ~state.slice124;
        state.slice118 |= state.slice55;
        state.slice64 = state.slice55 & ~state.slice164;
        state.slice64 = state.slice112 ^ state.slice64;
        state.slice64 &= state.slice47;
        state.slice112 = state.slice39 & state.slice63;
        state.slice111 = state.slice63 & ~state.slice111;
        state.slice111 = state.slice86 ^ state.slice111;
        // slice26 keeps the XOR with slice111. The steps below split it against slice34: slice86
        // is their XOR, slice33 their AND, slice162 is slice34&~slice26, and slice160 is
        // slice26&~slice34.
        state.slice26 ^= state.slice111;
        state.slice111 = state.slice50 & state.slice26;
        state.slice86 = state.slice34 ^ state.slice26;
        state.slice33 = state.slice34 & state.slice26;
        state.slice162 = state.slice34 & ~state.slice26;
        // slice26|(slice34&~slice26) equals slice26|slice34, the same as slice92. With
        // slice34=1100 and slice26=1010, both are 1110, slice162 is 0100 and slice160 is 0010.
        state.slice114 = state.slice26 | state.slice162;
        state.slice160 = state.slice26 & ~state.slice34;
        state.slice92 = state.slice26 | state.slice34;
        state.slice68 = state.slice39 & ~state.slice63;
        state.slice68 = state.slice63 ^ state.slice68;
        state.slice116 = state.slice68 & ~state.slice55;
        state.slice158 &= state.slice63;
        state.slice158 = state.slice18 ^ state.slice158;
        state.slice40 ^= state.slice158;
        state.slice123 ^= state.slice63;
        state.slice91 ^= state.slice123;
        state.slice67 = state.slice123 ^ state.slice67;
        state.slice67 &= state.slice47;
        state.slice67 = state.slice91 ^ state.slice67;
        state.slice91 = state.slice63 & ~state.slice31;
        state.slice142 = state.slice91 ^ state.slice142;
        state.slice17 ^= state.slice142;
        state.slice48 = state.slice17 ^ state.slice48;
        state.slice125 ^= state.slice91;
        state.slice125 &= ~state.slice55;
        state.slice125 = state.slice25 ^ state.slice125;
        state.slice125 &= state.slice47;
        state.slice125 = state.slice103 ^ state.slice125;
        state.slice125 |= state.slice89;
        state.slice112 ^= state.slice91;
        state.slice112 = state.slice47 & ~state.slice112;
        state.slice112 ^= state.slice101;
        state.slice125 = state.slice112 ^ state.slice125;
        state.slice8 ^= state.slice125;
        state.slice125 = state.slice39 & state.slice91;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 &= ~state.slice55;
        state.slice125 = state.slice164 ^ state.slice125;
        state.slice124 = state.slice125 ^ state.slice124;
        state.slice124 &= ~state.slice89;
        state.slice124 = state.slice48 ^ state.slice124;
        state.slice124 ^= state.slice58;
        state.slice1 ^= state.slice91;
        state.slice116 ^= state.slice1;
        state.slice64 ^= state.slice116;
        state.slice91 = state.slice31 | state.slice91;
        state.slice116 = state.slice91 ^ state.slice39;
        state.slice116 &= ~state.slice55;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice116 = state.slice47 & ~state.slice116;
        state.slice116 ^= state.slice98;
        state.slice116 |= state.slice89;
        state.slice116 = state.slice67 ^ state.slice116;
        // slice60 keeps the XOR with slice116, and slice116 is reused as
        // (slice30|slice60)^slice60, which equals slice30&~slice60. With slice30=1100 and
        // slice60=1010 that is 0100, and slice67, slice68 and slice48 each get slice60&~slice30,
        // which is 0010.
        state.slice60 ^= state.slice116;
        state.slice116 = state.slice30 | state.slice60;
        state.slice116 = state.slice60 ^ state.slice116;
        state.slice67 = state.slice60 & ~state.slice30;
        state.slice98 = state.slice60 & ~state.slice122;
        state.slice68 = state.slice60 & ~state.slice30;
        state.slice1 = state.slice30 | state.slice60;
        state.slice48 = state.slice60 & ~state.slice30;
        state.slice91 = state.slice39 & state.slice91;
        state.slice91 = state.slice164 ^ state.slice91;
        state.slice118 ^= state.slice91;
        state.slice118 &= state.slice47;
        state.slice91 = state.slice55 | state.slice91;
        state.slice91 = state.slice104 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 &= ~state.slice89;
        state.slice118 = state.slice64 ^ state.slice118;
        // slice10 keeps this XOR. The first block read slice10 with its entry value, while the
        // masks built from slice10 with slice2 and slice105 below use the updated value.
        state.slice10 ^= state.slice118;
        state.slice77 &= ~state.slice58;
        state.slice77 = state.slice70 ^ state.slice77;
        // slice53 keeps the XOR with slice77. The steps below split slice53 against slice29,
        // slice45 and slice110 and mask the results with slice37, slice61 and slice7. Several
        // fields, such as slice104, slice118 and slice95, are assigned more than once in this run.
        state.slice53 ^= state.slice77;
        state.slice77 = state.slice29 ^ state.slice53;
        state.slice77 &= ~state.slice37;
        state.slice70 = state.slice53 & state.slice110;
        state.slice70 &= ~state.slice37;
        state.slice118 = state.slice53 & state.slice145;
        state.slice118 ^= state.slice78;
        state.slice118 &= ~state.slice37;
        state.slice64 = state.slice53 & state.slice78;
        state.slice64 ^= state.slice78;
        state.slice91 = state.slice53 & ~state.slice29;
        state.slice91 &= state.slice37;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice113 &= state.slice61;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice104 = state.slice94 ^ state.slice104;
        state.slice118 = state.slice104 ^ state.slice118;
        state.slice113 ^= state.slice118;
        state.slice113 |= state.slice7;
        state.slice118 = state.slice95 ^ state.slice53;
        state.slice118 ^= state.slice37;
        state.slice104 = state.slice53 & ~state.slice29;
        state.slice104 = state.slice29 ^ state.slice104;
        state.slice164 = state.slice104 & ~state.slice37;
        state.slice164 ^= state.slice78;
        state.slice104 = state.slice37 | state.slice104;
        state.slice104 = state.slice53 ^ state.slice104;
        state.slice104 &= state.slice61;
        state.slice104 = state.slice164 ^ state.slice104;
        state.slice113 ^= state.slice104;
        // slice2 keeps the XOR with slice113. The next steps then build masks of slice2 against
        // slice149, slice162, slice86 and slice160. slice10's updated value gates slice164 and
        // slice101.
        state.slice2 ^= state.slice113;
        state.slice113 = state.slice2 & ~state.slice149;
        state.slice104 = state.slice2 & ~state.slice149;
        state.slice164 = state.slice162 & state.slice2;
        state.slice164 = state.slice10 | state.slice164;
        state.slice125 = state.slice2 & ~state.slice149;
        state.slice125 = state.slice2 ^ state.slice125;
        state.slice112 = state.slice86 & ~state.slice2;
        state.slice101 = state.slice2 & ~state.slice160;
        state.slice101 &= ~state.slice10;
        state.slice103 = state.slice53 & ~state.slice29;
        state.slice103 = state.slice110 ^ state.slice103;
        state.slice73 ^= state.slice103;
        state.slice73 &= state.slice61;
        state.slice103 = state.slice53 & state.slice110;
        state.slice103 = state.slice78 ^ state.slice103;
        state.slice25 = state.slice53 & state.slice45;
        state.slice91 ^= state.slice25;
        state.slice91 &= state.slice61;
        state.slice91 ^= state.slice70;
        state.slice91 |= state.slice7;
        state.slice25 |= state.slice37;
        state.slice25 ^= state.slice64;
        state.slice73 ^= state.slice25;
        state.slice95 = state.slice53 & state.slice95;
        state.slice95 = state.slice29 ^ state.slice95;
        state.slice69 ^= state.slice95;
        state.slice69 = state.slice61 & ~state.slice69;
        state.slice145 ^= state.slice53;
        state.slice95 = state.slice53 & ~state.slice110;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice95 = state.slice37 & ~state.slice95;
        state.slice95 = state.slice103 ^ state.slice95;
        state.slice87 ^= state.slice95;
        state.slice91 ^= state.slice87;
        // slice4 keeps the XOR with slice91. slice4, slice26 and slice50 then yield region values
        // such as slice143 (slice4&~slice26) and slice25 (slice4&~slice143, which works out to
        // slice4&slice26). These feed slices 70, 17, 142, 123, 158, 64, 128 and 131.
        state.slice4 ^= state.slice91;
        state.slice91 = state.slice12 & state.slice4;
        state.slice87 = state.slice4 & state.slice26;
        state.slice95 = state.slice50 & state.slice87;
        state.slice111 ^= state.slice87;
        state.slice143 = state.slice4 & ~state.slice26;
        state.slice25 = state.slice4 & ~state.slice143;
        state.slice64 = state.slice50 & ~state.slice25;
        state.slice70 = state.slice50 & ~state.slice143;
        state.slice17 = state.slice50 & state.slice143;
        state.slice142 = state.slice50 & state.slice143;
        state.slice123 = state.slice50 & state.slice143;
        state.slice123 ^= state.slice26;
        state.slice95 ^= state.slice143;
        state.slice158 = state.slice50 & state.slice143;
        state.slice143 = state.slice50 & ~state.slice143;
        state.slice143 ^= state.slice26;
        state.slice18 = state.slice50 & ~state.slice4;
        state.slice18 ^= state.slice4;
        state.slice140 = state.slice26 ^ state.slice4;
        state.slice70 = state.slice140 ^ state.slice70;
        state.slice120 = state.slice50 & ~state.slice140;
        state.slice120 ^= state.slice87;
        state.slice87 = state.slice50 & state.slice140;
        state.slice87 = state.slice25 ^ state.slice87;
        state.slice25 = state.slice26 | state.slice4;
        state.slice158 ^= state.slice25;
        state.slice64 ^= state.slice25;
        state.slice141 = state.slice50 & ~state.slice4;
        state.slice141 ^= state.slice140;
        state.slice79 = state.slice50 & ~state.slice4;
        state.slice79 = state.slice25 ^ state.slice79;
        state.slice25 = state.slice26 & ~state.slice4;
        state.slice147 = state.slice50 & state.slice25;
        state.slice142 = state.slice25 ^ state.slice142;
        state.slice137 = state.slice25 | state.slice4;
        state.slice128 = state.slice50 & state.slice137;
        state.slice128 = state.slice140 ^ state.slice128;
        state.slice131 = state.slice50 & state.slice137;
        state.slice131 = state.slice26 ^ state.slice131;
        state.slice154 = state.slice53 & ~state.slice94;
        state.slice154 = state.slice78 ^ state.slice154;
        state.slice154 = state.slice37 | state.slice154;
        state.slice154 = state.slice103 ^ state.slice154;
        state.slice69 = state.slice154 ^ state.slice69;
        state.slice69 &= ~state.slice7;
        state.slice69 = state.slice73 ^ state.slice69;
        // slice16 keeps this XOR. (slice16&~slice32)^slice32 equals slice16|slice32: with
        // slice16=1100 and slice32=1010, 0100^1010 is 1110.
        state.slice16 ^= state.slice69;
        state.slice69 = state.slice16 & ~state.slice32;
        state.slice69 = state.slice32 ^ state.slice69;
        state.slice73 = state.slice16 & ~state.slice32;
        state.slice154 = state.slice32 ^ state.slice16;
        state.slice103 = state.slice16 & state.slice32;
        state.slice94 = state.slice53 & ~state.slice94;
        state.slice94 = state.slice110 ^ state.slice94;
        state.slice77 = state.slice94 ^ state.slice77;
        state.slice94 = state.slice61 & ~state.slice77;
        state.slice94 = state.slice118 ^ state.slice94;
        state.slice77 &= state.slice61;
        state.slice118 = state.slice45 ^ state.slice53;
        state.slice118 &= ~state.slice37;
        state.slice118 = state.slice145 ^ state.slice118;
        state.slice77 = state.slice118 ^ state.slice77;
        state.slice77 &= ~state.slice7;
        state.slice77 = state.slice94 ^ state.slice77;
        // slice22 keeps the XOR with slice77. slice77 is then reused as slice60|slice22, and the
        // following steps form the regions of slice22, slice60 and slice30 into slices 48, 94,
        // 145, 110, 132, 68, 81, 102, 56, 119 and 77.
        state.slice22 ^= state.slice77;
        state.slice77 = state.slice60 | state.slice22;
        state.slice48 = state.slice77 ^ state.slice48;
        state.slice94 = state.slice77 & ~state.slice60;
        state.slice94 = state.slice30 | state.slice94;
        state.slice118 = state.slice22 & state.slice60;
        state.slice145 = state.slice30 | state.slice118;
        state.slice145 = state.slice77 ^ state.slice145;
        state.slice110 = state.slice30 | state.slice118;
        state.slice78 = state.slice60 & ~state.slice118;
        state.slice132 = state.slice78 ^ state.slice30;
        state.slice68 = state.slice22 ^ state.slice68;
        state.slice82 = state.slice22 ^ state.slice60;
        state.slice81 = state.slice30 | state.slice82;
        state.slice81 = state.slice118 ^ state.slice81;
        state.slice102 = state.slice82 & ~state.slice30;
        state.slice102 = state.slice77 ^ state.slice102;
        state.slice77 = state.slice22 & ~state.slice60;
        state.slice110 = state.slice77 ^ state.slice110;
        state.slice56 = state.slice77 & ~state.slice30;
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice119 = state.slice77 & ~state.slice30;
        state.slice77 &= ~state.slice30;
        state.slice77 = state.slice82 ^ state.slice77;
        state.slice88 ^= state.slice146;
        state.slice88 |= state.slice28;
        state.slice88 = state.slice80 ^ state.slice88;
        state.slice80 = state.slice58 & ~state.slice88;
        state.slice80 = state.slice129 ^ state.slice80;
        // slice49 keeps the XOR with slice80. The slice88 chain it depends on started from
        // slice146 and slice28. The OR and AND-NOT steps with slice49 below update slices 138, 72,
        // 150, 144, 74, 155, 13 and 151.
        state.slice49 ^= state.slice80;
        state.slice138 |= state.slice49;
        state.slice138 = state.slice99 ^ state.slice138;
        state.slice138 |= state.slice134;
        state.slice72 |= state.slice49;
        state.slice72 = state.slice127 ^ state.slice72;
        state.slice150 |= state.slice49;
        state.slice150 = state.slice66 ^ state.slice150;
        state.slice150 &= ~state.slice134;
        state.slice144 &= ~state.slice49;
        state.slice144 = state.slice100 ^ state.slice144;
        state.slice74 |= state.slice49;
        state.slice74 = state.slice106 ^ state.slice74;
        state.slice74 |= state.slice134;
        state.slice74 = state.slice144 ^ state.slice74;
        state.slice14 ^= state.slice74;
        state.slice74 = state.slice14 | state.slice30;
        state.slice144 = state.slice1 & ~state.slice14;
        state.slice155 |= state.slice49;
        state.slice155 = state.slice163 ^ state.slice155;
        state.slice138 ^= state.slice155;
        // slice0 keeps the XOR with slice138. The steps that follow all read this new slice0,
        // while the early part of the method used its entry value, so moving this step changes
        // which value they see.
        state.slice0 ^= state.slice138;
        state.slice138 = state.slice32 & ~state.slice0;
        state.slice138 = state.slice8 & ~state.slice138;
        state.slice155 = state.slice54 & ~state.slice0;
        state.slice163 = state.slice54 & ~state.slice0;
        state.slice106 = state.slice54 & state.slice0;
        state.slice100 = state.slice54 & state.slice0;
        state.slice100 = state.slice30 & ~state.slice100;
        state.slice66 = state.slice54 & ~state.slice0;
        state.slice73 &= state.slice0;
        state.slice154 = state.slice154 & ~state.slice0;
        state.slice127 = state.slice54 & ~state.slice0;
        state.slice127 &= state.slice30;
        state.slice99 = state.slice54 & ~state.slice0;
        state.slice13 &= ~state.slice49;
        state.slice13 = state.slice153 ^ state.slice13;
        state.slice13 |= state.slice134;
        state.slice13 = state.slice72 ^ state.slice13;
        state.slice36 ^= state.slice13;
        state.slice151 &= ~state.slice49;
        state.slice151 = state.slice126 ^ state.slice151;
        state.slice150 ^= state.slice151;
        // slice105 keeps the XOR with slice150. The steps below combine it with slice34, slice160,
        // slice114, slice92, slice86 and slice26, gated by slice2 and slice10, into slices 112,
        // 151, 162, 13, 150, 33, 101, 153 and 164.
        state.slice105 ^= state.slice150;
        state.slice150 = state.slice105 & state.slice160;
        state.slice150 &= ~state.slice2;
        state.slice151 = state.slice160 ^ state.slice105;
        state.slice151 |= state.slice2;
        state.slice126 = state.slice105 & state.slice34;
        state.slice126 = state.slice33 ^ state.slice126;
        state.slice33 = state.slice126 & ~state.slice2;
        state.slice13 = state.slice105 & state.slice114;
        state.slice13 |= state.slice2;
        state.slice72 = state.slice105 & ~state.slice92;
        state.slice72 = state.slice86 ^ state.slice72;
        state.slice112 ^= state.slice72;
        state.slice112 &= ~state.slice10;
        state.slice112 = state.slice150 ^ state.slice112;
        state.slice150 = state.slice105 & ~state.slice34;
        state.slice150 = state.slice86 ^ state.slice150;
        state.slice13 ^= state.slice150;
        state.slice150 = state.slice105 & state.slice34;
        state.slice150 = state.slice34 ^ state.slice150;
        state.slice150 |= state.slice2;
        state.slice162 = state.slice105 & state.slice162;
        state.slice151 = state.slice162 ^ state.slice151;
        state.slice151 |= state.slice10;
        state.slice162 = state.slice105 & state.slice34;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice162 &= ~state.slice2;
        state.slice162 = state.slice126 ^ state.slice162;
        state.slice162 &= ~state.slice10;
        state.slice162 = state.slice13 ^ state.slice162;
        state.slice13 = state.slice2 | state.slice105;
        state.slice13 = state.slice10 & state.slice13;
        state.slice126 = state.slice105 & ~state.slice86;
        state.slice126 = state.slice34 ^ state.slice126;
        state.slice153 = state.slice2 | state.slice126;
        state.slice80 = state.slice105 & ~state.slice34;
        state.slice80 = state.slice2 | state.slice80;
        state.slice80 = state.slice126 ^ state.slice80;
        state.slice92 = state.slice105 & ~state.slice92;
        state.slice92 = state.slice160 ^ state.slice92;
        state.slice126 = state.slice105 & state.slice160;
        state.slice126 = state.slice26 ^ state.slice126;
        state.slice126 = state.slice2 | state.slice126;
        state.slice126 = state.slice72 ^ state.slice126;
        state.slice101 = state.slice126 ^ state.slice101;
        state.slice126 = state.slice105 & ~state.slice26;
        state.slice126 = state.slice86 ^ state.slice126;
        state.slice150 = state.slice126 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice10 | state.slice150;
        state.slice150 = state.slice80 ^ state.slice150;
        state.slice33 = state.slice126 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice10;
        state.slice33 = state.slice92 ^ state.slice33;
        state.slice92 = state.slice105 & ~state.slice160;
        state.slice92 = state.slice34 ^ state.slice92;
        state.slice92 = state.slice92 & ~state.slice2;
        state.slice151 = state.slice92 ^ state.slice151;
        state.slice114 = state.slice105 & state.slice114;
        state.slice114 = state.slice160 ^ state.slice114;
        state.slice153 = state.slice114 ^ state.slice153;
        state.slice164 = state.slice153 ^ state.slice164;
        // slice58 is recomputed from slice88 and its own old value, then folded into slice35,
        // which keeps it. slice35 then drives slice161, slice65, slice75, slice97 and the slice19,
        // slice27, slice57 combinations below.
        state.slice58 = state.slice88 & ~state.slice58;
        state.slice58 = state.slice129 ^ state.slice58;
        state.slice35 ^= state.slice58;
        state.slice161 = state.slice35 | state.slice161;
        state.slice161 = state.slice133 ^ state.slice161;
        state.slice161 &= state.slice43;
        state.slice65 &= ~state.slice35;
        state.slice65 = state.slice108 ^ state.slice65;
        state.slice75 = state.slice35 | state.slice75;
        state.slice75 = state.slice97 ^ state.slice75;
        state.slice97 = state.slice19 & ~state.slice35;
        state.slice108 = state.slice19 & ~state.slice97;
        state.slice133 = state.slice3 | state.slice108;
        state.slice58 = state.slice27 | state.slice108;
        state.slice108 = state.slice27 | state.slice108;
        state.slice108 = state.slice57 & state.slice108;
        state.slice129 = state.slice97 & ~state.slice27;
        state.slice129 = state.slice97 ^ state.slice129;
        state.slice129 = state.slice57 & state.slice129;
        state.slice157 &= ~state.slice35;
        state.slice157 = state.slice152 ^ state.slice157;
        state.slice161 ^= state.slice157;
        // slice6 keeps the XOR with slice161, and slice161 is reused as
        // (slice6|slice122)^slice122, which equals slice6&~slice122. With slice6=1100 and
        // slice122=1010 that is 0100.
        state.slice6 ^= state.slice161;
        state.slice161 = state.slice6 | state.slice122;
        state.slice161 = state.slice122 ^ state.slice161;
        state.slice157 = state.slice161 & state.slice60;
        state.slice161 &= state.slice60;
        state.slice152 = state.slice60 & ~state.slice6;
        state.slice152 = state.slice52 & ~state.slice152;
        state.slice88 = state.slice6 | state.slice122;
        state.slice153 = state.slice88 & ~state.slice60;
        state.slice88 = state.slice60 | state.slice88;
        state.slice114 = state.slice35 ^ state.slice27;
        state.slice114 = state.slice57 & state.slice114;
        state.slice160 = state.slice35 & ~state.slice27;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice57 & ~state.slice160;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice3 | state.slice160;
        state.slice160 = state.slice129 ^ state.slice160;
        state.slice160 &= ~state.slice11;
        state.slice130 = state.slice35 | state.slice130;
        state.slice130 = state.slice59 ^ state.slice130;
        state.slice130 = state.slice43 & ~state.slice130;
        state.slice130 = state.slice65 ^ state.slice130;
        // slice135 keeps the XOR with slice130. AND-NOT with slice135 then clears the positions
        // where slice135 is 1 in slice151, slice101 and slice125, before slice39, slice45 and
        // slice134 absorb the results.
        state.slice135 ^= state.slice130;
        state.slice151 &= ~state.slice135;
        state.slice151 = state.slice13 ^ state.slice151;
        state.slice39 ^= state.slice151;
        state.slice101 &= ~state.slice135;
        state.slice101 = state.slice164 ^ state.slice101;
        state.slice45 ^= state.slice101;
        state.slice101 = state.slice2 & ~state.slice135;
        state.slice112 |= state.slice135;
        state.slice112 = state.slice162 ^ state.slice112;
        state.slice134 ^= state.slice112;
        state.slice33 |= state.slice135;
        state.slice33 = state.slice150 ^ state.slice33;
        state.slice33 = state.slice33 ^ state.slice43;
        state.slice125 &= ~state.slice135;
        state.slice76 |= state.slice35;
        state.slice76 = state.slice107 ^ state.slice76;
        state.slice76 &= state.slice43;
        state.slice107 = state.slice35 ^ state.slice19;
        // slice159 and slice93 keep XORs built from slice35 and slice19. slice150 takes
        // slice159^slice57 before slice159 is ORed with slice57, so that order sets which value
        // slice150 gets.
        state.slice159 = state.slice107 ^ state.slice159;
        state.slice150 = state.slice159 ^ state.slice57;
        state.slice159 |= state.slice57;
        state.slice112 = state.slice35 & ~state.slice19;
        state.slice162 = state.slice112 ^ state.slice27;
        state.slice162 = state.slice162 ^ state.slice57;
        state.slice93 = state.slice112 ^ state.slice93;
        state.slice108 = state.slice93 ^ state.slice108;
        state.slice108 &= ~state.slice3;
        state.slice164 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice58 = state.slice112 ^ state.slice58;
        state.slice13 = state.slice57 & ~state.slice58;
        state.slice13 = state.slice151 ^ state.slice13;
        state.slice108 = state.slice13 ^ state.slice108;
        state.slice58 = state.slice57 & state.slice58;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice97 ^ state.slice13;
        state.slice114 = state.slice13 ^ state.slice114;
        state.slice114 &= ~state.slice3;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice57 & ~state.slice13;
        state.slice151 = state.slice27 | state.slice35;
        state.slice151 = state.slice97 ^ state.slice151;
        // This last assignment leaves slice130 as slice151|slice57, where slice151 holds
        // (slice27|slice35)^slice97. Whatever the fields hold at this point is what the next
        // transformBlock call starts from.
        state.slice130 = state.slice151 | state.slice57;
    }
}
