/*
 * Form message that parses its sections from a JSON array into FormSection objects and its paging
 * info from a JSON object. These sit beside the base message's title, text, children, actions and
 * extensions.
 */
package card.form;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FormPayload extends BaseMessage {
    public ArrayList sections;
    public int columns;
    public PagingInfo actions4;

    /**
     * Parse errors are caught, not thrown. Sections parsed before the failing one stay. Columns
     * and paging are set after the loop, so they keep 0 and null. Level 6 is Log.ERROR.
     */
    public FormPayload(JSONArray sectionArray, int columns2, JSONObject paging, String title, String text, List children, List actions, JSONObject channelExtensions) {
        super(title, text, children, actions, channelExtensions);
        this.sections = new ArrayList();
        try {
            if (sectionArray != null) {
                for (int i = 0; i < sectionArray.length(); i++) {
                    this.sections.add(FormSection.parse(sectionArray.getJSONObject(i)));
                }
            }
            this.columns = columns2;
            this.actions4 = PagingInfo.fromJson(paging);
        } catch (JSONException e) {
            if (Log.isLoggable("FormMessagePayload", 6)) {
                Log.e("FormMessagePayload", e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }



    @Override
    public MessageType getType() {
        return MessageType.FORM;
    }

    public int getColumns() {
        return this.columns;
    }

    public ArrayList getSections() {
        return this.sections;
    }

    public PagingInfo getPagingInfo() {
        return this.actions4;
    }
}
