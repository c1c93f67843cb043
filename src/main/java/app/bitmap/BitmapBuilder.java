/*
 * Packs a list of segments into one bit array of 12-bit values, each written most significant bit
 * first: the first segment's tail, then each later segment's head and, when present, its tail. It
 * sizes the array in a counting pass and then fills it in a second pass that follows the same
 * order, so the two loops must stay in step.
 */
package app.bitmap;

import java.util.List;

import app.bits.BitArray;

public abstract class BitmapBuilder {

    public static BitArray buildBitArray(List<Segment> segments) {

        // 12 bits per value: the first segment contributes only its tail,
        // every later segment its head and, when present, its tail.

        int numBits = (segments.size() * 2) - 1;
        // Example: three segments where only the second has no tail gives 3*2-1-1 = 4 values, so
        // the array holds 48 bits.
        for (int s = 1; s < segments.size(); s++) {
            if (segments.get(s).getTail() == null) {
                numBits--;
            }
        }

        BitArray bits = new BitArray(numBits * 12);

        int bitIndex = 0;

        // The list must be non-empty and its first segment must have a tail. Only bits 11 to 0 are
        // read, so higher bits of a value are dropped; a value of 5 sets positions 9 and 11 of its
        // slot. Bits are only ever set, never cleared.
        for (int i = 11; i >= 0; i--) {
            if ((segments.get(0).getTail().getValue() & (1 << i)) != 0) {
                bits.set(bitIndex);
            }
            bitIndex++;
        }

        for (int s = 1; s < segments.size(); s++) {
            for (int i = 11; i >= 0; i--) {
                if ((segments.get(s).getHead().getValue() & (1 << i)) != 0) {
                    bits.set(bitIndex);
                }
                bitIndex++;
            }

            if (segments.get(s).getTail() != null) {
                for (int i = 11; i >= 0; i--) {
                    if ((segments.get(s).getTail().getValue() & (1 << i)) != 0) {
                        bits.set(bitIndex);
                    }
                    bitIndex++;
                }
            }
        }

        return bits;
    }
}
