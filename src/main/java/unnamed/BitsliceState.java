/*
 * Holds only mutable long fields and has no methods, so the stages that share an instance reach
 * the words directly and the result depends on the order in which they run. A new instance starts
 * with every word zero, as Java defaults long fields.
 */
package unnamed;

/**
 * Shared word state of the bitsliced circuit stages BitsliceRound, BitsliceTransform and
 * BlockTransform2: each bit position of a word is one independent lane. The stages read and
 * overwrite these fields in place.
 */
final class BitsliceState {
    /**
     * Each long carries 64 lanes, one per bit, so a single AND, OR or XOR on two fields works on
     * all 64 lanes at once. The fields are package-private and not final, and nothing here
     * synchronizes access between threads.
     */
    long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10;
    long slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20;
    long slice22, slice23, slice25, slice26, slice27, slice28, slice29, slice30, slice31, slice32;
    long slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40, slice41, slice43;
    long slice45, slice46, slice47, slice48, slice49, slice50, slice51, slice52, slice53, slice54;
    long slice55, slice56, slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64;
    long slice65, slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74;
    long slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice82, slice85, slice86;
    long slice87, slice88, slice89, slice91, slice92, slice93, slice94, slice95, slice96, slice97;
    long slice98, slice99, slice100, slice101, slice102, slice103, slice104, slice105, slice106;
    long slice107, slice108, slice110, slice111, slice112, slice113, slice114, slice115, slice116;
    long slice118, slice119, slice120, slice121, slice122, slice123, slice124, slice125, slice126;
    long slice127, slice128, slice129, slice130, slice131, slice132, slice133, slice134, slice135;
    long slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144;
    long slice145, slice146, slice147, slice149, slice150, slice151, slice152, slice153, slice154;
    long slice155, slice157, slice158, slice159, slice160, slice161, slice162, slice163, slice164;
    /**
     * The w fields use the same 64-lane layout as the slice fields; which stage writes or reads
     * each of them is set by the stages, not by this class.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
    long w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37;
    long w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55;
    long w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73;
    long w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91;
    long w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107;
    long w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122;
    long w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137;
    long w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152;
    long w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167;
    long w168, w169, w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182;
    long w183, w184, w185, w186, w187, w188;
}
