package dt.hl.dabao.utils;

import android.content.Context;

import dt.hl.jubaopen.net.NetRequestUtil;

/**
 * Reports an in-app message event (page, event, key, title, detail) to the server's event log;
 * the detail follows the title in the logged value when there is one.
 */
public class JHMessageLogReportUtils {
    private static JHMessageLogReportUtils instance;

    private JHMessageLogReportUtils() {
    }

    public static synchronized JHMessageLogReportUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JHMessageLogReportUtils();
        }
        return instance;
    }

    /** stayTime is how long the message was shown in ms, -1 when not measured. */
    public void messageLogReport(String page, String event, String key, String title, String detail, long stayTime) {
        String value = detail == null || detail.isEmpty() ? title : title + ":" + detail;
        NetRequestUtil.getInstance().postEventLog(page, event, key, value);
    }

    /** Reports a fault: where it happened (or the exception's first frame), its type, title and detail. */
    public void excLogReport(StackTraceElement where, String type, String title, String detail, Throwable error) {
        if (where == null && error != null && error.getStackTrace().length > 0) {
            where = error.getStackTrace()[0];
        }
        String value = title + ":" + detail + (error == null ? "" : ":" + error) + (where == null ? "" : "@" + where);
        NetRequestUtil.getInstance().postEventLog("exception", type, "exception", value);
    }
}
