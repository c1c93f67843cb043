/*
 * Table-form message built from three JSON arrays: rows of Component objects, field groups and
 * form sections. It also holds paging info, a column count and a caption. The constructor does all
 * parsing in one try block and hands each entry to Component.parse, FieldGroup.parse or
 * FormSection.parse.
 */
package card.form;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TableFormPayload extends BaseMessage {
    public PagingInfo actions2;

    public ArrayList rows;
    public ArrayList fieldGroups;
    public ArrayList sections;
    public int columns;
    public String caption;

    /**
     * The sections array fills the rows list with Component objects, and the rows array fills the
     * sections list with FormSection objects. The actions object is paging data, and actions2 goes
     * to the base message.
     */
    public TableFormPayload(JSONArray sections, JSONObject actions, JSONArray fieldGroups,
                            JSONArray rows, int columns, String caption, String title,
                            String text, List children,
                            List actions2, JSONObject channelExtensions) {

        super(title, text, children, actions2, channelExtensions);
        this.rows = new ArrayList();
        this.fieldGroups = new ArrayList();
        this.sections = new ArrayList();


        // The first error stops parsing and keeps what was added. A bad entry in the first array
        // leaves field groups and sections empty, and paging, columns and caption stay null, 0 and
        // null.
        try {
            int i;
            if (sections != null) {
                for (i = 0; i < sections.length(); i++) {
                    this.rows.add(Component.parse(sections.getJSONObject(i)));
                }
            }
            if (fieldGroups != null) {
                for (i = 0; i < fieldGroups.length(); i++) {
                    this.fieldGroups.add(FieldGroup.parse(fieldGroups.getJSONObject(i)));
                }
            }
            if (rows != null) {
                for (i = 0; i < rows.length(); i++) {
                    this.sections.add(FormSection.parse(rows.getJSONObject(i)));
                }
            }
            this.actions2 = PagingInfo.fromJson(actions);
            this.columns = columns;
            this.caption = caption;
        } catch (JSONException e) {
            if (Log.isLoggable("TableFormMessagePayload", 6)) {
                Log.e("TableFormMessagePayload", e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    @Override
    public MessageType getType() {
        return MessageType.TABLEFORM;
    }

    public int getColumns() {
        return this.columns;
    }

    public ArrayList getSections() {
        return this.sections;
    }

    public ArrayList getRows() {
        return this.rows;
    }

    public PagingInfo getPagingInfo() {
        return this.actions2;
    }

    public ArrayList getFieldGroups() {
        return this.fieldGroups;
    }
}
