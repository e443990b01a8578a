/*
 * Evaluates a fixed, branch-free network of AND, OR, XOR and NOT over many word fields of a
 * BitsliceState. It reads and overwrites those fields in place, so results stay in the state
 * object rather than being returned. The constructor keeps the state reference it is handed, and
 * each transformBlock call runs one pass; the next pass reads what the previous one wrote, so
 * calls on one state must not overlap. Only bitwise operators appear, so each bit position is
 * evaluated on its own, as one copy of the same circuit per bit lane. Fields serve both as words
 * that results are XORed into and as reused scratch, so statement order matters throughout.
 */
package unnamed;

/**
 * Keeps no working values of its own; every intermediate lives in the state object, so two
 * instances built over one state act on the same words.
 */
final class BlockTransform2 implements BlockTransform {
   /**
    * Fixed at construction and never reassigned; the object it refers to is mutated on every pass,
    * so whoever holds the same state sees the new values at once.
    */
   private final BitsliceState engine;

   /**
    * Stores the argument without copying or checking it; a null state is accepted here and would
    * raise NullPointerException at the first field access inside transformBlock.
    */
   BlockTransform2(BitsliceState state) {
      this.engine = state;
   }

   // One pass of the bitsliced gate network over the shared state words; the byte arrays are not read.
   @Override
   public final void transformBlock(byte[] input, byte[] output) {
      // The opening steps take w26 AND w66, XOR w139, OR w42, then AND NOT w124. Tracing four bit
      // lanes with w26=1100, w66=1010, w139=0001, w42=0100 and w124=0011 gives 1000, then 1001,
      // then 1101, then 1101 AND 1100 = 1100.
      this.engine.w1 = this.engine.w26 & this.engine.w66;
      this.engine.w1 = this.engine.w139 ^ this.engine.w1;
      this.engine.w1 = this.engine.w1 | this.engine.w42;
      // XOR with -1 flips every bit in two's complement, so x & (y ^ -1) means x AND NOT y, and a
      // bare x ^ -1 is the complement of x; the whole method uses this form in place of the ~
      // operator.
      this.engine.w1 = this.engine.w1 & (this.engine.w124 ^ -1);
      // Forms w26 AND NOT w4, XORs in w50 and folds the result into w144, which the running value
      // then absorbs; that later step must read w144 after this fold, so the two stay in this
      // order.
      this.engine.w177 = this.engine.w26 & (this.engine.w4 ^ -1);
      this.engine.w177 = this.engine.w50 ^ this.engine.w177;
      this.engine.w144 = this.engine.w177 ^ this.engine.w144;
      this.engine.w1 = this.engine.w144 ^ this.engine.w1;
      // Reads the incoming w181 before replacing it, then chains folds: w181 into w138 and the new
      // w138 into w174. Only after w174 has absorbed it is w138 free to be reused as scratch on
      // the next lines.
      this.engine.w181 = this.engine.w26 & (this.engine.w181 ^ -1);
      this.engine.w181 = this.engine.w184 ^ this.engine.w181;
      this.engine.w138 = this.engine.w181 ^ this.engine.w138;
      this.engine.w174 = this.engine.w138 ^ this.engine.w174;
      // The same masked term w26 AND NOT w4, this time XORed with w66 and folded into w100 and
      // then w148; w100 is then overwritten with a new term, its earlier value already carried by
      // w148.
      this.engine.w138 = this.engine.w26 & (this.engine.w4 ^ -1);
      this.engine.w138 = this.engine.w66 ^ this.engine.w138;
      this.engine.w100 = this.engine.w138 ^ this.engine.w100;
      this.engine.w148 = this.engine.w100 ^ this.engine.w148;
      this.engine.w100 = this.engine.w26 & (this.engine.w50 ^ -1);
      this.engine.w44 = this.engine.w100 ^ this.engine.w44;
      this.engine.w64 = this.engine.w44 ^ this.engine.w64;
      // w139 is masked by w26, passed through w180 into w168, then narrowed by w42 and XORed with
      // w71; that last w139 is left untouched until the w34 selection further down reads it.
      this.engine.w139 = this.engine.w26 & this.engine.w139;
      this.engine.w139 = this.engine.w180 ^ this.engine.w139;
      this.engine.w168 = this.engine.w139 ^ this.engine.w168;
      this.engine.w139 = this.engine.w42 & this.engine.w139;
      this.engine.w139 = this.engine.w71 ^ this.engine.w139;
      // w186 first absorbs w26, is then kept inverted only where w42 is set, XORed with w127, ORed
      // with w124 and XORed with w168. Example lanes: w186=0110 and w26=0011 give 0101; with
      // w42=1111 the masked step gives 1010.
      this.engine.w186 = this.engine.w186 ^ this.engine.w26;
      this.engine.w186 = this.engine.w42 & (this.engine.w186 ^ -1);
      this.engine.w186 = this.engine.w127 ^ this.engine.w186;
      this.engine.w186 = this.engine.w124 | this.engine.w186;
      this.engine.w186 = this.engine.w168 ^ this.engine.w186;
      // A running XOR chain: after these four steps w5 equals its old value XORed with the
      // incoming w82, w101, w128 and w122, and each field on the way keeps its partial sum. With
      // w122=0001, w82=0100 and w128, w101 zero, w5 flips at bits 0 and 2.
      this.engine.w128 = this.engine.w122 ^ this.engine.w128;
      this.engine.w101 = this.engine.w128 ^ this.engine.w101;
      this.engine.w82 = this.engine.w101 ^ this.engine.w82;
      this.engine.w5 = this.engine.w82 ^ this.engine.w5;
      // From the new w5, w21 and w37 a family of two- and three-input gates is formed; several
      // fields are reused here as scratch, so each name means its latest assignment.
      this.engine.w82 = this.engine.w21 | this.engine.w5;
      this.engine.w101 = this.engine.w37 | this.engine.w82;
      // w82 currently holds w21 OR w5, so masking by NOT w21 leaves w5 AND NOT w21; w82 itself is
      // masked on the next line only after this read.
      this.engine.w128 = this.engine.w82 & (this.engine.w21 ^ -1);
      this.engine.w82 = this.engine.w82 & (this.engine.w37 ^ -1);
      this.engine.w82 = this.engine.w5 ^ this.engine.w82;
      this.engine.w122 = this.engine.w5 & this.engine.w21;
      this.engine.w168 = this.engine.w37 | this.engine.w122;
      this.engine.w168 = this.engine.w128 ^ this.engine.w168;
      this.engine.w165 = this.engine.w168 ^ this.engine.w165;
      // w37 OR w122 XORed with w122 reduces to w37 AND NOT w122: lanes with w37=1100 and w122=1010
      // give 1110, then 0100.
      this.engine.w128 = this.engine.w37 | this.engine.w122;
      this.engine.w128 = this.engine.w122 ^ this.engine.w128;
      this.engine.w127 = this.engine.w122 & (this.engine.w37 ^ -1);
      this.engine.w71 = this.engine.w37 | this.engine.w122;
      this.engine.w71 = this.engine.w29 & this.engine.w71;
      // These two steps give w122 XOR (w122 AND NOT w37), which equals w122 AND w37; the third
      // step keeps the lanes of w29 where that product is zero.
      this.engine.w180 = this.engine.w122 & (this.engine.w37 ^ -1);
      this.engine.w180 = this.engine.w122 ^ this.engine.w180;
      this.engine.w180 = this.engine.w29 & (this.engine.w180 ^ -1);
      // w122 is rebound to w154 AND NOT w5; its previous value, w5 AND w21, has no reads left
      // after the lines above.
      this.engine.w122 = this.engine.w154 & (this.engine.w5 ^ -1);
      this.engine.w49 = this.engine.w122 ^ this.engine.w49;
      this.engine.w49 = this.engine.w121 | this.engine.w49;
      // w33 AND NOT w122, XORed with w122, equals w33 OR w122; the result is then cleared in lanes
      // where w121 is set. Example: w33=1100 and w122=0110 give 1000, then 1110.
      this.engine.w44 = this.engine.w33 & (this.engine.w122 ^ -1);
      this.engine.w44 = this.engine.w122 ^ this.engine.w44;
      this.engine.w44 = this.engine.w44 & (this.engine.w121 ^ -1);
      // w100 takes w5 XOR (w33 AND NOT w122) and is folded into w49, then is reset to the bare
      // term, which stays in w100 until it absorbs w91 further down.
      this.engine.w100 = this.engine.w33 & (this.engine.w122 ^ -1);
      this.engine.w100 = this.engine.w5 ^ this.engine.w100;
      this.engine.w49 = this.engine.w100 ^ this.engine.w49;
      this.engine.w100 = this.engine.w33 & (this.engine.w122 ^ -1);
      // w5 OR w122 feeds a copy masked by NOT w121, a fold into w28 and an XOR with w33 before
      // w138 is narrowed to w122 XOR (w33 AND (w5 OR w122)); those reads must precede the
      // narrowing.
      this.engine.w138 = this.engine.w5 | this.engine.w122;
      this.engine.w66 = this.engine.w138 & (this.engine.w121 ^ -1);
      this.engine.w28 = this.engine.w138 ^ this.engine.w28;
      this.engine.w181 = this.engine.w138 ^ this.engine.w33;
      this.engine.w138 = this.engine.w33 & this.engine.w138;
      this.engine.w138 = this.engine.w122 ^ this.engine.w138;
      this.engine.w184 = this.engine.w138 & (this.engine.w121 ^ -1);
      // w144 = w33 AND NOT w5; w177 then becomes w51 OR (w181 XOR (w121 OR w144)), with w181 still
      // holding the XOR with w33 formed above.
      this.engine.w144 = this.engine.w33 & (this.engine.w5 ^ -1);
      this.engine.w177 = this.engine.w121 | this.engine.w144;
      this.engine.w177 = this.engine.w181 ^ this.engine.w177;
      this.engine.w177 = this.engine.w51 | this.engine.w177;
      // w181 is rebound to w5 XOR w21 and becomes the base of the w29 and w84 gated terms below;
      // w181 AND NOT w37 is formed twice because w52 is overwritten in between.
      this.engine.w181 = this.engine.w5 ^ this.engine.w21;
      this.engine.w52 = this.engine.w181 & (this.engine.w37 ^ -1);
      this.engine.w52 = this.engine.w5 ^ this.engine.w52;
      this.engine.w166 = this.engine.w29 & (this.engine.w181 ^ -1);
      this.engine.w166 = this.engine.w82 ^ this.engine.w166;
      this.engine.w166 = this.engine.w84 & (this.engine.w166 ^ -1);
      this.engine.w101 = this.engine.w181 ^ this.engine.w101;
      this.engine.w101 = this.engine.w29 & (this.engine.w101 ^ -1);
      this.engine.w101 = this.engine.w52 ^ this.engine.w101;
      this.engine.w52 = this.engine.w181 & (this.engine.w37 ^ -1);
      this.engine.w52 = this.engine.w21 ^ this.engine.w52;
      // w52 here is w21 XOR (w181 AND NOT w37); w82 reads it first, and w52 is reduced under w29
      // only afterwards.
      this.engine.w82 = this.engine.w29 & (this.engine.w52 ^ -1);
      this.engine.w82 = this.engine.w5 ^ this.engine.w82;
      this.engine.w82 = this.engine.w84 & this.engine.w82;
      // w165 absorbed w168 earlier in this pass, so this XOR sees that updated value.
      this.engine.w82 = this.engine.w165 ^ this.engine.w82;
      this.engine.w52 = this.engine.w29 & (this.engine.w52 ^ -1);
      this.engine.w52 = this.engine.w128 ^ this.engine.w52;
      this.engine.w52 = this.engine.w84 & (this.engine.w52 ^ -1);
      this.engine.w128 = this.engine.w29 & (this.engine.w181 ^ -1);
      this.engine.w128 = this.engine.w168 ^ this.engine.w128;
      this.engine.w128 = this.engine.w84 & this.engine.w128;
      this.engine.w128 = this.engine.w101 ^ this.engine.w128;
      // Both w121 variants come from the same w128: the OR into w101 must be taken before w128 is
      // narrowed to w128 AND w121 on the next line.
      this.engine.w101 = this.engine.w121 | this.engine.w128;
      this.engine.w128 = this.engine.w128 & this.engine.w121;
      this.engine.w127 = this.engine.w181 ^ this.engine.w127;
      this.engine.w180 = this.engine.w127 ^ this.engine.w180;
      this.engine.w166 = this.engine.w180 ^ this.engine.w166;
      // w166 is split into an OR and an AND with w121, each XORed with w82; the OR variant is
      // folded into w108, and the updated w108 is at once XORed with w93 into w180, so the fold
      // must run first.
      this.engine.w180 = this.engine.w121 | this.engine.w166;
      this.engine.w180 = this.engine.w82 ^ this.engine.w180;
      this.engine.w108 = this.engine.w180 ^ this.engine.w108;
      this.engine.w180 = this.engine.w93 ^ this.engine.w108;
      this.engine.w166 = this.engine.w121 & this.engine.w166;
      this.engine.w166 = this.engine.w82 ^ this.engine.w166;
      // w164 absorbs the AND variant and then drives the following block: each target is gated by
      // w164 or its complement, XORed with another word and folded into a field such as w41, w84
      // or w31.
      this.engine.w164 = this.engine.w166 ^ this.engine.w164;
      this.engine.w119 = this.engine.w164 & this.engine.w119;
      this.engine.w119 = this.engine.w131 ^ this.engine.w119;
      this.engine.w41 = this.engine.w119 ^ this.engine.w41;
      this.engine.w119 = this.engine.w164 ^ this.engine.w38;
      this.engine.w131 = this.engine.w38 & this.engine.w164;
      // w6 is read before being rebound: the fold into w84 uses w164 AND NOT the incoming w6, and
      // only then does w6 take w38 AND NOT w164, the same value also stored in w173.
      this.engine.w6 = this.engine.w164 & (this.engine.w6 ^ -1);
      this.engine.w6 = this.engine.w173 ^ this.engine.w6;
      this.engine.w84 = this.engine.w6 ^ this.engine.w84;
      this.engine.w6 = this.engine.w38 & (this.engine.w164 ^ -1);
      this.engine.w173 = this.engine.w38 & (this.engine.w164 ^ -1);
      this.engine.w58 = this.engine.w164 & (this.engine.w58 ^ -1);
      this.engine.w58 = this.engine.w172 ^ this.engine.w58;
      this.engine.w31 = this.engine.w58 ^ this.engine.w31;
      this.engine.w58 = this.engine.w38 & this.engine.w164;
      // w83 becomes ((w83 AND NOT w164) XOR w172) XOR w154, using the incoming w172 and w154,
      // neither of which has been rebound yet in this pass.
      this.engine.w83 = this.engine.w83 & (this.engine.w164 ^ -1);
      this.engine.w83 = this.engine.w172 ^ this.engine.w83;
      this.engine.w83 = this.engine.w83 ^ this.engine.w154;
      // Another XOR chain ending in w34: w71 absorbs w127, w52 absorbs w71, w101 absorbs w52 and
      // w34 absorbs w101, so w34 ends as its old value XORed with all four as they stood.
      this.engine.w71 = this.engine.w127 ^ this.engine.w71;
      this.engine.w52 = this.engine.w71 ^ this.engine.w52;
      this.engine.w101 = this.engine.w52 ^ this.engine.w101;
      this.engine.w34 = this.engine.w101 ^ this.engine.w34;
      // w34 acts as a per-lane selector: (w34 AND x) XOR y gives x XOR y where w34 is 1 and y
      // where it is 0. For w34=1100, w148=1010 and w68=0110 the result is 1000 XOR 0110 = 1110,
      // then folded into w161.
      this.engine.w148 = this.engine.w34 & this.engine.w148;
      this.engine.w148 = this.engine.w68 ^ this.engine.w148;
      this.engine.w161 = this.engine.w148 ^ this.engine.w161;
      this.engine.w174 = this.engine.w34 & this.engine.w174;
      this.engine.w174 = this.engine.w186 ^ this.engine.w174;
      this.engine.w7 = this.engine.w174 ^ this.engine.w7;
      // The AND NOT form selects the other way, keeping NOT w64 where w34 is 1; after w74 is XORed
      // in, the result folds into w47, which the next lines pair with w31.
      this.engine.w64 = this.engine.w34 & (this.engine.w64 ^ -1);
      this.engine.w64 = this.engine.w74 ^ this.engine.w64;
      this.engine.w47 = this.engine.w64 ^ this.engine.w47;
      // Four fields start from the same product w47 AND w31; each is later XORed with a different
      // term (w39, w167, w100 or w155), so they diverge before use.
      this.engine.w64 = this.engine.w47 & this.engine.w31;
      this.engine.w74 = this.engine.w47 & this.engine.w31;
      this.engine.w174 = this.engine.w47 & this.engine.w31;
      this.engine.w186 = this.engine.w47 & this.engine.w31;
      // Uses the w139 value kept since the opening block; the selected result is XORed with the
      // early value still held in w1 and folded into w21, and w139 then becomes w84 OR the new
      // w21.
      this.engine.w139 = this.engine.w34 & (this.engine.w139 ^ -1);
      this.engine.w139 = this.engine.w1 ^ this.engine.w139;
      this.engine.w21 = this.engine.w139 ^ this.engine.w21;
      this.engine.w139 = this.engine.w84 | this.engine.w21;
      // w128 absorbs w52 and is folded into w149, which then serves as selector in the following
      // block while w2 masks or widens each result.
      this.engine.w128 = this.engine.w52 ^ this.engine.w128;
      this.engine.w149 = this.engine.w128 ^ this.engine.w149;
      // Several fields here are read in their incoming form and overwritten later in the same
      // block (w114, w171, w97, w19), so reordering these lines would change which value each read
      // sees.
      this.engine.w114 = this.engine.w114 & this.engine.w149;
      this.engine.w114 = this.engine.w171 ^ this.engine.w114;
      this.engine.w60 = this.engine.w60 & this.engine.w149;
      this.engine.w60 = this.engine.w97 ^ this.engine.w60;
      this.engine.w60 = this.engine.w60 & (this.engine.w2 ^ -1);
      this.engine.w60 = this.engine.w114 ^ this.engine.w60;
      // w114 is rebound to ((w149 AND NOT w81) XOR w175) OR w2; its previous role ended when it
      // was merged into w60 just above.
      this.engine.w114 = this.engine.w149 & (this.engine.w81 ^ -1);
      this.engine.w114 = this.engine.w175 ^ this.engine.w114;
      this.engine.w114 = this.engine.w114 | this.engine.w2;
      this.engine.w175 = this.engine.w149 & (this.engine.w142 ^ -1);
      this.engine.w175 = this.engine.w19 ^ this.engine.w175;
      this.engine.w175 = this.engine.w175 | this.engine.w2;
      this.engine.w94 = this.engine.w149 & (this.engine.w94 ^ -1);
      this.engine.w94 = this.engine.w142 ^ this.engine.w94;
      this.engine.w94 = this.engine.w2 & this.engine.w94;
      this.engine.w56 = this.engine.w56 & this.engine.w149;
      this.engine.w56 = this.engine.w40 ^ this.engine.w56;
      // w171 = w81 XOR (w149 OR w171), read from the incoming w171, and is then XORed into both
      // w114 and w94, giving two results that share this term.
      this.engine.w171 = this.engine.w149 | this.engine.w171;
      this.engine.w171 = this.engine.w81 ^ this.engine.w171;
      this.engine.w114 = this.engine.w171 ^ this.engine.w114;
      this.engine.w94 = this.engine.w171 ^ this.engine.w94;
      this.engine.w102 = this.engine.w102 ^ this.engine.w149;
      this.engine.w175 = this.engine.w102 ^ this.engine.w175;
      this.engine.w167 = this.engine.w149 & this.engine.w167;
      this.engine.w167 = this.engine.w97 ^ this.engine.w167;
      this.engine.w167 = this.engine.w167 | this.engine.w2;
      this.engine.w167 = this.engine.w56 ^ this.engine.w167;
      this.engine.w56 = this.engine.w19 & (this.engine.w149 ^ -1);
      this.engine.w56 = this.engine.w2 | this.engine.w56;
      this.engine.w97 = this.engine.w149 & (this.engine.w97 ^ -1);
      this.engine.w97 = this.engine.w95 ^ this.engine.w97;
      this.engine.w56 = this.engine.w97 ^ this.engine.w56;
      this.engine.w97 = this.engine.w149 & (this.engine.w24 ^ -1);
      this.engine.w97 = this.engine.w72 ^ this.engine.w97;
      this.engine.w97 = this.engine.w97 & (this.engine.w2 ^ -1);
      // w19 is flipped in lanes where w149 is set only now, after its incoming value was read
      // twice above.
      this.engine.w19 = this.engine.w19 ^ this.engine.w149;
      this.engine.w97 = this.engine.w19 ^ this.engine.w97;
      // Each w149 term is paired with an OR or AND NOT by w2 before merging, so lanes where w2 is
      // 1 are forced to 1 or 0 in that term: with w2=0011, x OR w2 sets the low two bits and x AND
      // NOT w2 clears them.
      this.engine.w136 = this.engine.w149 & (this.engine.w136 ^ -1);
      this.engine.w136 = this.engine.w158 ^ this.engine.w136;
      this.engine.w136 = this.engine.w2 | this.engine.w136;
      this.engine.w183 = this.engine.w149 & this.engine.w183;
      this.engine.w183 = this.engine.w185 ^ this.engine.w183;
      this.engine.w136 = this.engine.w183 ^ this.engine.w136;
      // w183 and w185 both begin as w33 AND NOT w5; w185 is further XORed with w122 (now w154 AND
      // NOT w5) and cleared where w121 is set.
      this.engine.w183 = this.engine.w33 & (this.engine.w5 ^ -1);
      this.engine.w185 = this.engine.w33 & (this.engine.w5 ^ -1);
      this.engine.w185 = this.engine.w122 ^ this.engine.w185;
      this.engine.w185 = this.engine.w185 & (this.engine.w121 ^ -1);
      // w158 = w154 OR w5 is used by three fields that all take w33 AND NOT w158 before diverging;
      // w158 is then rebound to w154 AND w5 once those reads are done.
      this.engine.w158 = this.engine.w154 | this.engine.w5;
      this.engine.w19 = this.engine.w33 & (this.engine.w158 ^ -1);
      this.engine.w72 = this.engine.w33 & (this.engine.w158 ^ -1);
      this.engine.w72 = this.engine.w122 ^ this.engine.w72;
      this.engine.w122 = this.engine.w33 & (this.engine.w158 ^ -1);
      // w158 XOR (w33 AND NOT w158) equals w158 OR w33.
      this.engine.w122 = this.engine.w158 ^ this.engine.w122;
      this.engine.w158 = this.engine.w154 & this.engine.w5;
      // w95 is w5 AND NOT w154, the lanes where only w5 is set.
      this.engine.w95 = this.engine.w5 & (this.engine.w154 ^ -1);
      this.engine.w185 = this.engine.w95 ^ this.engine.w185;
      this.engine.w185 = this.engine.w51 | this.engine.w185;
      this.engine.w185 = this.engine.w49 ^ this.engine.w185;
      // w95 XOR (w33 AND NOT w95) equals w95 OR w33; the result is kept inverted only where w121
      // is set, XORed with w144 (still w33 AND NOT w5) and ORed with w51.
      this.engine.w49 = this.engine.w33 & (this.engine.w95 ^ -1);
      this.engine.w49 = this.engine.w95 ^ this.engine.w49;
      this.engine.w49 = this.engine.w121 & (this.engine.w49 ^ -1);
      this.engine.w49 = this.engine.w144 ^ this.engine.w49;
      this.engine.w49 = this.engine.w51 | this.engine.w49;
      // w5 AND NOT w95 reduces to w5 AND w154, the value just stored in w158: for w5=1100 and
      // w154=1010, w95 is 0100 and the result is 1000.
      this.engine.w144 = this.engine.w5 & (this.engine.w95 ^ -1);
      this.engine.w102 = this.engine.w121 | this.engine.w144;
      this.engine.w91 = this.engine.w144 ^ this.engine.w91;
      this.engine.w177 = this.engine.w91 ^ this.engine.w177;
      // w95 XOR (w33 AND w95) equals w95 AND NOT w33; this value is both ANDed and ORed with w121
      // below, giving separate terms for w171 and w144.
      this.engine.w91 = this.engine.w33 & this.engine.w95;
      this.engine.w91 = this.engine.w95 ^ this.engine.w91;
      this.engine.w171 = this.engine.w91 & this.engine.w121;
      this.engine.w171 = this.engine.w144 ^ this.engine.w171;
      this.engine.w171 = this.engine.w51 | this.engine.w171;
      this.engine.w66 = this.engine.w91 ^ this.engine.w66;
      this.engine.w66 = this.engine.w51 | this.engine.w66;
      this.engine.w144 = this.engine.w121 | this.engine.w91;
      this.engine.w144 = this.engine.w138 ^ this.engine.w144;
      this.engine.w171 = this.engine.w144 ^ this.engine.w171;
      this.engine.w102 = this.engine.w91 ^ this.engine.w102;
      this.engine.w102 = this.engine.w102 & (this.engine.w51 ^ -1);
      // w91 is rebound to w154 XOR w5 and kept for the rest of the pass: the w19, w183, w44 and
      // w166 folds read it, and the last statement narrows it.
      this.engine.w91 = this.engine.w154 ^ this.engine.w5;
      this.engine.w100 = this.engine.w91 ^ this.engine.w100;
      this.engine.w100 = this.engine.w100 & (this.engine.w121 ^ -1);
      this.engine.w100 = this.engine.w122 ^ this.engine.w100;
      this.engine.w102 = this.engine.w100 ^ this.engine.w102;
      // w123 gates the w102 sum: lanes where w123 is 1 keep NOT w102, others give zero, and w171
      // is XORed on top before the fold into w135.
      this.engine.w102 = this.engine.w123 & (this.engine.w102 ^ -1);
      this.engine.w102 = this.engine.w171 ^ this.engine.w102;
      this.engine.w135 = this.engine.w102 ^ this.engine.w135;
      // w135 becomes the selector for a dense block mixing it with w10, w26, w34 and w105; several
      // fields are rebuilt from the same subterms because earlier copies are overwritten in
      // between.
      this.engine.w102 = this.engine.w26 & this.engine.w135;
      this.engine.w102 = this.engine.w102 & (this.engine.w34 ^ -1);
      this.engine.w102 = this.engine.w105 | this.engine.w102;
      // w171 = w10 XOR w135 and w144 = w10 AND NOT w135 are the two base terms most of this
      // block's results are built from.
      this.engine.w171 = this.engine.w10 ^ this.engine.w135;
      this.engine.w100 = this.engine.w26 & this.engine.w171;
      this.engine.w122 = this.engine.w171 ^ this.engine.w26;
      this.engine.w144 = this.engine.w10 & (this.engine.w135 ^ -1);
      // w26 AND w144 is built once for w138 and again for w142, and w34 AND NOT w142 is likewise
      // stored in both w128 and w52 before each is XORed with a different word.
      this.engine.w138 = this.engine.w26 & this.engine.w144;
      this.engine.w138 = this.engine.w10 ^ this.engine.w138;
      this.engine.w81 = this.engine.w138 | this.engine.w34;
      this.engine.w81 = this.engine.w10 ^ this.engine.w81;
      this.engine.w81 = this.engine.w105 | this.engine.w81;
      this.engine.w142 = this.engine.w26 & this.engine.w144;
      this.engine.w128 = this.engine.w34 & (this.engine.w142 ^ -1);
      this.engine.w128 = this.engine.w10 ^ this.engine.w128;
      this.engine.w52 = this.engine.w34 & (this.engine.w142 ^ -1);
      this.engine.w52 = this.engine.w171 ^ this.engine.w52;
      this.engine.w142 = this.engine.w34 & this.engine.w142;
      this.engine.w142 = this.engine.w26 ^ this.engine.w142;
      this.engine.w142 = this.engine.w142 & (this.engine.w105 ^ -1);
      this.engine.w142 = this.engine.w52 ^ this.engine.w142;
      this.engine.w52 = this.engine.w26 & (this.engine.w144 ^ -1);
      this.engine.w52 = this.engine.w135 ^ this.engine.w52;
      // w135 XOR (w26 AND NOT w135) equals w135 OR w26; w148 reads it before w1 is narrowed by NOT
      // w34.
      this.engine.w1 = this.engine.w26 & (this.engine.w135 ^ -1);
      this.engine.w1 = this.engine.w135 ^ this.engine.w1;
      this.engine.w148 = this.engine.w1 & (this.engine.w34 ^ -1);
      this.engine.w148 = this.engine.w26 ^ this.engine.w148;
      this.engine.w148 = this.engine.w105 | this.engine.w148;
      this.engine.w1 = this.engine.w1 & (this.engine.w34 ^ -1);
      this.engine.w175 = this.engine.w135 & (this.engine.w175 ^ -1);
      this.engine.w175 = this.engine.w94 ^ this.engine.w175;
      this.engine.w37 = this.engine.w175 ^ this.engine.w37;
      this.engine.w175 = this.engine.w7 ^ this.engine.w37;
      this.engine.w94 = this.engine.w7 & this.engine.w37;
      // w37 AND NOT (w7 AND w37) reduces to w37 AND NOT w7, so w68 and w101 hold equal values;
      // likewise (w7 OR w37) AND NOT w37 reduces to w7 AND NOT w37, so w127 and w172 are equal
      // too.
      this.engine.w68 = this.engine.w37 & (this.engine.w94 ^ -1);
      this.engine.w101 = this.engine.w37 & (this.engine.w7 ^ -1);
      this.engine.w71 = this.engine.w7 | this.engine.w37;
      this.engine.w127 = this.engine.w71 & (this.engine.w37 ^ -1);
      this.engine.w172 = this.engine.w7 & (this.engine.w37 ^ -1);
      // w135 gates the inverse of w167 before w114 is XORed in and the sum is folded into w89,
      // which later masks the w39 block.
      this.engine.w167 = this.engine.w135 & (this.engine.w167 ^ -1);
      this.engine.w167 = this.engine.w114 ^ this.engine.w167;
      this.engine.w89 = this.engine.w167 ^ this.engine.w89;
      // w135 AND w10 AND w26, XORed with w144, is kept only where w34 is set; w114 = w10 OR w135
      // then gives two more terms under w26 and w34.
      this.engine.w167 = this.engine.w135 & this.engine.w10;
      this.engine.w167 = this.engine.w26 & this.engine.w167;
      this.engine.w167 = this.engine.w144 ^ this.engine.w167;
      this.engine.w167 = this.engine.w34 & this.engine.w167;
      this.engine.w114 = this.engine.w10 | this.engine.w135;
      this.engine.w166 = this.engine.w26 & (this.engine.w114 ^ -1);
      this.engine.w166 = this.engine.w144 ^ this.engine.w166;
      this.engine.w166 = this.engine.w166 & (this.engine.w34 ^ -1);
      this.engine.w144 = this.engine.w114 ^ this.engine.w26;
      this.engine.w167 = this.engine.w144 ^ this.engine.w167;
      this.engine.w81 = this.engine.w167 ^ this.engine.w81;
      // w100 still holds w26 AND (w10 XOR w135) from the start of this block.
      this.engine.w100 = this.engine.w114 ^ this.engine.w100;
      this.engine.w100 = this.engine.w100 | this.engine.w34;
      this.engine.w100 = this.engine.w138 ^ this.engine.w100;
      // Folds a w135-selected term into w67; w60 is then reused as scratch for the w34 product
      // that the w56 path reads later.
      this.engine.w60 = this.engine.w135 & (this.engine.w60 ^ -1);
      this.engine.w60 = this.engine.w136 ^ this.engine.w60;
      this.engine.w67 = this.engine.w60 ^ this.engine.w67;
      this.engine.w60 = this.engine.w26 & (this.engine.w135 ^ -1);
      this.engine.w60 = this.engine.w34 & (this.engine.w60 ^ -1);
      // A single-field chain: each step reads the previous w136 and one more word, interleaving
      // XORs with gates by w34, w105 and w2, before the fold into w134.
      this.engine.w136 = this.engine.w26 & this.engine.w135;
      this.engine.w136 = this.engine.w171 ^ this.engine.w136;
      this.engine.w136 = this.engine.w136 | this.engine.w34;
      this.engine.w136 = this.engine.w10 ^ this.engine.w136;
      this.engine.w136 = this.engine.w136 & (this.engine.w105 ^ -1);
      this.engine.w136 = this.engine.w100 ^ this.engine.w136;
      this.engine.w136 = this.engine.w2 & (this.engine.w136 ^ -1);
      this.engine.w136 = this.engine.w81 ^ this.engine.w136;
      this.engine.w134 = this.engine.w136 ^ this.engine.w134;
      // w15 absorbs a w135-selected term; w97 is then rebound to w135 AND NOT w10.
      this.engine.w97 = this.engine.w135 & (this.engine.w97 ^ -1);
      this.engine.w97 = this.engine.w56 ^ this.engine.w97;
      this.engine.w15 = this.engine.w97 ^ this.engine.w15;
      this.engine.w97 = this.engine.w135 & (this.engine.w10 ^ -1);
      // w135 AND NOT (w135 AND NOT w10) reduces to w135 AND w10; that is kept inverted only where
      // w34 is set, ORed with w105, XORed with w128 and masked by w2.
      this.engine.w56 = this.engine.w135 & (this.engine.w97 ^ -1);
      this.engine.w56 = this.engine.w34 & (this.engine.w56 ^ -1);
      this.engine.w56 = this.engine.w105 | this.engine.w56;
      this.engine.w56 = this.engine.w128 ^ this.engine.w56;
      this.engine.w56 = this.engine.w2 & (this.engine.w56 ^ -1);
      // w1 absorbs w97 before it is ORed with w105, XORed with w166 and gated by w2; the combined
      // value is folded into w39.
      this.engine.w1 = this.engine.w97 ^ this.engine.w1;
      this.engine.w1 = this.engine.w105 | this.engine.w1;
      this.engine.w1 = this.engine.w166 ^ this.engine.w1;
      this.engine.w1 = this.engine.w2 & this.engine.w1;
      this.engine.w1 = this.engine.w142 ^ this.engine.w1;
      this.engine.w39 = this.engine.w1 ^ this.engine.w39;
      // w39 now combines with w31, w47, w7, w15 and w89 into a wide set of gates; w89 acts as the
      // mask, each term being ANDed, AND NOTed or ORed with it.
      this.engine.w1 = this.engine.w39 & this.engine.w31;
      this.engine.w142 = this.engine.w47 & this.engine.w1;
      this.engine.w142 = this.engine.w39 ^ this.engine.w142;
      this.engine.w142 = this.engine.w89 & (this.engine.w142 ^ -1);
      this.engine.w166 = this.engine.w47 & this.engine.w1;
      this.engine.w128 = this.engine.w47 & (this.engine.w39 ^ -1);
      this.engine.w128 = this.engine.w31 ^ this.engine.w128;
      this.engine.w128 = this.engine.w128 | this.engine.w89;
      this.engine.w136 = this.engine.w39 & this.engine.w7;
      // w7 AND NOT (w39 AND w7) reduces to w7 AND NOT w39, the same value later stored in w1.
      this.engine.w81 = this.engine.w7 & (this.engine.w136 ^ -1);
      this.engine.w186 = this.engine.w39 ^ this.engine.w186;
      this.engine.w100 = this.engine.w47 & (this.engine.w39 ^ -1);
      this.engine.w171 = this.engine.w39 & (this.engine.w7 ^ -1);
      // w167 = w31 XOR w39 is the base for several terms; w181 and w168 both take w47 AND w167
      // before diverging.
      this.engine.w167 = this.engine.w31 ^ this.engine.w39;
      this.engine.w144 = this.engine.w47 & (this.engine.w167 ^ -1);
      this.engine.w144 = this.engine.w31 ^ this.engine.w144;
      this.engine.w144 = this.engine.w89 & this.engine.w144;
      this.engine.w144 = this.engine.w39 ^ this.engine.w144;
      this.engine.w82 = this.engine.w47 & (this.engine.w167 ^ -1);
      this.engine.w82 = this.engine.w1 ^ this.engine.w82;
      this.engine.w82 = this.engine.w82 & (this.engine.w89 ^ -1);
      this.engine.w181 = this.engine.w47 & this.engine.w167;
      this.engine.w168 = this.engine.w47 & this.engine.w167;
      this.engine.w74 = this.engine.w167 ^ this.engine.w74;
      this.engine.w74 = this.engine.w74 & (this.engine.w89 ^ -1);
      this.engine.w165 = this.engine.w47 & (this.engine.w167 ^ -1);
      this.engine.w176 = this.engine.w39 & this.engine.w15;
      // w182 = w31 OR w39 is folded into w100 (then w47 AND NOT w39) before being narrowed to w47
      // AND NOT w182, so the fold must come first.
      this.engine.w182 = this.engine.w31 | this.engine.w39;
      this.engine.w100 = this.engine.w182 ^ this.engine.w100;
      this.engine.w111 = this.engine.w100 | this.engine.w89;
      this.engine.w111 = this.engine.w168 ^ this.engine.w111;
      this.engine.w142 = this.engine.w100 ^ this.engine.w142;
      this.engine.w182 = this.engine.w47 & (this.engine.w182 ^ -1);
      this.engine.w182 = this.engine.w1 ^ this.engine.w182;
      this.engine.w74 = this.engine.w182 ^ this.engine.w74;
      this.engine.w182 = this.engine.w89 & this.engine.w182;
      this.engine.w1 = this.engine.w7 & (this.engine.w39 ^ -1);
      // w100 is rebound to w31 AND NOT w39 and read by four results before it is widened.
      this.engine.w100 = this.engine.w31 & (this.engine.w39 ^ -1);
      this.engine.w181 = this.engine.w100 ^ this.engine.w181;
      this.engine.w128 = this.engine.w181 ^ this.engine.w128;
      this.engine.w181 = this.engine.w100 | this.engine.w89;
      this.engine.w178 = this.engine.w47 & (this.engine.w100 ^ -1);
      this.engine.w174 = this.engine.w100 ^ this.engine.w174;
      this.engine.w99 = this.engine.w174 & (this.engine.w89 ^ -1);
      this.engine.w99 = this.engine.w186 ^ this.engine.w99;
      this.engine.w174 = this.engine.w174 & (this.engine.w89 ^ -1);
      this.engine.w174 = this.engine.w31 ^ this.engine.w174;
      // (w31 AND NOT w39) OR w39 equals w31 OR w39; w163 and w168 then both take w47 AND this
      // value.
      this.engine.w100 = this.engine.w100 | this.engine.w39;
      this.engine.w163 = this.engine.w47 & this.engine.w100;
      this.engine.w163 = this.engine.w163 & (this.engine.w89 ^ -1);
      this.engine.w165 = this.engine.w100 ^ this.engine.w165;
      this.engine.w165 = this.engine.w89 & this.engine.w165;
      this.engine.w165 = this.engine.w168 ^ this.engine.w165;
      this.engine.w168 = this.engine.w47 & this.engine.w100;
      this.engine.w168 = this.engine.w100 ^ this.engine.w168;
      this.engine.w168 = this.engine.w168 & (this.engine.w89 ^ -1);
      this.engine.w168 = this.engine.w186 ^ this.engine.w168;
      // (w39 OR w7) AND NOT w7 reduces to w39 AND NOT w7, equal to w171 above; w113 becomes w15 OR
      // that value.
      this.engine.w186 = this.engine.w39 | this.engine.w7;
      this.engine.w100 = this.engine.w186 & (this.engine.w7 ^ -1);
      this.engine.w113 = this.engine.w15 | this.engine.w100;
      // w155 = w39 AND NOT w31 feeds several results before being rebound to w39 XOR w7 at the end
      // of this block.
      this.engine.w155 = this.engine.w39 & (this.engine.w31 ^ -1);
      this.engine.w166 = this.engine.w155 ^ this.engine.w166;
      this.engine.w182 = this.engine.w166 ^ this.engine.w182;
      this.engine.w166 = this.engine.w166 & (this.engine.w89 ^ -1);
      this.engine.w166 = this.engine.w39 ^ this.engine.w166;
      this.engine.w178 = this.engine.w155 ^ this.engine.w178;
      this.engine.w181 = this.engine.w178 ^ this.engine.w181;
      this.engine.w178 = this.engine.w47 & this.engine.w155;
      this.engine.w178 = this.engine.w167 ^ this.engine.w178;
      this.engine.w163 = this.engine.w178 ^ this.engine.w163;
      this.engine.w64 = this.engine.w155 ^ this.engine.w64;
      this.engine.w178 = this.engine.w64 & (this.engine.w89 ^ -1);
      this.engine.w178 = this.engine.w155 ^ this.engine.w178;
      this.engine.w64 = this.engine.w64 & (this.engine.w89 ^ -1);
      this.engine.w64 = this.engine.w47 ^ this.engine.w64;
      this.engine.w155 = this.engine.w39 ^ this.engine.w7;
      // Resumes the w56 path: w60, holding w34 AND NOT (w26 AND NOT w135), absorbs w26 AND w97, is
      // masked by NOT w105 and combined with a w34 term; w56 absorbs it and then w33.
      this.engine.w167 = this.engine.w26 & this.engine.w97;
      this.engine.w60 = this.engine.w167 ^ this.engine.w60;
      this.engine.w60 = this.engine.w60 & (this.engine.w105 ^ -1);
      this.engine.w167 = this.engine.w34 & (this.engine.w97 ^ -1);
      this.engine.w167 = this.engine.w122 ^ this.engine.w167;
      this.engine.w60 = this.engine.w167 ^ this.engine.w60;
      this.engine.w56 = this.engine.w60 ^ this.engine.w56;
      this.engine.w56 = this.engine.w56 ^ this.engine.w33;
      // w97 becomes w114 XOR (w26 AND NOT w97), with w114 still w10 OR w135; two w34-gated copies
      // feed w148 and w102 before the fold into w45.
      this.engine.w97 = this.engine.w26 & (this.engine.w97 ^ -1);
      this.engine.w97 = this.engine.w114 ^ this.engine.w97;
      this.engine.w114 = this.engine.w34 & (this.engine.w97 ^ -1);
      this.engine.w114 = this.engine.w52 ^ this.engine.w114;
      this.engine.w148 = this.engine.w114 ^ this.engine.w148;
      this.engine.w148 = this.engine.w2 & (this.engine.w148 ^ -1);
      this.engine.w97 = this.engine.w34 & this.engine.w97;
      this.engine.w97 = this.engine.w138 ^ this.engine.w97;
      this.engine.w102 = this.engine.w97 ^ this.engine.w102;
      this.engine.w148 = this.engine.w102 ^ this.engine.w148;
      this.engine.w45 = this.engine.w148 ^ this.engine.w45;
      // w148 and w102 both take w7 AND w45 and diverge later; w127 (w7 AND NOT w37) becomes the
      // lanes where w45 is set and w127 is clear.
      this.engine.w148 = this.engine.w7 & this.engine.w45;
      this.engine.w102 = this.engine.w7 & this.engine.w45;
      this.engine.w127 = this.engine.w45 & (this.engine.w127 ^ -1);
      // Several folds use w91 (w154 XOR w5) before the w123-gated sum is folded into w20.
      this.engine.w19 = this.engine.w91 ^ this.engine.w19;
      this.engine.w184 = this.engine.w19 ^ this.engine.w184;
      this.engine.w183 = this.engine.w91 ^ this.engine.w183;
      this.engine.w44 = this.engine.w183 ^ this.engine.w44;
      this.engine.w49 = this.engine.w44 ^ this.engine.w49;
      this.engine.w44 = this.engine.w33 & (this.engine.w91 ^ -1);
      this.engine.w44 = this.engine.w154 ^ this.engine.w44;
      this.engine.w44 = this.engine.w44 & (this.engine.w51 ^ -1);
      this.engine.w44 = this.engine.w72 ^ this.engine.w44;
      this.engine.w44 = this.engine.w123 & (this.engine.w44 ^ -1);
      this.engine.w44 = this.engine.w49 ^ this.engine.w44;
      this.engine.w20 = this.engine.w44 ^ this.engine.w20;
      // (w4 OR w20) AND NOT w4 reduces to w20 AND NOT w4: for w4=1100 and w20=1010, 1110 AND 0011
      // = 0010.
      this.engine.w44 = this.engine.w4 | this.engine.w20;
      this.engine.w44 = this.engine.w44 & (this.engine.w4 ^ -1);
      // Four fields start as w36 OR w44; w49 is XORed with w4 at once, while the other three carry
      // the plain value until their own folds.
      this.engine.w49 = this.engine.w36 | this.engine.w44;
      this.engine.w49 = this.engine.w4 ^ this.engine.w49;
      this.engine.w72 = this.engine.w36 | this.engine.w44;
      this.engine.w154 = this.engine.w36 | this.engine.w44;
      this.engine.w183 = this.engine.w36 | this.engine.w44;
      this.engine.w19 = this.engine.w4 & (this.engine.w20 ^ -1);
      this.engine.w19 = this.engine.w19 & (this.engine.w36 ^ -1);
      this.engine.w19 = this.engine.w44 ^ this.engine.w19;
      this.engine.w19 = this.engine.w140 & (this.engine.w19 ^ -1);
      // w44 is rebound to w20 AND w4, and w4 AND NOT w44 reduces to w4 AND NOT w20.
      this.engine.w44 = this.engine.w20 & this.engine.w4;
      this.engine.w97 = this.engine.w4 & (this.engine.w44 ^ -1);
      this.engine.w138 = this.engine.w36 | this.engine.w97;
      this.engine.w138 = this.engine.w44 ^ this.engine.w138;
      // w44 returns to w20 AND NOT w4 and is read, masked by NOT w36, into both w114 and its own
      // next value.
      this.engine.w44 = this.engine.w20 & (this.engine.w4 ^ -1);
      this.engine.w72 = this.engine.w44 ^ this.engine.w72;
      this.engine.w72 = this.engine.w140 & (this.engine.w72 ^ -1);
      this.engine.w114 = this.engine.w44 & (this.engine.w36 ^ -1);
      this.engine.w114 = this.engine.w140 & (this.engine.w114 ^ -1);
      this.engine.w44 = this.engine.w44 & (this.engine.w36 ^ -1);
      this.engine.w44 = this.engine.w97 ^ this.engine.w44;
      this.engine.w72 = this.engine.w44 ^ this.engine.w72;
      this.engine.w114 = this.engine.w44 ^ this.engine.w114;
      this.engine.w44 = this.engine.w140 & this.engine.w20;
      // w97 = w20 XOR w4 is the base for the w154 and w49 terms; w140 and w12 are the gates in
      // this block.
      this.engine.w97 = this.engine.w20 ^ this.engine.w4;
      this.engine.w154 = this.engine.w97 ^ this.engine.w154;
      this.engine.w44 = this.engine.w154 ^ this.engine.w44;
      this.engine.w154 = this.engine.w140 & this.engine.w97;
      this.engine.w154 = this.engine.w49 ^ this.engine.w154;
      this.engine.w154 = this.engine.w154 & this.engine.w12;
      // w36 OR w97 is formed twice because w49 is overwritten in between: XORed first with w20,
      // later with w4.
      this.engine.w49 = this.engine.w36 | this.engine.w97;
      this.engine.w49 = this.engine.w20 ^ this.engine.w49;
      this.engine.w19 = this.engine.w49 ^ this.engine.w19;
      this.engine.w154 = this.engine.w19 ^ this.engine.w154;
      // w19 reads w154 before w154 is masked by NOT w124 on the next line; swapping them would
      // change w19.
      this.engine.w19 = this.engine.w124 & (this.engine.w154 ^ -1);
      this.engine.w154 = this.engine.w154 & (this.engine.w124 ^ -1);
      this.engine.w49 = this.engine.w36 | this.engine.w97;
      this.engine.w49 = this.engine.w4 ^ this.engine.w49;
      this.engine.w52 = this.engine.w140 & (this.engine.w49 ^ -1);
      this.engine.w52 = this.engine.w183 ^ this.engine.w52;
      this.engine.w52 = this.engine.w12 & this.engine.w52;
      this.engine.w52 = this.engine.w72 ^ this.engine.w52;
      this.engine.w19 = this.engine.w52 ^ this.engine.w19;
      // w63 absorbs the combined result and then selects between paired terms from the w39 block.
      this.engine.w63 = this.engine.w19 ^ this.engine.w63;
      // Each pair uses w63 as a selector: (w63 AND x) XOR y gives x XOR y where w63 is 1 and y
      // where it is 0, and the AND NOT form puts NOT x in place of x. For w63=1100, w178=1010 and
      // w166=0110 the first result is 1110.
      this.engine.w178 = this.engine.w63 & this.engine.w178;
      this.engine.w178 = this.engine.w166 ^ this.engine.w178;
      this.engine.w142 = this.engine.w63 & this.engine.w142;
      this.engine.w142 = this.engine.w181 ^ this.engine.w142;
      this.engine.w99 = this.engine.w63 & (this.engine.w99 ^ -1);
      this.engine.w99 = this.engine.w168 ^ this.engine.w99;
      this.engine.w174 = this.engine.w63 & (this.engine.w174 ^ -1);
      this.engine.w174 = this.engine.w163 ^ this.engine.w174;
      this.engine.w82 = this.engine.w63 & (this.engine.w82 ^ -1);
      this.engine.w82 = this.engine.w74 ^ this.engine.w82;
      this.engine.w111 = this.engine.w63 & this.engine.w111;
      this.engine.w111 = this.engine.w165 ^ this.engine.w111;
      this.engine.w182 = this.engine.w63 & (this.engine.w182 ^ -1);
      this.engine.w182 = this.engine.w128 ^ this.engine.w182;
      this.engine.w64 = this.engine.w63 & this.engine.w64;
      this.engine.w64 = this.engine.w144 ^ this.engine.w64;
      // w154, already masked by NOT w124, absorbs w52 and is folded into w53.
      this.engine.w154 = this.engine.w52 ^ this.engine.w154;
      this.engine.w53 = this.engine.w154 ^ this.engine.w53;
      // The w49 and w97 values built with w140 and w12 combine through w124 into w11, which then
      // pairs with w41.
      this.engine.w49 = this.engine.w140 & (this.engine.w49 ^ -1);
      this.engine.w49 = this.engine.w4 ^ this.engine.w49;
      this.engine.w49 = this.engine.w12 & (this.engine.w49 ^ -1);
      this.engine.w49 = this.engine.w44 ^ this.engine.w49;
      this.engine.w97 = this.engine.w140 & this.engine.w97;
      this.engine.w97 = this.engine.w138 ^ this.engine.w97;
      this.engine.w97 = this.engine.w12 & this.engine.w97;
      this.engine.w97 = this.engine.w114 ^ this.engine.w97;
      this.engine.w114 = this.engine.w124 & (this.engine.w97 ^ -1);
      this.engine.w114 = this.engine.w49 ^ this.engine.w114;
      this.engine.w11 = this.engine.w114 ^ this.engine.w11;
      // w41 XOR (w11 AND NOT w41) equals w41 OR w11, and w41 XOR (w11 AND w41) equals w41 AND NOT
      // w11.
      this.engine.w114 = this.engine.w11 & (this.engine.w41 ^ -1);
      this.engine.w114 = this.engine.w41 ^ this.engine.w114;
      this.engine.w138 = this.engine.w11 & this.engine.w41;
      this.engine.w44 = this.engine.w11 & this.engine.w41;
      this.engine.w44 = this.engine.w41 ^ this.engine.w44;
      this.engine.w154 = this.engine.w44 & (this.engine.w134 ^ -1);
      this.engine.w154 = this.engine.w138 ^ this.engine.w154;
      this.engine.w44 = this.engine.w44 & (this.engine.w134 ^ -1);
      this.engine.w138 = this.engine.w11 & (this.engine.w41 ^ -1);
      // w97 still holds the value built with w12; it is masked by NOT w124, XORed with w49 and
      // w123, and becomes one input of the w83 gates.
      this.engine.w97 = this.engine.w97 & (this.engine.w124 ^ -1);
      this.engine.w97 = this.engine.w49 ^ this.engine.w97;
      this.engine.w97 = this.engine.w97 ^ this.engine.w123;
      // (w97 AND NOT w83) OR w83 equals w97 OR w83, so w52 and w144 hold the same value; w128 and
      // w165 likewise both take w67 OR w144.
      this.engine.w49 = this.engine.w97 & (this.engine.w83 ^ -1);
      this.engine.w52 = this.engine.w49 | this.engine.w83;
      this.engine.w144 = this.engine.w97 | this.engine.w83;
      this.engine.w128 = this.engine.w67 | this.engine.w144;
      this.engine.w165 = this.engine.w67 | this.engine.w144;
      this.engine.w74 = this.engine.w97 ^ this.engine.w83;
      this.engine.w163 = this.engine.w83 & this.engine.w97;
      this.engine.w168 = this.engine.w83 & (this.engine.w97 ^ -1);
      this.engine.w165 = this.engine.w168 ^ this.engine.w165;
      // w83 AND NOT (w83 AND NOT w97) reduces to w83 AND w97, equal to w163.
      this.engine.w181 = this.engine.w83 & (this.engine.w168 ^ -1);
      // w91 is used once more, with w33 and w158 (w154 AND w5), and the w123-gated sum is folded
      // into w132, the selector for the next block.
      this.engine.w166 = this.engine.w33 & this.engine.w91;
      this.engine.w166 = this.engine.w158 ^ this.engine.w166;
      this.engine.w125 = this.engine.w166 ^ this.engine.w125;
      this.engine.w125 = this.engine.w125 & (this.engine.w51 ^ -1);
      this.engine.w125 = this.engine.w184 ^ this.engine.w125;
      this.engine.w125 = this.engine.w123 & this.engine.w125;
      this.engine.w125 = this.engine.w185 ^ this.engine.w125;
      this.engine.w132 = this.engine.w125 ^ this.engine.w132;
      // w125 takes w0 XOR w132 with the incoming w0, which is rebound only later in the pass; w30
      // and w38 widen or mask each w132 term.
      this.engine.w125 = this.engine.w0 ^ this.engine.w132;
      this.engine.w185 = this.engine.w36 | this.engine.w132;
      this.engine.w184 = this.engine.w132 & (this.engine.w48 ^ -1);
      this.engine.w184 = this.engine.w141 ^ this.engine.w184;
      this.engine.w184 = this.engine.w30 | this.engine.w184;
      this.engine.w166 = this.engine.w104 & (this.engine.w132 ^ -1);
      this.engine.w166 = this.engine.w187 ^ this.engine.w166;
      this.engine.w166 = this.engine.w30 | this.engine.w166;
      this.engine.w156 = this.engine.w132 & (this.engine.w156 ^ -1);
      this.engine.w156 = this.engine.w3 ^ this.engine.w156;
      this.engine.w184 = this.engine.w156 ^ this.engine.w184;
      this.engine.w156 = this.engine.w132 & this.engine.w14;
      this.engine.w156 = this.engine.w18 ^ this.engine.w156;
      this.engine.w156 = this.engine.w30 | this.engine.w156;
      this.engine.w156 = this.engine.w125 ^ this.engine.w156;
      this.engine.w141 = this.engine.w132 & (this.engine.w141 ^ -1);
      this.engine.w141 = this.engine.w48 ^ this.engine.w141;
      this.engine.w141 = this.engine.w30 | this.engine.w141;
      // w104 XOR (w132 AND w104) equals w104 AND NOT w132, and w48 XOR (w48 AND NOT w30) equals
      // w48 AND w30; ORed with w38, this feeds w17 and then w112.
      this.engine.w48 = this.engine.w132 & this.engine.w104;
      this.engine.w48 = this.engine.w104 ^ this.engine.w48;
      this.engine.w125 = this.engine.w48 & (this.engine.w30 ^ -1);
      this.engine.w125 = this.engine.w48 ^ this.engine.w125;
      this.engine.w125 = this.engine.w125 | this.engine.w38;
      // w48 is rebound to w132 AND NOT w93 and read by several later terms up to the w147 path.
      this.engine.w48 = this.engine.w132 & (this.engine.w93 ^ -1);
      this.engine.w18 = this.engine.w108 & this.engine.w48;
      this.engine.w3 = this.engine.w48 ^ this.engine.w108;
      this.engine.w3 = this.engine.w3 & this.engine.w36;
      this.engine.w3 = this.engine.w3 & (this.engine.w187 ^ -1);
      this.engine.w158 = this.engine.w48 & this.engine.w36;
      this.engine.w162 = this.engine.w132 & (this.engine.w162 ^ -1);
      this.engine.w162 = this.engine.w137 ^ this.engine.w162;
      this.engine.w17 = this.engine.w162 ^ this.engine.w17;
      this.engine.w125 = this.engine.w17 ^ this.engine.w125;
      this.engine.w112 = this.engine.w125 ^ this.engine.w112;
      // With w112 updated, w11, w41, w112 and w134 are combined into many gates; w125 starts as
      // w41 XOR w112.
      this.engine.w125 = this.engine.w41 ^ this.engine.w112;
      this.engine.w17 = this.engine.w125 ^ this.engine.w11;
      this.engine.w17 = this.engine.w17 | this.engine.w134;
      this.engine.w162 = this.engine.w11 & (this.engine.w125 ^ -1);
      this.engine.w137 = this.engine.w11 & (this.engine.w125 ^ -1);
      this.engine.w137 = this.engine.w125 ^ this.engine.w137;
      this.engine.w137 = this.engine.w137 | this.engine.w134;
      // w19 = w112 AND NOT w41, and w112 AND NOT w19 reduces to w112 AND w41 before w11 and w134
      // gate it.
      this.engine.w19 = this.engine.w112 & (this.engine.w41 ^ -1);
      this.engine.w138 = this.engine.w19 ^ this.engine.w138;
      this.engine.w138 = this.engine.w134 & this.engine.w138;
      this.engine.w138 = this.engine.w114 ^ this.engine.w138;
      this.engine.w72 = this.engine.w112 & (this.engine.w19 ^ -1);
      this.engine.w72 = this.engine.w11 & (this.engine.w72 ^ -1);
      this.engine.w72 = this.engine.w19 ^ this.engine.w72;
      this.engine.w72 = this.engine.w72 | this.engine.w134;
      this.engine.w183 = this.engine.w11 & this.engine.w19;
      this.engine.w183 = this.engine.w183 & (this.engine.w134 ^ -1);
      this.engine.w60 = this.engine.w19 & (this.engine.w134 ^ -1);
      this.engine.w60 = this.engine.w11 ^ this.engine.w60;
      this.engine.w167 = this.engine.w19 ^ this.engine.w11;
      this.engine.w122 = this.engine.w167 | this.engine.w134;
      this.engine.w122 = this.engine.w114 ^ this.engine.w122;
      // w114 is read for the OR into w125 before it is replaced by its XOR with w134.
      this.engine.w114 = this.engine.w11 & (this.engine.w19 ^ -1);
      this.engine.w114 = this.engine.w125 ^ this.engine.w114;
      this.engine.w125 = this.engine.w114 | this.engine.w134;
      this.engine.w114 = this.engine.w114 ^ this.engine.w134;
      // w8 = w41 AND NOT w112, and w112 OR w8 reduces to w112 OR w41; three fields then take w11
      // AND that value before diverging.
      this.engine.w8 = this.engine.w41 & (this.engine.w112 ^ -1);
      this.engine.w162 = this.engine.w8 ^ this.engine.w162;
      this.engine.w44 = this.engine.w162 ^ this.engine.w44;
      this.engine.w162 = this.engine.w112 | this.engine.w8;
      this.engine.w85 = this.engine.w11 & this.engine.w162;
      this.engine.w85 = this.engine.w8 ^ this.engine.w85;
      this.engine.w179 = this.engine.w134 & this.engine.w162;
      this.engine.w179 = this.engine.w167 ^ this.engine.w179;
      this.engine.w167 = this.engine.w11 & this.engine.w162;
      this.engine.w167 = this.engine.w19 ^ this.engine.w167;
      this.engine.w167 = this.engine.w167 ^ this.engine.w134;
      this.engine.w160 = this.engine.w11 & this.engine.w162;
      this.engine.w160 = this.engine.w112 ^ this.engine.w160;
      this.engine.w160 = this.engine.w160 | this.engine.w134;
      this.engine.w8 = this.engine.w11 & this.engine.w8;
      this.engine.w8 = this.engine.w19 ^ this.engine.w8;
      this.engine.w160 = this.engine.w8 ^ this.engine.w160;
      this.engine.w8 = this.engine.w11 & this.engine.w112;
      this.engine.w72 = this.engine.w8 ^ this.engine.w72;
      this.engine.w8 = this.engine.w11 & this.engine.w112;
      // w41 AND w112 XORed with w11 AND w112 equals (w41 XOR w11) AND w112.
      this.engine.w19 = this.engine.w41 & this.engine.w112;
      this.engine.w8 = this.engine.w19 ^ this.engine.w8;
      this.engine.w137 = this.engine.w8 ^ this.engine.w137;
      this.engine.w19 = this.engine.w19 ^ this.engine.w11;
      this.engine.w125 = this.engine.w19 ^ this.engine.w125;
      this.engine.w19 = this.engine.w112 | this.engine.w41;
      this.engine.w19 = this.engine.w11 & (this.engine.w19 ^ -1);
      this.engine.w19 = this.engine.w162 ^ this.engine.w19;
      this.engine.w19 = this.engine.w19 & (this.engine.w134 ^ -1);
      this.engine.w19 = this.engine.w85 ^ this.engine.w19;
      // w96 is gated by w132 and masked by NOT w30 here, then held until it absorbs w130 further
      // down.
      this.engine.w96 = this.engine.w132 & (this.engine.w96 ^ -1);
      this.engine.w96 = this.engine.w98 ^ this.engine.w96;
      this.engine.w96 = this.engine.w96 & (this.engine.w30 ^ -1);
      // w98 = w93 XOR w132 is read by two terms; w85 becomes (w93 XOR w108) AND w132 via two
      // separate ANDs, then ORed with w36.
      this.engine.w98 = this.engine.w93 ^ this.engine.w132;
      this.engine.w158 = this.engine.w98 ^ this.engine.w158;
      this.engine.w158 = this.engine.w187 | this.engine.w158;
      this.engine.w85 = this.engine.w108 & this.engine.w132;
      this.engine.w162 = this.engine.w93 & this.engine.w132;
      this.engine.w85 = this.engine.w162 ^ this.engine.w85;
      this.engine.w85 = this.engine.w36 | this.engine.w85;
      // w162 XOR (w108 AND NOT w162) equals w162 OR w108, where w162 is w93 AND w132.
      this.engine.w8 = this.engine.w108 & (this.engine.w162 ^ -1);
      this.engine.w8 = this.engine.w162 ^ this.engine.w8;
      this.engine.w8 = this.engine.w8 & (this.engine.w187 ^ -1);
      this.engine.w153 = this.engine.w108 & (this.engine.w162 ^ -1);
      this.engine.w153 = this.engine.w48 ^ this.engine.w153;
      this.engine.w153 = this.engine.w153 & (this.engine.w36 ^ -1);
      this.engine.w133 = this.engine.w108 & (this.engine.w162 ^ -1);
      this.engine.w133 = this.engine.w132 ^ this.engine.w133;
      this.engine.w153 = this.engine.w133 ^ this.engine.w153;
      this.engine.w3 = this.engine.w153 ^ this.engine.w3;
      this.engine.w3 = this.engine.w140 | this.engine.w3;
      this.engine.w153 = this.engine.w108 & this.engine.w162;
      this.engine.w153 = this.engine.w48 ^ this.engine.w153;
      this.engine.w153 = this.engine.w153 & (this.engine.w36 ^ -1);
      this.engine.w133 = this.engine.w132 & (this.engine.w162 ^ -1);
      this.engine.w133 = this.engine.w108 & (this.engine.w133 ^ -1);
      this.engine.w150 = this.engine.w108 & this.engine.w162;
      this.engine.w150 = this.engine.w36 | this.engine.w150;
      this.engine.w150 = this.engine.w98 ^ this.engine.w150;
      this.engine.w8 = this.engine.w150 ^ this.engine.w8;
      this.engine.w3 = this.engine.w8 ^ this.engine.w3;
      // w117 absorbs the w140-gated result and selects among terms built from w97, w83, w67, w168
      // and the w11 and w41 gates; each term is ANDed or AND NOTed with w117 before combining.
      this.engine.w117 = this.engine.w3 ^ this.engine.w117;
      this.engine.w52 = this.engine.w117 & this.engine.w52;
      this.engine.w52 = this.engine.w168 ^ this.engine.w52;
      this.engine.w52 = this.engine.w67 | this.engine.w52;
      // (w117 AND NOT w168) XOR w168 equals w117 OR w168, which is ORed again with w67 into w8.
      this.engine.w3 = this.engine.w117 & (this.engine.w168 ^ -1);
      this.engine.w3 = this.engine.w168 ^ this.engine.w3;
      this.engine.w8 = this.engine.w67 | this.engine.w3;
      this.engine.w150 = this.engine.w117 & (this.engine.w168 ^ -1);
      this.engine.w98 = this.engine.w117 & this.engine.w168;
      this.engine.w98 = this.engine.w83 ^ this.engine.w98;
      this.engine.w72 = this.engine.w117 & this.engine.w72;
      this.engine.w72 = this.engine.w125 ^ this.engine.w72;
      this.engine.w125 = this.engine.w117 & this.engine.w97;
      this.engine.w125 = this.engine.w74 ^ this.engine.w125;
      this.engine.w146 = this.engine.w67 | this.engine.w125;
      this.engine.w126 = this.engine.w67 | this.engine.w125;
      this.engine.w65 = this.engine.w117 & this.engine.w74;
      this.engine.w128 = this.engine.w65 ^ this.engine.w128;
      this.engine.w65 = this.engine.w117 & this.engine.w49;
      this.engine.w143 = this.engine.w117 & this.engine.w97;
      this.engine.w143 = this.engine.w143 & (this.engine.w67 ^ -1);
      this.engine.w143 = this.engine.w98 ^ this.engine.w143;
      this.engine.w17 = this.engine.w117 & (this.engine.w17 ^ -1);
      this.engine.w17 = this.engine.w60 ^ this.engine.w17;
      this.engine.w17 = this.engine.w161 & this.engine.w17;
      this.engine.w49 = this.engine.w49 ^ this.engine.w117;
      this.engine.w49 = this.engine.w67 | this.engine.w49;
      this.engine.w49 = this.engine.w3 ^ this.engine.w49;
      // w168 XOR (w117 AND w168) reduces to w168 AND NOT w117, then cleared where w67 is set.
      this.engine.w3 = this.engine.w117 & this.engine.w168;
      this.engine.w3 = this.engine.w168 ^ this.engine.w3;
      this.engine.w3 = this.engine.w3 & (this.engine.w67 ^ -1);
      this.engine.w60 = this.engine.w67 & (this.engine.w117 ^ -1);
      this.engine.w168 = this.engine.w117 & this.engine.w168;
      this.engine.w168 = this.engine.w97 ^ this.engine.w168;
      this.engine.w168 = this.engine.w67 | this.engine.w168;
      this.engine.w98 = this.engine.w117 & (this.engine.w97 ^ -1);
      this.engine.w98 = this.engine.w83 ^ this.engine.w98;
      this.engine.w90 = this.engine.w98 & this.engine.w67;
      this.engine.w90 = this.engine.w125 ^ this.engine.w90;
      this.engine.w126 = this.engine.w98 ^ this.engine.w126;
      this.engine.w163 = this.engine.w117 & this.engine.w163;
      this.engine.w163 = this.engine.w144 ^ this.engine.w163;
      this.engine.w146 = this.engine.w163 ^ this.engine.w146;
      this.engine.w163 = this.engine.w117 & (this.engine.w83 ^ -1);
      this.engine.w163 = this.engine.w97 ^ this.engine.w163;
      this.engine.w168 = this.engine.w163 ^ this.engine.w168;
      this.engine.w160 = this.engine.w117 & (this.engine.w160 ^ -1);
      this.engine.w160 = this.engine.w19 ^ this.engine.w160;
      this.engine.w163 = this.engine.w117 & (this.engine.w97 ^ -1);
      this.engine.w163 = this.engine.w144 ^ this.engine.w163;
      this.engine.w183 = this.engine.w117 & (this.engine.w183 ^ -1);
      this.engine.w183 = this.engine.w114 ^ this.engine.w183;
      this.engine.w17 = this.engine.w183 ^ this.engine.w17;
      this.engine.w14 = this.engine.w17 ^ this.engine.w14;
      this.engine.w17 = this.engine.w117 & (this.engine.w74 ^ -1);
      this.engine.w17 = this.engine.w181 ^ this.engine.w17;
      this.engine.w17 = this.engine.w67 | this.engine.w17;
      this.engine.w17 = this.engine.w163 ^ this.engine.w17;
      this.engine.w163 = this.engine.w117 & this.engine.w97;
      this.engine.w163 = this.engine.w97 ^ this.engine.w163;
      this.engine.w8 = this.engine.w163 ^ this.engine.w8;
      this.engine.w167 = this.engine.w167 | this.engine.w117;
      this.engine.w167 = this.engine.w19 ^ this.engine.w167;
      this.engine.w137 = this.engine.w117 & (this.engine.w137 ^ -1);
      this.engine.w137 = this.engine.w138 ^ this.engine.w137;
      this.engine.w137 = this.engine.w137 & this.engine.w161;
      this.engine.w137 = this.engine.w72 ^ this.engine.w137;
      this.engine.w105 = this.engine.w137 ^ this.engine.w105;
      this.engine.w44 = this.engine.w117 & this.engine.w44;
      this.engine.w44 = this.engine.w154 ^ this.engine.w44;
      this.engine.w44 = this.engine.w161 & (this.engine.w44 ^ -1);
      this.engine.w44 = this.engine.w160 ^ this.engine.w44;
      this.engine.w44 = this.engine.w44 ^ this.engine.w76;
      // w44 absorbs w76 and its complement is kept in w160: low lanes 1010 in w44 give 0101 in
      // w160, with every higher bit flipped as well.
      this.engine.w160 = this.engine.w44 ^ -1;
      this.engine.w122 = this.engine.w117 & (this.engine.w122 ^ -1);
      this.engine.w122 = this.engine.w179 ^ this.engine.w122;
      this.engine.w122 = this.engine.w161 & (this.engine.w122 ^ -1);
      this.engine.w122 = this.engine.w167 ^ this.engine.w122;
      this.engine.w122 = this.engine.w122 ^ this.engine.w36;
      // Same pattern: w122 absorbs w36, which is still the incoming field here, and w167 keeps the
      // complement.
      this.engine.w167 = this.engine.w122 ^ -1;
      this.engine.w74 = this.engine.w74 ^ this.engine.w117;
      this.engine.w52 = this.engine.w74 ^ this.engine.w52;
      // w132 gates w147 again, and the combined sum is folded into w51, which then pairs with w56,
      // w5 and w18.
      this.engine.w147 = this.engine.w132 & this.engine.w147;
      this.engine.w147 = this.engine.w187 ^ this.engine.w147;
      this.engine.w141 = this.engine.w147 ^ this.engine.w141;
      this.engine.w141 = this.engine.w38 | this.engine.w141;
      this.engine.w147 = this.engine.w108 & this.engine.w132;
      this.engine.w147 = this.engine.w132 ^ this.engine.w147;
      this.engine.w147 = this.engine.w147 & (this.engine.w36 ^ -1);
      this.engine.w147 = this.engine.w93 ^ this.engine.w147;
      this.engine.w147 = this.engine.w187 | this.engine.w147;
      this.engine.w74 = this.engine.w108 & (this.engine.w132 ^ -1);
      this.engine.w74 = this.engine.w74 & (this.engine.w36 ^ -1);
      this.engine.w0 = this.engine.w132 & (this.engine.w0 ^ -1);
      this.engine.w0 = this.engine.w27 ^ this.engine.w0;
      this.engine.w166 = this.engine.w0 ^ this.engine.w166;
      this.engine.w141 = this.engine.w166 ^ this.engine.w141;
      this.engine.w51 = this.engine.w141 ^ this.engine.w51;
      // w141 and w166 both take w51 AND NOT w56; w141 is later XORed with w19 and gated by w97,
      // w166 XORed with w18.
      this.engine.w141 = this.engine.w51 & (this.engine.w56 ^ -1);
      this.engine.w166 = this.engine.w51 & (this.engine.w56 ^ -1);
      this.engine.w73 = this.engine.w132 & (this.engine.w73 ^ -1);
      this.engine.w73 = this.engine.w104 ^ this.engine.w73;
      this.engine.w73 = this.engine.w73 & (this.engine.w30 ^ -1);
      this.engine.w130 = this.engine.w132 & (this.engine.w130 ^ -1);
      this.engine.w130 = this.engine.w57 ^ this.engine.w130;
      this.engine.w96 = this.engine.w130 ^ this.engine.w96;
      this.engine.w96 = this.engine.w96 & (this.engine.w38 ^ -1);
      this.engine.w96 = this.engine.w184 ^ this.engine.w96;
      this.engine.w55 = this.engine.w96 ^ this.engine.w55;
      // w55 is the selector for several pairs from the w39 block; each result is folded into
      // another field.
      this.engine.w174 = this.engine.w55 & (this.engine.w174 ^ -1);
      this.engine.w174 = this.engine.w182 ^ this.engine.w174;
      this.engine.w124 = this.engine.w174 ^ this.engine.w124;
      // w124 absorbs its result and w174 keeps the complement; w82 and w178 take the complements
      // of w64 and w86 the same way.
      this.engine.w174 = this.engine.w124 ^ -1;
      this.engine.w64 = this.engine.w55 & this.engine.w64;
      this.engine.w64 = this.engine.w82 ^ this.engine.w64;
      this.engine.w64 = this.engine.w64 ^ this.engine.w187;
      this.engine.w82 = this.engine.w64 ^ -1;
      this.engine.w178 = this.engine.w55 & (this.engine.w178 ^ -1);
      this.engine.w178 = this.engine.w111 ^ this.engine.w178;
      this.engine.w86 = this.engine.w178 ^ this.engine.w86;
      this.engine.w178 = this.engine.w86 ^ -1;
      this.engine.w99 = this.engine.w55 & this.engine.w99;
      this.engine.w99 = this.engine.w142 ^ this.engine.w99;
      // w10 is updated only here, after its last read in the w135 block.
      this.engine.w10 = this.engine.w99 ^ this.engine.w10;
      // w99 = w132 XOR w108 is folded into w85, then rebound to w93 OR w132 for the next terms.
      this.engine.w99 = this.engine.w132 ^ this.engine.w108;
      this.engine.w85 = this.engine.w99 ^ this.engine.w85;
      this.engine.w99 = this.engine.w93 | this.engine.w132;
      // w99 XOR (w108 AND w99) equals w99 AND NOT w108; it is ORed with w36 and XORed with w142,
      // itself (w108 AND NOT w99) XOR w162.
      this.engine.w142 = this.engine.w108 & (this.engine.w99 ^ -1);
      this.engine.w142 = this.engine.w162 ^ this.engine.w142;
      this.engine.w162 = this.engine.w108 & this.engine.w99;
      this.engine.w162 = this.engine.w99 ^ this.engine.w162;
      this.engine.w162 = this.engine.w36 | this.engine.w162;
      this.engine.w162 = this.engine.w142 ^ this.engine.w162;
      this.engine.w18 = this.engine.w99 ^ this.engine.w18;
      this.engine.w18 = this.engine.w18 & (this.engine.w187 ^ -1);
      this.engine.w18 = this.engine.w162 ^ this.engine.w18;
      this.engine.w162 = this.engine.w108 & (this.engine.w99 ^ -1);
      this.engine.w162 = this.engine.w93 ^ this.engine.w162;
      this.engine.w162 = this.engine.w162 & (this.engine.w36 ^ -1);
      // w180 is still w93 XOR w108, set in the w166 step earlier.
      this.engine.w162 = this.engine.w180 ^ this.engine.w162;
      this.engine.w158 = this.engine.w162 ^ this.engine.w158;
      this.engine.w162 = this.engine.w108 & (this.engine.w99 ^ -1);
      this.engine.w162 = this.engine.w48 ^ this.engine.w162;
      this.engine.w162 = this.engine.w162 & this.engine.w36;
      this.engine.w162 = this.engine.w93 ^ this.engine.w162;
      this.engine.w147 = this.engine.w162 ^ this.engine.w147;
      this.engine.w147 = this.engine.w147 | this.engine.w140;
      this.engine.w147 = this.engine.w18 ^ this.engine.w147;
      // w5 absorbs the w140-gated sum; from here w5, w21, w84, w51 and w56 are the inputs of the
      // next gate block.
      this.engine.w5 = this.engine.w147 ^ this.engine.w5;
      this.engine.w147 = this.engine.w5 & (this.engine.w84 ^ -1);
      this.engine.w18 = this.engine.w5 & (this.engine.w56 ^ -1);
      // w5 AND NOT (w5 AND NOT w56) reduces to w5 AND w56; w180 and w142 both take w51 AND w18
      // before diverging.
      this.engine.w162 = this.engine.w5 & (this.engine.w18 ^ -1);
      this.engine.w162 = this.engine.w51 & (this.engine.w162 ^ -1);
      this.engine.w166 = this.engine.w18 ^ this.engine.w166;
      this.engine.w48 = this.engine.w18 ^ this.engine.w51;
      this.engine.w180 = this.engine.w51 & this.engine.w18;
      this.engine.w142 = this.engine.w51 & this.engine.w18;
      this.engine.w111 = this.engine.w5 & (this.engine.w84 ^ -1);
      this.engine.w111 = this.engine.w21 ^ this.engine.w111;
      this.engine.w182 = this.engine.w5 & (this.engine.w21 ^ -1);
      this.engine.w96 = this.engine.w5 ^ this.engine.w21;
      this.engine.w184 = this.engine.w84 | this.engine.w96;
      this.engine.w130 = this.engine.w96 & (this.engine.w84 ^ -1);
      this.engine.w57 = this.engine.w84 | this.engine.w96;
      this.engine.w104 = this.engine.w96 & (this.engine.w84 ^ -1);
      this.engine.w0 = this.engine.w51 & this.engine.w5;
      this.engine.w179 = this.engine.w51 & (this.engine.w5 ^ -1);
      this.engine.w154 = this.engine.w84 | this.engine.w5;
      this.engine.w154 = this.engine.w96 ^ this.engine.w154;
      // (w21 OR w5) AND NOT w21 reduces to w5 AND NOT w21, equal to w182 above; w137 reads w96
      // before this narrowing.
      this.engine.w96 = this.engine.w21 | this.engine.w5;
      this.engine.w137 = this.engine.w84 | this.engine.w96;
      this.engine.w96 = this.engine.w96 & (this.engine.w21 ^ -1);
      this.engine.w72 = this.engine.w84 | this.engine.w96;
      this.engine.w137 = this.engine.w96 ^ this.engine.w137;
      this.engine.w96 = this.engine.w51 & this.engine.w5;
      this.engine.w138 = this.engine.w51 & (this.engine.w5 ^ -1);
      this.engine.w19 = this.engine.w56 | this.engine.w5;
      this.engine.w163 = this.engine.w19 ^ this.engine.w51;
      this.engine.w181 = this.engine.w51 & (this.engine.w19 ^ -1);
      this.engine.w181 = this.engine.w56 ^ this.engine.w181;
      this.engine.w183 = this.engine.w51 & (this.engine.w19 ^ -1);
      this.engine.w141 = this.engine.w19 ^ this.engine.w141;
      this.engine.w141 = this.engine.w97 & (this.engine.w141 ^ -1);
      this.engine.w19 = this.engine.w51 & (this.engine.w5 ^ -1);
      this.engine.w19 = this.engine.w18 ^ this.engine.w19;
      this.engine.w114 = this.engine.w5 & this.engine.w21;
      // w21 AND NOT (w5 AND w21) reduces to w21 AND NOT w5, the same value w87 takes below.
      this.engine.w144 = this.engine.w21 & (this.engine.w114 ^ -1);
      this.engine.w184 = this.engine.w144 ^ this.engine.w184;
      this.engine.w104 = this.engine.w144 ^ this.engine.w104;
      this.engine.w98 = this.engine.w84 | this.engine.w144;
      this.engine.w98 = this.engine.w144 ^ this.engine.w98;
      // w139 (w84 OR w21) absorbs w5 AND w21 before w114 is rebound to w56 AND NOT w5.
      this.engine.w139 = this.engine.w114 ^ this.engine.w139;
      this.engine.w114 = this.engine.w56 & (this.engine.w5 ^ -1);
      this.engine.w144 = this.engine.w51 & (this.engine.w114 ^ -1);
      this.engine.w162 = this.engine.w114 ^ this.engine.w162;
      this.engine.w96 = this.engine.w114 ^ this.engine.w96;
      this.engine.w142 = this.engine.w114 ^ this.engine.w142;
      // w114 OR w5 equals w56 OR w5; w180 and w144 both read it, and w144 is then gated by w97.
      this.engine.w125 = this.engine.w114 | this.engine.w5;
      this.engine.w180 = this.engine.w125 ^ this.engine.w180;
      this.engine.w144 = this.engine.w125 ^ this.engine.w144;
      this.engine.w144 = this.engine.w97 & this.engine.w144;
      this.engine.w125 = this.engine.w51 & (this.engine.w114 ^ -1);
      this.engine.w125 = this.engine.w114 ^ this.engine.w125;
      this.engine.w70 = this.engine.w51 & this.engine.w114;
      this.engine.w70 = this.engine.w18 ^ this.engine.w70;
      this.engine.w138 = this.engine.w114 ^ this.engine.w138;
      this.engine.w157 = this.engine.w114 ^ this.engine.w51;
      this.engine.w88 = this.engine.w51 & this.engine.w5;
      this.engine.w88 = this.engine.w56 ^ this.engine.w88;
      this.engine.w87 = this.engine.w56 ^ this.engine.w5;
      this.engine.w43 = this.engine.w51 & this.engine.w87;
      this.engine.w43 = this.engine.w56 ^ this.engine.w43;
      this.engine.w92 = this.engine.w87 ^ this.engine.w51;
      this.engine.w179 = this.engine.w87 ^ this.engine.w179;
      this.engine.w87 = this.engine.w21 & (this.engine.w5 ^ -1);
      this.engine.w147 = this.engine.w87 ^ this.engine.w147;
      this.engine.w69 = this.engine.w5 ^ this.engine.w84;
      // w99 AND NOT w132 reduces to w93 AND NOT w132; w36 is overwritten here for the first time
      // in the pass, so every gate above used its incoming value.
      this.engine.w99 = this.engine.w99 & (this.engine.w132 ^ -1);
      this.engine.w36 = this.engine.w36 | this.engine.w99;
      this.engine.w36 = this.engine.w133 ^ this.engine.w36;
      this.engine.w36 = this.engine.w36 & (this.engine.w187 ^ -1);
      // w132 XOR (w108 AND NOT w132) equals w132 OR w108.
      this.engine.w133 = this.engine.w108 & (this.engine.w132 ^ -1);
      this.engine.w133 = this.engine.w132 ^ this.engine.w133;
      this.engine.w153 = this.engine.w133 ^ this.engine.w153;
      this.engine.w36 = this.engine.w153 ^ this.engine.w36;
      this.engine.w36 = this.engine.w36 & (this.engine.w140 ^ -1);
      this.engine.w36 = this.engine.w158 ^ this.engine.w36;
      // w115 absorbs the w140-masked sum; w36, w133, w109 and w35 then all start as w89 AND NOT
      // w115, and w153 and w118 both as w115 OR w89.
      this.engine.w115 = this.engine.w36 ^ this.engine.w115;
      this.engine.w36 = this.engine.w89 & (this.engine.w115 ^ -1);
      this.engine.w158 = this.engine.w89 ^ this.engine.w115;
      this.engine.w153 = this.engine.w115 | this.engine.w89;
      this.engine.w133 = this.engine.w89 & (this.engine.w115 ^ -1);
      this.engine.w118 = this.engine.w115 | this.engine.w89;
      this.engine.w109 = this.engine.w89 & (this.engine.w115 ^ -1);
      // w89 XOR (w89 AND NOT w115) reduces to w89 AND w115; it is then gated by w112 and by w134.
      this.engine.w35 = this.engine.w89 & (this.engine.w115 ^ -1);
      this.engine.w35 = this.engine.w89 ^ this.engine.w35;
      this.engine.w35 = this.engine.w35 & this.engine.w112;
      this.engine.w35 = this.engine.w134 & (this.engine.w35 ^ -1);
      // w78 and w73 give the w38-widened term folded into w29, the selector used with w45 and w53
      // in the following block.
      this.engine.w78 = this.engine.w132 & (this.engine.w78 ^ -1);
      this.engine.w78 = this.engine.w27 ^ this.engine.w78;
      this.engine.w73 = this.engine.w78 ^ this.engine.w73;
      this.engine.w73 = this.engine.w73 | this.engine.w38;
      this.engine.w73 = this.engine.w156 ^ this.engine.w73;
      this.engine.w29 = this.engine.w73 ^ this.engine.w29;
      this.engine.w73 = this.engine.w71 & (this.engine.w29 ^ -1);
      this.engine.w73 = this.engine.w37 ^ this.engine.w73;
      this.engine.w73 = this.engine.w45 | this.engine.w73;
      // w172 XOR (w172 AND NOT w29) reduces to w172 AND w29, with w172 still w7 AND NOT w37.
      this.engine.w156 = this.engine.w172 & (this.engine.w29 ^ -1);
      this.engine.w156 = this.engine.w172 ^ this.engine.w156;
      this.engine.w78 = this.engine.w156 & (this.engine.w45 ^ -1);
      this.engine.w182 = this.engine.w182 & this.engine.w29;
      this.engine.w182 = this.engine.w98 ^ this.engine.w182;
      this.engine.w182 = this.engine.w37 & this.engine.w182;
      this.engine.w27 = this.engine.w29 | this.engine.w71;
      this.engine.w27 = this.engine.w7 ^ this.engine.w27;
      this.engine.w27 = this.engine.w45 & (this.engine.w27 ^ -1);
      this.engine.w130 = this.engine.w29 & (this.engine.w130 ^ -1);
      this.engine.w130 = this.engine.w137 ^ this.engine.w130;
      this.engine.w137 = this.engine.w101 & (this.engine.w29 ^ -1);
      // w37 XOR (w29 OR w37) reduces to w29 AND NOT w37; w78 and w148 read it before it is masked
      // by NOT w45.
      this.engine.w151 = this.engine.w29 | this.engine.w37;
      this.engine.w151 = this.engine.w37 ^ this.engine.w151;
      this.engine.w78 = this.engine.w151 ^ this.engine.w78;
      this.engine.w148 = this.engine.w151 ^ this.engine.w148;
      this.engine.w148 = this.engine.w53 & (this.engine.w148 ^ -1);
      this.engine.w148 = this.engine.w78 ^ this.engine.w148;
      this.engine.w151 = this.engine.w151 & (this.engine.w45 ^ -1);
      // w45 AND NOT (w29 OR w7) is built three times, and each copy is combined at once with a
      // different word (w101, w137, w37).
      this.engine.w78 = this.engine.w29 | this.engine.w7;
      this.engine.w110 = this.engine.w45 & (this.engine.w78 ^ -1);
      this.engine.w110 = this.engine.w101 ^ this.engine.w110;
      this.engine.w110 = this.engine.w53 & this.engine.w110;
      this.engine.w13 = this.engine.w45 & (this.engine.w78 ^ -1);
      this.engine.w13 = this.engine.w137 ^ this.engine.w13;
      this.engine.w110 = this.engine.w13 ^ this.engine.w110;
      this.engine.w78 = this.engine.w45 & (this.engine.w78 ^ -1);
      this.engine.w78 = this.engine.w37 ^ this.engine.w78;
      this.engine.w78 = this.engine.w53 & (this.engine.w78 ^ -1);
      this.engine.w68 = this.engine.w29 | this.engine.w68;
      this.engine.w68 = this.engine.w71 ^ this.engine.w68;
      this.engine.w127 = this.engine.w68 ^ this.engine.w127;
      this.engine.w78 = this.engine.w127 ^ this.engine.w78;
      this.engine.w127 = this.engine.w175 ^ this.engine.w29;
      this.engine.w151 = this.engine.w127 ^ this.engine.w151;
      // Lanes where w29 is set are cleared, the result is XORed with w98 and kept inverted only
      // where w37 is set; w98 is rebound just after.
      this.engine.w184 = this.engine.w184 & (this.engine.w29 ^ -1);
      this.engine.w184 = this.engine.w98 ^ this.engine.w184;
      this.engine.w184 = this.engine.w37 & (this.engine.w184 ^ -1);
      // w94 still holds w7 AND w37; lanes where w29 is set are removed and w172 is XORed on top.
      this.engine.w98 = this.engine.w94 & (this.engine.w29 ^ -1);
      this.engine.w98 = this.engine.w172 ^ this.engine.w98;
      this.engine.w102 = this.engine.w98 ^ this.engine.w102;
      this.engine.w102 = this.engine.w53 & this.engine.w102;
      this.engine.w73 = this.engine.w98 ^ this.engine.w73;
      this.engine.w94 = this.engine.w94 & (this.engine.w29 ^ -1);
      this.engine.w94 = this.engine.w45 & (this.engine.w94 ^ -1);
      this.engine.w94 = this.engine.w127 ^ this.engine.w94;
      // w111, holding w21 XOR (w5 AND NOT w84), is gated by w29 and XORed with w69 (w5 XOR w84)
      // before w69 is rebound to w45 OR w29.
      this.engine.w111 = this.engine.w29 & this.engine.w111;
      this.engine.w111 = this.engine.w69 ^ this.engine.w111;
      this.engine.w69 = this.engine.w45 | this.engine.w29;
      this.engine.w102 = this.engine.w69 ^ this.engine.w102;
      this.engine.w57 = this.engine.w29 | this.engine.w57;
      this.engine.w57 = this.engine.w87 ^ this.engine.w57;
      this.engine.w57 = this.engine.w37 & this.engine.w57;
      this.engine.w57 = this.engine.w111 ^ this.engine.w57;
      this.engine.w87 = this.engine.w29 & this.engine.w87;
      this.engine.w87 = this.engine.w72 ^ this.engine.w87;
      this.engine.w87 = this.engine.w37 & (this.engine.w87 ^ -1);
      this.engine.w87 = this.engine.w130 ^ this.engine.w87;
      this.engine.w130 = this.engine.w172 & (this.engine.w29 ^ -1);
      this.engine.w130 = this.engine.w175 ^ this.engine.w130;
      this.engine.w130 = this.engine.w130 & (this.engine.w45 ^ -1);
      this.engine.w130 = this.engine.w156 ^ this.engine.w130;
      this.engine.w130 = this.engine.w53 & (this.engine.w130 ^ -1);
      this.engine.w147 = this.engine.w29 & this.engine.w147;
      this.engine.w147 = this.engine.w154 ^ this.engine.w147;
      this.engine.w184 = this.engine.w147 ^ this.engine.w184;
      this.engine.w104 = this.engine.w29 & (this.engine.w104 ^ -1);
      this.engine.w104 = this.engine.w139 ^ this.engine.w104;
      this.engine.w182 = this.engine.w104 ^ this.engine.w182;
      this.engine.w104 = this.engine.w71 & (this.engine.w29 ^ -1);
      this.engine.w104 = this.engine.w101 ^ this.engine.w104;
      this.engine.w104 = this.engine.w104 & (this.engine.w45 ^ -1);
      this.engine.w104 = this.engine.w127 ^ this.engine.w104;
      this.engine.w130 = this.engine.w104 ^ this.engine.w130;
      // w175 still holds w7 XOR w37; it is widened by w29 and XORed with w71 before feeding w27.
      this.engine.w175 = this.engine.w29 | this.engine.w175;
      this.engine.w175 = this.engine.w71 ^ this.engine.w175;
      this.engine.w27 = this.engine.w175 ^ this.engine.w27;
      this.engine.w27 = this.engine.w53 & (this.engine.w27 ^ -1);
      this.engine.w27 = this.engine.w151 ^ this.engine.w27;
      // w7 XOR (w7 AND NOT w29) reduces to w7 AND w29, which is then masked by NOT w45, XORed with
      // w29 and gated by w53.
      this.engine.w151 = this.engine.w7 & (this.engine.w29 ^ -1);
      this.engine.w151 = this.engine.w7 ^ this.engine.w151;
      this.engine.w151 = this.engine.w151 & (this.engine.w45 ^ -1);
      this.engine.w151 = this.engine.w29 ^ this.engine.w151;
      this.engine.w151 = this.engine.w53 & this.engine.w151;
      this.engine.w151 = this.engine.w73 ^ this.engine.w151;
      // w172 is narrowed to w7 AND NOT w37 AND NOT w29 AND w45, then kept inverted only where w53
      // is set.
      this.engine.w172 = this.engine.w172 & (this.engine.w29 ^ -1);
      this.engine.w172 = this.engine.w172 & this.engine.w45;
      this.engine.w172 = this.engine.w53 & (this.engine.w172 ^ -1);
      this.engine.w172 = this.engine.w94 ^ this.engine.w172;
      // w93 AND NOT w132 AND w108 feeds two terms that are each ORed with w187; the combined sum,
      // masked by NOT w140, is folded into w23.
      this.engine.w94 = this.engine.w93 & (this.engine.w132 ^ -1);
      this.engine.w94 = this.engine.w108 & this.engine.w94;
      this.engine.w185 = this.engine.w94 ^ this.engine.w185;
      this.engine.w185 = this.engine.w187 | this.engine.w185;
      this.engine.w185 = this.engine.w99 ^ this.engine.w185;
      this.engine.w185 = this.engine.w185 & (this.engine.w140 ^ -1);
      this.engine.w74 = this.engine.w94 ^ this.engine.w74;
      this.engine.w74 = this.engine.w187 | this.engine.w74;
      this.engine.w74 = this.engine.w85 ^ this.engine.w74;
      this.engine.w185 = this.engine.w74 ^ this.engine.w185;
      this.engine.w23 = this.engine.w185 ^ this.engine.w23;
      // The last write leaves w91 as w33 AND NOT the w154 XOR w5 value it took earlier in the
      // pass.
      this.engine.w91 = this.engine.w33 & (this.engine.w91 ^ -1);
   }
}
