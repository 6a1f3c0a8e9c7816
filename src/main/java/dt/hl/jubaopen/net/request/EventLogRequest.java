/*
 * Event-log body that adds page, event, key, value, logtype, postion and staytime to the
 * BaseRequest envelope. NetRequestUtil.postEventLog fills it and serialises it with Gson as a JSON
 * body.
 */
package dt.hl.jubaopen.net.request;

public class EventLogRequest extends BaseRequest {

    private String event;
    private String key;
    private String logtype;
    private String page;
    private String postion;
    /**
     * postEventLog never calls setStaytime, so in that path staytime goes out as the int default
     * 0.
     */
    private int staytime;
    private String value;

    public EventLogRequest() {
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

    public String getLogtype() {
        return logtype;
    }

    public void setLogtype(String logtype) {
        this.logtype = logtype;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public int getStaytime() {
        return staytime;
    }

    public void setStaytime(int staytime) {
        this.staytime = staytime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
