/*
 * Holds one segment as an immutable triple of a head field, an optional tail field and a tag, with
 * value equality over all three. A null tail marks a segment that contributes only its head when
 * the bit array is built.
 */
package app.bitmap;

import java.util.Objects;

import app.pattern.BitField;
import app.pattern.SegmentTag;

public final class Segment {

    public final BitField head;
    public final BitField tail;

    public final SegmentTag info;




    public Segment(BitField head, BitField tail, SegmentTag info) {
        this.head = head;
        this.tail = tail;
        this.info = info;
    }

    public SegmentTag getInfo() {
        return info;
    }

    public BitField getHead() {
        return head;
    }

    public BitField getTail() {
        return tail;
    }

    /**
     * This null check is the same one the bit array builder uses to skip a segment's tail.
     */
    public boolean isTailAbsent() {
        return this.tail == null;
    }


    @Override
    public boolean equals(Object o) {

        if (!(o instanceof Segment)) {
            return false;
        }

        Segment s = (Segment) o;

        // Objects.equals treats two nulls as equal, so segments that both lack a tail can still
        // match.
        return Objects.equals(head, s.head) &&
                Objects.equals(tail, s.tail) &&
                Objects.equals(info, s.info);
    }

    @Override
    public int hashCode() {

        // XOR makes the hash the same if head and tail are swapped; it stays consistent with
        // equals.
        return Objects.hashCode(head) ^
                Objects.hashCode(tail) ^
                Objects.hashCode(info);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("[ ");
        sb.append(head).append(" , ");
        sb.append(tail).append(" : ");
        // The tag is printed as its integer value rather than through its own toString.
        sb.append(info == null ? "null" : (Object) Integer.valueOf(info.getValue()));
        sb.append(" ]");

        return sb.toString();
    }
}
