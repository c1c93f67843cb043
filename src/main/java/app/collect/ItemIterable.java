/*
 * Single-method contract that exposes a raw Iterator over its items.
 */
package app.collect;

import java.util.Iterator;

public interface ItemIterable {
    Iterator iterator();
}
