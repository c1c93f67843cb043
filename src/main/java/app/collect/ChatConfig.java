/*
 * Abstract, empty subclass of BaseItems that adds no members.
 */
package app.collect;

public abstract class ChatConfig extends BaseItems {
}
