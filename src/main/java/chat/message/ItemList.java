/*
 * Generic holder exposing a list through a public field; the constructor stores the given
 * reference without copying it.
 */
package chat.message;

import java.util.List;

public final class ItemList<T>
{
    public List<T> items;

    public ItemList(List<T> items)
    {
        this.items = items;
    }
}
