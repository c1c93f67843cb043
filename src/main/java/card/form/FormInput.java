/*
 * Base for user input elements that carry an input id, a placeholder, a required flag, client and
 * server error messages and an auto-submit flag. It also has the factory that builds the concrete
 * input from JSON. createInput reads those shared keys once, then switches on the display type to
 * read the type-specific keys and call the matching subclass constructor. FormElement.parseElement
 * calls it for any name listed in ElementTypes.inputTypes.
 */
package card.form;

import android.text.TextUtils;

import chat.message.ElementTypes;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class FormInput extends FormElement {
    public String inputId;
    public String placeholder;
    public boolean required;
    public String clientErrorMessage;
    /**
     * Filled from the constructor's errorMessage parameter, which createInput reads from the
     * serverErrorMessage key.
     */
    public String serverErrorMessage;
    public boolean autoSubmit;


    public FormInput(String label, JSONObject channelExtensions, String id, String placeholder, boolean required,
                     String clientErrorMessage, String errorMessage, boolean autoSubmit) {
        super(label, channelExtensions);
        this.inputId = id;
        this.placeholder = placeholder;
        this.required = required;
        this.clientErrorMessage = clientErrorMessage;
        this.serverErrorMessage = errorMessage;
        this.autoSubmit = autoSubmit;
    }

    /**
     * Returns null for an unknown type or a null object. A missing "id" throws JSONException and
     * aborts the whole element.
     */
    public static FormInput createInput(String elementType, String label, JSONObject channelExtensions, JSONObject jsonObject) throws JSONException {
        if (isKnownInputType(elementType) && jsonObject != null) {

            // The id is the only shared key that must be present; the others fall back to empty
            // strings or false.
            String inputId = jsonObject.getString("id");
            String placeholder = jsonObject.optString("placeholder");
            boolean required = jsonObject.optBoolean("required", false);
            String clientErrorMessage= jsonObject.optString("clientErrorMessage");
            String serverErrorMessage= jsonObject.optString("serverErrorMessage");
            boolean autoSubmit = jsonObject.optBoolean("autoSubmit");

            // A name listed in ElementTypes.inputTypes but not handled by a case here reaches
            // default and yields null.
            switch (elementType) {

                case "textInput":
                    String defaultValue = jsonObject.optString("defaultValue");
                    String validationRegularExpression = jsonObject.optString("validationRegularExpression");
                    boolean multiLine = jsonObject.optBoolean("multiLine");
                    // Absent lengths read as 0, so a TextInput sees 0 when no limit is given.
                    int minLength = jsonObject.optInt("minLength");
                    int maxLength = jsonObject.optInt("maxLength");
                    String inputStyle = jsonObject.optString("inputStyle");
                    return new TextInput(label, channelExtensions, inputId, placeholder,required,clientErrorMessage,serverErrorMessage,autoSubmit,defaultValue, validationRegularExpression, multiLine,minLength,maxLength,inputStyle);
                case "toggle":
                    String defaultValue2 = jsonObject.optString("defaultValue");
                    // All four toggle keys are mandatory, and any missing one throws, so no toggle
                    // is built. The constructor takes them in the order valueOff, valueOn,
                    // labelOff, labelOn.
                    String valueOff = jsonObject.getString("valueOff");
                    String valueOn = jsonObject.getString("valueOn");
                    String labelOff = jsonObject.getString("labelOff");
                    String labelOn = jsonObject.getString("labelOn");

                    return new ToggleAction(label, channelExtensions, inputId, placeholder,required,clientErrorMessage,serverErrorMessage,autoSubmit,defaultValue2, valueOff, valueOn, labelOff, labelOn);
                case "multiSelect":
                    // The multi-select default stays a JSON array, or is null when it is absent or
                    // not an array.
                    JSONArray defaultValue3 = jsonObject.optJSONArray("defaultValue");
                    // "options" is mandatory, since getJSONArray throws when it is absent.
                    ArrayList options = SelectOption.parseList(jsonObject.getJSONArray("options"));
                    String layoutStyle = jsonObject.optString("layoutStyle");

                    return new MultiSelectInput(label, channelExtensions, inputId, placeholder,required,clientErrorMessage,serverErrorMessage,autoSubmit,defaultValue3, options,layoutStyle);
                case "datePicker":
                    String defaultValue4 = jsonObject.optString("defaultValue");
                    String minDate = jsonObject.optString("minDate");
                    String maxDate = jsonObject.optString("maxDate");
                    return new DatePickerInput(label, channelExtensions, inputId, placeholder,required,clientErrorMessage,serverErrorMessage,autoSubmit,defaultValue4, minDate, maxDate);
                case "timePicker":
                    String defaultValue5 = jsonObject.optString("defaultValue");
                    String minTime = jsonObject.optString("minTime");
                    String maxTime = jsonObject.optString("maxTime");
                    return new TimePickerInput(label, channelExtensions, inputId, placeholder,required,clientErrorMessage,serverErrorMessage,autoSubmit,defaultValue5, minTime, maxTime);
                case "numberInput":
                    double minValue,maxValue,defaultValue6;
                    // The default is read with optDouble, so a fractional default such as 2.7 is
                    // kept as is; a default that is not a number reads as 0.
                    if(jsonObject.has("defaultValue")){
                        defaultValue6 = jsonObject.optDouble("defaultValue", 0);
                    }
                    else{
                        defaultValue6=Double.MIN_VALUE;
                    }
                    if(jsonObject.has("maxValue")){
                        // A maxValue that is present but not numeric reads as NaN rather than
                        // infinity; the same holds for minValue below.
                        maxValue = jsonObject.optDouble("maxValue");
                    }
                    else{
                        // Missing bounds become infinities, so a field with only "maxValue": 10
                        // accepts any value up to 10.
                        maxValue=Double.POSITIVE_INFINITY;
                    }
                    if(jsonObject.has("minValue")){
                        minValue = jsonObject.optDouble("minValue");
                    }
                    else{
                        minValue=Double.NEGATIVE_INFINITY;
                    }

                    // NumberInput takes the default first, then maxValue before minValue.
                    return new NumberInput(label, channelExtensions, inputId, placeholder,required,clientErrorMessage,serverErrorMessage,autoSubmit,defaultValue6, maxValue, minValue);
                case "singleSelect":
                    // opt keeps the default in the JSON type it arrived as, such as a string, a
                    // number or a boolean, and gives null when it is absent.
                    Object singleDefaultValue = jsonObject.opt("defaultValue");
                    // options is mandatory here as well; a missing key throws.
                    ArrayList singleOptions = SelectOption.parseList(jsonObject.getJSONArray("options"));
                    String singleLayoutStyle = jsonObject.optString("layoutStyle");

                    return new SingleSelectInput(label, channelExtensions, inputId, placeholder,required,clientErrorMessage,serverErrorMessage,autoSubmit,singleDefaultValue, singleOptions,singleLayoutStyle);
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Null and empty names are rejected before the exact, case-sensitive lookup.
     */
    public static boolean isKnownInputType(String elementType) {
        return !TextUtils.isEmpty(elementType) && Arrays.asList(ElementTypes.inputTypes).contains(elementType);
    }

    public String getClientErrorMessage() {
        return this.clientErrorMessage;
    }

    public String getInputId() {
        return this.inputId;
    }

    public String getPlaceholder() {
        return this.placeholder;
    }

    public String getServerErrorMessage() {
        return this.serverErrorMessage;
    }

    public boolean isAutoSubmit() {
        return this.autoSubmit;
    }

    public boolean isRequired() {
        return this.required;
    }
}
