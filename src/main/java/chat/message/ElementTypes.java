/*
 * Holds two public arrays of element type names, one for content elements and one for input
 * elements, in an abstract class extending SupportedLocales.
 */
package chat.message;

import bots.SupportedLocales;

public abstract class ElementTypes extends SupportedLocales
{
    public static final String[] contentTypes = {
            "text",
            "link",
            "media",
            "action"
    };

    public static final String[] inputTypes = {
            "singleSelect",
            "multiSelect",
            "datePicker",
            "timePicker",
            "toggle",
            "textInput",
            "numberInput"
    };
}
