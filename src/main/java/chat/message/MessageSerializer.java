/*
 * Turns chat message models into org.json objects in two shapes. buildMessagePayload renders
 * bot-side content such as text, attachments, forms, tables, cards, locations and raw data inside
 * a "messagePayload" wrapper. buildEventPayload and buildTextEvent build user events that carry
 * the configured userId and, when built, get an "sdkMetadata" version stamp. Each entry point
 * switches on the message type, casts the message to the matching model class, and hands nested
 * structures to shared helpers for fields, sections, headings, rows, buttons, options and
 * pagination. buildUserProfile separately builds a userId plus profile block from a
 * ChatUserConfig.
 */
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract and holding only static members, so it is used through its static methods
 * rather than through instances.
 */
public abstract class MessageSerializer {

    /**
     * Returns {"messagePayload": {...}} for the content types handled below. Any other type leaves
     * bodyJson null, so the method returns null. Attachment, card, location and raw messages that
     * lack their link, items, location or raw data also return null. Each case depends on the
     * message being the subclass its type names; otherwise the cast throws ClassCastException.
     */
    public static JSONObject buildMessagePayload(Message message) throws JSONException{
        // A null type is treated like a null message, because switching on a null enum would throw
        // NullPointerException.
        if(message == null || message.getType() == null){
            return null;
        }

        message.getType().getValue();
        JSONObject bodyJson = null;
        switch (message.getType()){
            case TEXT:
                TextPayload textPayload = (TextPayload) message;

                bodyJson = new JSONObject();
                // The "type" string tells the receiver which payload shape follows. org.json's put
                // removes the key when the value is null, so a null text leaves "text" out instead
                // of writing a JSON null.
                JSONObject messagePayloadJson = new JSONObject().put("type", "text");
                messagePayloadJson.put("text", textPayload.getText());

                // Every handled type except raw goes through addCommonFields after its own keys
                // are written. That call adds optional header, footer, action lists and channel
                // extensions.
                addCommonFields(message, messagePayloadJson);

                bodyJson.put("messagePayload", messagePayloadJson);
                break;
            case ATTACHMENT:
                AttachmentMessage attachmentMessage = (AttachmentMessage) message;
                if(attachmentMessage.getLink() != null){
                    bodyJson = new JSONObject();
                    // The link's url and ref are nested under "attachment". This content form
                    // carries no title, unlike the event form built in buildEventPayload.
                    messagePayloadJson = new JSONObject().put("attachment",
                            new JSONObject().put("url",  attachmentMessage.getLink().getUrl())
                                    .put("type",  attachmentMessage.getLink().getRef())).put("type", "attachment");

                    addCommonFields(message, messagePayloadJson);

                    bodyJson.put("messagePayload", messagePayloadJson);

                } else {
                    return null;
                }
                break;
            case EDITFORM:
                EditFormPayload formElement = (EditFormPayload) message;
                bodyJson = new JSONObject();
                messagePayloadJson = new JSONObject();

                // The field list goes through toFieldsJson, which iterates it, so getFields must
                // not return null here. Keys whose getter returns null are dropped by put.
                messagePayloadJson.put("type", "editForm")
                    .put("title", formElement.getFormTitle())
                    .put("fields", toFieldsJson(formElement.getFields()))
                    .put("formColumns", formElement.getFormColumns())
                    .put("errorMessage", formElement.getErrorMessage())
                    .put("isSubmitted", formElement.isSubmitted());

                addCommonFields(message, messagePayloadJson);

                bodyJson.put("messagePayload", messagePayloadJson);
                break;
            case FORM:
                FormPayload formPayload = (FormPayload) message;
                bodyJson = new JSONObject();
                messagePayloadJson = new JSONObject();
                messagePayloadJson.put("type", "form");

                ArrayList<FormSection> formSections = formPayload.getSections();
                // "formColumns" is written even when there are no sections. Sections and paging
                // below are emitted only when present.
                int columns = formPayload.getColumns();

                PagingInfo pagingInfo = formPayload.getPagingInfo();

                messagePayloadJson.put("formColumns", columns);

                // An empty section list still produces an empty "forms" array. Only a null list
                // leaves the key out.
                if(formSections != null){
                    messagePayloadJson.put("forms", toFormsJson(formSections));
                }

                if(pagingInfo != null){
                    messagePayloadJson.put("paginationInfo", buildPaginationInfo(pagingInfo));
                }

                addCommonFields(message, messagePayloadJson);

                bodyJson.put("messagePayload", messagePayloadJson);
                break;
            // tableForm combines a table's headings and rows with form sections and a column
            // count. Each optional part is emitted only when its getter returns non-null.
            case TABLEFORM:
                TableFormPayload tableFormPayload = (TableFormPayload) message;
                bodyJson = new JSONObject();
                messagePayloadJson = new JSONObject();
                messagePayloadJson.put("type", "tableForm");

                // The heading list is read from getRows and rendered by toHeadingsJson. The field
                // groups become the "rows" entries through toRowsJson.
                ArrayList<Component> headings = tableFormPayload.getRows();
                PagingInfo pagingInfo1 = tableFormPayload.getPagingInfo();
                ArrayList<FieldGroup> fieldGroups = tableFormPayload.getFieldGroups();
                ArrayList<FormSection> formSections1 = tableFormPayload.getSections();

                messagePayloadJson.put("formColumns",  tableFormPayload.getColumns());

                if(headings != null){
                    messagePayloadJson.put("headings", toHeadingsJson(headings));
                }

                if(fieldGroups != null){
                    messagePayloadJson.put("rows", toRowsJson(fieldGroups));
                }

                if(formSections1 != null){
                    messagePayloadJson.put("forms", toFormsJson(formSections1));
                }

                if(pagingInfo1 != null){
                    messagePayloadJson.put("paginationInfo", buildPaginationInfo(pagingInfo1));
                }

                addCommonFields(message, messagePayloadJson);

                bodyJson.put("messagePayload", messagePayloadJson);
                break;
            // Same layout as tableForm without the "forms" and "formColumns" keys.
            case TABLE:
                TablePayload tablePayload = (TablePayload) message;
                bodyJson = new JSONObject();
                messagePayloadJson = new JSONObject();
                messagePayloadJson.put("type", "table");

                ArrayList<Component> headings2 = tablePayload.getRows();
                PagingInfo pagingInfo2 = tablePayload.getPagingInfo();
                ArrayList<FieldGroup> fieldGroups2 = tablePayload.getFieldGroups();

                if(headings2 != null){
                    messagePayloadJson.put("headings", toHeadingsJson(headings2));
                }

                if(fieldGroups2 != null){
                    messagePayloadJson.put("rows", toRowsJson(fieldGroups2));
                }

                if(pagingInfo2 != null){
                    messagePayloadJson.put("paginationInfo", buildPaginationInfo(pagingInfo2));
                }

                addCommonFields(message, messagePayloadJson);

                bodyJson.put("messagePayload", messagePayloadJson);
                break;
            case CARD:
                CardPayload cardPayload = (CardPayload) message;

                // A null item list yields null for the whole message. An empty list yields a
                // payload with an empty "cards" array.
                if(cardPayload.getItems() != null){
                    bodyJson = new JSONObject();
                    // getLayout() must return non-null here because getValue is called on it
                    // directly.
                    messagePayloadJson = new JSONObject()
                            .put("layout", cardPayload.getLayout().getValue()).put("type", "card");
                    JSONArray bodyItemsJson = new JSONArray();
                    JSONObject item = null;

                    // The item list is cast unchecked to List<Card>. Each card becomes one object
                    // in "cards", in list order. Its buttons go under "actions" only when the list
                    // has at least one entry.
                    for(Card card : (List<Card>) cardPayload.getItems()){
                        item = new JSONObject().put("title", card.getId())
                                .put("description", card.getTitle())
                                .put("url", card.getImageUrl())
                                .put("imageUrl", card.getSubtitle())
                                .put("channelExtensions", card.getAction());

                        if(card.getButtons() != null && card.getButtons().size() > 0)
                            item.put("actions", toButtonsJson(card.getButtons()));

                        bodyItemsJson.put(item);
                    }
                    messagePayloadJson.put("cards", bodyItemsJson);

                    addCommonFields(message, messagePayloadJson);

                    bodyJson.put("messagePayload", messagePayloadJson);
                } else{
                    return null;
                }
                break;
            case LOCATION:
                LocationMessage locationMessage = (LocationMessage) message;

                // Without a location object there is nothing to render, so the method returns null
                // instead of an empty location payload.
                if(locationMessage.getLocation() != null){
                    bodyJson = new JSONObject();
                    messagePayloadJson = new JSONObject()
                            .put("type", "location");
                    messagePayloadJson.put("location",
                            new JSONObject().put("latitude", locationMessage.getLocation().getLatitude())
                                    .put("longitude", locationMessage.getLocation().getLongitude())
                                    .put("title", locationMessage.getLocation().getTitle())
                                    .put("url", locationMessage.getLocation().getUrl()));

                    addCommonFields(message, messagePayloadJson);

                    bodyJson.put("messagePayload", messagePayloadJson);
                }
                else{
                    return null;
                }
                break;
            case RAW:
                RawMessage rawMessage = (RawMessage) message;

                // The raw data is passed through unchanged under "payload". addCommonFields is not
                // called, so raw messages never carry header, footer, actions or channel
                // extensions.
                if(rawMessage.getRaw() != null){
                    bodyJson = new JSONObject();
                    messagePayloadJson = new JSONObject().put("type", "raw")
                            .put("payload", rawMessage.getRaw());

                    bodyJson.put("messagePayload", messagePayloadJson);
                } else{
                    return null;
                }
                break;
        }

        // Still null when the type matched no case above.
        return bodyJson;
    }

    /**
     * Builds the event object a user sends. Every built event carries "userId" from
     * BotsSdk.getConfig(), so most branches need a config. Most branches also copy the message's
     * own metadata map when it has entries. Types without a case return null. When a config or
     * required part is missing, result stays null. For example, a POSTBACK with no config returns
     * null, and the version stamp at the end is skipped.
     */
    public static JSONObject buildEventPayload(Message message, JSONObject metadata, boolean enableSpeech) throws JSONException {
        JSONObject result = null;
        // Each branch that sets this to false also leaves result null. Both conditions must hold
        // before the sdkMetadata stamp is written.
        boolean success = true;
        if(message == null || message.getType() == null){
            return null;
        }

        switch (message.getType()){
            case TEXT:
                // With caller-supplied metadata, that JSONObject becomes "metadata" in place of
                // the message's own map, and no speech id is added. Without it, the work goes to
                // buildTextEvent.
                if(metadata != null){
                    if(BotsSdk.getConfig() != null){
                        result = new JSONObject();
                        result.put("userId", BotsSdk.getConfig().getChatConfig().userId);
                        result.put("metadata", metadata);

                        JSONObject messagePayloadJson = new JSONObject()
                                .put("text", ((TextPayload) message).getText())
                                .put("type", "text");

                        result.put("messagePayload", messagePayloadJson);
                    }
                    else
                        success = false;
                }else {
                   // buildTextEvent may already have put an "sdkMetadata" object holding a
                   // speechId. The stamp at the end of this method merges into that object instead
                   // of replacing it.
                   result = buildTextEvent(message, enableSpeech);
                }
                break;
            case POSTBACK:
                if(BotsSdk.getConfig() != null){
                    result = new JSONObject();
                    result.put("userId", BotsSdk.getConfig().getChatConfig().userId);

                    PostbackMessage postbackMessage = (PostbackMessage) message;

                    JSONObject messagePayloadJson = new JSONObject();
                    // the postback goes out as a JSON object when its text parses as one
                    boolean payload = true;
                    // The payload is assumed to be a String. It is parsed once only to test
                    // whether it is a JSON object, and parsed again below when it is. For example,
                    // the text {"a":1} is sent as a nested object, while yes is sent as the plain
                    // string "yes".
                    String test = (String) postbackMessage.getPayload();
                    // The parsed object is discarded. Only whether construction throws
                    // JSONException matters.
                    try{
                        JSONObject check = new JSONObject(test);
                    } catch (JSONException e){
                        payload = false;
                    }
                    messagePayloadJson.put("postback", payload ? new JSONObject((String) postbackMessage.getPayload()) : postbackMessage.getPayload());

                    // An empty or null postback text is left out rather than sent as an empty
                    // string.
                    if(!TextUtils.isEmpty(postbackMessage.getText())){
                        messagePayloadJson.put("text", postbackMessage.getText());
                    }
                    messagePayloadJson.put("type", "postback");
                    result.put("messagePayload", messagePayloadJson);

                    // Converted with JSONObject(Map) only when the map has entries, so an empty
                    // map adds no "metadata" key.
                    if(message.getMetadata() != null && message.getMetadata().size() > 0){
                        result.put("metadata", new JSONObject(message.getMetadata()));
                    }
                }
                break;
            case LOCATION:
                LocationMessage locationMessage = (LocationMessage) message;
                if(locationMessage.getLocation() != null){
                    if(BotsSdk.getConfig() != null){
                        result = new JSONObject();
                        result.put("userId", BotsSdk.getConfig().getChatConfig().userId);

                        JSONObject messagePayloadJson = new JSONObject();
                        // Uses the same four location keys as the content payload.
                        messagePayloadJson.put("location",
                            new JSONObject().put("latitude", locationMessage.getLocation().getLatitude())
                                .put("longitude", locationMessage.getLocation().getLongitude())
                                .put("title", locationMessage.getLocation().getTitle())
                                .put("url", locationMessage.getLocation().getUrl())).put("type", "location");

                        result.put("messagePayload", messagePayloadJson);

                        if(message.getMetadata() != null && message.getMetadata().size() > 0){
                            result.put("metadata", new JSONObject(message.getMetadata()));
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
                        result = new JSONObject();
                        result.put("userId", BotsSdk.getConfig().getChatConfig().userId);

                        Link link = attachmentMessage.getLink();
                        JSONObject messagePayloadJson = new JSONObject();

                        // Unlike buildMessagePayload, the event attachment also carries the link
                        // title.
                        messagePayloadJson.put("attachment", new JSONObject()
                                        .put("url", link.getUrl())
                                        .put("type", link.getRef())
                                        .put("title", link.getTitle()))
                                .put("type", "attachment");

                        result.put("messagePayload", messagePayloadJson);

                        if(message.getMetadata() != null && message.getMetadata().size() > 0){
                            result.put("metadata", new JSONObject(message.getMetadata()));
                        }
                    }
                    else
                        success = false;
                }
                else
                    success = false;
                break;

            // With no config, success stays true but result stays null, so null is returned
            // without a version stamp.
            case FORM_SUBMISSION:
                if(BotsSdk.getConfig() != null){
                    FormSubmission formSubmission = (FormSubmission) message;
                    result = new JSONObject();
                    result.put("userId", BotsSdk.getConfig().getChatConfig().userId);

                    // The submitted data is placed under "submittedFields" as returned by
                    // getSubmittedData, without further conversion.
                    JSONObject messagePayloadJson = new JSONObject().put("type", "formSubmission")
                            .put("submittedFields", formSubmission.getSubmittedData());
                    // The postback of a submission is sent only when it is present.
                    if(formSubmission.getPostback() != null){
                        messagePayloadJson.put("postback",formSubmission.getPostback());
                    }

                    // An empty partial-submit field is treated the same as a missing one and is
                    // left out.
                    if(!TextUtils.isEmpty(formSubmission.getPartialSubmitField())){
                        messagePayloadJson.put("partialSubmitField", formSubmission.getPartialSubmitField());
                    }

                    result.put("messagePayload", messagePayloadJson);
                }
                break;

            case CLOSE_SESSION:
                // The closeSession payload has no content beyond its type. Only userId and
                // optional metadata accompany it.
                BotsConfiguration config = BotsSdk.getConfig();
                if(config != null){
                   result = new JSONObject();
                   result.put("userId", config.getChatConfig().userId);

                   JSONObject messagePayloadJson = new JSONObject();
                   messagePayloadJson.put("type", "closeSession");

                    result.put("messagePayload", messagePayloadJson);

                    if(message.getMetadata() != null && message.getMetadata().size() > 0){
                        result.put("metadata", new JSONObject(message.getMetadata()));
                    }
               }
                else
                    success = false;
                break;
            // The status payload's four getters fill the "source", "partyType", "text" and
            // "status" keys. A getter returning null drops its key.
            case STATUS:
                BotsConfiguration configuration = BotsSdk.getConfig();
                if(configuration != null){
                    result = new JSONObject();
                    result.put("userId", configuration.getChatConfig().userId);

                    StatusPayload statusPayload = (StatusPayload) message;

                    JSONObject messagePayloadJson = new JSONObject();
                    messagePayloadJson.put("type", "status");
                    messagePayloadJson.put("source", statusPayload.getStatusCode());
                    messagePayloadJson.put("partyType", statusPayload.getStatusMessage());
                    messagePayloadJson.put("text", statusPayload.getReason());
                    messagePayloadJson.put("status", statusPayload. getDetail());

                    result.put("messagePayload", messagePayloadJson);

                    if(message.getMetadata() != null && message.getMetadata().size() > 0){
                        result.put("metadata", new JSONObject(message.getMetadata()));
                    }
                }
                else
                    success = false;
                break;
        }

        // optJSONObject returns null when the key is absent or not an object, and a fresh object
        // is then created. When buildTextEvent already stored a speechId, the version is added
        // beside it, so both end up in one "sdkMetadata" object.
        if(success && result != null){
            JSONObject sdkMetadata = result.optJSONObject("sdkMetadata");
            if(sdkMetadata == null)
                sdkMetadata = new JSONObject();

            // This fixed version string is written into every event that reaches this point with a
            // non-null result.
            sdkMetadata.put("version", "24.08");
            result.put("sdkMetadata", sdkMetadata);
        }

        return result;
    }

    /**
     * Builds a plain text event, or returns null when the message is null or BotsSdk has no
     * config. The message is cast to TextPayload, so it must be a text message. When enableSpeech
     * is true and the subtitle is non-empty, "sdkMetadata" gets {"speechId": subtitle}. For
     * example, enableSpeech false with a subtitle set adds no sdkMetadata. buildEventPayload later
     * adds the version to whatever sdkMetadata this leaves.
     */
    public static JSONObject buildTextEvent(Message message, boolean enableSpeech) throws JSONException {
        if(message == null){
            return null;
        }
        if(BotsSdk.getConfig() != null){
            JSONObject result = new JSONObject();
            result.put("userId", BotsSdk.getConfig().getChatConfig().userId);

            JSONObject messagePayloadJson = new JSONObject();
            TextPayload textPayload = (TextPayload) message;
            messagePayloadJson.put("text", textPayload.getText())
                    .put("type", "text");

            result.put("messagePayload", messagePayloadJson);

            if(message.getMetadata() != null && message.getMetadata().size() > 0){
                result.put("metadata", new JSONObject(message.getMetadata()));
            }

            if(enableSpeech && !StringUtils.isEmpty(textPayload.getSubtitle())){
                JSONObject sdkMetadata = new JSONObject();
                sdkMetadata.put("speechId", textPayload.getSubtitle());
                result.put("sdkMetadata", sdkMetadata);
            }

            return result;
        }
        else
            return null;
    }



    /**
     * Copies eight paging values into a new object. paginationInfo must be non-null because its
     * getters are called directly. Each caller in this class checks for null first.
     */
    public static JSONObject buildPaginationInfo(PagingInfo paginationInfo) throws JSONException {
        JSONObject paginationInfoJson = new JSONObject();

        paginationInfoJson.put("totalCount", paginationInfo.getTotalCount());
        paginationInfoJson.put("rangeSize", paginationInfo.getRangeSize());
        paginationInfoJson.put("rangeStart", paginationInfo.getRangeStart());
        paginationInfoJson.put("status", paginationInfo.getStatus());
        paginationInfoJson.put("currentRangeSize", paginationInfo.getCurrentRangeSize());
        paginationInfoJson.put("nextRangeSize", paginationInfo.getNextRangeSize());
        paginationInfoJson.put("hasPrevious", paginationInfo.hasPrevious());
        paginationInfoJson.put("hasNext", paginationInfo.hasNext());

        return paginationInfoJson;
    }

    /**
     * Adds shared optional keys to json in place and returns nothing. A null message is a no-op.
     * The id and title become "headerText" and "footerText" only when non-empty. Child and action
     * lists are added only when they have entries, and content only when non-null. Callers pass
     * the messagePayload object, so these keys sit beside the type-specific ones.
     */
    public static void addCommonFields(Message message, JSONObject json) throws JSONException{
        if(message == null){
            return;
        }

        if (!StringUtils.isEmpty(message.getId())) {
            json.put("headerText", message.getId());
        }

        if (!StringUtils.isEmpty(message.getTitle())) {
            json.put("footerText", message.getTitle());
        }

        // Children are rendered as "actions" and the message's actions as "globalActions", both
        // through toButtonsJson.
        if(message.getChildren() != null && message.getChildren().size() > 0){
            json.put("actions", toButtonsJson(message.getChildren()));
        }

        if(message.getActions() != null && message.getActions().size() > 0){
            json.put("globalActions", toButtonsJson(message.getActions()));
        }

        if(message.getContent() != null)
            json.put("channelExtensions", message.getContent());

    }

    /**
     * Produces one object per section, in list order, and items must be non-null. Title and
     * channelExtensions are always put, but null values drop out. Fields and actions are added
     * only when their lists are non-null. An empty list still yields an empty array.
     */
    public static JSONArray toFormsJson(ArrayList<FormSection> items) throws JSONException {

        JSONArray bodyItemsJson = new JSONArray();
        for(FormSection formSection : items){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", formSection.getTitle());

            ArrayList<FormElement> fields = formSection.getFields();
            List<ChatButton> actions = formSection.getActions();

            if(fields != null){
                jsonObject.put("fields", toFieldsJson(fields));
            }

            if(actions != null){
                jsonObject.put("actions", toButtonsJson(actions));
            }

            jsonObject.put("channelExtensions", formSection.getChannelExtensions());

            bodyItemsJson.put(jsonObject);
        }

        return bodyItemsJson;
    }

    /**
     * Produces one object per heading column in list order. Width, label, alignment and channel
     * extensions are copied, and any null value drops its key.
     */
    public static JSONArray toHeadingsJson(ArrayList<Component> headings) throws JSONException {
        JSONArray bodyItemsJson = new JSONArray();

        JSONObject json = null;
        for (Component column : headings) {
            json = new JSONObject();
            json.put("width", column.getWidth());
            json.put("label", column.getLabel());
            json.put("alignment", column.getAlignment());
            json.put("channelExtensions", column.getChannelExtensions());
            bodyItemsJson.put(json);
        }

        return bodyItemsJson;
    }

    /**
     * A row whose field list is null becomes an empty object, and its channelExtensions are
     * skipped as well. The output always has one entry per field group, so each output index
     * matches its input index.
     */
    public static JSONArray toRowsJson(ArrayList<FieldGroup> rows) throws JSONException {
        JSONArray result = new JSONArray();
        ArrayList<FormElement> fields;
        for (FieldGroup row : rows) {
            JSONObject jsonObject = new JSONObject();
            fields = row.getFields();
            if(fields != null){
                jsonObject.put("fields", toFieldsJson(fields));
                jsonObject.put("channelExtensions", row.getChannelExtensions());
            }
            result.put(jsonObject);
        }
        return result;
    }

    /**
     * Each field first gets "displayType" from its type's string value, plus "label" and
     * "channelExtensions". The string is then tested against content element types and then input
     * types. Content elements add width, alignment and value plus a per-type extra. Inputs add id,
     * placeholder, required flag, error messages and autoSubmit plus per-type extras. A type
     * matching neither keeps only the three base keys. Because the content test runs first, a type
     * passing both tests is treated as content.
     */
    public static JSONArray toFieldsJson(ArrayList<FormElement> fields) throws JSONException {
        JSONArray result = new JSONArray();
        JSONObject json;
        for (FormElement field : fields) {
            ElementType type = field.getElementType();
            String elementType = type.getValue();
            json = new JSONObject();
            json.put("displayType", elementType);
            json.put("label", field.getElementId());
            json.put("channelExtensions", field.getChannelExtensions());

            // The cast depends on isKnownElementType agreeing with the object's class. A mismatch
            // would throw ClassCastException.
            if (ContentElement.isKnownElementType(elementType)) {
                ContentElement model = (ContentElement) field;
                json.put("width", model.getWidth()).put("alignment", model.getAlignment()).put("value", model.getValue());
                // Content types other than MEDIA, ACTION and LINK fall through this switch with
                // only the shared content keys.
                switch (type) {
                    case MEDIA:
                        MediaElement mediaElement = (MediaElement) field;
                        json.put("mediaType", mediaElement.getMediaType());
                        break;
                    case ACTION:
                        json.put("action", ((ActionElement) field).getAction());
                        break;
                    case LINK:
                        LinkAction linkAction = ((LinkAction) field);
                        json.put("linkLabel", linkAction.getUrl());
                        break;
                }
            } else if (FormInput.isKnownInputType(elementType)) {
                // As with the content branch, the cast depends on isKnownInputType agreeing with
                // the object's class.
                FormInput model = (FormInput) field;
                json.put("id", model.getInputId()).put("placeholder", model.getPlaceholder()).put("required", model.isRequired());
                json.put("clientErrorMessage", model.getClientErrorMessage()).put("serverErrorMessage", model.getServerErrorMessage()).put("autoSubmit", model.isAutoSubmit());

                // Input types without a case here keep only the shared input keys written above.
                switch (type) {
                    case TEXT_INPUT:
                        TextInput inputElement = (TextInput) field;
                        json.put("defaultValue", inputElement.getDefaultValue()).put("validationRegularExpression", inputElement.getValidationRegex())
                                .put("multiLine", inputElement.isMultiLine()).put("minLength", inputElement.getMinLength()).put("maxLength", inputElement.getMaxLength())
                                .put("inputStyle", inputElement.getInputStyle());
                        break;
                    case NUMBER_INPUT:
                        NumberInput numberInput = (NumberInput) field;
                        json.put("defaultValue", numberInput.getValue()).put("maxValue", numberInput.getMax()).put("minValue", numberInput.getMin());
                        break;
                    case SINGLE_SELECT:
                        SingleSelectInput singleSelectInput = (SingleSelectInput) field;
                        // Options are rendered by toOptionsJson, which iterates the list, so
                        // getOptions must not return null for select inputs.
                        json.put("defaultValue", singleSelectInput.getDefaultValue()).put("options", toOptionsJson(singleSelectInput.getOptions()))
                                .put("layoutStyle", singleSelectInput.getLayoutStyle());
                        break;
                    case MULTI_SELECT:
                        MultiSelectInput multiSelectInput = (MultiSelectInput) field;
                        json.put("defaultValue", multiSelectInput.getSelection()).put("options", toOptionsJson(multiSelectInput.getOptions())).put("layoutStyle", multiSelectInput.getHint());
                        break;
                    case DATE_PICKER:
                        DatePickerInput datePickerElement = (DatePickerInput) field;
                        json.put("defaultValue", datePickerElement.getDefaultValue()).put("minDate", datePickerElement.getMinDate()).put("maxDate", datePickerElement.getMaxDate());
                        break;
                    case TIME_PICKER:
                        TimePickerInput timePickerElement = (TimePickerInput) field;
                        json.put("defaultValue", timePickerElement.getDefaultValue()).put("minTime", timePickerElement.getMinTime()).put("maxTime", timePickerElement.getMaxTime());
                        break;
                    case TOGGLE:
                        // The toggle contributes five keys taken from its value and text getters.
                        // Null values drop their keys, as elsewhere.
                        ToggleAction toggleElement = (ToggleAction) field;
                        json.put("defaultValue", toggleElement.getCheckedValue()).put("valueOff", toggleElement.getUncheckedValue()).put("valueOn", toggleElement.getCheckedText())
                        .put("labelOff", toggleElement.getUncheckedText()).put("labelOn", toggleElement.getLabel());
                        break;
                }
            }

            result.put(json);
        }

        return result;
    }

    /**
     * Each button gets type, label, imageUrl and channelExtensions, then one extra key chosen by
     * its type. CALL adds "phoneNumber", POSTBACK adds "postback", and URL and WEBVIEW add "url".
     * Other types keep only the four base keys. getType must be non-null because getValue is
     * called on it. Output order follows the input list.
     */
    public static JSONArray toButtonsJson(List<ChatButton> actions) throws JSONException {
        JSONArray bodyItemsJson = new JSONArray();

        ChatButton.ButtonType btnType = null;
        for(ChatButton button : actions){
            JSONObject json = new JSONObject().put("type", button.getType().getValue())
                    .put("label", button.getValue())
                    .put("imageUrl", button.getTitle())
                    .put("channelExtensions", button.getPayload());
            btnType = button.getType();
            // Each cast depends on the button's type matching its subclass. For example, a
            // CALL-typed button that is not a CallButton would throw ClassCastException.
            if(btnType == ChatButton.ButtonType.CALL){
                json.put("phoneNumber", ((CallButton) button).getPhone());
            } else if(btnType == ChatButton.ButtonType.POSTBACK){
                json.put("postback", ((PostbackButton) button).getData());
            }
            else if(btnType == ChatButton.ButtonType.URL || btnType == ChatButton.ButtonType.WEBVIEW){
                json.put("url", ((WebAction) button).getUrl());
            }

            bodyItemsJson.put(json);
        }

        return bodyItemsJson;
    }

    /**
     * Produces one object per option, in index order. Label, value, image URL and channel
     * extensions are copied, and a null value drops its key. The list must be non-null, because
     * size() is called on it.
     */
    public static JSONArray toOptionsJson(ArrayList<SelectOption> options) throws JSONException {
        JSONArray result = new JSONArray();
        JSONObject json = null;
        for (int i = 0; i < options.size(); i++) {
            SelectOption optionsModel = options.get(i);
            json = new JSONObject();
            json.put("label", optionsModel.getLabel()).put("value", optionsModel.getValue()).put("imageUrl", optionsModel.getImageUrl()).put("channelExtensions", optionsModel.getChannelExtensions());
            result.put(json);
        }

        return result;
    }

    /**
     * Returns null unless config is non-null and a current ChatUserConfig with a non-null userId
     * exists. The userId comes from ChatUserConfig.getCurrent(), while the profile fields come
     * from the config argument. For example, a config with only an email and age 0 yields
     * {"userId": id, "profile": {"email": address}}.
     */
    public static JSONObject buildUserProfile(ChatUserConfig config) throws JSONException {
        if(config == null || ChatUserConfig.getCurrent() == null || ChatUserConfig.getCurrent().getUserId() == null){
            return null;
        }

        JSONObject accountData = new JSONObject();
        JSONObject profileObj = new JSONObject();

        accountData.put("userId", ChatUserConfig.getCurrent().getUserId());

        // Names and email are added only when non-empty, so empty strings are never sent as
        // profile values.
        if(!TextUtils.isEmpty(config.getFirstName())){
            profileObj.put("firstName", config.getFirstName());
        }

        if(!TextUtils.isEmpty(config.getLastName())){
            profileObj.put("lastName", config.getLastName());
        }

        if(!TextUtils.isEmpty(config.getEmail())){
            profileObj.put("email", config.getEmail());
        }

        // An age of zero or below is treated as unset and left out.
        if(config.getAge() > 0){
            profileObj.put("age", config.getAge());
        }

        // The properties map is converted with JSONObject(Map) only when it has entries.
        if(config.getProperties() != null && config.getProperties().size() > 0){
            profileObj.put("properties",  new JSONObject(config.getProperties()));
        }

        // "profile" is always present, even as an empty object when no optional field was set.
        accountData.put("profile", profileObj);

        return accountData;
    }
}
