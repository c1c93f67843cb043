package card.form;

import json.JsonObject;

/**
 * Button of submit-form type that carries the JSON data to submit.
 */
public class SubmitFormAction extends ChatButton {
    public JsonObject submitData;

    public SubmitFormAction(String title, String value, JsonObject channelExtensions, JsonObject jsonObject) {
        super(title, value, ButtonType.SUBMIT_FORM, channelExtensions);
        this.submitData = jsonObject;
    }

    public JsonObject getSubmitData() {
        return this.submitData;
    }
}
