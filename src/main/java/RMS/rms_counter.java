/*
 * Keeps string values under string keys in the "counter" record store, with each record holding
 * the text "#key#value". Every call opens the store, creating it if absent, then scans or writes
 * and closes it, sharing the static rs handle. Set updates matching records or falls back to Add.
 */
package RMS;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {

    static String rsName = "counter";
    private static RecordStore rs = null;

    private rms_counter() {
    }

    /**
     * Returns the text after "#param#" in the last record containing it, "" when no record
     * matches, or null if the store fails. For example, a record "#hits#5" makes Get("hits") take
     * the substring from index 6, giving "5".
     */
    public static String Get(String param) {
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }
            }
            rs.closeRecordStore();
            return valueRecord;
        } catch (RecordStoreException ex) {
            return null;
        }
    }

    /**
     * Overwrites every record containing "#param#" with "#param#val". Returns "" on success or the
     * exception message on failure.
     */
    public static String Set(String param, String val) {
        try {
            String tmpParam = null;
            String tmpVal = null;
            byte[] dataRecord = null;
            String valueRecord = "";
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = "#" + param + "#" + val;
                    rs.setRecord(i, valueRecord.getBytes(), 0,
                            valueRecord.getBytes().length);


                }
            }
            rs.closeRecordStore();
            // valueRecord is still the initial empty literal only when no record matched, so a new
            // record is appended instead.
            if (valueRecord == "") {
                Add(param, val);
            }
            return "";
        } catch (RecordStoreException ex) {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
            }
            return ex.getMessage();
        }
    }

    public static String Add(String param, String val) {
        try {

            rs = RecordStore.openRecordStore(rsName, true);
            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();
            return "";
        } catch (RecordStoreException ex) {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
            }
            return ex.getMessage();
        }
    }
}
