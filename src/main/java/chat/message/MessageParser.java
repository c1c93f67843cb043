/*
 * Turns chat message JSON into Message objects and renders several kinds as plain text. A string
 * goes through parseMessage, then parsePayload, which takes either the nested "messagePayload" or
 * a top-level error. The payload then reaches parseTypedMessage, which clears the static fields
 * and branches on the payload type. In each branch, readCommonFields and readActions fill those
 * static fields, and the branch hands them to the payload constructor. Because buildFormText reads
 * the static header and footer, it must run after readCommonFields. The state is shared, so one
 * parse has to finish before the next begins. parseUserMessage is a separate path for user-sent
 * messages and copies their "metadata" into a string map.
 */
package chat.message;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import bots.BotsResources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import card.form.AttachmentMessage;
import card.form.BaseMessage;
import card.form.Card;
import card.form.CardPayload;
import card.form.CallButton;
import card.form.ChatButton;
import card.form.ContentElement;
import card.form.EditFormPayload;
import card.form.ErrorPayload;
import card.form.ExtendedTextPayload;
import card.form.FieldGroup;
import card.form.FormElement;
import card.form.FormPayload;
import card.form.Link;
import card.form.LocationAction;
import card.form.LocationData;
import card.form.LocationMessage;
import card.form.Message;
import card.form.Orientation;
import card.form.PostbackButton;
import card.form.PostbackMessage;
import card.form.RawMessage;
import card.form.SessionClosedPayload;
import card.form.ShareAction;
import card.form.StatusPayload;
import card.form.SubmitFormAction;
import card.form.TableFormPayload;
import card.form.TablePayload;
import card.form.TextPayload;
import card.form.WebAction;

import util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MessageParser
{
    /**
     * Supplies the string resources used by buildLinkText and buildItemText, so it must be
     * assigned before either is called.
     */
    public static Application application;

    // Shared state filled while parsing a single message
    public static String headerText;
    public static String footerText;
    /**
     * Filled by readActions from the payload's "actions" and "globalActions" arrays; each is null
     * when its array is absent.
     */
    public static ArrayList<ChatButton>               actions;
    public static ArrayList<ChatButton>               globalActions;
    /**
     * Taken from the payload's "channelExtensions" object; in the text branch, its "displayType"
     * chooses the payload class.
     */
    public static JSONObject channelExtensions;


    /**
     * Renders form-like rows as "label: value" lines, framed by the static header and footer.
     * Example: header "Orders", status "1-2 of 5" and one form with field Id=7 give "Orders\n1-2
     * of 5\n\nId: 7". A footer adds "\n\n" and the footer text. A null forms array returns null
     * before any of that is built.
     */
    public static String buildFormText(JSONArray forms, JSONObject pagination)
    {
        if (forms == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();

        if (headerText != null)
        {
            builder.append(headerText);
            builder.append("\n");
        }

        // The status is appended with no newline after it, so the first form's "\n" separates it
        // from the rows.
        if (pagination != null)
        {
            String status = pagination.optString("status");
            builder.append(status);
        }

        for (int i = 0; i < forms.length(); i++)
        {
            JSONObject form = forms.optJSONObject(i);
            JSONArray fields = form.optJSONArray("fields");
            // Each form starts with its own blank-line break, so consecutive forms come out as
            // separate blocks even when a form has no fields.
            builder.append("\n");

            if (fields != null)
            {
                for (int j = 0; j < fields.length(); j++) {
                    JSONObject field = fields.optJSONObject(j);
                    builder.append("\n");
                    builder.append(field.optString("label"));
                    builder.append(": ");
                    builder.append(field.optString("value"));
                }
            }
        }

        if (footerText != null)
        {
            builder.append("\n\n");
            builder.append(footerText);
        }

        return builder.toString();
    }

    /**
     * Builds a readable version of a message as id, text, child action values, title and message
     * action values. Each non-empty part ends in ".\n". Anything shaped like an HTML tag is then
     * stripped by the regex. Example: id "c1" and text "Hi <b>there</b>" with no actions give
     * "c1.\nHi there.\n".
     */
    public static String buildPlainText(String text, Message message)
    {
        StringBuilder builder = new StringBuilder();
        String id = message.getId();
        String title = message.getTitle();

        return builder.append(TextUtils.isEmpty(id) ? "" : id + ".\n")
                .append(TextUtils.isEmpty(text) ? "" : text + ".\n")
                .append(buildActionText(message.getChildren()))
                .append(TextUtils.isEmpty(title) ? "" : title + ".\n")
                .append(buildActionText(message.getActions()))
                .toString().replaceAll("<[^>]+>", "");
    }

    /**
     * Joins the content elements that have a non-empty value, placing ".\n" only between entries,
     * which the start flag tracks. A "link" element becomes the localized link string filled with
     * its element id, and its value is not shown. Any other known element becomes "id.\nvalue".
     * Example: text elements a="x" and b="y" give "a.\nx.\nb.\ny". A null field list gives "".
     */
    public static String buildLinkText(ArrayList<FormElement> fields)
    {
        StringBuilder builder = new StringBuilder();
        boolean start = false;

        if (fields != null)
        {
            for (FormElement element : fields)
            {
                String type = element.getElementType().getValue();

                if (ContentElement.isKnownElementType(type))
                {
                    String value = ((ContentElement) element).getValue();

                    if (!TextUtils.isEmpty(value))
                    {
                        boolean isLink = type.equalsIgnoreCase("link");
                        String text = isLink ? String.format(application.getResources().getString(BotsResources.odaas_link_field),
                                element.getElementId()) : element.getElementId() + ".\n" + value;
                        builder.append((start ? ".\n" : "")).append(text);
                        start = true;
                    }
                }
            }
        }

        return builder.toString();
    }

    /**
     * Concatenates the values of all buttons except submit-form ones, each followed by ".\n".
     * Buttons with a null value are skipped. Example: "Yes" and "No" give "Yes.\nNo.\n". A null or
     * empty list gives "".
     */
    public static String buildActionText(List<ChatButton> actions)
    {
        String text = "";

        if ((actions != null) && (actions.size() > 0))
        {
            for (ChatButton action : actions)
            {
                if (action.getType() != ChatButton.ButtonType.SUBMIT_FORM)
                {
                    text += action.getValue() != null ? action.getValue() + ".\n" : "";
                }
            }
        }

        return text;
    }

    /**
     * Prefixes the item's link text with a localized iterator label. pos is zero-based and shown
     * one-based, so pos 0 displays "1".
     */
    public static String buildItemText(FieldGroup item, int pos)
    {
        String text = buildLinkText(item.getFields());

        return String.format(application.getResources().getString(BotsResources.odaas_item_iterator), String.valueOf(pos + 1)) +".\n" + text;
    }

    /**
     * Returns null, not an empty list, when the array is absent. Entries that parseAction turns
     * into null are left out, so the result can be shorter than the input. getJSONObject throws if
     * an entry is not an object. title is forwarded so share buttons can carry it.
     */
    public static List<ChatButton> parseActions(JSONArray jsonArray, String title) throws JSONException
    {
        if (jsonArray != null)
        {
            ArrayList<ChatButton> actions = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++)
            {
                ChatButton action = parseAction(jsonArray.getJSONObject(i), title);

                if (action != null)
                {
                    actions.add(action);
                }
            }

            return actions;
        }

        return null;
    }

    /**
     * Maps one action object to a button by its "type". A missing or unrecognised type matches no
     * case and yields null, as do "url" and "webview" entries without a "url" key. Both of those
     * build a WebAction, and the boolean is true only for "webview". Share buttons take the
     * caller's title rather than a JSON field. String fields read with optString become "" when
     * absent.
     */
    public static ChatButton parseAction(JSONObject json, String title)
    {
        ChatButton action = null;

        if (json == null) return null;

        switch (json.optString("type", ""))
        {
            case "submitForm":
                action = new SubmitFormAction(json.optString("imageUrl"),
                        json.optString("label"), json.optJSONObject("channelExtensions"), json.optJSONObject("postback"));
                break;

            case "url":
                if (json.has("url")) {
                    action = new WebAction(json.optString("imageUrl"), json.optString("label"), json.optString("url"), false, json.optJSONObject("channelExtensions"));
                }
                break;

            case "call":
                action = new CallButton(json.optString("imageUrl"), json.optString("label"), json.optString("phoneNumber"), json.optJSONObject("channelExtensions"));
                break;

            case "share":
                action = new ShareAction(json.optString("imageUrl"), json.optString("label"), title, json.optJSONObject("channelExtensions"));
                break;

            case "postback":
                action = new PostbackButton(json.optString("imageUrl"), json.optString("label"), json.optString("postback"), json.optJSONObject("channelExtensions"));
                break;

            case "webview":
                if (json.has("url")) {
                    action = new WebAction(json.optString("imageUrl"), json.optString("label"), json.optString("url"), true, json.optJSONObject("channelExtensions"));
                }
                break;

            case "location":
                action = new LocationAction(json.optString("imageUrl"), json.optString("label"), json.optJSONObject("channelExtensions"));
                break;
        }

        return action;
    }

    /**
     * Returns null for null input and for text that is not a JSON object. The parse error is
     * logged under tag "c", with the whole input, only when that tag is loggable at ERROR.
     */
    public static Message parseMessage(String json)
    {
        if (json != null)
        {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return parsePayload(jsonObject);
            } catch (JSONException e) {
                if (Log.isLoggable("c", Log.ERROR)) {
                    Log.e("c", "Invalid JSON format: " + json, e);
                }
            }
        }

        return null;
    }

    /**
     * Tries the type names in the order written, and the first match wins; an unknown type returns
     * null. Required keys are read with getJSONObject, getJSONArray or getString, which throw
     * JSONException when the key is absent. Optional keys use opt* calls, which fall back to "",
     * 0, false or null.
     */
    public static Message parseTypedMessage(String type, JSONObject jsonObject) throws JSONException
    {
        // Reset the shared fields so values from a previous message do not carry over
        headerText = null;
        footerText = null;
        actions = null;
        globalActions = null;
        channelExtensions = null;

        // A "displayType" of "stars", compared ignoring case, selects ExtendedTextPayload. The
        // message text is also the share title for both action lists.
        if (StringUtils.isType(type, "text"))
        {
            String text = jsonObject.optString("text");

            readCommonFields(jsonObject);
            readActions(jsonObject, text,text);
            if (channelExtensions != null) {
                String displayType = channelExtensions.optString("displayType");
                if (!TextUtils.isEmpty(displayType) && displayType.equalsIgnoreCase("stars")) {

                    return new ExtendedTextPayload(text, headerText, footerText, actions, globalActions, channelExtensions);
                } else {
                    return new TextPayload(text, headerText, footerText, actions, globalActions, channelExtensions);
                }
            } else {
                return new TextPayload(text, headerText, footerText, actions, globalActions);
            }
        }
        else if (StringUtils.isType(type, "card"))
        {
            ArrayList<Card> cards = new ArrayList<>();
            // Horizontal only when "layout" exactly equals HORIZONTAL's value; any other value, or
            // no value, becomes vertical.
            Orientation layout = Orientation.HORIZONTAL;

            if (!layout.getValue().equals(jsonObject.optString("layout"))) {
                layout = Orientation.VERTICAL;
            }

            JSONArray jsonCards = jsonObject.getJSONArray("cards");

            readCommonFields(jsonObject);

            StringBuilder cardsBuilder = new StringBuilder();

            // Throws if "cards" is absent, because getJSONArray is used instead of the null-returning
            // lookup.
            for (int i = 0; i < jsonCards.length(); i++)
            {
                // Each card adds one line to the combined text, with the newline written only
                // between cards.
                if (i > 0) {
                    cardsBuilder.append("\n");
                }

                String title = jsonCards.getJSONObject(i).optString("title");
                String description = jsonCards.getJSONObject(i).optString("description");
                String imageUrl = jsonCards.getJSONObject(i).optString("imageUrl");
                String url = jsonCards.getJSONObject(i).optString("url");
                List<ChatButton> cardsActions = null;
                String text = "";

                // The card text joins title and description with "-" and then the url. Example:
                // title "Shoe", description "Red", no url gives "Shoe-Red-". That text is the
                // share title for the card's own buttons, and the joined text of all cards is the
                // title for the message-level buttons.
                text += TextUtils.isEmpty(title) ? "" : title + "-";
                text += TextUtils.isEmpty(description) ? "" : description + "-";
                text = text.concat(url);

                cardsBuilder.append(text);

                if (jsonCards.getJSONObject(i).has("actions")) {
                    cardsActions = parseActions(jsonCards.getJSONObject(i).getJSONArray("actions"), text);
                }

                cards.add(new Card(title, imageUrl, description, url, cardsActions));
            }

            String text = cardsBuilder.toString();

            readActions(jsonObject, text, text);
            return new CardPayload(layout, headerText, footerText, cards, actions, globalActions, channelExtensions);
        }
        else if (StringUtils.isType(type, "attachment"))
        {
            // The "attachment" object is required. Its title comes from "fileName", falling back
            // to "title" when that is empty.
            JSONObject attJson = jsonObject.getJSONObject("attachment");

            readCommonFields(jsonObject);

            String attType = attJson.optString("type");
            String attUrl = attJson.optString("url");
            String attTitle = attJson.optString("fileName");

            if (TextUtils.isEmpty(attTitle))
            {
                attTitle = attJson.optString("title");
            }

            // Decoding turns "+" into spaces and "%xx" sequences into characters. If the charset
            // is rejected, the error is only logged and the title stays undecoded.
            try {
                attTitle = URLDecoder.decode(attTitle, "utf-8");
            } catch (UnsupportedEncodingException e) {
                if (Log.isLoggable("c", Log.ERROR)) {
                    Log.e("c", "Unsupported decoding format : " + e.getMessage());
                }
            }

            Link link = new Link(attType, attUrl, attTitle,
                    false);

            // The attachment URL serves as the share title for both action lists.
            readActions(jsonObject, attUrl, attUrl);
            return new AttachmentMessage(link, headerText, footerText, actions, globalActions, channelExtensions);
        } else if (StringUtils.isType(type, "raw")) {
            // The "payload" object is required. Actions get a null share title, and the header and
            // footer are read but not passed to RawMessage.
            JSONObject payload = jsonObject.getJSONObject("payload");

            readCommonFields(jsonObject);
            readActions(jsonObject, null, null);
            return new RawMessage(payload,actions, globalActions);
        } else if (StringUtils.isType(type, "postback")) {
            // Neither common fields nor actions are read here, so the reset fields stay null.
            String text = jsonObject.optString("text");
            String postback = jsonObject.optString("postback");

            return new PostbackMessage(text, postback);
        }
         else if (StringUtils.isType(type, "location")) {
            // Coordinates are read as strings and parsed with Double.valueOf. A missing key gives
            // "", which raises NumberFormatException rather than JSONException. parsePayload's
            // general catch then turns that into null. Example: title "Office", 1.5 and 2.0, no
            // url give "Office - 1.5, 2.0\n".
            JSONObject data = jsonObject.getJSONObject("location");
            double latitude = Double.valueOf(data.optString("latitude"));
            double longitude = Double.valueOf(data.optString("longitude"));
            String title = data.optString("title");
            String url = data.optString("url");
            String text = "" + (TextUtils.isEmpty(title) ? "" : title + " - ");
            text += ("" + latitude + ", " + longitude + "\n" + (TextUtils.isEmpty(url) ? "" : url));

            readCommonFields(jsonObject);
            readActions(jsonObject, text, text);
            return new LocationMessage(new LocationData(latitude, longitude, url, title), actions, globalActions);
        }
        else if (StringUtils.isType(type, "form"))
        {
            // "forms" is required and "formColumns" defaults to 0. readCommonFields has to run
            // before buildFormText, because that text includes the header and footer.
            JSONArray sections = jsonObject.getJSONArray("forms");
            int formColumns = jsonObject.optInt("formColumns");
            JSONObject paginationInfo = jsonObject.optJSONObject("paginationInfo");

            readCommonFields(jsonObject);

            String text = buildFormText(sections, paginationInfo);

            readActions(jsonObject, text, text);
            return new FormPayload(sections, formColumns, paginationInfo, headerText, footerText, actions, globalActions, channelExtensions);
        }
        else if (StringUtils.isType(type, "editForm"))
        {
            // The fields become typed form elements. Actions get an empty share title, and
            // isSubmitted is false when absent.
            ArrayList<FormElement> sections = FormElement.parseElements(jsonObject.getJSONArray("fields"));
            String errorMessage = jsonObject.optString("errorMessage");
            int formColumns = jsonObject.optInt("formColumns");
            String title = jsonObject.optString("title");
            boolean isSubmitted = jsonObject.optBoolean("isSubmitted");

            readCommonFields(jsonObject);
            readActions(jsonObject,"", "");

            return new EditFormPayload(sections, errorMessage, formColumns, title, headerText, footerText, actions, globalActions, channelExtensions, isSubmitted);
        }
        else if (StringUtils.isType(type, "tableForm"))
        {
            // "headings", "rows" and "forms" are all required here. "showFormButtonLabel" becomes
            // "" when missing.
            JSONArray headings = jsonObject.getJSONArray("headings");
            JSONArray sections = jsonObject.getJSONArray("rows");
            JSONArray items = jsonObject.getJSONArray("forms");
            int formColumns = jsonObject.optInt("formColumns");
            JSONObject paginationInfo = jsonObject.optJSONObject("paginationInfo");
            String buttonText = jsonObject.optString("showFormButtonLabel");

            readCommonFields(jsonObject);

            String text = null;

            if (sections != null || items != null)
            {
                StringBuilder builder = new StringBuilder();

                if (headerText != null)
                {
                    builder.append(headerText);
                    builder.append("\n");
                }

                if (paginationInfo != null)
                {
                    String status = paginationInfo.optString("status");
                    builder.append(status);
                }

                // Rows and forms are paired by index, and the loop stops at the shorter array. For
                // example, 2 rows and 3 forms produce two blocks, and the third form is left out
                // of the text. Each block lists the row's fields first, then its form's fields,
                // one "label: value" per line.
                for (int i = 0,j = 0; i < sections.length() && j < items.length(); i++,j++)
                {
                    JSONObject section = sections.optJSONObject(i);
                    JSONArray fields = section.optJSONArray("fields");
                    builder.append("\n");

                    if (fields != null)
                    {
                        for (int k = 0; k < fields.length(); k++) {
                            JSONObject field = fields.optJSONObject(k);
                            builder.append("\n");
                            builder.append(field.optString("label"));
                            builder.append(": ");
                            builder.append(field.optString("value"));
                        }
                    }

                    JSONObject item = items.optJSONObject(i);
                    fields = item.optJSONArray("fields");

                    if (fields != null)
                    {
                        for (int k = 0; k < fields.length(); k++) {
                            JSONObject field = fields.optJSONObject(k);
                            builder.append("\n");
                            builder.append(field.optString("label"));
                            builder.append(": ");
                            builder.append(field.optString("value"));
                        }
                    }
                }

                if (footerText != null)
                {
                    builder.append("\n\n");
                    builder.append(footerText);
                }

                text = builder.toString();
            }

            readActions(jsonObject, text, text);

            return new TableFormPayload(headings, paginationInfo, sections, items, formColumns, buttonText, headerText, footerText, actions, globalActions, channelExtensions);
        }
        else if (StringUtils.isType(type, "table"))
        {
            // Rows are rendered exactly like form sections through buildFormText, with the same
            // header, status and footer framing.
            JSONArray headings = jsonObject.getJSONArray("headings");
            JSONArray sections = jsonObject.getJSONArray("rows");
            JSONObject paginationInfo = jsonObject.optJSONObject("paginationInfo");

            readCommonFields(jsonObject);
            String text = buildFormText(sections, paginationInfo);
            readActions(jsonObject, text, text);

            return new TablePayload(headings, paginationInfo, sections, headerText, footerText, actions, globalActions, channelExtensions);
        }
        else if (StringUtils.isType(type, "sessionClosed")) {
            // Nothing is read from the payload, so no key is required.
            return new SessionClosedPayload();
        }
        else if (StringUtils.isType(type, "status")) {
            // Status fields use getString rather than optString, and common fields are never read, so the
            // header and footer stay null.
            String source = jsonObject.getString("source");
            String partyType = jsonObject.getString("partyType");
            String status = jsonObject.getString("status");
            JSONObject ceJsonObject = jsonObject.optJSONObject("channelExtensions");
            // The payload is built with null in its fourth argument.
            return new StatusPayload(source,partyType,status, null,ceJsonObject);
        }
        return null;
    }

    /**
     * optString returns "" for a missing key, so after this call the header and footer are never
     * null. That empty header still passes buildFormText's null check and adds a leading "\n".
     * channelExtensions is null when absent or not an object.
     */
    public static void readCommonFields(JSONObject jsonObject) {
        headerText = jsonObject.optString("headerText");
        footerText = jsonObject.optString("footerText");
        channelExtensions = jsonObject.optJSONObject("channelExtensions");
    }

    /**
     * The casts hold because parseActions only returns an ArrayList or null. Each title is given
     * to the share buttons of its own list.
     */
    public static void readActions(JSONObject jsonObject, String actionsTitle, String globalActionsTitle) throws JSONException {
        actions = (ArrayList<ChatButton>)parseActions(jsonObject.optJSONArray("actions"), actionsTitle);
        globalActions = (ArrayList<ChatButton>)parseActions(jsonObject.optJSONArray("globalActions"), globalActionsTitle);
    }


    /**
     * Returns the "source" value, or "BOT" when that key is absent. Malformed JSON is logged and
     * yields null.
     */
    public static String getMessageSource(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.optString("source", "BOT");
        } catch (JSONException e) {
            if (Log.isLoggable("c", Log.ERROR)) {
                Log.e("c", "Invalid JSON format: " + json, e);
            }
        }

        return null;
    }

    /**
     * A "messagePayload" object is parsed by its own "type". Without it, a top-level "error" type
     * becomes an ErrorPayload with the given text and a false flag, and anything else is null.
     * Every exception is caught and logged, so a null object and failures that are not JSON errors
     * also give null. This includes number parsing in the location branch and URL decoding in the
     * attachment branch.
     */
    public static Message parsePayload(JSONObject jsonObject) {
        try {

            if (jsonObject.has("messagePayload")) {
                JSONObject payload = jsonObject.getJSONObject("messagePayload");
                String payloadType = payload.optString("type", "");
                return parseTypedMessage(payloadType, payload);

            } else if ("error".equals(jsonObject.optString("type"))) {
                String text = jsonObject.optString("text");
                return new ErrorPayload(text,false);
            }
        } catch (JSONException e) {
            if (Log.isLoggable("c", Log.ERROR))
                Log.e("c", "Invalid JSON format: " + jsonObject.toString());
        } catch (Exception e) {
            if (Log.isLoggable("c", Log.ERROR))
                Log.e("c", "Error in message Conversion");
        }

        return null;
    }

    /**
     * Builds a message the user sent. The content lives under "messagePayload", and any non-empty
     * "metadata" object is copied key by key into a string map on the result. An empty or absent
     * metadata object leaves the metadata unset. Unrecognised types return null, and this path
     * never reads or writes the shared static fields.
     */
    public static Message parseUserMessage(String type, JSONObject jsonObject) throws JSONException
    {
        if (StringUtils.isType(type, "text"))
        {
            BaseMessage textMessage;
            String text = jsonObject.optJSONObject("messagePayload").optString("text");
            JSONObject sdkMetadata = jsonObject.optJSONObject("sdkMetadata");
            String speechId  = null;
            // A speech id is kept only when sdkMetadata exists and the id is not blank; its
            // presence selects the two-argument TextPayload constructor.
            if(sdkMetadata!=null && !StringUtils.isBlank(sdkMetadata.optString("speechId")))
            {
                speechId = sdkMetadata.optString("speechId");
            }
            if(!StringUtils.isBlank(speechId)) {
                textMessage = new TextPayload(text, speechId);

            } else {
                textMessage = new TextPayload(text);

            }
            JSONObject metadata = jsonObject.optJSONObject("metadata");

            if (metadata != null && metadata.length() > 0)
            {
                Map<String, String> metadataMap;
                metadataMap = new HashMap<>();
                Iterator<String> keys = metadata.keys();

                while (keys.hasNext())
                {
                    String key = keys.next();
                    String value = metadata.getString(key);
                    metadataMap.put(key, value);
                }

                textMessage.setMetadata(metadataMap);
            }

            return textMessage;
        } else if (StringUtils.isType(type, "attachment")) {
            // Unlike the bot attachment branch, only type and url are read, with no title and no
            // URL decoding.
            JSONObject attJson = jsonObject.optJSONObject("messagePayload").getJSONObject("attachment");
            String attType = attJson.optString("type");
            String attUrl = attJson.optString("url");
            Link link = new Link(attType, attUrl);

            BaseMessage attachmentMessage = new AttachmentMessage(link);
            JSONObject metadata = jsonObject.optJSONObject("metadata");

            if (metadata != null && metadata.length() > 0) {
                Map<String,String> metadataMap;
                metadataMap = new HashMap<>();
                Iterator<String> keys = metadata.keys();
                while(keys.hasNext()){
                    String key = keys.next();
                    String value = metadata.getString(key);
                    metadataMap.put(key,value);
                }

                attachmentMessage.setMetadata(metadataMap);
            }

            return attachmentMessage;
        }
        else if (StringUtils.isType(type, "postback")) {
            JSONObject postbackMessagePayload = jsonObject.optJSONObject("messagePayload");
            String postbackText = postbackMessagePayload.optString("text");
            String postbackPayload = postbackMessagePayload.optString("postback");

            BaseMessage postback = new PostbackMessage(postbackText, postbackPayload);
            JSONObject metadata = jsonObject.optJSONObject("metadata");

            if (metadata != null && metadata.length()>0)
            {
                Map<String, String> metadataMap;
                metadataMap = new HashMap<>();
                Iterator<String> keys = metadata.keys();

                while (keys.hasNext())
                {
                    String key = keys.next();
                    String value = metadata.getString(key);
                    metadataMap.put(key, value);
                }

                postback.setMetadata(metadataMap);
            }

            return postback;
        }
        else if (StringUtils.isType(type, "location")) {
            // Coordinates parse from strings the same way as in the bot location branch, so a
            // missing value raises NumberFormatException to the caller.
            JSONObject data = jsonObject.optJSONObject("messagePayload").getJSONObject("location");
            double latitude = Double.valueOf(data.optString("latitude"));
            double longitude = Double.valueOf(data.optString("longitude"));
            String title = data.optString("title");
            String url = data.optString("url");

            BaseMessage locationMessage = new LocationMessage(new LocationData(latitude, longitude, url, title));
            JSONObject metadata = jsonObject.optJSONObject("metadata");

            if (metadata != null && metadata.length()>0)
            {
                Map<String, String> metadataMap;
                metadataMap = new HashMap<>();
                Iterator<String> keys = metadata.keys();

                while (keys.hasNext())
                {
                    String key = keys.next();
                    String value = metadata.getString(key);
                    metadataMap.put(key, value);
                }

                locationMessage.setMetadata(metadataMap);
            }

            return locationMessage;
        }

        return null;
    }

}
