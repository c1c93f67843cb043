/*
 * Builds the IoT validation request from the user session and app resources. The iotValidation
 * method fills an IOTValidation with the scanned number, app OS and version strings, a fixed event
 * type and the facility codes that getFacilityCode derives from the session role. Both methods
 * catch and print every exception and still return their object, so callers get partly filled
 * results instead of errors.
 */
package com.wd.delivers.model.iotModel;

import android.content.Context;
import android.text.TextUtils;

import com.wd.delivers.R;
import com.wd.delivers.ui.utils.UserSession;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IoTAPIRequest {


    // Facility codes depend on the user's role: truckers use a single code,
    // warehouse users their stored code, everyone else the stored comma-separated list.
    public static List<String> getFacilityCode(Context context){
        // This list is returned even when a later step throws, so a failure can yield an empty
        // list or one with only the entries added before it.
        List<String> facilityCode = new ArrayList<>();
        try {
            UserSession session = new UserSession(context);
            List<String> geo_il = new ArrayList<>();
            // A null role from the session throws here, is caught below, and leaves the list
            // empty.
            if(session.getIdpRole().equalsIgnoreCase(context.getString(R.string.role_trucker))){
                facilityCode.add(session.getTruckerFacilityCode());
            }else if(session.getIdpRole().equalsIgnoreCase(context.getString(R.string.role_warehouse))){
                // The stored string is wrapped in a one-item list, printed by Arrays.toString and
                // stripped of brackets, so "A1, B2" becomes "[A1, B2]" and then "A1, B2" again: a
                // single unsplit entry, and a null stored value becomes the text "null".
                geo_il.add(session.getFacilityCodes());
                facilityCode.add(Arrays.toString(geo_il.toArray()).replace("[","").replace("]",""));
            }else {

                // An empty or null stored value adds one null entry, so the list has size one;
                // otherwise "[A1, B2]" loses its brackets, splits into "A1" and " B2", and
                // stripAll trims these to A1 and B2.
                if(TextUtils.isEmpty(session.getFacilityCodes())){
                    facilityCode.add(null);
                }else {
                    // Strips brackets, splits on commas and passes the pieces through
                    // StringUtils.stripAll before adding them all.
                    facilityCode
                            .addAll(Arrays
                                    .asList(StringUtils
                                            .stripAll(session
                                                    .getFacilityCodes()
                                                    .replace("[","")
                                                    .replace("]","")
                                                    .split(","))));
                }


            }
        }catch (Exception ex){
            // Any exception is printed and swallowed, so this method does not pass it on to the
            // caller.
            ex.printStackTrace();
        }
        return facilityCode;
    }

    /**
     * Any failure while filling is printed and swallowed, and the object is returned with whatever
     * fields were set before it.
     */
    public static IOTValidation iotValidation(Context context, String iotScan){
        IOTValidation ioTValidation = new IOTValidation();
        try {
            ioTValidation.setAppType(context.getString(R.string.appOS));
            ioTValidation.setIotNumber(iotScan);
            // Every request built here carries event type 1.
            ioTValidation.setEventTypeId(1);
            ioTValidation.setAppVersion(context.getString(R.string.appVersion));
            // Set last; getFacilityCode handles its own exceptions, so this step yields a list,
            // possibly empty, instead of throwing.
            ioTValidation.setFacilityCodes(getFacilityCode(context));
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return ioTValidation;
    }
}
