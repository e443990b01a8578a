package unnamed;

/**
 * One stage of a bitsliced circuit. Implementations update the state they were built with; the
 * byte arrays are not used by the stages in this package.
 */
interface BlockTransform {
    void transformBlock(byte[] input, byte[] output);
}
