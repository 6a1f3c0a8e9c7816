package dt.hl.jubaopen.net;

/**
 * Server addresses. The host is the setting "jubaopen.host" (a system property), which points at
 * this machine by default.
 */
public class AppURL {
    public static final String EVENT_LOG = "/api/eventlog";

    public static String getHOST() {
        return System.getProperty("jubaopen.host", "http://localhost:8080");
    }
}
