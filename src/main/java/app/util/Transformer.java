/*
 * Single-method contract that turns an entity plus an i_2 value into a result object.
 */
package app.util;

import wb.i_2;

public interface Transformer {
    Object apply(Object entity, i_2 attrs);
}
