/*
 * Button of type SUBMIT_FORM that keeps the JSON object passed as its last argument as the data to
 * submit.
 */
package card.form;

import org.json.JSONObject;

public class SubmitFormAction extends ChatButton {
    public JSONObject submitData;

    public SubmitFormAction(String title, String value, JSONObject channelExtensions, JSONObject jsonObject) {
        super(title, value, ButtonType.SUBMIT_FORM, channelExtensions);
        this.submitData = jsonObject;
    }

    public JSONObject getSubmitData() {
        return this.submitData;
    }
}
