package chat.message;

import android.text.TextUtils;

import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.ChatUserConfig;

import card.form.ActionElement;
import card.form.AttachmentMessage;
import card.form.CallButton;
import card.form.CardPayload;
import card.form.Card;
import card.form.ChatButton;
import card.form.ContentElement;
import card.form.DatePickerInput;
import card.form.EditFormPayload;
import card.form.ElementType;
import card.form.FieldGroup;
import card.form.FormElement;
import card.form.FormInput;
import card.form.FormPayload;
import card.form.FormSection;
import card.form.FormSubmission;
import card.form.LinkAction;
import card.form.Link;
import card.form.LocationMessage;
import card.form.Component;
import card.form.Message;
import card.form.MediaElement;
import card.form.MultiSelectInput;
import card.form.NumberInput;
import card.form.PagingInfo;
import card.form.PostbackButton;
import card.form.PostbackMessage;
import card.form.RawMessage;
import card.form.SelectOption;
import card.form.SingleSelectInput;
import card.form.StatusPayload;
import card.form.TableFormPayload;
import card.form.TablePayload;
import card.form.TextInput;
import card.form.TimePickerInput;
import card.form.TextPayload;
import card.form.ToggleAction;
import card.form.WebAction;

import cd.a_2;
import cd.b_2;
import cd.c_2;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageSerializer {

    /**
     * Builds the body for a message of the given type, nested under "messagePayload". It returns
     * null for a null message or type, for types with no case here, and for attachment, card,
     * location or raw messages whose main content is null.
     */
    public static c_2 buildMessagePayload(Message message) throws b_2{
        if(message == null || message.getType() == null){
            return null;
        }

        // The value read here is discarded. It still throws if getType returns an enum whose
        // getValue fails.
        message.getType().getValue();
        c_2 bodyJson = null;
        switch (message.getType()){
            case TEXT:
                TextPayload textPayload = (TextPayload) message;

                bodyJson = new c_2();
                c_2 messagePayloadJson = new c_2().D("type", "text");
                messagePayloadJson.D("text", textPayload.getText());

                addCommonFields(message, messagePayloadJson);

                bodyJson.D("messagePayload", messagePayloadJson);
                break;
            case ATTACHMENT:
                AttachmentMessage attachmentMessage = (AttachmentMessage) message;
                if(attachmentMessage.getLink() != null){
                    bodyJson = new c_2();
                    // Both the url and the type come from the same Link. When getLink is null the
                    // whole message is skipped, not sent without an attachment.
                    messagePayloadJson = new c_2().D("attachment",
                            new c_2().D("url",  attachmentMessage.getLink().getUrl())
                                    .D("type",  attachmentMessage.getLink().getRef())).D("type", "attachment");

                    addCommonFields(message, messagePayloadJson);

                    bodyJson.D("messagePayload", messagePayloadJson);

                } else {
                    return null;
                }
                break;
            case EDITFORM:
                EditFormPayload formElement = (EditFormPayload) message;
                bodyJson = new c_2();
                messagePayloadJson = new c_2();

                messagePayloadJson.D("type", "editForm")
                    .D("title", formElement.getActionUrl())
                    .D("fields", toFieldsJson(formElement.getFields()))
                    .B("formColumns", formElement.getIndex())
                    .D("errorMessage", formElement.getTitle2())
                    .E("isSubmitted", formElement.isEditable());

                addCommonFields(message, messagePayloadJson);

                bodyJson.D("messagePayload", messagePayloadJson);
                break;
            case FORM:
                FormPayload formPayload = (FormPayload) message;
                bodyJson = new c_2();
                messagePayloadJson = new c_2();
                messagePayloadJson.D("type", "form");

                ArrayList<FormSection> formSections = formPayload.getSections();
                int columns = formPayload.getColumns();

                PagingInfo pagingInfo = formPayload.getActions4();

                messagePayloadJson.B("formColumns", columns);

                // A null section list leaves out "forms" entirely. "formColumns" is still written
                // whatever the columns value is.
                if(formSections != null){
                    messagePayloadJson.D("forms", toFormsJson(formSections));
                }

                if(pagingInfo != null){
                    messagePayloadJson.D("paginationInfo", buildPaginationInfo(pagingInfo));
                }

                addCommonFields(message, messagePayloadJson);

                bodyJson.D("messagePayload", messagePayloadJson);
                break;
            case TABLE_FORM:
                TableFormPayload tableFormPayload = (TableFormPayload) message;
                bodyJson = new c_2();
                messagePayloadJson = new c_2();
                messagePayloadJson.D("type", "tableForm");

                ArrayList<Component> headings = tableFormPayload.getRows();
                PagingInfo pagingInfo1 = tableFormPayload.getActions2();
                ArrayList<FieldGroup> fieldGroups = tableFormPayload.getFieldGroups();
                ArrayList<FormSection> formSections1 = tableFormPayload.getSections();

                messagePayloadJson.B("formColumns",  tableFormPayload.getColumns());

                // Each optional table part is written only when non-null. An empty list still
                // yields an empty array.
                if(headings != null){
                    messagePayloadJson.D("headings", toHeadingsJson(headings));
                }

                if(fieldGroups != null){
                    messagePayloadJson.D("rows", toRowsJson(fieldGroups));
                }

                if(formSections1 != null){
                    messagePayloadJson.D("forms", toFormsJson(formSections1));
                }

                if(pagingInfo1 != null){
                    messagePayloadJson.D("paginationInfo", buildPaginationInfo(pagingInfo1));
                }

                addCommonFields(message, messagePayloadJson);

                bodyJson.D("messagePayload", messagePayloadJson);
                break;
            case TABLE:
                TablePayload tablePayload = (TablePayload) message;
                bodyJson = new c_2();
                messagePayloadJson = new c_2();
                messagePayloadJson.D("type", "table");

                ArrayList<Component> headings2 = tablePayload.getRows();
                PagingInfo pagingInfo2 = tablePayload.getActions3();
                ArrayList<FieldGroup> fieldGroups2 = tablePayload.getFieldGroups();

                if(headings2 != null){
                    messagePayloadJson.D("headings", toHeadingsJson(headings2));
                }

                if(fieldGroups2 != null){
                    messagePayloadJson.D("rows", toRowsJson(fieldGroups2));
                }

                if(pagingInfo2 != null){
                    messagePayloadJson.D("paginationInfo", buildPaginationInfo(pagingInfo2));
                }

                addCommonFields(message, messagePayloadJson);

                bodyJson.D("messagePayload", messagePayloadJson);
                break;
            case CARD:
                CardPayload cardPayload = (CardPayload) message;

                // A card message with no item list produces no body at all. An empty list still
                // produces a body with an empty "cards" array.
                if(cardPayload.getItems() != null){
                    bodyJson = new c_2();
                    // getLayout is dereferenced without a check, so a card payload with items must
                    // also have a layout.
                    messagePayloadJson = new c_2()
                            .D("layout", cardPayload.getLayout().getValue()).D("type", "card");
                    a_2 bodyItemsJson = new a_2();
                    c_2 item = null;

                    // This cast is unchecked. Any element that is not a Card fails with
                    // ClassCastException while the loop runs.
                    for(Card card : (List<Card>) cardPayload.getItems()){
                        item = new c_2().D("title", card.getId())
                                .D("description", card.getTitle())
                                .D("url", card.getImageUrl())
                                .D("imageUrl", card.getSubtitle())
                                .D("channelExtensions", card.getAction());

                        // "actions" is only written for a card that has at least one button, so an
                        // empty button list never reaches the output.
                        if(card.getButtons() != null && card.getButtons().size() > 0)
                            item.D("actions", toButtonsJson(card.getButtons()));

                        bodyItemsJson.q(item);
                    }
                    messagePayloadJson.D("cards", bodyItemsJson);

                    addCommonFields(message, messagePayloadJson);

                    bodyJson.D("messagePayload", messagePayloadJson);
                } else{
                    return null;
                }
                break;
            case LOCATION:
                LocationMessage locationMessage = (LocationMessage) message;

                if(locationMessage.getLocation() != null){
                    bodyJson = new c_2();
                    messagePayloadJson = new c_2()
                            .D("type", "location");
                    messagePayloadJson.D("location",
                            new c_2().A("latitude", locationMessage.getLocation().getLatitude())
                                    .A("longitude", locationMessage.getLocation().getLongitude())
                                    .D("title", locationMessage.getLocation().getTitle())
                                    .D("url", locationMessage.getLocation().getUrl()));

                    addCommonFields(message, messagePayloadJson);

                    bodyJson.D("messagePayload", messagePayloadJson);
                }
                else{
                    return null;
                }
                break;
            case RAW:
                RawMessage rawMessage = (RawMessage) message;

                if(rawMessage.getRaw() != null){
                    bodyJson = new c_2();
                    messagePayloadJson = new c_2().D("type", "raw")
                            .D("payload", rawMessage.getRaw());

                    // Raw messages skip addCommonFields, so header, footer, actions and
                    // channelExtensions are never added to them.
                    bodyJson.D("messagePayload", messagePayloadJson);
                } else{
                    return null;
                }
                break;
        }

        return bodyJson;
    }

    /**
     * Builds the outgoing event for a user-side message. It returns null for a null message or
     * type, for any type not handled in the switch, and whenever BotsSdk has no configuration.
     * Every built event carries the configured userId.
     */
    public static c_2 buildEventPayload(Message message, c_2 metadata, boolean enableSpeech) throws b_2 {
        c_2 result = null;
        // Cleared by the branches that find no configuration or no location or link. The final
        // null check on result covers the branches that leave it untouched, such as POSTBACK and
        // FORM_SUBMISSION without a configuration.
        boolean success = true;
        if(message == null || message.getType() == null){
            return null;
        }

        switch (message.getType()){
            case TEXT:
                if(metadata != null){
                    if(BotsSdk.getConfig() != null){
                        result = new c_2();
                        result.D("userId", BotsSdk.getConfig().getChatConfig().userId);
                        result.D("metadata", metadata);

                        c_2 messagePayloadJson = new c_2()
                                .D("text", ((TextPayload) message).getText())
                                .D("type", "text");

                        result.D("messagePayload", messagePayloadJson);
                    }
                    else
                        success = false;
                }else {
                   // Without metadata the text event is delegated, which also attaches message
                   // metadata and an optional speechId; with explicit metadata neither of those is
                   // added here.
                   result = buildTextEvent(message, enableSpeech);
                }
                break;
            case POSTBACK:
                if(BotsSdk.getConfig() != null){
                    result = new c_2();
                    result.D("userId", BotsSdk.getConfig().getChatConfig().userId);

                    PostbackMessage postbackMessage = (PostbackMessage) message;

                    c_2 messagePayloadJson = new c_2();
                    // the postback goes out as a JSON object when its text parses as one
                    boolean payload = true;
                    String test = (String) postbackMessage.getPayload();
                    try{
                        // Parsing the text here only decides which form the postback takes; the
                        // parsed value is discarded and the text is parsed again below when it
                        // does parse.
                        c_2 check = new c_2(test);
                    } catch (b_2 e){
                        // A payload that fails to parse is not an error: it is sent as the plain
                        // value returned by getPayload.
                        payload = false;
                    }
                    messagePayloadJson.D("postback", payload ? new c_2((String) postbackMessage.getPayload()) : postbackMessage.getPayload());

                    if(!TextUtils.isEmpty(postbackMessage.getText())){
                        messagePayloadJson.D("text", postbackMessage.getText());
                    }
                    messagePayloadJson.D("type", "postback");
                    result.D("messagePayload", messagePayloadJson);

                    // Metadata is attached only when the map has at least one entry. An empty map
                    // leaves out the key entirely.
                    if(message.getMetadata() != null && message.getMetadata().size() > 0){
                        result.D("metadata", new c_2(message.getMetadata()));
                    }
                }
                break;
            case LOCATION:
                LocationMessage locationMessage = (LocationMessage) message;
                if(locationMessage.getLocation() != null){
                    if(BotsSdk.getConfig() != null){
                        result = new c_2();
                        result.D("userId", BotsSdk.getConfig().getChatConfig().userId);

                        c_2 messagePayloadJson = new c_2();
                        messagePayloadJson.D("location",
                            new c_2().A("latitude", locationMessage.getLocation().getLatitude())
                                .A("longitude", locationMessage.getLocation().getLongitude())
                                .D("title", locationMessage.getLocation().getTitle())
                                .D("url", locationMessage.getLocation().getUrl())).D("type", "location");

                        result.D("messagePayload", messagePayloadJson);

                        if(message.getMetadata() != null && message.getMetadata().size() > 0){
                            result.D("metadata", new c_2(message.getMetadata()));
                        }
                   }
                    else
                        success = false;
                }
                else
                    success = false;
                break;

            case ATTACHMENT:
                AttachmentMessage attachmentMessage = (AttachmentMessage) message;
                if(attachmentMessage.getLink() != null){
                    if(BotsSdk.getConfig() != null){
                        result = new c_2();
                        result.D("userId", BotsSdk.getConfig().getChatConfig().userId);

                        Link link = attachmentMessage.getLink();
                        c_2 messagePayloadJson = new c_2();

                        messagePayloadJson.D("attachment", new c_2()
                                        .D("url", link.getUrl())
                                        .D("type", link.getRef())
                                        .D("title", link.getTitle()))
                                .D("type", "attachment");

                        result.D("messagePayload", messagePayloadJson);

                        if(message.getMetadata() != null && message.getMetadata().size() > 0){
                            result.D("metadata", new c_2(message.getMetadata()));
                        }
                    }
                    else
                        success = false;
                }
                else
                    success = false;
                break;

            case FORM_SUBMISSION:
                if(BotsSdk.getConfig() != null){
                    FormSubmission formSubmission = (FormSubmission) message;
                    result = new c_2();
                    result.D("userId", BotsSdk.getConfig().getChatConfig().userId);

                    c_2 messagePayloadJson = new c_2().D("type", "formSubmission")
                            .D("submittedFields", formSubmission.getSubmittedData());
                    // The channel extensions of a submission travel under the "postback" key, and
                    // only when they are present.
                    if(formSubmission.getChannelExtensions() != null){
                        messagePayloadJson.D("postback",formSubmission.getChannelExtensions());
                    }

                    // An empty action URL is treated the same as a missing one and leaves out
                    // "partialSubmitField".
                    if(!TextUtils.isEmpty(formSubmission.getActionUrl())){
                        messagePayloadJson.D("partialSubmitField", formSubmission.getActionUrl());
                    }

                    result.D("messagePayload", messagePayloadJson);
                }
                break;

            case CLOSE_SESSION:
                BotsConfiguration config = BotsSdk.getConfig();
                if(config != null){
                   result = new c_2();
                   result.D("userId", config.getChatConfig().userId);

                   c_2 messagePayloadJson = new c_2();
                   messagePayloadJson.D("type", "closeSession");

                    result.D("messagePayload", messagePayloadJson);

                    if(message.getMetadata() != null && message.getMetadata().size() > 0){
                        result.D("metadata", new c_2(message.getMetadata()));
                    }
               }
                else
                    success = false;
                break;
            case STATUS:
                BotsConfiguration configuration = BotsSdk.getConfig();
                if(configuration != null){
                    result = new c_2();
                    result.D("userId", configuration.getChatConfig().userId);

                    StatusPayload statusPayload = (StatusPayload) message;

                    c_2 messagePayloadJson = new c_2();
                    messagePayloadJson.D("type", "status");
                    messagePayloadJson.D("source", statusPayload.getDetail());
                    messagePayloadJson.D("partyType", statusPayload.getStatusMessage());
                    messagePayloadJson.D("text", statusPayload.getReason());
                    messagePayloadJson.D("status", statusPayload. getDetail());

                    result.D("messagePayload", messagePayloadJson);

                    if(message.getMetadata() != null && message.getMetadata().size() > 0){
                        result.D("metadata", new c_2(message.getMetadata()));
                    }
                }
                else
                    success = false;
                break;
        }

        // The sdkMetadata block is merged into, not replaced, so a speechId set by buildTextEvent
        // survives next to the version entry. It is skipped when result is null, which covers
        // unhandled types and a missing configuration.
        if(success && result != null){
            c_2 sdkMetadata = result.v("sdkMetadata");
            if(sdkMetadata == null)
                sdkMetadata = new c_2();

            sdkMetadata.D("version", "24.08");
            result.D("sdkMetadata", sdkMetadata);
        }

        return result;
    }

    /**
     * Builds a plain text event with the configured userId. It returns null when the message is
     * null or there is no configuration. The message must be a TextPayload, or the cast throws.
     */
    public static c_2 buildTextEvent(Message message, boolean enableSpeech) throws b_2 {
        if(message == null){
            return null;
        }
        if(BotsSdk.getConfig() != null){
            c_2 result = new c_2();
            result.D("userId", BotsSdk.getConfig().getChatConfig().userId);

            c_2 messagePayloadJson = new c_2();
            TextPayload textPayload = (TextPayload) message;
            messagePayloadJson.D("text", textPayload.getText())
                    .D("type", "text");

            result. D("messagePayload", messagePayloadJson);

            if(message.getMetadata() != null && message.getMetadata().size() > 0){
                result.D("metadata", new c_2(message.getMetadata()));
            }

            // A speech id is attached only when speech is enabled and the subtitle is non-empty.
            // buildEventPayload later adds the version to this same block.
            if(enableSpeech && !StringUtils.isEmpty(textPayload.getSubtitle())){
                c_2 sdkMetadata = new c_2();
                sdkMetadata.D("speechId", textPayload.getSubtitle());
                result.D("sdkMetadata", sdkMetadata);
            }

            return result;
        }
        else
            return null;
    }



    /**
     * Copies paging state field by field. The argument must be non-null, as it is dereferenced
     * without a check. Callers already skip the key when the paging info is missing.
     */
    public static c_2 buildPaginationInfo(PagingInfo paginationInfo) throws b_2 {
        c_2 paginationInfoJson = new c_2();

        paginationInfoJson.B("totalCount", paginationInfo.getTotalCount());
        paginationInfoJson.B("rangeSize", paginationInfo.getRangeSize());
        paginationInfoJson.B("rangeStart", paginationInfo.getRangeStart());
        paginationInfoJson.D("status", paginationInfo.getStatus());
        paginationInfoJson.B("currentRangeSize", paginationInfo.getCurrentRangeSize());
        paginationInfoJson.B("nextRangeSize", paginationInfo.getNextRangeSize());
        paginationInfoJson.E("hasPrevious", paginationInfo.hasPrevious());
        paginationInfoJson.E("hasNext", paginationInfo.hasNext());

        return paginationInfoJson;
    }

    /**
     * Adds the optional fields shared by all rich message types. Empty strings and empty lists are
     * left out, not written as blank values. A null message leaves json untouched.
     */
    public static void addCommonFields(Message message, c_2 json) throws b_2{
        if(message == null){
            return;
        }

        if (!StringUtils.isEmpty(message.getId())) {
            json.D("headerText", message.getId());
        }

        if (!StringUtils.isEmpty(message.getTitle())) {
            json.D("footerText", message.getTitle());
        }

        if(message.getChildren() != null && message.getChildren().size() > 0){
            json.D("actions", toButtonsJson(message.getChildren()));
        }

        if(message.getActions() != null && message.getActions().size() > 0){
            json.D("globalActions", toButtonsJson(message.getActions()));
        }

        if(message.getContent() != null)
            json.D("channelExtensions", message.getContent());

    }

    /**
     * Serializes each section in list order. A null field list or a null action list leaves that
     * key out, but channelExtensions is always written. items must not be null.
     */
    public static a_2 toFormsJson(ArrayList<FormSection> items) throws b_2 {

        a_2 bodyItemsJson = new a_2();
        for(FormSection formSection : items){
            c_2 jsonObject = new c_2();
            jsonObject.D("title", formSection.getTitle());

            ArrayList<FormElement> fields = formSection.getFields();
            List<ChatButton> actions = formSection.getActions();

            if(fields != null){
                jsonObject.D("fields", toFieldsJson(fields));
            }

            if(actions != null){
                jsonObject.D("actions", toButtonsJson(actions));
            }

            jsonObject.D("channelExtensions", formSection.getChannelExtensions());

            bodyItemsJson.q(jsonObject);
        }

        return bodyItemsJson;
    }

    public static a_2 toHeadingsJson(ArrayList<Component> headings) throws b_2 {
        a_2 bodyItemsJson = new a_2();

        c_2 json = null;
        for (Component column : headings) {
            json = new c_2();
            json.B("width", column.getWidth());
            json.D("label", column.getLabel());
            json.D("alignment", column.getAlignment());
            json.D("channelExtensions", column.getChannelExtensions());
            bodyItemsJson.q(json);
        }

        return bodyItemsJson;
    }

    /**
     * A row with a null field list is still emitted, as an empty entry, so the output keeps one
     * entry per input row. Its channelExtensions are written only when fields exist.
     */
    public static a_2 toRowsJson(ArrayList<FieldGroup> rows) throws b_2 {
        a_2 result = new a_2();
        ArrayList<FormElement> fields;
        for (FieldGroup row : rows) {
            c_2 jsonObject = new c_2();
            fields = row.getFields();
            if(fields != null){
                jsonObject.D("fields", toFieldsJson(fields));
                jsonObject.D("channelExtensions", row.getChannelExtensions());
            }
            result.q(jsonObject);
        }
        return result;
    }

    /**
     * Each field gets displayType, label and channelExtensions. Type-specific keys are then added
     * only when the element type is a known content type or a known input type, and the cast
     * matches that type. Unknown types are emitted with only the three common keys.
     */
    public static a_2 toFieldsJson(ArrayList<FormElement> fields) throws b_2 {
        a_2 result = new a_2();
        c_2 json;
        for (FormElement field : fields) {
            ElementType type = field.getElementType();
            String elementType = type.getValue();
            json = new c_2();
            json.D("displayType", elementType);
            json.D("label", field.getElementId());
            json.D("channelExtensions", field.getChannelExtensions());

            // The content check comes first, so a type that both checks accept is serialized as
            // content and its input keys are never written.
            if (ContentElement.isKnownElementType(elementType)) {
                ContentElement model = (ContentElement) field;
                json.B("width", model.getWidth()).D("alignment", model.getAlignment()).D("value", model.getValue());
                // Content types with no case here, such as plain text, keep only width, alignment
                // and value.
                switch (type) {
                    case MEDIA:
                        MediaElement mediaElement = (MediaElement) field;
                        json.D("mediaType", mediaElement.getMediaType());
                        break;
                    case ACTION:
                        json.D("action", ((ActionElement) field).getAction());
                        break;
                    case LINK:
                        LinkAction linkAction = ((LinkAction) field);
                        json.D("linkLabel", linkAction.getUrl());
                        break;
                }
            } else if (FormInput.isKnownInputType(elementType)) {
                FormInput model = (FormInput) field;
                json.D("id", model.getInputId()).D("placeholder", model.getPlaceholder()).E("required", model.isRequired());
                json.D("clientErrorMessage", model.getClientErrorMessage()).D("serverErrorMessage", model.getServerErrorMessage()).E("autoSubmit", model.isAutoSubmit());

                // Input types with no case below keep only the common input keys.
                switch (type) {
                    case TEXT_INPUT:
                        TextInput inputElement = (TextInput) field;
                        json.D("defaultValue", inputElement.getDefaultValue()).D("validationRegularExpression", inputElement.getValidationRegex())
                                .E("multiLine", inputElement.isMultiLine()).B("minLength", inputElement.getMinLength()).B("maxLength", inputElement.getMaxLength())
                                .D("inputStyle", inputElement.getInputStyle());
                        break;
                    case NUMBER_INPUT:
                        NumberInput numberInput = (NumberInput) field;
                        json.A("defaultValue", numberInput.getValue()).A("maxValue", numberInput.getMax()).A("minValue", numberInput.getMin());
                        break;
                    case SINGLE_SELECT:
                        SingleSelectInput singleSelectInput = (SingleSelectInput) field;
                        json.D("defaultValue", singleSelectInput.getDefaultValue()).D("options", toOptionsJson(singleSelectInput.getOptions()))
                                .D("layoutStyle", singleSelectInput.getLayoutStyle());
                        break;
                    case MULTI_SELECT:
                        MultiSelectInput multiSelectInput = (MultiSelectInput) field;
                        json.D("defaultValue", multiSelectInput.getSelection()).D("options", toOptionsJson(multiSelectInput.getOptions())).D("layoutStyle", multiSelectInput.getHint());
                        break;
                    case DATE_PICKER:
                        DatePickerInput datePickerElement = (DatePickerInput) field;
                        json.D("defaultValue", datePickerElement.getDefaultValue()).D("minDate", datePickerElement.getMinDate()).D("maxDate", datePickerElement.getMaxDate());
                        break;
                    case TIME_PICKER:
                        TimePickerInput timePickerElement = (TimePickerInput) field;
                        json.D("defaultValue", timePickerElement.getDefaultValue()).D("minTime", timePickerElement.getMinTime()).D("maxTime", timePickerElement.getMaxTime());
                        break;
                    case TOGGLE:
                        ToggleAction toggleElement = (ToggleAction) field;
                        json.D("defaultValue", toggleElement.getCheckedValue()).D("valueOff", toggleElement.getUncheckedValue()).D("valueOn", toggleElement.getCheckedText())
                        .D("labelOff", toggleElement.getUncheckedText()).D("labelOn", toggleElement.getLabel());
                        break;
                }
            }

            result.q(json);
        }

        return result;
    }

    /**
     * Type-specific keys depend on the button's type: CALL adds a phone number, POSTBACK adds
     * postback data, URL and WEBVIEW add a url. Other types carry only the common keys. Each cast
     * relies on the subclass matching the declared type.
     */
    public static a_2 toButtonsJson(List<ChatButton> actions) throws b_2 {
        a_2 bodyItemsJson = new a_2();

        ChatButton.ButtonType btnType = null;
        for(ChatButton button : actions){
            c_2 json = new c_2().D("type", button.getType().getValue())
                    .D("label", button.getValue())
                    .D("imageUrl", button.getTitle())
                    .D("channelExtensions", button.getPayload());
            btnType = button.getType();
            if(btnType == ChatButton.ButtonType.CALL){
                json.D("phoneNumber", ((CallButton) button).getPhone());
            } else if(btnType == ChatButton.ButtonType.POSTBACK){
                json.D("postback", ((PostbackButton) button).getData());
            }
            else if(btnType == ChatButton.ButtonType.URL || btnType == ChatButton.ButtonType.WEBVIEW){
                json.D("url", ((WebAction) button).getUrl());
            }

            bodyItemsJson.q(json);
        }

        return bodyItemsJson;
    }

    /**
     * Options keep their list order. A null list throws rather than yielding an empty array.
     */
    public static a_2 toOptionsJson(ArrayList<SelectOption> options) throws b_2 {
        a_2 result = new a_2();
        c_2 json = null;
        for (int i = 0; i < options.size(); i++) {
            SelectOption optionsModel = options.get(i);
            json = new c_2();
            json.D("label", optionsModel.getLabel()).D("value", optionsModel.getValue()).D("imageUrl", optionsModel.getImageUrl()).D("channelExtensions", optionsModel.getChannelExtensions());
            result.q(json);
        }

        return result;
    }

    /**
     * Returns null unless there is a config and a current user with a non-null id. The userId
     * always comes from ChatUserConfig.getCurrent(), not from the config passed in.
     */
    public static c_2 buildUserProfile(ChatUserConfig config) throws b_2 {
        if(config == null || ChatUserConfig.getCurrent() == null || ChatUserConfig.getCurrent().getUserId() == null){
            return null;
        }

        c_2 accountData = new c_2();
        c_2 profileObj = new c_2();

        accountData.D("userId", ChatUserConfig.getCurrent().getUserId());

        // Empty names and email are left out, not written as empty strings.
        if(!TextUtils.isEmpty(config.getFirstName())){
            profileObj.D("firstName", config.getFirstName());
        }

        if(!TextUtils.isEmpty(config.getLastName())){
            profileObj.D("lastName", config.getLastName());
        }

        if(!TextUtils.isEmpty(config.getEmail())){
            profileObj.D("email", config.getEmail());
        }

        // An age of zero or below is treated as not set.
        if(config.getAge() > 0){
            profileObj.B("age", config.getAge());
        }

        // An empty properties map is left out, like the other optional profile fields. The
        // "profile" key itself is always written, even when it has no entries.
        if(config.getProperties() != null && config.getProperties().size() > 0){
            profileObj.D("properties",  new c_2(config.getProperties()));
        }

        accountData.D("profile", profileObj);

        return accountData;
    }
}
