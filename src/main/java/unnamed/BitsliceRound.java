/*
 * Advances a bitsliced Boolean circuit by one fixed step, rewriting fields of a BitsliceState in
 * place through one straight-line run of XOR, AND, AND-NOT and OR, with no branches or loops. Each
 * operator works bit by bit, so every bit position of the words is an independent lane that is
 * computed by the same formula. Fields serve as inputs, outputs and scratch at once. A field read
 * before this method writes it carries the value left by earlier code, and many fields are
 * overwritten partway through, so the order of the statements is part of the result. The work runs
 * in groups: each XORs a value into one driving word (w42, w38, w55, w61, w29, w23, w117, w14,
 * w76, w24, w115, w40, w26) and then derives many words from it.
 */
package unnamed;

/**
 * One step of a bitsliced circuit: updates the words of the shared state in place.
 * The byte arrays passed in are not used.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * The only state the object keeps. The constructor stores the reference it is given, so every
     * write in transformBlock lands directly in the caller's BitsliceState.
     */
    private final BitsliceState state;

    /**
     * No null check is made here; a null state is accepted and only fails with a
     * NullPointerException at the first field access in transformBlock.
     */
    BitsliceRound(BitsliceState state) {
        this.state = state;
    }

    /**
     * Not idempotent: words such as w31 and w7 are XOR-updated from their own current values, so
     * each call starts from whatever the previous call left. Nothing here locks the state, so
     * callers sharing one BitsliceState must run transformBlock on it one call at a time.
     */
    @Override
    public final void transformBlock(final byte[] input, final byte[] output) {
        // w83, w81, w164 and w140 are read before this method writes them, so they carry incoming
        // values. Over three statements w83 becomes (w164 & ~(w83 ^ w81)) ^ w140.
        state.w83 ^= state.w81;
        // Per lane, AND-NOT keeps a 1 only where w164 is 1 and the current w83 is 0. With w164 =
        // 1100 and w83 = 1010 across four lanes, the result is 0100.
        state.w83 = (state.w164 & ~state.w83);
        state.w83 ^= state.w140;
        // w31 is updated first because every word in the group below is derived from the new w31.
        // Moving this XOR down would feed them the old value.
        state.w31 ^= state.w83;
        state.w83 = (state.w31 | state.w15);
        // The incoming w140 has already been folded into w83, so w140 can hold w31 | w63. That
        // value feeds w153 and w178 before w140 is rebuilt a few statements on.
        state.w140 = (state.w31 | state.w63);
        state.w81 = (state.w31 & state.w63);
        // w81 was just set to w31 & w63, so w18 is w39 & w31 & w63. A lane with w39=1, w31=1,
        // w63=0 gives 0.
        state.w18 = (state.w39 & state.w81);
        // w155 holds w63 ^ w31 only until it is reassigned further down; the words below read it
        // within that window.
        state.w155 = (state.w63 ^ state.w31);

        // w153 = (w39 & ~w155) ^ (w31 | w63). w160 recomputes the same AND-NOT on its own because
        // w153 is changed in place by the XOR.
        state.w153 = (state.w39 & ~state.w155);
        state.w153 ^= state.w140;
        // (w39 & w155) ^ w155 equals w155 & ~w39 per lane. w155=1, w39=1 gives 1^1=0, and w155=1,
        // w39=0 gives 0^1=1.
        state.w48 = (state.w39 & state.w155);
        state.w48 ^= state.w155;
        state.w160 = (state.w39 & ~state.w155);
        state.w95 = (state.w155 ^ state.w39);

        // w58 and w178 take w31 masked by ~w39 and by w39. w178 then picks up w140, still w31 |
        // w63, before w140 is replaced.
        state.w58 = (state.w39 & ~state.w31);
        state.w178 = (state.w39 & state.w31);
        state.w178 ^= state.w140;
        // w140 can be overwritten here only because both of its readers above have run. Its new
        // value is (w39 & w31) ^ (w31 & w63), using the w81 set earlier.
        state.w140 = (state.w39 & state.w31);
        state.w140 ^= state.w81;
        // w81 is reused now that w18 and w140 have consumed the w31 & w63 it held.
        state.w81 = (state.w31 & state.w15);
        // w179 = w63 & ~w31. It seeds w180, w181 and w182 before it is replaced by w39 & ~w179.
        state.w179 = (state.w63 & ~state.w31);

        state.w180 = (state.w39 & ~state.w179);
        // (w63 & ~w31) | w31 reduces per lane to w63 | w31.
        state.w181 = (state.w179 | state.w31);
        state.w182 = (state.w39 & state.w181);
        state.w182 ^= state.w179;
        // w147 must take w181 before the next statement overwrites w181 with w39 & w181.
        state.w147 ^= state.w181;
        state.w181 = (state.w39 & state.w181);

        state.w181 ^= state.w155;
        // This reads the w179 set above, so w179 becomes w39 & ~(w63 & ~w31).
        state.w179 = (state.w39 & ~state.w179);
        // w155 can be reassigned here because its last earlier reader, the XOR into w181, has run.
        state.w155 = (state.w39 & state.w31);
        state.w155 ^= state.w63;
        state.w183 = (state.w39 & ~state.w31);
        // w184 = w31 & ~w63, so the next statement gives w185 = w31 & ~w184, which reduces to w31
        // & w63. For w31=1, w63=1 the inner term is 0 and the lane is 1.
        state.w184 = (state.w31 & ~state.w63);

        state.w185 = (state.w31 & ~state.w184);
        state.w180 ^= state.w185;
        // w85 takes the w31 & w63 value before w185 is rebuilt as (w39 & ~w184) ^ w184.
        state.w85 ^= state.w185;
        state.w185 = (state.w39 & ~state.w184);
        state.w185 ^= state.w184;
        state.w183 ^= state.w184;
        // w186 ends as (w39 & ~w184) ^ w31 and w187 as w184 ^ w39. Both are combined with w55
        // further down.
        state.w186 = (state.w39 & ~state.w184);

        state.w186 ^= state.w31;
        state.w187 = (state.w184 ^ state.w39);
        // w24 is read here with its incoming value. It is only updated much later, from w119, so
        // this XOR has to stay ahead of that update.
        state.w145 ^= state.w24;
        // This is the shape used throughout: AND with one word, XOR with another, then AND or
        // AND-NOT with a gating word (w40 here) before the result is XORed into an accumulating
        // word.
        state.w188 = (state.w145 & state.w149);
        state.w188 ^= state.w62;
        state.w188 = (state.w40 & ~state.w188);
        state.w188 ^= state.w170;

        // w107 accumulates the w188 result, and its new value is at once folded into w37, which
        // then drives the w7/w37 group below.
        state.w107 ^= state.w188;
        state.w37 ^= state.w107;
        state.w120 ^= state.w145;
        state.w120 = (state.w40 & ~state.w120);
        state.w120 ^= state.w77;
        // w32 is still its incoming value here; it is only updated later from w183.
        state.w120 &= ~state.w32;
        state.w25 ^= state.w145;
        state.w103 ^= state.w25;
        state.w120 ^= state.w103;

        // w89 is updated before any use, so every later gate with w89 sees this new value.
        state.w89 ^= state.w120;
        // w0 is cleared in lanes where the incoming w129 is 1. w129 itself is updated later, and
        // this masked w0 is what w19 and w71 read before w0 is reassigned.
        state.w0 &= ~state.w129;
        state.w169 ^= state.w0;
        state.w109 ^= state.w169;
        state.w109 = (state.w75 & ~state.w109);
        state.w109 ^= state.w16;

        // w42 is updated here and is the shared operand of the long group below. It changes again
        // later from w74, and statements after that see the newer w42.
        state.w42 ^= state.w109;
        state.w109 = (state.w152 ^ state.w42);
        // w80, w141, w144, w78, w27, w165, w52 and others are each combined with the new w42 using
        // their own incoming value, so each read has to come before that word's next write.
        state.w80 = (state.w42 & ~state.w80);
        state.w141 = (state.w42 & state.w141);
        state.w141 ^= state.w151;

        state.w141 = (state.w26 & ~state.w141);
        state.w151 = (state.w42 & ~state.w34);
        state.w151 ^= state.w13;
        state.w151 = (state.w26 & state.w151);
        state.w13 = (state.w42 & state.w50);

        state.w13 ^= state.w59;
        state.w144 = (state.w42 & state.w144);
        state.w144 = (state.w26 & state.w144);
        state.w144 ^= state.w80;
        // An OR with w124 forces lanes where w124 is 1 to 1. w124 is still its incoming value
        // here; after it is updated from w183, the later gates with w124 see the new value.
        state.w144 = (state.w124 | state.w144);
        state.w78 = (state.w42 & state.w78);

        state.w78 ^= state.w138;
        state.w27 = (state.w42 & state.w27);
        // w27 = w26 & ~(w42 & incoming w27). It goes into w144 only after w3 is folded into it
        // further down.
        state.w27 = (state.w26 & ~state.w27);
        state.w165 = (state.w42 & ~state.w165);

        state.w165 ^= state.w152;
        state.w165 = (state.w26 & ~state.w165);
        state.w165 ^= state.w78;
        state.w165 = (state.w124 | state.w165);
        state.w52 = (state.w42 & ~state.w52);

        state.w52 ^= state.w137;
        state.w141 ^= state.w52;
        state.w165 ^= state.w141;
        // w7 is updated here, and the next statements derive several words from the new w7 and
        // w37.
        state.w7 ^= state.w165;

        state.w81 = (state.w7 & ~state.w81);
        state.w165 = (state.w7 & ~state.w37);
        state.w141 = (state.w37 | state.w7);
        // w141 = w37 | w7, so w52 reduces to w7 & ~w37, the same lane value as w165 one statement
        // earlier.
        state.w52 = (state.w141 & ~state.w37);

        state.w137 = (state.w7 & state.w37);
        state.w78 = (state.w37 & ~state.w7);
        state.w79 = (state.w42 & state.w79);
        state.w79 ^= state.w106;
        state.w151 ^= state.w79;

        state.w151 = (state.w124 | state.w151);
        state.w110 = (state.w42 & ~state.w110);
        state.w110 ^= state.w116;
        state.w110 = (state.w26 & state.w110);
        state.w110 ^= state.w13;

        state.w151 ^= state.w110;
        // w47 is updated before w85 reads it. w85 becomes w47 & ~w85, where w85 is the incoming
        // value XORed with w31 & w63 earlier.
        state.w47 ^= state.w151;
        state.w85 = (state.w47 & ~state.w85);
        state.w166 = (state.w42 & state.w166);
        state.w166 ^= state.w35;

        state.w166 = (state.w26 & state.w166);
        state.w166 ^= state.w109;
        state.w142 = (state.w42 & ~state.w142);
        state.w142 ^= state.w118;
        state.w73 = (state.w42 & ~state.w73);
        state.w73 ^= state.w69;
        state.w73 = (state.w26 & ~state.w73);

        state.w73 ^= state.w142;
        // Unlike the OR gates with w124 used for w144, w165 and w151, w73 is masked with AND-NOT,
        // which clears lanes where w124 is 1.
        state.w73 = (state.w73 & ~state.w124);
        state.w73 ^= state.w166;
        // w161 is updated, and w73 is then reused to hold w161 | w134. That value later collects
        // w147 and w127 before the w112 gate.
        state.w161 ^= state.w73;
        state.w73 = (state.w161 | state.w134);

        // w3 keeps its incoming bits only where the updated w42 is 0.
        state.w3 = (state.w3 & ~state.w42);
        state.w3 ^= state.w138;
        state.w27 ^= state.w3;
        state.w144 ^= state.w27;
        state.w21 ^= state.w144;
        state.w19 = (state.w19 & ~state.w0);

        state.w19 = (state.w117 & ~state.w19);
        state.w19 ^= state.w131;
        state.w128 ^= state.w19;
        // w38 is updated here and stays the main operand until the w55 group. It changes again
        // later from w173.
        state.w38 ^= state.w128;
        // w128 is first (w38 & ~w66) ^ w43 and is then split into w19 = w128 & ~w54 and w128 = w54
        // | w128. w19 must be taken first because the second split overwrites w128.
        state.w128 = (state.w38 & ~state.w66);
        state.w128 ^= state.w43;

        state.w19 = (state.w128 & ~state.w54);
        state.w128 = (state.w54 | state.w128);
        // w131 = w157 ^ w38 is read by w144, w111 and, much later, w68 before w131 is reassigned.
        state.w131 = (state.w157 ^ state.w38);
        state.w144 = (state.w131 & ~state.w54);
        state.w111 ^= state.w131;
        state.w27 = (state.w125 ^ state.w38);
        state.w27 = (state.w27 & ~state.w54);
        state.w3 = (state.w38 & state.w164);
        state.w3 ^= state.w43;
        state.w88 = (state.w88 | state.w38);

        state.w88 ^= state.w17;
        state.w143 = (state.w38 | state.w143);
        state.w143 ^= state.w104;
        // w132 acts as an OR gate: lanes where w132 is 1 become 1 whatever the rest holds.
        state.w143 = (state.w132 | state.w143);
        state.w104 = (state.w57 ^ state.w38);
        state.w100 ^= state.w104;
        state.w104 = (state.w38 & ~state.w164);
        state.w104 ^= state.w157;
        state.w90 = (state.w90 | state.w38);
        state.w90 ^= state.w96;

        state.w17 = (state.w68 | state.w38);
        state.w17 = (state.w132 | state.w17);
        state.w138 = (state.w38 & state.w43);
        // w138 = w38 & w43, so w166 = w38 & w43 & ~w54.
        state.w166 = (state.w138 & ~state.w54);
        state.w142 = (state.w38 & state.w30);
        state.w142 ^= state.w30;
        state.w144 ^= state.w142;
        state.w142 = (state.w38 & ~state.w91);
        state.w142 ^= state.w43;
        // w142 is reused for several unrelated temporaries in this group, so each read of it has
        // to stay between the write that feeds it and the next write.
        state.w19 ^= state.w142;

        state.w19 = (state.w76 | state.w19);
        state.w146 = (state.w38 & state.w146);
        state.w146 ^= state.w126;
        state.w142 = (state.w133 & ~state.w38);
        state.w142 ^= state.w92;
        state.w142 = (state.w142 & ~state.w132);

        state.w142 ^= state.w113;
        state.w142 = (state.w56 & ~state.w142);
        state.w142 ^= state.w100;
        // w112 is updated here, and every later gate with w112 reads this value.
        state.w112 ^= state.w142;
        state.w142 = (state.w38 & state.w30);

        // w142 now holds w38 & w30 & ~w54. It picks up w3 further down before it is XORed into
        // w91.
        state.w142 = (state.w142 & ~state.w54);
        state.w100 = (state.w38 & ~state.w30);
        state.w100 ^= state.w43;
        state.w100 = (state.w100 & ~state.w54);
        state.w100 ^= state.w104;
        state.w100 = (state.w100 & ~state.w76);

        state.w100 ^= state.w3;
        state.w100 = (state.w46 | state.w100);
        state.w3 = (state.w38 & state.w126);
        state.w17 ^= state.w3;
        state.w17 = (state.w56 & state.w17);
        // w3 is rebuilt as (w38 & ~w164) ^ w139 using the incoming w139, which is only reassigned
        // in the w61 group.
        state.w3 = (state.w38 & ~state.w164);
        state.w3 ^= state.w139;

        state.w104 = (state.w54 | state.w3);
        state.w142 ^= state.w3;
        state.w150 |= state.w38;
        state.w150 ^= state.w87;
        state.w150 = (state.w150 & ~state.w132);
        state.w150 ^= state.w88;
        // w88 can be reassigned now that its earlier value has been folded into w150.
        state.w88 = (state.w38 & state.w164);
        state.w88 ^= state.w139;
        state.w27 ^= state.w88;
        state.w27 = (state.w76 | state.w27);

        state.w27 ^= state.w144;
        // OR-assign: lanes where w46 is 1 are set to 1 in w27.
        state.w27 |= state.w46;
        state.w144 = (state.w38 & state.w157);
        state.w144 ^= state.w139;
        state.w65 = (state.w38 & state.w65);
        state.w65 ^= state.w70;

        state.w143 ^= state.w65;
        state.w65 = (state.w38 & ~state.w139);
        state.w65 ^= state.w157;
        state.w148 ^= state.w65;
        state.w166 ^= state.w65;
        state.w166 = (state.w166 & ~state.w76);
        // w57 starts from its incoming value ORed with w38. After the w132 and w56 gates it
        // accumulates into w51, and it is then reused as a temporary.
        state.w57 = (state.w57 | state.w38);

        state.w57 ^= state.w70;
        state.w57 = (state.w132 | state.w57);
        state.w57 ^= state.w90;
        state.w57 = (state.w56 & state.w57);
        state.w57 ^= state.w143;
        state.w51 ^= state.w57;

        state.w57 = (state.w38 & state.w30);
        // The incoming w91 is read into w57 here, just before the next statement overwrites w91.
        state.w57 ^= state.w91;
        state.w91 = (state.w54 & ~state.w57);
        state.w91 ^= state.w65;
        state.w91 = (state.w91 & ~state.w76);

        state.w91 ^= state.w142;
        state.w91 = (state.w46 | state.w91);
        state.w57 = (state.w54 | state.w57);
        state.w57 ^= state.w138;
        state.w57 = (state.w76 | state.w57);
        state.w57 ^= state.w148;
        state.w57 = (state.w57 & ~state.w46);

        // The same w38 & ~w66 mask as at the start of this group, taken again because w128, which
        // held it, has since changed. w66 is only overwritten in the w121 step.
        state.w148 = (state.w38 & ~state.w66);
        state.w148 = (state.w54 | state.w148);
        state.w148 ^= state.w144;
        state.w19 ^= state.w148;
        state.w100 ^= state.w19;
        // w9 is updated and, with w134, drives the next statements. It is read again later with
        // w115.
        state.w9 ^= state.w100;

        state.w100 = (state.w9 ^ state.w134);
        state.w19 = (state.w100 & ~state.w63);
        // w148 and w138 both get w134 & ~w9, because w148 is later rebuilt while w138 is XORed
        // with w115 on its own.
        state.w148 = (state.w134 & ~state.w9);
        state.w144 = (state.w148 & state.w63);
        state.w138 = (state.w134 & ~state.w9);
        state.w142 = (state.w134 & state.w9);

        // (w134 & w9) ^ w9 equals w9 & ~w134 per lane: w9=1, w134=1 gives 0, and w9=1, w134=0
        // gives 1.
        state.w142 ^= state.w9;
        state.w19 ^= state.w142;
        state.w19 = (state.w89 & ~state.w19);
        state.w133 = (state.w38 & ~state.w133);
        state.w133 ^= state.w126;
        state.w133 = (state.w132 | state.w133);

        state.w133 ^= state.w146;
        state.w133 = (state.w56 & ~state.w133);
        state.w133 ^= state.w150;
        // w55 is updated and becomes the main operand of the next group, with w47 and w89 as
        // gates.
        state.w55 ^= state.w133;
        // w140 is the (w39 & w31) ^ (w31 & w63) value from the first group, not the w31 | w63 it
        // held before that.
        state.w140 = (state.w140 & state.w55);
        state.w140 ^= state.w153;

        state.w140 = (state.w47 & ~state.w140);
        // w179 is the w39 & ~(w63 & ~w31) value from the first group, now ORed with w55.
        state.w179 = (state.w55 | state.w179);
        state.w179 ^= state.w153;
        state.w85 ^= state.w179;
        state.w58 = (state.w58 & ~state.w55);
        state.w58 ^= state.w147;

        state.w58 = (state.w47 & state.w58);
        state.w179 = (state.w180 & state.w55);
        state.w179 ^= state.w160;
        state.w140 ^= state.w179;
        state.w140 = (state.w89 & ~state.w140);
        state.w140 ^= state.w85;

        // w86 is updated here and is read later as the gate for the w24 group.
        state.w86 ^= state.w140;
        state.w140 = (state.w55 & state.w147);
        state.w140 ^= state.w63;
        state.w187 = (state.w55 & ~state.w187);
        state.w187 ^= state.w8;
        state.w187 = (state.w47 & ~state.w187);
        // w184 still holds w31 & ~w63 from the first group.
        state.w184 = (state.w184 & state.w55);

        state.w184 ^= state.w182;
        state.w184 = (state.w47 & ~state.w184);
        state.w184 ^= state.w140;
        state.w140 = (state.w183 & state.w55);
        state.w140 ^= state.w185;
        state.w140 = (state.w47 & state.w140);
        // w185 = (w55 | w63) ^ w95, where w95 is still the w155 ^ w39 value from the first group.
        state.w185 = (state.w55 | state.w63);

        state.w185 ^= state.w95;
        state.w182 = (state.w55 & ~state.w95);
        state.w182 ^= state.w155;

        state.w182 = (state.w47 & state.w182);
        state.w182 ^= state.w185;
        state.w186 = (state.w186 & ~state.w55);

        state.w186 ^= state.w147;
        state.w180 = (state.w55 & ~state.w180);
        state.w180 ^= state.w63;
        state.w187 ^= state.w180;
        state.w187 = (state.w89 & ~state.w187);

        state.w187 ^= state.w182;
        // This reads the incoming w56. w56 is only reassigned later, from w163 & ~w161, and after
        // that it serves as a temporary.
        state.w187 ^= state.w56;
        state.w178 = (state.w55 & ~state.w178);
        state.w178 ^= state.w95;
        state.w58 ^= state.w178;
        // w18 still holds w39 & w31 & w63 from the first group and is now gated by w55.
        state.w18 = (state.w18 & state.w55);

        state.w18 ^= state.w48;
        state.w140 ^= state.w18;
        state.w140 = (state.w89 & ~state.w140);
        state.w140 ^= state.w184;
        state.w10 ^= state.w140;
        state.w183 = (state.w183 & state.w55);

        state.w183 ^= state.w181;
        state.w183 = (state.w47 & ~state.w183);
        state.w183 ^= state.w186;
        state.w183 = (state.w89 & state.w183);
        state.w183 ^= state.w58;
        // w124 is updated here. The gates with w124 above used the old value, and those below use
        // this one.
        state.w124 ^= state.w183;
        state.w96 = (state.w38 & ~state.w96);

        state.w96 ^= state.w68;
        state.w96 = (state.w96 & ~state.w132);

        state.w68 = (state.w38 & ~state.w30);
        state.w68 ^= state.w139;
        state.w68 = (state.w68 & state.w54);
        state.w68 ^= state.w131;
        // w131 is reassigned only after w68 has read it. Its new value uses the incoming w125,
        // which is rebuilt in the next statements.
        state.w131 = (state.w38 & ~state.w164);

        state.w131 ^= state.w125;
        state.w104 ^= state.w131;
        state.w166 ^= state.w104;
        state.w57 ^= state.w166;
        // w129 is updated. Reads of w129 above used the incoming value, and reads below use this
        // one.
        state.w129 ^= state.w57;
        state.w125 = (state.w38 & state.w125);

        state.w125 ^= state.w30;
        state.w125 = state.w54 | state.w125;
        state.w125 ^= state.w3;
        state.w125 = (state.w125 & ~state.w76);
        state.w125 ^= state.w68;
        state.w91 ^= state.w125;
        // w121 is updated, and its new value feeds w91 and w125.
        state.w121 ^= state.w91;

        state.w91 = (state.w121 | state.w33);
        state.w125 = (state.w154 & ~state.w121);
        // w66 is overwritten only now, after both earlier reads of its incoming value.
        state.w66 = (state.w38 & ~state.w66);
        state.w66 ^= state.w127;
        state.w128 ^= state.w66;
        state.w128 = (state.w76 | state.w128);

        state.w128 ^= state.w111;
        state.w27 ^= state.w128;
        // w61 is updated and drives the next group together with w7, w37, w31 and w15.
        state.w61 ^= state.w27;
        state.w27 = (state.w61 & ~state.w7);
        state.w128 = (state.w61 & state.w7);
        state.w128 ^= state.w37;
        state.w111 = (state.w61 & state.w137);

        state.w66 = (state.w61 & state.w7);
        state.w66 ^= state.w141;
        state.w127 = (state.w31 & ~state.w61);
        state.w68 = (state.w61 & ~state.w15);
        state.w3 = (state.w61 & state.w78);

        state.w3 ^= state.w137;
        state.w57 = (state.w61 & ~state.w7);
        state.w57 ^= state.w137;
        state.w166 = (state.w61 & ~state.w37);
        state.w166 ^= state.w141;
        state.w104 = (state.w52 ^ state.w61);
        state.w131 = (state.w61 | state.w31);
        // w131 = w61 | w31, so w139 = w61 & ~w31. The lane w61=1, w31=0 gives 1, and w61=1, w31=1
        // gives 0.
        state.w139 = (state.w131 & ~state.w31);
        state.w183 = (state.w15 | state.w131);
        state.w58 = (state.w131 & ~state.w15);
        state.w186 = (state.w61 & state.w31);
        // w186 = w61 & w31, so w181 = w31 & ~w61.
        state.w181 = (state.w31 & ~state.w186);
        state.w140 = (state.w181 & ~state.w15);
        state.w184 = (state.w15 | state.w181);
        state.w18 = (state.w141 ^ state.w61);
        state.w48 = (state.w61 & state.w7);
        state.w178 = (state.w61 ^ state.w31);
        state.w95 = (state.w61 & ~state.w137);
        state.w95 ^= state.w7;
        state.w52 = (state.w61 & ~state.w52);
        state.w52 ^= state.w37;
        state.w182 = (state.w61 & state.w78);
        state.w182 ^= state.w7;
        state.w180 = (state.w61 & ~state.w31);

        state.w180 = (state.w180 & ~state.w15);
        state.w147 = (state.w61 & state.w165);
        state.w147 ^= state.w137;
        state.w185 = (state.w61 & state.w7);
        state.w185 ^= state.w137;
        // w137 is reused only after its last reader above, the XOR into w185.
        state.w137 = (state.w38 & ~state.w30);
        state.w137 ^= state.w113;
        state.w96 ^= state.w137;
        state.w17 ^= state.w96;
        // w29 is updated and drives the next group, with w53 and w45 as gates.
        state.w29 ^= state.w17;
        state.w17 = (state.w29 & ~state.w7);
        state.w17 ^= state.w128;

        state.w182 = (state.w182 & ~state.w29);
        state.w182 ^= state.w18;
        state.w18 = (state.w111 & ~state.w29);
        state.w18 ^= state.w37;
        // Lanes where w53 is 1 are cleared.
        state.w18 = (state.w18 & ~state.w53);
        state.w147 = (state.w147 & ~state.w29);

        state.w147 ^= state.w48;
        state.w141 |= state.w29;
        state.w141 ^= state.w66;
        state.w141 = (state.w141 & ~state.w53);
        state.w66 = (state.w185 & ~state.w29);
        state.w66 ^= state.w78;

        state.w66 = (state.w66 & ~state.w53);
        state.w78 = (state.w165 & ~state.w29);
        state.w78 ^= state.w185;
        state.w78 = (state.w78 & ~state.w53);
        state.w78 ^= state.w147;
        state.w78 = (state.w45 & ~state.w78);

        state.w147 = (state.w29 & ~state.w7);
        state.w147 ^= state.w165;
        state.w165 = (state.w3 & ~state.w29);
        state.w165 ^= state.w52;
        state.w66 ^= state.w165;
        state.w66 = (state.w45 & ~state.w66);

        state.w165 = (state.w21 & ~state.w29);
        state.w52 = (state.w29 | state.w104);
        state.w52 = (state.w52 & ~state.w53);
        state.w166 |= state.w29;
        state.w166 ^= state.w57;

        state.w166 = (state.w53 | state.w166);
        state.w166 ^= state.w17;
        state.w78 ^= state.w166;
        // w2 accumulates w78, and w78 is then rebuilt from w29 & w27.
        state.w2 ^= state.w78;
        state.w78 = (state.w29 & state.w27);
        state.w78 = (state.w78 & ~state.w53);

        state.w78 ^= state.w147;
        state.w78 = (state.w45 & ~state.w78);
        state.w147 = (state.w95 & ~state.w29);
        state.w147 ^= state.w128;
        state.w52 ^= state.w147;
        state.w66 ^= state.w52;

        // w159 is updated here, and this value later gates the w32 and w76 words.
        state.w159 ^= state.w66;
        state.w111 = (state.w29 & ~state.w111);
        state.w111 ^= state.w95;
        state.w18 ^= state.w111;
        state.w104 = (state.w29 & ~state.w104);
        state.w104 ^= state.w128;

        state.w141 ^= state.w104;
        state.w141 = (state.w45 & ~state.w141);
        state.w141 ^= state.w18;
        // w4 is updated and is read later with w50 and w26.
        state.w4 ^= state.w141;
        state.w27 = (state.w29 & state.w27);
        state.w27 ^= state.w3;

        state.w27 = (state.w53 | state.w27);
        state.w27 ^= state.w182;
        state.w78 ^= state.w27;
        // w22 is updated and combined with w187 into the pairwise words below.
        state.w22 ^= state.w78;
        state.w78 = (state.w187 | state.w22);
        state.w27 = (state.w187 ^ state.w22);

        state.w182 = (state.w187 & ~state.w22);
        // w182 = w187 & ~w22, so w3 = (w187 & ~w22) | w22, which is w187 | w22 per lane.
        state.w3 = (state.w182 | state.w22);
        state.w141 = (state.w22 & ~state.w187);
        // w141 = w22 & ~w187, so w18 = w22 & w187, the same value as w104.
        state.w18 = (state.w22 & ~state.w141);
        state.w104 = (state.w22 & state.w187);
        // w71 collects the masked w0 from earlier before w0 is reassigned.
        state.w71 ^= state.w0;

        state.w114 ^= state.w71;
        state.w114 = (state.w117 & ~state.w114);
        state.w114 ^= state.w94;
        state.w102 ^= state.w114;
        // w44 is updated here and is read again when w93 is finished near the end.
        state.w44 ^= state.w102;
        state.w102 = (state.w44 & ~state.w132);

        // w114 and w102 get the same value. w102 is then extended with w94, while w114 waits until
        // w102 holds w44 ^ w132.
        state.w114 = (state.w102 & ~state.w122);
        state.w102 = (state.w102 & ~state.w122);
        state.w94 = (state.w132 | state.w44);
        // (w122 | w94) ^ w94 reduces to w122 & ~w94. w122=1, w94=0 gives 1, and w122=1, w94=1
        // gives 1^1=0.
        state.w71 = (state.w122 | state.w94);
        state.w71 ^= state.w94;

        state.w82 ^= state.w71;
        state.w82 = (state.w36 | state.w82);
        state.w71 = (state.w94 & ~state.w132);
        state.w71 = (state.w122 | state.w71);
        state.w102 ^= state.w94;
        state.w102 = (state.w56 & ~state.w102);
        state.w102 ^= state.w132;
        state.w162 ^= state.w102;

        state.w162 = (state.w108 | state.w162);
        state.w102 = (state.w132 & ~state.w44);
        state.w99 ^= state.w102;
        state.w99 = (state.w56 & state.w99);
        state.w82 ^= state.w99;
        state.w82 = (state.w82 & ~state.w108);
        state.w99 = (state.w102 & ~state.w122);

        state.w99 = (state.w99 & ~state.w56);
        state.w99 = (state.w36 | state.w99);
        state.w102 = (state.w102 & ~state.w122);
        state.w102 ^= state.w94;
        state.w101 ^= state.w102;
        state.w101 = (state.w36 | state.w101);
        state.w102 = (state.w44 ^ state.w132);

        // w0 is reassigned now that its masked value has been consumed.
        state.w0 = (state.w122 | state.w102);
        state.w0 ^= state.w94;
        state.w128 = (state.w56 & ~state.w0);
        state.w114 ^= state.w102;
        state.w114 = (state.w56 | state.w114);
        state.w111 = (state.w44 & state.w132);
        state.w72 ^= state.w111;

        state.w72 = (state.w36 | state.w72);
        state.w95 = (state.w111 & ~state.w122);
        state.w95 ^= state.w94;
        state.w95 = (state.w36 | state.w95);
        // (w122 | w111) ^ w111 reduces to w122 & ~w111.
        state.w66 = (state.w122 | state.w111);
        state.w66 ^= state.w111;

        state.w163 ^= state.w66;
        state.w163 = (state.w36 | state.w163);
        state.w66 = (state.w111 & state.w56);
        state.w52 = (state.w122 | state.w111);
        state.w52 ^= state.w102;
        state.w66 ^= state.w52;
        state.w99 ^= state.w66;

        state.w66 = (state.w132 & ~state.w111);
        state.w52 = (state.w122 | state.w66);
        state.w52 = (state.w56 & ~state.w52);
        state.w147 = (state.w122 | state.w66);

        state.w147 ^= state.w94;
        state.w52 ^= state.w147;
        state.w95 ^= state.w52;
        state.w95 = (state.w95 & ~state.w108);
        state.w71 ^= state.w66;
        state.w156 ^= state.w71;

        state.w72 ^= state.w156;
        state.w162 ^= state.w72;
        // w23 is updated and drives the next group with w7, w39 and w15.
        state.w23 ^= state.w162;
        state.w162 = (state.w139 ^ state.w23);
        state.w72 = (state.w15 | state.w162);
        state.w156 = (state.w162 & state.w15);
        state.w156 ^= state.w162;
        state.w156 = (state.w7 & ~state.w156);
        state.w162 = (state.w23 & ~state.w186);

        state.w162 ^= state.w131;
        state.w68 ^= state.w162;
        state.w68 = (state.w7 & ~state.w68);
        state.w66 = (state.w23 & state.w178);
        state.w66 ^= state.w131;
        state.w66 = (state.w15 | state.w66);
        state.w52 = (state.w23 & ~state.w131);

        state.w52 ^= state.w127;
        state.w72 ^= state.w52;
        state.w72 = (state.w7 & ~state.w72);
        state.w52 = (state.w23 & state.w61);
        state.w66 ^= state.w52;
        state.w72 ^= state.w66;
        state.w72 = (state.w39 & state.w72);
        state.w66 = (state.w23 & ~state.w186);
        state.w66 ^= state.w127;
        state.w180 ^= state.w66;
        state.w68 ^= state.w180;
        state.w68 = (state.w39 & state.w68);
        state.w180 = (state.w23 & state.w61);

        state.w180 ^= state.w31;
        state.w140 ^= state.w180;
        state.w140 = (state.w7 & state.w140);
        state.w180 = (state.w23 & ~state.w131);
        state.w180 ^= state.w139;
        state.w140 ^= state.w180;
        state.w140 = (state.w39 & ~state.w140);
        state.w178 = (state.w23 & ~state.w178);
        state.w178 ^= state.w186;
        state.w58 ^= state.w178;
        state.w178 = (state.w23 & state.w131);
        state.w178 ^= state.w181;
        state.w184 ^= state.w178;
        state.w184 = (state.w7 & state.w184);
        state.w83 ^= state.w178;
        state.w81 ^= state.w83;
        state.w140 ^= state.w81;
        // w122 is still its incoming value here; it is only reassigned later from w44.
        state.w140 ^= state.w122;
        state.w81 = (state.w23 & state.w61);

        state.w81 = (state.w61 ^ state.w81);
        state.w81 = (state.w81 & state.w15);
        state.w81 = (state.w7 & ~state.w81);
        state.w81 ^= state.w58;
        state.w58 = (state.w23 & ~state.w131);
        state.w58 ^= state.w131;
        state.w183 ^= state.w58;
        state.w183 = (state.w7 & state.w183);
        state.w183 = (state.w39 & ~state.w183);
        state.w183 ^= state.w81;
        // w32 is updated. The next three words all take w32 & ~w159, using the already updated
        // w159.
        state.w32 ^= state.w183;
        state.w183 = (state.w32 & ~state.w159);
        state.w81 = (state.w32 & ~state.w159);
        state.w58 = (state.w32 & ~state.w159);
        // (w159 | w32) ^ w32 reduces to w159 & ~w32.
        state.w131 = (state.w159 | state.w32);
        state.w131 ^= state.w32;
        state.w83 = (state.w159 | state.w32);
        state.w178 = (state.w23 & ~state.w61);

        state.w178 = (state.w139 ^ state.w178);
        state.w139 = (state.w178 ^ state.w15);
        state.w184 = (state.w139 ^ state.w184);
        state.w68 = (state.w184 ^ state.w68);
        // w50 is updated, and the statements below derive words from it and the updated w4.
        state.w50 = (state.w68 ^ state.w50);
        state.w68 = (state.w4 | state.w50);

        state.w184 = (state.w50 & state.w4);
        state.w139 = (state.w50 ^ state.w4);
        state.w181 = (state.w4 & ~state.w50);
        // w181 = w4 & ~w50, so w186 = w4 & w50, equal to w184 just above.
        state.w186 = (state.w4 & ~state.w181);
        state.w180 = (state.w50 & ~state.w4);
        // w180 = w50 & ~w4, so w66 = w4 | w50, the same as w68.
        state.w66 = (state.w4 | state.w180);

        state.w178 = (state.w15 | state.w178);
        state.w178 = (state.w162 ^ state.w178);
        state.w156 = (state.w178 ^ state.w156);
        state.w72 ^= state.w156;
        // w54 is updated only now, so all the w54 gates above used its incoming value.
        state.w54 ^= state.w72;
        state.w71 = (state.w56 | state.w71);

        state.w71 = (state.w0 ^ state.w71);
        state.w71 = (state.w71 & ~state.w36);
        state.w111 = (state.w56 | state.w111);
        state.w163 ^= state.w111;
        state.w163 = (state.w108 | state.w163);
        state.w163 ^= state.w99;
        // w117 is updated and drives the long group below with w134, w11, w161, w41 and w129.
        state.w117 ^= state.w163;

        state.w163 = (state.w117 & ~state.w134);
        state.w99 = (state.w163 & ~state.w11);
        state.w99 ^= state.w117;
        state.w111 = (state.w161 | state.w99);
        state.w111 ^= state.w117;
        state.w111 = (state.w41 | state.w111);
        state.w56 = (state.w163 & ~state.w161);

        state.w0 = (state.w163 & ~state.w161);
        state.w158 = (state.w117 & ~state.w158);
        state.w158 ^= state.w1;
        // w129 here is the value updated earlier from w57.
        state.w1 = (state.w129 & state.w158);
        state.w72 = (state.w117 | state.w67);
        state.w72 = (state.w72 & ~state.w129);

        state.w72 ^= state.w158;
        state.w158 = (state.w134 & ~state.w117);
        state.w156 = (state.w158 & ~state.w11);
        state.w178 = (state.w156 & ~state.w161);
        state.w156 = (state.w161 | state.w156);
        state.w130 |= state.w117;

        state.w130 ^= state.w64;
        state.w1 ^= state.w130;
        state.w130 = (state.w134 | state.w117);
        state.w162 = (state.w11 | state.w130);
        state.w127 = (state.w161 | state.w130);

        state.w127 ^= state.w130;
        state.w52 = (state.w130 & ~state.w11);
        state.w52 ^= state.w134;
        state.w0 ^= state.w52;
        state.w0 = (state.w41 | state.w0);
        state.w52 = (state.w130 & ~state.w11);
        state.w147 = (state.w130 & ~state.w11);

        state.w94 = (state.w130 & ~state.w117);
        state.w166 = (state.w11 | state.w94);
        state.w166 ^= state.w163;
        state.w17 = (state.w130 & ~state.w11);
        state.w17 = (state.w161 | state.w17);
        state.w168 = (state.w117 & state.w168);

        state.w168 = (state.w129 & ~state.w168);
        state.w57 = (state.w134 & state.w117);
        state.w185 = (state.w57 & ~state.w11);
        state.w185 ^= state.w117;
        state.w48 = (state.w161 | state.w185);
        state.w185 = (state.w185 & state.w161);

        state.w185 ^= state.w117;
        state.w185 = (state.w41 | state.w185);
        state.w96 = (state.w117 & ~state.w57);
        state.w137 = (state.w11 | state.w96);
        state.w137 ^= state.w130;
        state.w156 ^= state.w137;
        state.w111 ^= state.w156;

        state.w147 ^= state.w96;
        state.w73 ^= state.w147;
        state.w73 = (state.w73 & ~state.w41);
        state.w73 ^= state.w127;
        state.w73 = (state.w112 & ~state.w73);
        state.w178 ^= state.w57;
        state.w127 = (state.w57 & ~state.w11);
        state.w127 ^= state.w158;

        state.w158 = (state.w11 | state.w117);
        state.w158 ^= state.w130;
        state.w158 = (state.w161 & ~state.w158);
        state.w158 ^= state.w117;
        state.w158 = (state.w158 & ~state.w41);
        state.w6 = (state.w6 & ~state.w117);
        state.w74 = (state.w117 & state.w74);
        state.w74 ^= state.w98;
        state.w74 = (state.w129 & state.w74);
        state.w74 ^= state.w176;
        state.w74 = (state.w161 | state.w74);

        state.w74 ^= state.w1;
        // w42 changes here, and later reads of w42 use this value.
        state.w42 ^= state.w74;
        state.w74 = (state.w42 & ~state.w186);
        state.w74 ^= state.w50;
        state.w74 = (state.w124 | state.w74);
        state.w1 = (state.w42 & ~state.w180);

        state.w176 = (state.w134 ^ state.w117);
        state.w98 = (state.w176 & ~state.w11);
        state.w98 ^= state.w57;
        state.w48 = (state.w98 ^ state.w48);
        state.w185 ^= state.w48;
        state.w162 ^= state.w176;
        state.w17 ^= state.w162;
        state.w0 ^= state.w17;
        state.w73 ^= state.w0;
        // w14 is updated and combined with the w187/w22 words built earlier.
        state.w14 ^= state.w73;

        state.w73 = (state.w14 & state.w187);
        // (w14 & w187) ^ w187 equals w187 & ~w14. w17 below uses the same AND but XORs in w22.
        state.w73 ^= state.w187;
        state.w0 = (state.w78 ^ state.w14);
        state.w17 = (state.w14 & state.w187);
        state.w17 ^= state.w22;
        state.w162 = (state.w14 & state.w141);
        state.w48 = (state.w14 & ~state.w187);
        state.w48 ^= state.w187;
        state.w98 = (state.w14 & state.w22);
        state.w98 ^= state.w141;
        state.w57 = (state.w14 & state.w182);
        state.w57 ^= state.w3;

        state.w3 = (state.w14 & state.w3);
        state.w3 ^= state.w104;
        state.w130 = (state.w14 & ~state.w27);
        state.w130 ^= state.w141;
        state.w147 = (state.w14 & ~state.w187);
        state.w147 ^= state.w22;
        state.w96 = (state.w14 & ~state.w187);
        state.w96 ^= state.w182;
        state.w156 = (state.w14 & state.w27);
        state.w156 ^= state.w27;
        state.w137 = (state.w14 & ~state.w78);
        state.w137 ^= state.w104;
        state.w104 = (state.w14 & state.w187);
        state.w104 ^= state.w182;
        state.w182 = (state.w176 & ~state.w11);
        state.w182 ^= state.w163;
        state.w56 ^= state.w182;

        state.w56 = (state.w56 & ~state.w41);
        state.w56 = (state.w112 & ~state.w56);
        state.w182 = (state.w161 | state.w176);
        state.w182 ^= state.w99;
        state.w182 = (state.w182 & ~state.w41);
        state.w182 ^= state.w178;
        state.w182 = (state.w112 & state.w182);
        state.w182 ^= state.w111;
        state.w105 ^= state.w182;
        state.w52 = (state.w176 ^ state.w52);
        state.w52 = (state.w161 | state.w52);
        state.w52 ^= state.w166;
        state.w158 ^= state.w52;
        state.w56 ^= state.w158;

        // w36 is updated only after all of its gate uses above.
        state.w36 ^= state.w56;
        state.w172 = (state.w172 & ~state.w117);
        state.w93 = (state.w117 & state.w93);
        state.w93 = (state.w129 & state.w93);
        state.w119 = (state.w117 & ~state.w119);
        state.w119 ^= state.w177;
        state.w119 = (state.w129 & state.w119);
        state.w119 ^= state.w6;
        state.w119 = (state.w161 | state.w119);
        state.w173 = (state.w117 & state.w173);
        state.w173 = (state.w97 ^ state.w173);
        state.w173 = (state.w129 & state.w173);
        state.w173 ^= state.w172;
        state.w173 = (state.w161 | state.w173);
        state.w173 ^= state.w72;
        // w38 gets its second update here, after its last use as the driving operand.
        state.w38 ^= state.w173;
        state.w173 = (state.w161 | state.w117);
        state.w173 = (state.w127 ^ state.w173);
        state.w173 = (state.w41 | state.w173);
        state.w174 = (state.w117 & ~state.w174);
        state.w174 ^= state.w60;
        state.w60 = (state.w11 | state.w117);
        state.w60 = (state.w161 | state.w60);
        state.w60 ^= state.w94;
        state.w173 ^= state.w60;
        state.w173 = (state.w112 & ~state.w173);
        state.w173 ^= state.w185;
        // w76 is updated, and all the w76 gates above used its incoming value.
        state.w76 ^= state.w173;
        state.w173 = (state.w32 | state.w76);
        state.w185 = (state.w159 | state.w173);
        state.w173 = (state.w159 | state.w173);
        state.w173 ^= state.w76;
        state.w60 = (state.w76 ^ state.w32);
        state.w94 = (state.w159 | state.w60);
        state.w127 = (state.w60 & ~state.w159);
        state.w72 = (state.w60 ^ state.w159);
        state.w172 = (state.w32 & ~state.w76);
        state.w97 = (state.w32 & ~state.w172);
        state.w97 = (state.w159 | state.w97);
        state.w97 ^= state.w172;
        state.w183 ^= state.w172;
        state.w127 ^= state.w172;
        state.w6 = (state.w76 & state.w32);
        state.w6 ^= state.w159;
        state.w177 = (state.w76 & ~state.w32);
        state.w56 = (state.w32 | state.w177);
        state.w94 = (state.w56 ^ state.w94);
        state.w56 = (state.w56 & ~state.w159);
        state.w56 = (state.w76 ^ state.w56);
        state.w158 = (state.w159 | state.w177);
        state.w158 ^= state.w60;
        state.w60 = (state.w177 & ~state.w159);
        state.w58 ^= state.w177;
        state.w171 = (state.w117 & ~state.w171);
        state.w171 ^= state.w154;
        state.w171 = (state.w129 & ~state.w171);
        state.w171 ^= state.w174;
        state.w119 ^= state.w171;
        // w24 is updated here; its incoming value was read only once, in the first statements.
        state.w24 ^= state.w119;
        state.w173 = (state.w173 & ~state.w24);
        state.w173 ^= state.w72;
        state.w119 = (state.w131 & state.w24);
        state.w119 ^= state.w83;
        state.w119 = (state.w86 & ~state.w119);
        state.w56 = (state.w24 | state.w56);
        state.w81 = (state.w24 & ~state.w81);
        state.w81 ^= state.w94;
        state.w131 = (state.w131 & state.w24);
        state.w131 ^= state.w185;
        state.w119 ^= state.w131;
        state.w131 = (state.w172 & ~state.w24);
        state.w131 ^= state.w172;
        state.w131 = (state.w86 & ~state.w131);
        state.w131 ^= state.w81;
        state.w158 = (state.w24 & ~state.w158);
        state.w158 ^= state.w72;
        state.w83 = (state.w24 & ~state.w83);
        state.w83 ^= state.w127;
        state.w83 = (state.w86 & ~state.w83);
        state.w83 ^= state.w56;
        state.w172 = (state.w24 & ~state.w172);
        state.w172 ^= state.w76;
        state.w172 = (state.w86 & ~state.w172);
        state.w172 ^= state.w173;
        state.w97 ^= state.w24;
        state.w173 = (state.w24 & ~state.w6);
        state.w173 ^= state.w76;
        state.w173 = (state.w173 & state.w86);
        state.w173 ^= state.w97;

        state.w6 = (state.w24 | state.w6);

        state.w6 ^= state.w72;
        state.w6 = (state.w86 & ~state.w6);
        state.w72 = (state.w32 | state.w24);
        state.w58 = (state.w58 & state.w24);
        state.w58 ^= state.w183;

        state.w58 = (state.w86 & ~state.w58);
        state.w58 ^= state.w158;
        state.w158 = (state.w24 & ~state.w32);
        state.w60 = (state.w60 & state.w24);
        state.w60 ^= state.w32;
        state.w6 ^= state.w60;
        state.w60 = (state.w24 & ~state.w32);
        state.w175 = (state.w117 & state.w175);
        state.w175 ^= state.w136;
        state.w93 ^= state.w175;
        state.w93 = (state.w93 & ~state.w161);
        state.w64 = (state.w117 & ~state.w64);
        state.w64 ^= state.w167;
        state.w168 ^= state.w64;
        state.w93 ^= state.w168;
        // w44 here is the value updated earlier from w102.
        state.w93 ^= state.w44;
        // w122 is overwritten only after its last use as a gate.
        state.w122 = (state.w44 & ~state.w122);

        state.w122 ^= state.w102;
        state.w114 ^= state.w122;
        state.w71 ^= state.w114;
        state.w95 ^= state.w71;
        // w115 is updated and drives the next group with w9, w134, w63, w89 and w112.
        state.w115 ^= state.w95;
        state.w95 = (state.w9 & ~state.w115);

        state.w71 = (state.w134 & state.w95);
        state.w114 = (state.w115 & state.w9);
        state.w102 = (state.w134 & state.w114);
        state.w102 ^= state.w95;
        state.w102 = (state.w63 | state.w102);
        // w95 becomes (w134 & ~(w9 | w115)) & w63 and is then XORed with w100, which still holds
        // w9 ^ w134.
        state.w95 = (state.w9 | state.w115);

        state.w95 = (state.w134 & ~state.w95);
        state.w95 = (state.w95 & state.w63);
        state.w95 ^= state.w100;
        state.w100 = (state.w115 & ~state.w9);
        state.w44 = (state.w134 & state.w100);
        state.w44 ^= state.w100;
        state.w44 = (state.w44 & state.w63);
        state.w71 ^= state.w100;

        state.w168 = (state.w63 | state.w71);
        state.w71 = (state.w71 & state.w63);
        state.w100 = (state.w9 | state.w100);
        state.w64 = (state.w134 & state.w100);
        state.w64 ^= state.w114;
        state.w71 ^= state.w64;
        state.w100 ^= state.w134;
        state.w100 = (state.w63 & state.w100);

        state.w100 ^= state.w142;
        state.w100 = (state.w89 & ~state.w100);
        state.w142 = (state.w115 & ~state.w63);
        state.w142 ^= state.w148;
        state.w142 = (state.w89 & ~state.w142);

        state.w142 ^= state.w71;
        state.w142 = (state.w142 & ~state.w112);
        state.w71 = (state.w115 ^ state.w9);
        state.w144 ^= state.w71;
        state.w144 = (state.w89 & state.w144);
        state.w144 ^= state.w95;
        state.w95 = (state.w134 & ~state.w71);

        state.w95 ^= state.w9;
        state.w148 = (state.w63 | state.w95);
        state.w95 = (state.w63 | state.w95);
        state.w64 = (state.w134 & ~state.w71);
        state.w64 ^= state.w115;
        state.w95 ^= state.w64;
        state.w95 = (state.w89 & ~state.w95);

        state.w95 ^= state.w168;
        state.w95 = (state.w95 & ~state.w112);
        state.w168 = (state.w134 & ~state.w71);
        state.w168 = (state.w63 | state.w168);
        state.w114 = (state.w134 & ~state.w115);
        state.w114 ^= state.w71;
        state.w114 ^= state.w63;
        state.w138 ^= state.w115;

        state.w102 ^= state.w138;
        state.w19 ^= state.w102;
        state.w95 ^= state.w19;
        // w30 is updated, and the next statement masks w17 with the new value.
        state.w30 ^= state.w95;
        state.w17 = (state.w17 & ~state.w30);
        state.w95 = (state.w89 & state.w138);

        state.w95 = (state.w114 ^ state.w95);
        state.w142 ^= state.w95;
        // w40 is updated and combined with w24 and w32.
        state.w40 ^= state.w142;
        state.w142 = (state.w40 ^ state.w24);
        state.w95 = (state.w32 | state.w40);
        state.w95 ^= state.w142;
        state.w114 = (state.w40 & ~state.w24);
        state.w19 = (state.w114 & ~state.w32);
        state.w102 = (state.w114 & ~state.w32);
        state.w167 = (state.w24 | state.w114);
        state.w175 = (state.w167 & ~state.w32);
        state.w136 = (state.w167 & ~state.w32);
        state.w136 ^= state.w24;
        state.w60 ^= state.w114;
        state.w183 = (state.w114 & ~state.w32);
        state.w183 ^= state.w24;
        state.w97 = (state.w40 | state.w24);
        state.w72 ^= state.w97;
        state.w97 = (state.w40 & ~state.w32);
        state.w56 = (state.w24 & ~state.w40);
        state.w102 ^= state.w56;
        state.w127 = (state.w24 & ~state.w56);
        state.w175 ^= state.w127;
        state.w81 = (state.w32 | state.w127);
        state.w81 ^= state.w56;
        state.w185 = (state.w56 & ~state.w32);
        state.w185 ^= state.w167;
        state.w167 = (state.w56 ^ state.w32);
        state.w94 = (state.w40 & ~state.w32);
        state.w94 ^= state.w40;
        state.w171 = (state.w40 & state.w24);
        state.w171 = (state.w171 & ~state.w32);
        state.w171 ^= state.w127;
        state.w148 ^= state.w138;
        state.w148 = (state.w89 & state.w148);
        state.w168 ^= state.w138;
        state.w148 ^= state.w168;
        state.w148 = (state.w148 | state.w112);
        state.w148 ^= state.w144;
        // w12 accumulates w148, and w148 is then rebuilt.
        state.w12 ^= state.w148;
        state.w148 = (state.w134 & state.w115);
        state.w148 ^= state.w71;
        state.w71 = (state.w63 & state.w148);
        state.w71 ^= state.w138;
        state.w100 ^= state.w71;
        state.w148 = (state.w63 & ~state.w148);
        state.w148 ^= state.w64;
        state.w148 = (state.w89 & state.w148);
        state.w148 ^= state.w44;

        state.w148 = (state.w112 | state.w148);
        state.w148 ^= state.w100;
        // w26 is updated, and the final group combines it with w4, w42, w180, w181 and w186.
        state.w26 ^= state.w148;
        state.w148 = (state.w26 & state.w4);
        // (w26 & w4) ^ w4 equals w4 & ~w26.
        state.w148 ^= state.w4;
        state.w148 = (state.w42 & ~state.w148);
        state.w100 = (state.w26 & state.w180);
        state.w100 ^= state.w4;
        state.w44 = (state.w42 & ~state.w100);
        state.w100 = (state.w42 & ~state.w100);

        state.w64 = (state.w4 ^ state.w26);
        state.w64 = (state.w42 & ~state.w64);
        state.w71 = (state.w26 & state.w139);
        state.w71 ^= state.w139;
        state.w138 = (state.w42 & ~state.w26);
        state.w144 = (state.w26 & state.w4);
        state.w144 ^= state.w186;

        state.w144 = (state.w42 & ~state.w144);
        state.w168 = (state.w26 & ~state.w180);
        state.w168 ^= state.w181;
        state.w138 = (state.w168 ^ state.w138);
        state.w148 ^= state.w168;
        state.w148 = (state.w148 & ~state.w124);
        state.w168 = (state.w26 & ~state.w4);
        state.w168 ^= state.w181;
        state.w168 = (state.w42 & state.w168);
        state.w127 = (state.w26 & state.w181);
        state.w127 ^= state.w181;
        state.w174 = (state.w26 & ~state.w181);
        state.w174 ^= state.w50;

        state.w64 = (state.w174 ^ state.w64);
        state.w64 = (state.w64 & ~state.w124);
        state.w68 = (state.w26 & ~state.w68);
        state.w68 = (state.w68 & ~state.w42);
        state.w68 = (state.w124 | state.w68);

        state.w68 = (state.w138 ^ state.w68);
        state.w138 = (state.w26 & state.w50);
        state.w138 ^= state.w186;
        state.w138 = (state.w42 & ~state.w138);
        state.w174 = (state.w26 & state.w4);

        state.w174 = (state.w42 & ~state.w174);
        state.w174 = (state.w71 ^ state.w174);
        state.w174 = (state.w174 & ~state.w124);
        state.w177 = (state.w26 & ~state.w181);
        state.w177 = (state.w4 ^ state.w177);
        // w1 still holds w42 & ~w180 from just after w42's second update. It gets w4 ^ (w26 &
        // ~w181) here and then closes the step by being XORed into w74.
        state.w1 = (state.w177 ^ state.w1);
        state.w74 = (state.w1 ^ state.w74);
    }

}
