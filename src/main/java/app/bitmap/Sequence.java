/*
 * Wraps a copied list of items with a count and an ordered flag; equality and hashing use only the
 * items and the flag.
 */
package app.bitmap;

import java.util.ArrayList;
import java.util.List;

public final class Sequence {

    public final List items;
    public final int count;
    public final boolean ordered;

    public Sequence(List items, int count, boolean ordered) {
        // The defensive copy means later changes to the caller's list are not seen here; a null
        // list makes the ArrayList constructor throw.
        this.items = new ArrayList(items);
        this.count = count;
        this.ordered = ordered;
    }

    public List getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean sameItems(List items) {
        return this.items.equals(items);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Sequence)) {
            return false;
        }
        Sequence s = (Sequence) o;
        // The count does not take part in equality, so two sequences differing only in count are
        // equal.
        return this.items.equals(s.items) && this.ordered == s.ordered;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.ordered).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
