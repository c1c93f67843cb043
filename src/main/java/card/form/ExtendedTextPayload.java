/*
 * TextPayload variant that forwards all six arguments, the extension included, and adds nothing.
 */
package card.form;

import java.util.List;

public class ExtendedTextPayload extends TextPayload {
    public ExtendedTextPayload(String text, String title, String body, List list, List actions, Object extension) {
        super(text, title, body, list, actions, extension);
    }
}
