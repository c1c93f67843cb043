/*
 * Item iterable that also returns an ItemIterable for a given index.
 */
package app.collect;

public interface IndexedItems extends ItemIterable {
    ItemIterable itemAt(int index);
}
