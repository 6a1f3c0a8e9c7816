/*
 * Standalone request body that does not extend BaseRequest, so none of the envelope is filled
 * automatically. It repeats the envelope field names with fixed defaults: sysname, vc 209, vn
 * "2.0.9", os, osversion, and an optime taken at construction. channel, acs_channel, mobilebrand,
 * mobilemodel, equipmentid, token and firstopen start as null or 0 and must be set by the caller.
 * Every field has a setter, so any default can be replaced before sending.
 */
package dt.hl.jubaopen.net.request;

import android.os.Build;

public class PrivacyRequest {

    private String sysname = "dabao";
    /**
     * vc and vn are literals here instead of being read from f_2.u() as BaseRequest does. They
     * stay 209 and "2.0.9" unless set.
     */
    private int vc = 209;
    private String vn = "2.0.9";
    private String os = "Android";
    /**
     * Computed once from the os default at construction, and setOs does not update it. For
     * example, setOs("X") leaves osversion as "Android" followed by the release.
     */
    private String osversion = os + android.os.Build.VERSION.RELEASE;

    private String channel;
    private String acs_channel;
    private String mobilebrand;
    private String mobilemodel;
    /**
     * Unix seconds taken at construction; setOptime replaces it.
     */
    private long optime = System.currentTimeMillis() / 1000;

    private String equipmentid;
    private int firstopen;
    private String token;

    public PrivacyRequest() {
    }

    public String getSysname() {
        return sysname;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public int getVc() {
        return vc;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }

    public String getVn() {
        return vn;
    }

    public void setVn(String vn) {
        this.vn = vn;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAcs_channel() {
        return acs_channel;
    }

    public void setAcs_channel(String acs_channel) {
        this.acs_channel = acs_channel;
    }

    public String getMobilebrand() {
        return mobilebrand;
    }

    public void setMobilebrand(String mobilebrand) {
        this.mobilebrand = mobilebrand;
    }

    public String getMobilemodel() {
        return mobilemodel;
    }

    public void setMobilemodel(String mobilemodel) {
        this.mobilemodel = mobilemodel;
    }

    public long getOptime() {
        return optime;
    }

    public void setOptime(long optime) {
        this.optime = optime;
    }

    public String getEquipmentid() {
        return equipmentid;
    }

    public void setEquipmentid(String equipmentid) {
        this.equipmentid = equipmentid;
    }

    public int getFirstopen() {
        return firstopen;
    }

    public void setFirstopen(int firstopen) {
        this.firstopen = firstopen;
    }
}
