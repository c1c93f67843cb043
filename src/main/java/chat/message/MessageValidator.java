/*
 * Checks whether parsed Message objects hold the data needed to display them or reply with them.
 * isValidMessage and isReplyable branch on the message's type value and cast to the matching
 * payload class; the cast depends on that class agreeing with the type. The helpers follow one
 * rule: a blank element type or label fails the whole check at once. Types with no case return
 * false.
 */
package chat.message;

import java.util.ArrayList;
import java.util.List;

import card.form.AttachmentMessage;
import card.form.Card;
import card.form.CardPayload;
import card.form.Component;
import card.form.FieldGroup;
import card.form.FormElement;
import card.form.FormPayload;
import card.form.FormSection;
import card.form.LocationMessage;
import card.form.Message;
import card.form.MessageEntry;
import card.form.PostbackMessage;
import card.form.RawMessage;
import card.form.TableFormPayload;
import card.form.TablePayload;
import card.form.TextPayload;

import util.StringUtils;

public abstract class MessageValidator
{
    /**
     * Returns false at the first field whose element type is blank. Otherwise it is true only if
     * at least one section had a non-null field list. Sections without fields are skipped, so a
     * null list, an empty list, or sections that all lack fields give false. Example: one
     * fieldless section and one section with valid fields gives true.
     */
    public static boolean hasValidItems(ArrayList<FormSection> sections)
    {
        boolean isValid = false;

        if (sections != null)
        {
            for (FormSection section : sections)
            {
                ArrayList<FormElement> fields = section.getFields();

                if (fields != null)
                {
                    for (FormElement field : fields)
                    {
                        if (StringUtils.isBlank(field.getElementType().getValue())) {
                            return false;
                        }
                    }

                    isValid = true;
                }
            }
        }

        return isValid;
    }

    /**
     * Applies the same rule as hasValidItems to field groups: any blank element type fails, and at
     * least one group must carry fields.
     */
    public static boolean hasValidItemActions(ArrayList<FieldGroup> items)
    {
        boolean isValid = false;

        if (items != null)
        {
            for (FieldGroup item : items)
            {
                ArrayList<FormElement> fields = item.getFields();

                if (fields != null)
                {
                    for (FormElement field : fields)
                    {
                        if (StringUtils.isBlank(field.getElementType().getValue())) {
                            return false;
                        }
                    }

                    isValid = true;
                }
            }
        }

        return isValid;
    }

    /**
     * A null list is invalid. An empty list is valid, because no component fails the label check.
     * Any blank label makes the whole list invalid.
     */
    public static boolean hasValidFields(ArrayList<Component> fields)
    {
        if (fields != null)
        {
            for (Component component : fields)
            {
                if (StringUtils.isBlank(component.getLabel())) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Only text, attachment, postback, closeSession and location messages can be replied to. A
     * closeSession message always qualifies, and text needs non-blank text. Any other type, or a
     * null entry, message or type, gives false.
     */
    public static boolean isReplyable(MessageEntry entry)
    {
        boolean isReplyable = false;

        if (entry != null)
        {
            Message message = entry.getMessage();

            if ((message != null) && (message.getType() != null))
            {
                switch (message.getType().getValue())
                {
                    case "text":
                        isReplyable = !StringUtils.isBlank(((TextPayload) message).getText());
                        break;

                    case "attachment":
                        isReplyable = isValidAttachment(message);
                        break;

                    case "postback":
                        isReplyable = isValidPostback(message);
                        break;

                    case "closeSession":
                        isReplyable = true;
                        break;

                    case "location":
                        isReplyable = isValidLocation(message);
                        break;
                }
            }
        }

        return isReplyable;
    }

    /**
     * The entry itself must not be null, because getMessage is called on it directly. Each type
     * has its own check, and types without a case are invalid.
     */
    public static boolean isValidMessage(MessageEntry entry)
    {
        Message message = entry.getMessage();

        if ((message != null) && (message.getType() != null))
        {
            switch (message.getType().getValue())
            {
                case "raw":
                    return isValidRaw(message);

                case "text":
                    return !StringUtils.isBlank(((TextPayload) message).getText());

                case "postback":
                    return isValidPostback(message);

                case "attachment":
                    return isValidAttachment(message);

                case "location":
                    return isValidLocation(message);

                case "card":
                    return isValidCard(message);

                case "table":
                {
                    TablePayload table = (TablePayload) message;
                    ArrayList<FieldGroup> items = table.getFieldGroups();

                   // A table needs rows that all have labels and at least one field group with
                   // valid element types. An empty group list therefore fails even when the rows
                   // pass.
                   return (hasValidFields(table.getRows()) && hasValidItemActions(items));
                }
                case "tableForm":
                {
                    TableFormPayload table = (TableFormPayload) message;
                    ArrayList<FormSection> sections = table.getSections();
                    ArrayList<FieldGroup> items = table.getFieldGroups();

                    return (hasValidFields(table.getRows()) && hasValidItemActions(items) && hasValidItems(sections));
                }
                case "form":
                {
                    FormPayload form = (FormPayload) message;
                    ArrayList<FormSection> sections = form.getSections();
                    return hasValidItems(sections);
                }
            }
        }

        return false;
    }

    /**
     * Requires a layout, at least one card, and a non-blank id on every card. The loop keeps going
     * after a failure, but the result cannot become true again.
     */
    public static boolean isValidCard(Message message)
    {
        CardPayload cardPayload = (CardPayload) message;
        boolean result = false;
        if (cardPayload.getLayout() != null)
        {
            if (cardPayload.getItems() != null && cardPayload.getItems().size() > 0)
            {
                result = true;
                for (Card card : (List<Card>) cardPayload.getItems())
                {
                    if (StringUtils.isBlank(card.getId()))
                    {
                        result = false;
                    }
                }
            }
        }
        return result;
    }


    public static boolean isValidLocation(Message message) {
        return ((LocationMessage) message).getLocation() != null;
    }

    /**
     * Requires a link whose ref and url are both non-blank.
     */
    public static boolean isValidAttachment(Message message)
    {
        AttachmentMessage attachmentMessage = (AttachmentMessage) message;

        return (attachmentMessage.getLink() != null && !StringUtils.isBlank(attachmentMessage.getLink().getRef())
                && !StringUtils.isBlank(attachmentMessage.getLink().getUrl()));
    }

    /**
     * Only a non-null payload is checked, so an empty postback string still passes.
     */
    public static boolean isValidPostback(Message message) {
        return ((PostbackMessage) message).getPayload() != null;
    }

    /**
     * Valid whenever the raw payload object is present, whatever it contains.
     */
    public static boolean isValidRaw(Message message) {
        return ((RawMessage) message).getRaw() != null;
    }
}
