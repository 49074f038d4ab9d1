/*
 * Holds two kinds of constants: int positions written as hex literals, and int arrays of attribute
 * ids that those positions index. An index is a zero-based offset that means something only
 * against the one array whose layout it was counted from, so an array's entry order and the index
 * values pointing into it must change together. Each index is a compile-time constant, while each
 * array is built once when the class is initialised. The same id often appears in several arrays
 * at different offsets, and many indices share a value while pointing into different arrays.
 */
package app.res;

/**
 * Indices into styled-attribute arrays and the attribute id arrays themselves.
 */
public final class ResourceIds {

    /**
     * Hex 0x05 is 5, the sixth entry of the array it is used with, so that array needs at least
     * six entries. This field, like every index below, is a static final int set from a literal,
     * which makes it a compile-time constant that Java copies into each class reading it. After a
     * value changes, the classes that use it must be recompiled too, or they keep the old number.
     */
    public static final int ID_A = 0x05;
    /**
     * 0x19 is 1*16 + 9 = 25. The suffix-0 names climb by one from ID_b0 = 0x00 through ID_z0 =
     * 0x18 (24) to here and on towards ID_P0 = 0x29 (41), so an array read through ID_P0 needs at
     * least 42 entries. Inserting or removing an entry before a position moves every later
     * position in the run.
     */
    public static final int ID_A0 = 0x19;
    public static final int ID_A1 = 0x00;
    public static final int ID_A2 = 0x01;
    /**
     * Same value as ID_A2 on the line above. Two names can share a number because each index
     * belongs to its own array, so equal values do not mean the two names read the same attribute.
     */
    public static final int ID_A3 = 0x01;
    public static final int ID_A5 = 0x13;
    public static final int ID_A6 = 0x1C;
    /**
     * ID_B = 0x06 equals ID_M further down, and ID_A = 0x05 equals ID_L. The single-letter names
     * do not form one ordered sequence, so an index cannot be worked out from where its letter
     * falls in the alphabet.
     */
    public static final int ID_B = 0x06;
    /**
     * 0x1A is 26, while ID_b0 is 0. Java names are case-sensitive, so a name typed in the wrong
     * case still compiles and quietly reads a different position. ID_Z (3) against ID_z (4), or
     * ID_Z6 (53) against ID_z6 (27), are further pairs of this kind.
     */
    public static final int ID_B0 = 0x1A;
    public static final int ID_B1 = 0x01;
    public static final int ID_B2 = 0x02;
    public static final int ID_B3 = 0x02;
    public static final int ID_B4 = 0x00;
    public static final int ID_B5 = 0x14;
    public static final int ID_B6 = 0x1D;
    public static final int ID_C0 = 0x1B;
    public static final int ID_C4 = 0x01;
    public static final int ID_C5 = 0x15;
    public static final int ID_C6 = 0x1E;
    public static final int ID_D0 = 0x1C;
    public static final int ID_D2 = 0x01;
    public static final int ID_D4 = 0x02;
    public static final int ID_D5 = 0x16;
    public static final int ID_D6 = 0x1F;
    public static final int ID_E0 = 0x1D;
    public static final int ID_E2 = 0x02;
    public static final int ID_E4 = 0x03;
    public static final int ID_E5 = 0x17;
    public static final int ID_E6 = 0x20;
    public static final int ID_F0 = 0x1E;
    public static final int ID_F1 = 0x00;
    public static final int ID_F2 = 0x03;
    public static final int ID_F4 = 0x04;
    public static final int ID_F5 = 0x18;
    public static final int ID_F6 = 0x21;
    /**
     * Begins a run in which each single-letter name moves one position further, up to ID_W = 0x10
     * (16). An array read through the whole run needs at least 17 entries, and removing its first
     * entry would mean lowering all seventeen values by one.
     */
    public static final int ID_G = 0x00;
    public static final int ID_G0 = 0x1F;
    public static final int ID_G1 = 0x01;
    public static final int ID_G2 = 0x04;
    public static final int ID_G4 = 0x05;
    public static final int ID_G5 = 0x19;
    public static final int ID_G6 = 0x22;
    public static final int ID_H = 0x01;
    public static final int ID_H0 = 0x20;
    public static final int ID_H1 = 0x02;
    public static final int ID_H2 = 0x06;
    public static final int ID_H4 = 0x06;
    public static final int ID_H6 = 0x23;
    public static final int ID_I = 0x02;
    public static final int ID_I0 = 0x21;
    public static final int ID_I2 = 0x07;
    /**
     * 0x09 comes right after ID_H4 = 0x06. Positions 7 and 8 lie between them with no name here,
     * yet ID_I4 and ID_J4 = 0x0A still count past them, so both stay right only while those two
     * entries remain in the array.
     */
    public static final int ID_I4 = 0x09;
    public static final int ID_I5 = 0x00;
    public static final int ID_I6 = 0x24;
    public static final int ID_J = 0x03;
    public static final int ID_J0 = 0x22;
    public static final int ID_J2 = 0x08;
    public static final int ID_J4 = 0x0A;
    public static final int ID_J5 = 0x01;
    public static final int ID_J6 = 0x25;
    public static final int ID_K = 0x04;
    public static final int ID_K0 = 0x23;
    public static final int ID_K2 = 0x09;
    public static final int ID_K5 = 0x02;
    public static final int ID_K6 = 0x26;
    public static final int ID_L = 0x05;
    public static final int ID_L0 = 0x24;
    public static final int ID_L5 = 0x03;
    public static final int ID_L6 = 0x27;
    public static final int ID_M = 0x06;
    public static final int ID_M0 = 0x25;
    public static final int ID_M2 = 0x00;
    public static final int ID_M3 = 0x00;
    public static final int ID_M5 = 0x04;
    public static final int ID_M6 = 0x28;
    public static final int ID_N = 0x07;
    /**
     * Skips 0x26: ID_M0 is 0x25 (37) and this is 0x27 (39). The suffix-0 run therefore has a gap
     * at 38, and a value cannot be found by counting letters from a neighbour.
     */
    public static final int ID_N0 = 0x27;
    public static final int ID_N2 = 0x01;
    public static final int ID_N3 = 0x01;
    public static final int ID_N4 = 0x00;
    public static final int ID_N5 = 0x05;
    public static final int ID_N6 = 0x29;
    public static final int ID_O = 0x08;
    public static final int ID_O0 = 0x28;
    public static final int ID_O2 = 0x02;
    public static final int ID_O3 = 0x02;
    public static final int ID_O4 = 0x01;
    public static final int ID_O5 = 0x06;
    public static final int ID_O6 = 0x2A;
    public static final int ID_P = 0x09;
    public static final int ID_P0 = 0x29;
    public static final int ID_P2 = 0x03;
    public static final int ID_P3 = 0x03;
    public static final int ID_P4 = 0x02;
    public static final int ID_P5 = 0x07;
    public static final int ID_P6 = 0x2B;
    public static final int ID_Q = 0x0A;
    public static final int ID_Q2 = 0x04;
    public static final int ID_Q3 = 0x04;
    public static final int ID_Q4 = 0x03;
    public static final int ID_Q5 = 0x08;
    public static final int ID_Q6 = 0x2C;
    public static final int ID_R = 0x0B;
    /**
     * Restarts at zero, although ID_A0 to ID_P0 already hold 25 to 41. ID_R0 to ID_X0 form a
     * second suffix-0 numbering from 0x00 to 0x06, so the suffix alone does not tell which array a
     * name is meant for.
     */
    public static final int ID_R0 = 0x00;
    public static final int ID_R2 = 0x05;
    public static final int ID_R3 = 0x05;
    public static final int ID_R4 = 0x04;
    public static final int ID_R5 = 0x09;
    public static final int ID_R6 = 0x2D;
    public static final int ID_S = 0x0C;
    public static final int ID_S0 = 0x01;
    public static final int ID_S2 = 0x06;
    public static final int ID_S3 = 0x06;
    public static final int ID_S4 = 0x05;
    public static final int ID_S5 = 0x0A;
    public static final int ID_S6 = 0x2E;
    public static final int ID_T = 0x0D;
    public static final int ID_T0 = 0x02;
    public static final int ID_T2 = 0x07;
    public static final int ID_T3 = 0x07;
    public static final int ID_T4 = 0x06;
    /**
     * ID_T5 = 0x0C and ID_U5 = 0x0E each step by two from ID_S5 = 0x0A, leaving 11 and 13 unnamed
     * between them. In the lower-case h5-to-z5 run, by contrast, every step is one.
     */
    public static final int ID_T5 = 0x0C;
    public static final int ID_T6 = 0x2F;
    public static final int ID_U = 0x0E;
    public static final int ID_U0 = 0x03;
    public static final int ID_U2 = 0x08;
    public static final int ID_U3 = 0x08;
    public static final int ID_U4 = 0x07;
    public static final int ID_U5 = 0x0E;
    public static final int ID_U6 = 0x30;
    public static final int ID_V = 0x0F;
    public static final int ID_V0 = 0x04;
    public static final int ID_V2 = 0x09;
    public static final int ID_V3 = 0x09;
    public static final int ID_V6 = 0x31;
    public static final int ID_W = 0x10;
    public static final int ID_W0 = 0x05;
    public static final int ID_W3 = 0x0A;
    public static final int ID_W5 = 0x00;
    public static final int ID_W6 = 0x32;
    public static final int ID_X0 = 0x06;
    /**
     * The suffix-1 names come in short runs that each restart at zero: ID_A1 and ID_B1, ID_F1 to
     * ID_H1, ID_X1 to ID_Z1, ID_a1 and ID_b1, ID_d1 to ID_f1, ID_u1 and ID_v1, and ID_y1 alone.
     * The longest of these runs covers positions 0 to 2.
     */
    public static final int ID_X1 = 0x00;
    public static final int ID_X2 = 0x00;
    public static final int ID_X6 = 0x33;
    public static final int ID_Y1 = 0x01;
    public static final int ID_Y2 = 0x01;
    public static final int ID_Y3 = 0x00;
    public static final int ID_Y5 = 0x00;
    public static final int ID_Y6 = 0x34;
    public static final int ID_Z = 0x03;
    public static final int ID_Z1 = 0x02;
    public static final int ID_Z2 = 0x02;
    public static final int ID_Z3 = 0x01;
    public static final int ID_Z5 = 0x01;
    public static final int ID_Z6 = 0x35;
    public static final int ID_a1 = 0x00;
    public static final int ID_a2 = 0x03;
    public static final int ID_a3 = 0x03;
    /**
     * From 0x02 the suffix-6 names rise by exactly one per letter. ID_a6 to ID_z6 cover 2 to 27
     * and ID_A6 to ID_Z6 cover 28 to 53, so an array read through ID_Z6 needs at least 54 entries.
     */
    public static final int ID_a6 = 0x02;
    /**
     * 0x36 is 54, one past ID_Z6. The next name, ID_b7, is 0x39 (57), so positions 55 and 56 go
     * unread by any name here. Inserting or removing an entry at those positions would still move
     * ID_b7 through ID_i7.
     */
    public static final int ID_a7 = 0x36;
    public static final int ID_b0 = 0x00;
    public static final int ID_b1 = 0x01;
    public static final int ID_b3 = 0x04;
    public static final int ID_b6 = 0x03;
    public static final int ID_b7 = 0x39;
    public static final int ID_c0 = 0x01;
    public static final int ID_c3 = 0x05;
    public static final int ID_c6 = 0x04;
    public static final int ID_c7 = 0x3A;
    public static final int ID_d0 = 0x02;
    public static final int ID_d1 = 0x00;
    public static final int ID_d2 = 0x00;
    public static final int ID_d3 = 0x06;
    public static final int ID_d5 = 0x00;
    public static final int ID_d6 = 0x05;
    public static final int ID_d7 = 0x3B;
    public static final int ID_e0 = 0x03;
    public static final int ID_e1 = 0x01;
    /**
     * Jumps from ID_d3 = 0x06 to 0x0A (10), and ID_f3 continues at 0x0B. Positions 7 to 9 sit
     * between them, so neighbouring letters do not imply neighbouring positions.
     */
    public static final int ID_e3 = 0x0A;
    public static final int ID_e5 = 0x01;
    public static final int ID_e6 = 0x06;
    public static final int ID_e7 = 0x3C;
    public static final int ID_f0 = 0x04;
    public static final int ID_f1 = 0x02;
    public static final int ID_f2 = 0x00;
    public static final int ID_f3 = 0x0B;
    public static final int ID_f5 = 0x02;
    public static final int ID_f6 = 0x07;
    public static final int ID_f7 = 0x3D;
    public static final int ID_g0 = 0x05;
    public static final int ID_g2 = 0x01;
    public static final int ID_g6 = 0x08;
    public static final int ID_g7 = 0x3E;
    public static final int ID_h0 = 0x06;
    public static final int ID_h2 = 0x02;
    public static final int ID_h3 = 0x00;
    public static final int ID_h4 = 0x00;
    /**
     * Opens a run that climbs by one through ID_z5 = 0x12 (18) and carries on from ID_A5 = 0x13 to
     * ID_G5 = 0x19 (25). The names h5 to z5 and then A5 to G5 cover positions 0 to 25 with no gap,
     * so an array read through all of them needs at least 26 entries.
     */
    public static final int ID_h5 = 0x00;
    public static final int ID_h6 = 0x09;
    public static final int ID_h7 = 0x3F;
    public static final int ID_i0 = 0x07;
    public static final int ID_i2 = 0x03;
    public static final int ID_i3 = 0x01;
    public static final int ID_i5 = 0x01;
    public static final int ID_i6 = 0x0A;
    /**
     * ID_i7 = 0x40 is 64, the largest index among these constants, so any array it is used with
     * must hold at least 65 entries.
     */
    public static final int ID_i7 = 0x40;
    public static final int ID_j0 = 0x08;
    public static final int ID_j2 = 0x04;
    public static final int ID_j5 = 0x02;
    public static final int ID_j6 = 0x0B;
    public static final int ID_k0 = 0x09;
    public static final int ID_k2 = 0x05;
    public static final int ID_k3 = 0x00;
    public static final int ID_k5 = 0x03;
    public static final int ID_k6 = 0x0C;
    /**
     * Restarts at zero just after ID_i7 reached 64: ID_k7, ID_l7 and ID_m7 hold 0, 1 and 2. Two
     * names with the same suffix can thus belong to numberings that lie more than 60 apart.
     */
    public static final int ID_k7 = 0x00;
    public static final int ID_l0 = 0x0A;
    public static final int ID_l2 = 0x06;
    public static final int ID_l3 = 0x01;
    public static final int ID_l5 = 0x04;
    public static final int ID_l6 = 0x0D;
    public static final int ID_l7 = 0x01;
    public static final int ID_m0 = 0x0B;
    public static final int ID_m2 = 0x07;
    public static final int ID_m5 = 0x05;
    public static final int ID_m6 = 0x0E;
    public static final int ID_m7 = 0x02;
    public static final int ID_n = 0x00;
    public static final int ID_n0 = 0x0C;
    public static final int ID_n2 = 0x08;
    public static final int ID_n3 = 0x00;
    public static final int ID_n4 = 0x00;
    public static final int ID_n5 = 0x06;
    public static final int ID_n6 = 0x0F;
    public static final int ID_o = 0x01;
    public static final int ID_o0 = 0x0D;
    public static final int ID_o2 = 0x09;
    public static final int ID_o3 = 0x01;
    public static final int ID_o5 = 0x07;
    public static final int ID_o6 = 0x10;
    public static final int ID_p0 = 0x0E;
    public static final int ID_p2 = 0x0A;
    public static final int ID_p5 = 0x08;
    public static final int ID_p6 = 0x11;
    public static final int ID_q0 = 0x0F;
    public static final int ID_q2 = 0x0B;
    public static final int ID_q3 = 0x00;
    public static final int ID_q4 = 0x00;
    public static final int ID_q5 = 0x09;
    public static final int ID_q6 = 0x12;
    public static final int ID_r0 = 0x10;
    public static final int ID_r2 = 0x0C;
    public static final int ID_r3 = 0x01;
    public static final int ID_r4 = 0x01;
    public static final int ID_r5 = 0x0A;
    public static final int ID_r6 = 0x13;
    public static final int ID_s0 = 0x11;
    public static final int ID_s2 = 0x0D;
    public static final int ID_s3 = 0x02;
    public static final int ID_s4 = 0x02;
    public static final int ID_s5 = 0x0B;
    public static final int ID_s6 = 0x14;
    public static final int ID_t0 = 0x12;
    public static final int ID_t2 = 0x0E;
    public static final int ID_t4 = 0x03;
    public static final int ID_t5 = 0x0C;
    public static final int ID_t6 = 0x15;
    public static final int ID_u0 = 0x13;
    public static final int ID_u1 = 0x00;
    public static final int ID_u2 = 0x0F;
    public static final int ID_u3 = 0x00;
    public static final int ID_u4 = 0x04;
    public static final int ID_u5 = 0x0D;
    public static final int ID_u6 = 0x16;
    /**
     * ID_v to ID_z hold 0 to 4. ID_Z = 0x03 above matches ID_y, not ID_z, because upper- and
     * lower-case single letters are separate constants with unrelated values.
     */
    public static final int ID_v = 0x00;
    public static final int ID_v0 = 0x14;
    public static final int ID_v1 = 0x01;
    public static final int ID_v2 = 0x10;
    public static final int ID_v3 = 0x01;
    public static final int ID_v4 = 0x05;
    public static final int ID_v5 = 0x0E;
    public static final int ID_v6 = 0x17;
    public static final int ID_w = 0x01;
    public static final int ID_w0 = 0x15;
    /**
     * Jumps from ID_v2 = 0x10 (16) to 0x13 (19), and ID_x2 follows at 0x14 (20). Every index is a
     * literal rather than derived from its neighbours, so closing such a gap means editing this
     * name and every later name of the run together.
     */
    public static final int ID_w2 = 0x13;
    public static final int ID_w3 = 0x02;
    public static final int ID_w4 = 0x06;
    public static final int ID_w5 = 0x0F;
    public static final int ID_w6 = 0x18;
    public static final int ID_x = 0x02;
    public static final int ID_x0 = 0x16;
    public static final int ID_x2 = 0x14;
    public static final int ID_x4 = 0x07;
    public static final int ID_x5 = 0x10;
    public static final int ID_x6 = 0x19;
    public static final int ID_y = 0x03;
    public static final int ID_y0 = 0x17;
    public static final int ID_y1 = 0x00;
    public static final int ID_y4 = 0x08;
    public static final int ID_y5 = 0x11;
    public static final int ID_y6 = 0x1A;
    public static final int ID_z = 0x04;
    public static final int ID_z0 = 0x18;
    public static final int ID_z2 = 0x00;
    public static final int ID_z3 = 0x00;
    public static final int ID_z4 = 0x09;
    public static final int ID_z5 = 0x12;
    public static final int ID_z6 = 0x1B;

    /**
     * 29 entries, positions 0 to 28, in ascending numeric order. The same id recurs across arrays
     * at different offsets: 2130968940 is entry 12 here, entry 3 of IDS_k and entry 1 of IDS_D. An
     * index counted for one array therefore picks a different attribute, or runs past the end,
     * when applied to another.
     */
    public static final int[] IDS_a = {
        2130968652, 2130968659, 2130968660, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841,
        2130968842, 2130968882, 2130968902, 2130968903, 2130968940, 2130969036, 2130969043, 2130969051,
        2130969052, 2130969055, 2130969079, 2130969103, 2130969232, 2130969340, 2130969395, 2130969406,
        2130969407, 2130969549, 2130969553, 2130969660, 2130969672
    };

    /**
     * One entry, so position 0 is the only valid index. Its value 16842931 also opens IDS_p1 and
     * IDS_T1, just as IDS_c's single value 16843071 opens IDS_Y. These remain distinct array
     * objects, each with its own offsets.
     */
    public static final int[] IDS_b = { 16842931 };
    public static final int[] IDS_c = { 16843071 };
    /**
     * Length 0, so no index is in range, not even 0, and a loop over it runs zero times.
     */
    public static final int[] IDS_d = {};

    /**
     * Six entries, positions 0 to 5. Its first two values, 2130968652 and 2130968659, are also the
     * first two of IDS_a, so offsets 0 and 1 line up between the two arrays. At offset 2 they
     * part: 2130968792 here, 2130968660 there.
     */
    public static final int[] IDS_e = { 2130968652, 2130968659, 2130968792, 2130969036, 2130969553, 2130969672 };

    public static final int[] IDS_f = { 2130968960, 2130969088 };

    /**
     * Eight entries. 16842994 is the one value from the band near 16.8 million, and it sits at
     * position 0 ahead of seven values near 2.13 billion, as ascending order requires.
     */
    public static final int[] IDS_g = {
        16842994, 2130968713, 2130968714, 2130969221, 2130969222, 2130969336, 2130969492, 2130969504
    };

    /**
     * Holds the same six values in the same order as IDS_X4, yet it is a separate array object.
     * The final modifier fixes only which array the field refers to; its elements can still be
     * assigned. Such a write would be seen by every later reader of this field, though not by
     * readers of IDS_X4.
     */
    public static final int[] IDS_h = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] IDS_i = { 16842960, 16843161 };

    public static final int[] IDS_j = { 16843161, 16843849, 16843850, 16843851 };

    /**
     * 16842964 opens this array as well as IDS_e2, IDS_t7 and IDS_a4. After the three lower-band
     * values, 2130968940 sits at position 3, while in IDS_e2 the same id sits at position 9, a
     * concrete case of one attribute taking a different index in each array.
     */
    public static final int[] IDS_k = {
        16842964, 16843919, 16844096, 2130968940, 2130968961, 2130969211, 2130969212, 2130969541
    };

    public static final int[] IDS_l = { 2130969535, 2130969536, 2130969538, 2130969539 };
    public static final int[] IDS_m = { 2130969207, 2130969208 };

    /**
     * IDS_p and IDS_q both have four entries: one lower-band id at position 0, followed by three
     * upper-band ids at positions 1 to 3.
     */
    public static final int[] IDS_p = { 16843033, 2130969526, 2130969658, 2130969659 };

    public static final int[] IDS_q = { 16843074, 2130969653, 2130969654, 2130969655 };

    public static final int[] IDS_r = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * 21 entries. 16842804 at position 0 also opens IDS_r, IDS_a0, IDS_j7, IDS_o7 and IDS_t3. The
     * run 2130968644 to 2130968648 fills positions 1 to 5, so here five adjacent ids take five
     * adjacent offsets.
     */
    public static final int[] IDS_s = {
        16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968915, 2130968916,
        2130968919, 2130968922, 2130968925, 2130968926, 2130968928, 2130968930, 2130968988, 2130969014,
        2130969024, 2130969128, 2130969214, 2130969595, 2130969629
    };

    /**
     * 127 entries, positions 0 to 126, ascending. Only 16842839 and 16842926 come from the lower
     * band, at positions 0 and 1, so the first upper-band id, 2130968579, is at position 2. The
     * largest literal here, 2130969734, is below Integer.MAX_VALUE (2147483647), so each value
     * compiles as a plain int.
     */
    public static final int[] IDS_t = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
        2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968642,
        2130968688, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968716, 2130968717,
        2130968739, 2130968748, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805,
        2130968806, 2130968813, 2130968814, 2130968821, 2130968852, 2130968899, 2130968900, 2130968901,
        2130968907, 2130968909, 2130968933, 2130968934, 2130968936, 2130968937, 2130968939, 2130969051,
        2130969071, 2130969217, 2130969218, 2130969219, 2130969220, 2130969223, 2130969224, 2130969225,
        2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969368, 2130969369,
        2130969370, 2130969394, 2130969396, 2130969416, 2130969418, 2130969419, 2130969420, 2130969465,
        2130969469, 2130969470, 2130969471, 2130969514, 2130969515, 2130969562, 2130969606, 2130969608,
        2130969609, 2130969610, 2130969612, 2130969613, 2130969614, 2130969615, 2130969623, 2130969624,
        2130969674, 2130969675, 2130969676, 2130969677, 2130969711, 2130969725, 2130969726, 2130969727,
        2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734
    };

    public static final int[] IDS_u = {
        2130968653, 2130968664, 2130968666, 2130969053, 2130969283, 2130969348, 2130969710
    };

    public static final int[] IDS_C = {
        16843065, 2130969041, 2130969080, 2130969297, 2130969481, 2130969483, 2130969685, 2130969688, 2130969690
    };

    /**
     * 11 entries. Its last three values, 2130969361, 2130969363 and 2130969364, take positions 8
     * to 10 here, 12 to 14 in IDS_F and 0 to 2 in IDS_L1, so the same attribute needs a different
     * index for each array.
     */
    public static final int[] IDS_D = {
        2130968662, 2130968940, 2130968974, 2130968975, 2130968976, 2130968977,
        2130968978, 2130969044, 2130969361, 2130969363, 2130969364
    };

    public static final int[] IDS_E = { 2130969098 };

    /**
     * 18 entries. The ids are not consecutive (2130968679 is followed by 2130968681), so an offset
     * cannot be computed by subtracting the first id from an attribute's value. Count the position
     * in the list instead.
     */
    public static final int[] IDS_F = {
        16843039, 16843840, 2130968662, 2130968675, 2130968676, 2130968677,
        2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130969031,
        2130969361, 2130969363, 2130969364, 2130969367, 2130969475, 2130969478
    };

    public static final int[] IDS_X = { 2130968626 };

    public static final int[] IDS_Y = {
        16843071, 16843072, 2130968720, 2130968721, 2130968722,
        2130968724, 2130968725, 2130968726, 2130968843, 2130968844,
        2130968846, 2130968847, 2130968849
    };

    /**
     * 42 entries. Seven lower-band ids fill positions 0 to 6, so the first upper-band id,
     * 2130968742, sits at position 7 and the last, 2130969634, at position 41.
     */
    public static final int[] IDS_a0 = {
        16842804, 16842901, 16842904, 16842923, 16843039,
        16843087, 16843237, 2130968742, 2130968743, 2130968746,
        2130968747, 2130968749, 2130968750, 2130968751, 2130968753,
        2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
        2130968759, 2130968764, 2130968765, 2130968766, 2130968768,
        2130968785, 2130968786, 2130968787, 2130968788, 2130968789,
        2130968790, 2130968791, 2130968952, 2130969042, 2130969057,
        2130969063, 2130969433, 2130969475, 2130969478, 2130969489,
        2130969625, 2130969634
    };

    /**
     * Seven entries. 2130969472 and 2130969506 sit at positions 4 and 6 here but at 1 and 2 in
     * IDS_y2.
     */
    public static final int[] IDS_Q0 = {
        2130968741, 2130968760, 2130968761, 2130968762, 2130969472, 2130969505, 2130969506
    };

    public static final int[] IDS_Y0 = { 2130969081, 2130969083, 2130969085 };
    public static final int[] IDS_Z0 = { 2130968781, 2130968784 };
    public static final int[] IDS_c1 = { 2130968782, 2130969275, 2130969473 };

    public static final int[] IDS_g1 = {
        2130968796, 2130968797, 2130968850, 2130968963, 2130968964, 2130968965,
        2130968966, 2130968967, 2130968968, 2130968969, 2130968973, 2130969026,
        2130969289, 2130969453, 2130969455, 2130969542, 2130969660, 2130969662,
        2130969663, 2130969673
    };

    public static final int[] IDS_h1 = { 2130969137, 2130969138 };
    public static final int[] IDS_i1 = { 16843173, 16843551, 16844359, 2130968627, 2130969124 };
    public static final int[] IDS_j1 = { 16843015, 2130968711, 2130968718, 2130968719 };
    /**
     * 123 entries, 27 of them from the lower band at positions 0 to 26, so 2130968631 is at
     * position 27. At this length a hand-counted index is easy to get wrong; to confirm one, find
     * the id in the list and count from zero.
     */
    public static final int[] IDS_k1 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632,
        2130968670, 2130968671, 2130968672, 2130968738, 2130968832, 2130968833, 2130968913, 2130968993,
        2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
        2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969009, 2130969010,
        2130969011, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
        2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
        2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
        2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
        2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
        2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969186,
        2130969187, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
        2130969200, 2130969210, 2130969330, 2130969331, 2130969376, 2130969383, 2130969392, 2130969410,
        2130969411, 2130969412, 2130969693, 2130969695, 2130969697, 2130969716
    };

    /**
     * Shares most ids with IDS_k1, but 16842965 to 16842969 come early on, so everything after
     * them shifts. For example, 16843039 is position 9 in IDS_k1 and position 14 here.
     */
    public static final int[] IDS_l1 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672,
        2130968738, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968829, 2130968832,
        2130968833, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999,
        2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008,
        2130969009, 2130969010, 2130969011, 2130969130, 2130969139, 2130969140, 2130969141, 2130969142,
        2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
        2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
        2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
        2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
        2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
        2130969183, 2130969184, 2130969186, 2130969187, 2130969191, 2130969192, 2130969193, 2130969194,
        2130969195, 2130969196, 2130969197, 2130969200, 2130969205, 2130969210
    };

    public static final int[] IDS_m1 = { 2130968835, 2130969388 };

    /**
     * Close to IDS_k1, but with 16843189 and 16843190 after 16843072. As a result 16843551 moves
     * from position 13 in IDS_k1 to position 15 here, and later shared ids are offset by amounts
     * that change wherever the two lists differ.
     */
    public static final int[] IDS_n1 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968576, 2130968631, 2130968632, 2130968670, 2130968671, 2130968672, 2130968738, 2130968832,
        2130968833, 2130968898, 2130968913, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997,
        2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
        2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969139, 2130969140, 2130969141,
        2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
        2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969158,
        2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
        2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
        2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969181, 2130969182, 2130969183,
        2130969184, 2130969186, 2130969187, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
        2130969196, 2130969197, 2130969200, 2130969210, 2130969330, 2130969331, 2130969376, 2130969383,
        2130969392, 2130969412, 2130969695, 2130969697
    };

    public static final int[] IDS_o1 = { 2130969123, 2130969540 };
    public static final int[] IDS_p1 = { 16842931, 2130969134, 2130969135, 2130969136, 2130969185, 2130969198, 2130969199 };

    public static final int[] IDS_q1 = {
        2130968640, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880,
        2130968881, 2130968883, 2130968884, 2130968885, 2130969295
    };

    public static final int[] IDS_r1 = {
        2130968638, 2130968639, 2130968667, 2130968799, 2130968923, 2130969030, 2130969513, 2130969641
    };

    public static final int[] IDS_s1 = {
        2130968795, 2130968940, 2130968970, 2130969042, 2130969489, 2130969502
    };

    public static final int[] IDS_t1 = { 2130968673, 2130968674 };
    /**
     * 17 entries. 16842766 is the only lower-band id, at position 0, as it is in IDS_C3, IDS_K4
     * and IDS_X5. 2130969475 and 2130969478 sit at positions 13 and 14 here, while IDS_m3 holds
     * just those two, at 0 and 1.
     */
    public static final int[] IDS_w1 = {
        16842766, 2130968662, 2130968663, 2130968687, 2130968940, 2130968952,
        2130968979, 2130968980, 2130969042, 2130969054, 2130969286, 2130969401,
        2130969433, 2130969475, 2130969478, 2130969489, 2130969705
    };

    /**
     * Holds only 2130968673, which is also position 0 of IDS_t1. Each is its own array, so IDS_x1
     * has no position 1 even though IDS_t1 does.
     */
    public static final int[] IDS_x1 = { 2130968673 };
    public static final int[] IDS_z1 = { 2130969112, 2130969215 };

    public static final int[] IDS_C1 = {
        2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022
    };

    public static final int[] IDS_D1 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969013,
        2130969023, 2130969024, 2130969025, 2130969702
    };

    public static final int[] IDS_E1 = { 16843017, 16843264, 2130969028 };

    /**
     * Twelve entries, all from the lower band, ascending from 16843165 to 16844051.
     */
    public static final int[] IDS_I1 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] IDS_J1 = { 16843173, 16844052 };
    public static final int[] IDS_K1 = {
        2130968629, 2130968684, 2130968704, 2130968851, 2130968872, 2130969072,
        2130969073, 2130969074, 2130969075, 2130969359, 2130969447, 2130969448,
        2130969450, 2130969718
    };

    public static final int[] IDS_L1 = { 2130969361, 2130969363, 2130969364, 2130969367 };
    public static final int[] IDS_M1 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
        2130968875, 2130969029, 2130969330, 2130969332, 2130969693, 2130969695,
        2130969697
    };

    /**
     * 21 entries, as in IDS_P1. The two agree on positions 0 to 15 and then diverge, so 2130969720
     * is position 16 here but 17 in IDS_P1. An index written for one of them would read a
     * neighbouring attribute in the other without any error.
     */
    public static final int[] IDS_N1 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843770, 16843840, 2130968875, 2130969029,
        2130969330, 2130969332, 2130969695, 2130969697, 2130969720, 2130969721,
        2130969722, 2130969723, 2130969724
    };

    public static final int[] IDS_O1 = {
        2130968875, 2130968913, 2130969029, 2130969121, 2130969332, 2130969376,
        2130969378, 2130969379, 2130969380, 2130969381, 2130969507, 2130969695
    };

    public static final int[] IDS_P1 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843770, 16843840, 2130968875, 2130969029,
        2130969330, 2130969332, 2130969695, 2130969697, 2130969719, 2130969720,
        2130969721, 2130969722, 2130969723
    };

    public static final int[] IDS_Q1 = {
        2130969029, 2130969332, 2130969333, 2130969334, 2130969350, 2130969353,
        2130969354, 2130969699, 2130969700, 2130969701, 2130969713, 2130969714, 2130969715
    };

    public static final int[] IDS_R1 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
        16843002, 16843701, 16843702, 2130968670, 2130968671, 2130968672,
        2130968738, 2130968832, 2130968833, 2130969139, 2130969140, 2130969141,
        2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
        2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
        2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
        2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
        2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
        2130969172, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
        2130969186, 2130969187, 2130969191, 2130969192, 2130969193, 2130969194,
        2130969195, 2130969196, 2130969197, 2130969200, 2130969210, 2130969284,
        2130969291, 2130969296, 2130969300
    };

    public static final int[] IDS_S1 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968903,
        2130968908, 2130969292, 2130969487
    };

    public static final int[] IDS_T1 = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] IDS_U1 = { 2130969078, 2130969082 };
    public static final int[] IDS_V1 = { 16843436, 16843437 };
    public static final int[] IDS_W1 = { 2130968654, 2130968655, 2130968656, 2130968657 };
    public static final int[] IDS_b2 = { 2130969252, 2130969253, 2130969254, 2130969255, 2130969256 };
    public static final int[] IDS_c2 = { 16843296 };

    /**
     * 21 entries. The ids 16843191 to 16843194 fill positions 1 to 4 here and 0 to 3 in IDS_L2,
     * one apart between the two arrays.
     */
    public static final int[] IDS_e2 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
        2130968662, 2130968663, 2130968860, 2130968940, 2130969055, 2130969058,
        2130969060, 2130969062, 2130969064, 2130969065, 2130969433, 2130969475,
        2130969478, 2130969543, 2130969544
    };

    public static final int[] IDS_y2 = { 2130968740, 2130969472, 2130969506 };
    public static final int[] IDS_C2 = {
        16843277, 2130968887, 2130968888, 2130968889, 2130968890, 2130969345,
        2130969417, 2130969735, 2130969736, 2130969737
    };

    public static final int[] IDS_L2 = {
        16843191, 16843192, 16843193, 16843194, 2130969096, 2130969105,
        2130969106, 2130969113, 2130969114, 2130969118
    };

    public static final int[] IDS_W2 = {
        16843237, 2130968723, 2130968742, 2130968744, 2130968745, 2130968746,
        2130969433, 2130969475, 2130969478, 2130969537, 2130969543, 2130969544
    };

    /**
     * Identical to IDS_j3 on the next line, both holding 2130968718 and 2130969706, yet they are
     * two separate arrays. 2130969706 is also the only entry of IDS_b5, where it sits at position
     * 0 rather than 1.
     */
    public static final int[] IDS_g3 = { 2130968718, 2130969706 };
    public static final int[] IDS_j3 = { 2130968718, 2130969706 };
    public static final int[] IDS_m3 = { 2130969475, 2130969478 };
    /**
     * IDS_p3 and IDS_t3 differ only at position 0 (16843958 versus 16842804). Indices 1 and 2
     * therefore pick the same ids, 16844159 and 2130969214, in both.
     */
    public static final int[] IDS_p3 = { 16843958, 16844159, 2130969214 };
    public static final int[] IDS_t3 = { 16842804, 16844159, 2130969214 };
    public static final int[] IDS_x3 = { 2130968783, 2130969122 };
    public static final int[] IDS_y3 = { 2130969339, 2130969550, 2130969661 };
    public static final int[] IDS_C3 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    public static final int[] IDS_D3 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
        16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
        16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968836,
        2130969064, 2130969065, 2130969349, 2130969482, 2130969679
    };

    public static final int[] IDS_E3 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
        16843057, 2130969400, 2130969547
    };

    /**
     * Six consecutive ids, 2130969301 to 2130969306, so here an id's position equals its value
     * minus 2130969301. That shortcut fails in any array where the ids skip.
     */
    public static final int[] IDS_F3 = { 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306 };
    public static final int[] IDS_G3 = {
        2130968631, 2130968632, 2130968913, 2130969329, 2130969331, 2130969376,
        2130969410, 2130969411, 2130969412, 2130969695
    };

    public static final int[] IDS_H3 = { 2130969352, 2130969355 };
    public static final int[] IDS_I3 = { 2130968636, 2130968873, 2130969130, 2130969307, 2130969330, 2130969490 };
    public static final int[] IDS_J3 = { 2130968891, 2130969131 };
    public static final int[] IDS_K3 = { 2130969592, 2130969593, 2130969594 };
    public static final int[] IDS_L3 = {
        2130968662, 2130968940, 2130969095, 2130969100, 2130969101, 2130969104,
        2130969116, 2130969117, 2130969118, 2130969127, 2130969293
    };

    public static final int[] IDS_X3 = { 2130969035, 2130969294 };
    /**
     * 23 entries. 2130969035 is at position 4 here but at 0 in IDS_X3. 2130969095 is at position 5
     * here and at 2 in IDS_L3.
     */
    public static final int[] IDS_a4 = {
        16842964, 16842973, 16843039, 2130968940, 2130969035, 2130969095,
        2130969097, 2130969099, 2130969100, 2130969101, 2130969102, 2130969105,
        2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
        2130969115, 2130969118, 2130969293, 2130969475, 2130969478
    };

    public static final int[] IDS_b4 = { 2130968780, 2130969591 };
    public static final int[] IDS_c4 = {
        2130968641, 2130968910, 2130968911, 2130968912, 2130969213, 2130969280,
        2130969290, 2130969335, 2130969343, 2130969357, 2130969446, 2130969521,
        2130969522, 2130969523, 2130969524, 2130969525, 2130969680, 2130969681,
        2130969682
    };

    public static final int[] IDS_d4 = { 16843126, 16843465, 2130969358 };
    public static final int[] IDS_e4 = { 2130969534 };
    public static final int[] IDS_f4 = { 16842972, 16843551, 2130969173, 2130969330, 2130969716 };
    public static final int[] IDS_g4 = { 2130969275 };
    public static final int[] IDS_i4 = { 2130969298, 2130969709 };
    public static final int[] IDS_j4 = { 2130969360, 2130969366 };

    public static final int[] IDS_k4 = {
        16842948, 16842987, 16842993, 2130968981, 2130968982, 2130968983,
        2130968984, 2130968985, 2130969132, 2130969432, 2130969512, 2130969527
    };

    public static final int[] IDS_l4 = { 2130969089 };
    public static final int[] IDS_m4 = { 2130968680 };

    public static final int[] IDS_o4 = {
        16842970, 16843039, 16843296, 16843364, 2130968785, 2130968828,
        2130968892, 2130969032, 2130969066, 2130969129, 2130969413, 2130969414,
        2130969463, 2130969464, 2130969548, 2130969557, 2130969717
    };

    public static final int[] IDS_p4 = {
        2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968861,
        2130968862, 2130968863, 2130968864, 2130968865
    };

    /**
     * Eleven entries. Its first seven ids, 2130968843 to 2130968849, run without a gap, while
     * IDS_Y holds five of them (2130968843, 844, 846, 847 and 849) at positions 8 to 12.
     */
    public static final int[] IDS_A4 = { 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130969475, 2130969478, 2130969543, 2130969544 };
    public static final int[] IDS_K4 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969033,
        2130969034, 2130969125, 2130969126, 2130969642, 2130969643, 2130969644,
        2130969645, 2130969646, 2130969650, 2130969651, 2130969652, 2130969656,
        2130969685, 2130969686, 2130969687, 2130969689
    };

    public static final int[] IDS_L4 = { 2130969509, 2130969510, 2130969511 };
    public static final int[] IDS_M4 = { 16843039, 2130968613, 2130968633, 2130968658, 2130968662, 2130968663, 2130968940, 2130969281 };
    public static final int[] IDS_V4 = { 16842930, 16843126, 16843131, 16843362, 2130969395 };
    public static final int[] IDS_W4 = { 16842960, 2130968834 };
    public static final int[] IDS_X4 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * Its single id 16843161 is position 1 of IDS_i and position 0 of IDS_j.
     */
    public static final int[] IDS_Y4 = { 16843161 };
    public static final int[] IDS_Z4 = { 2130968893 };
    public static final int[] IDS_a5 = { 16843044, 16843045, 16843074, 2130969491, 2130969520, 2130969560, 2130969561, 2130969563, 2130969647, 2130969648, 2130969649, 2130969684, 2130969691, 2130969692 };
    public static final int[] IDS_b5 = { 2130969706 };
    public static final int[] IDS_c5 = { 16842754, 16842994, 16843087 };

    /**
     * 26 entries rising by one up to 2130969586 at position 22. The next id is 2130969588, at
     * position 23, so from there on a position is one less than the value minus 2130969564.
     */
    public static final int[] IDS_g5 = {
        2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569,
        2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575,
        2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581,
        2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969588,
        2130969589, 2130969590
    };

    public static final int[] IDS_H5 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
        16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
        2130969014, 2130969024, 2130969595, 2130969629
    };

    public static final int[] IDS_V5 = { 2130969627 };
    /**
     * Five lower-band ids fill positions 0 to 4, so the first upper-band id, 2130968693, sits at
     * position 5. 2130969475 and 2130969478 appear here as well, at offsets unrelated to those
     * they have in IDS_w1 or IDS_F.
     */
    public static final int[] IDS_X5 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968693,
        2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
        2130968700, 2130968701, 2130968702, 2130968703, 2130968866, 2130968867,
        2130968868, 2130968869, 2130968870, 2130968871, 2130968944, 2130968945,
        2130968946, 2130968947, 2130968948, 2130968949, 2130968953, 2130968954,
        2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968962,
        2130969037, 2130969038, 2130969039, 2130969040, 2130969047, 2130969048,
        2130969049, 2130969050, 2130969371, 2130969372, 2130969373, 2130969374,
        2130969375, 2130969385, 2130969386, 2130969387, 2130969397, 2130969398,
        2130969399, 2130969475, 2130969478, 2130969529, 2130969530, 2130969531,
        2130969532, 2130969533, 2130969554, 2130969555, 2130969556
    };

    public static final int[] IDS_j7 = { 16842804, 2130968950, 2130968951 };

    /**
     * 30 entries. It shares 2130968837 to 2130968842 with IDS_a, where they take positions 3 to 8;
     * here they take 5 to 10.
     */
    public static final int[] IDS_n7 = {
        16842927, 16843072, 2130968712, 2130968793, 2130968794, 2130968837,
        2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130969232,
        2130969233, 2130969282, 2130969293, 2130969337, 2130969338, 2130969395,
        2130969549, 2130969551, 2130969552, 2130969660, 2130969664, 2130969665,
        2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671
    };

    /**
     * Seven entries. The last, 2130968662, is its only upper-band id and sits at position 6.
     */
    public static final int[] IDS_o7 = { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968662 };
    public static final int[] IDS_p7 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969693 };
    public static final int[] IDS_q7 = { 16842960, 2130968649, 2130968830, 2130968831, 2130968935, 2130969131, 2130969327, 2130969376, 2130969528, 2130969694, 2130969696 };
    public static final int[] IDS_r7 = { 2130968834, 2130969426, 2130969427, 2130969428, 2130969429 };
    public static final int[] IDS_s7 = { 16842752, 16842970, 2130969362, 2130969365, 2130969639 };
    public static final int[] IDS_t7 = { 16842964, 2130968662, 2130968663 };
    /**
     * 16842948 alone. The same id is position 0 of IDS_k1, IDS_l1, IDS_n1, IDS_R1 and IDS_k4, but
     * position 1 of IDS_S1.
     */
    public static final int[] IDS_u7 = { 16842948 };
    /**
     * Three lower-band ids. 16842960 is position 0 here and also the first entry of IDS_i, IDS_W4
     * and IDS_q7.
     */
    public static final int[] IDS_v7 = { 16842960, 16842994, 16842995 };
}
