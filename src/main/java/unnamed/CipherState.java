/*
 * Holds only mutable long fields and has no methods. The stages that share an instance reach the
 * fields directly, so results depend on the order the stages run, and a fresh instance starts with
 * every word zero.
 */
package unnamed;

/**
 * Shared word state of the bitsliced circuit stages BitslicedSubstitution and
 * BitslicePermutation: each bit position of a word is one independent lane. The stages read and
 * overwrite these fields in place.
 */
final class CipherState {
    /**
     * Every field is a package-private, non-final long whose 64 bits act as 64 lanes, so one
     * bitwise operation on two fields covers all lanes; nothing here synchronizes access between
     * threads.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, X, Y, Z, a, aA, aB, aC;
    long aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY;
    long aZ, aa, ab, ac, ad, ae, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av;
    long aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR;
    long bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn;
    long bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, ca, cb, cc, cd, ce, cf, cg, ch, ci, d;
    long e, f, g, i, j, k, l, m, n, o, q, r, s, u, v, w, x, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9;
    long x10, x11, x13, x14, x15, x16, x17, x18, x19, x20, x21, x22, x23, x24, x25, x26, x27, x28;
    long x29, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x42, x44, x45, x47, x48, x49;
    long x50, x52, x53, x54, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69;
    long x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x84, x85, x86, x87, x88;
    long x89, x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105;
    long x106, x107, x108, x110, x111, x112, x113, x114, x115, x116, x117, x118, x119, x120, x121;
    long x122, x123, x124, x125, x126, x127, x128, x129, x130, x131, x132, x133, x134, x135, x136;
    long x137, x138, x139, x140, x141, x142, x143, x144, x145, x146, x147, x149, x150, x151, x152;
    long x153, x154, x155, x157, x158, x159, x160, x161, x162, x163, x164, y, z;
}
