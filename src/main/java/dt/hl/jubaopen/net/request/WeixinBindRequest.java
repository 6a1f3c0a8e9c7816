/*
 * Binding request body that extends the BaseRequest envelope with a wxcode plus device and network
 * details. smid is pre-filled at construction from f_2.u().V(), the same source EquipmentRequest
 * uses. imei, androidid, sim, gps_info, operator, networktype and postion start null and are set
 * by the caller. Every field has a setter, so smid can be replaced as well.
 */
package dt.hl.jubaopen.net.request;

import f.a.b.f.f_2;

public class WeixinBindRequest extends BaseRequest {

    private String smid = f_2.u().V();
    private String imei;
    private String androidid;
    private String sim;
    private String gps_info;
    private String wxcode;
    private String operator;
    private String networktype;
    /**
     * If this class is serialised with Gson, as EventLogRequest is, the field name becomes the
     * JSON key. Renaming postion would therefore change the key that is sent.
     */
    private String postion;

    public String getSmid() {
        return smid;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getNetworktype() {
        return networktype;
    }

    public void setNetworktype(String networktype) {
        this.networktype = networktype;
    }

    public String getGps_info() {
        return gps_info;
    }

    public void setGps_info(String gps_info) {
        this.gps_info = gps_info;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getWxcode() {
        return wxcode;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }
}
