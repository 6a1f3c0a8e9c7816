/*
 * In-app log body on top of the BaseRequest envelope. It has page, event, key and value like
 * EventLogRequest, plus errorUrl and errorInfo for error details and an int staytime. All are
 * plain properties: strings stay null and staytime stays 0 until set.
 */
package dt.hl.jubaopen.net.request;

public class InAppLogRequest extends BaseRequest {

    private String page;
    private String event;
    private String key;
    private String value;
    private String errorUrl;
    private String errorInfo;
    private int staytime;

    public InAppLogRequest(){

    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public void setErrorUrl(String errorUrl) {
        this.errorUrl = errorUrl;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getStaytime() {
        return staytime;
    }

    public void setStaytime(int staytime) {
        this.staytime = staytime;
    }
}
