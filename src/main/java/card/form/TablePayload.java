/*
 * Table message that parses a JSON array of rows into Component objects and an array of field
 * groups into FieldGroup objects. It also reads paging info from a JSON object.
 */
package card.form;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TablePayload extends BaseMessage {

    public PagingInfo actions3;
    public ArrayList fieldGroups;

    public ArrayList rows;

    /**
     * The actions object is paging data, while the actions2 list goes to the base message. A parse
     * error is logged and swallowed: rows parsed so far stay, and a failure among the rows leaves
     * field groups empty and paging null.
     */
    public TablePayload(JSONArray rowArray, JSONObject actions, JSONArray fieldgroup, String title, String text, List children, List actions2, JSONObject channelExtensions) {
        super(title, text, children, actions2, channelExtensions);
        this.rows = new ArrayList();
        this.fieldGroups = new ArrayList();
        try {
            int i;
            if (rowArray != null) {
                for (i = 0; i < rowArray.length(); i++) {
                    // Each row must be a JSON object; getJSONObject throws otherwise and ends all
                    // later parsing.
                    this.rows.add(Component.parse(rowArray.getJSONObject(i)));
                }
            }
            if (fieldgroup != null) {
                for (i = 0; i < fieldgroup.length(); i++) {
                    this.fieldGroups.add(FieldGroup.parse(fieldgroup.getJSONObject(i)));
                }
            }
            this.actions3 = PagingInfo.fromJson(actions);
        } catch (JSONException e) {
            if (Log.isLoggable("TableMessagePayload", 6)) {
                Log.e("TableMessagePayload", e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    @Override
    public MessageType getType() {
        return MessageType.TABLE;
    }

    public ArrayList getRows() {
        return this.rows;
    }

    public PagingInfo getPagingInfo() {
        return this.actions3;
    }


    public ArrayList getFieldGroups() {
        return this.fieldGroups;
    }
}
