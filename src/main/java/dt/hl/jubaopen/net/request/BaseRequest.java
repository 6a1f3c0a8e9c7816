/*
 * Common envelope that BaseRequest subclasses inherit, filled once when an instance is
 * constructed. It holds fixed system and OS names, values read from f_2.u(), the Build brand and
 * model, and a Unix-seconds timestamp. There are getters only, so each value stays as captured,
 * and serialising any subclass carries these fields too.
 */
package dt.hl.jubaopen.net.request;

import android.os.Build;

import f.a.b.f.f_2;

public abstract class BaseRequest {

    private String sysname = "dabao";
    private int vc = f_2.u().e0();
    private String vn = f_2.u().f0();
    private String os = "Android";
    /**
     * The two parts are joined with no separator; for example, os "Android" and release "10" give
     * "Android10".
     */
    private String osversion = os + android.os.Build.VERSION.RELEASE;
    /**
     * channel and acs_channel both come from f_2.u().h(), so they always start out equal.
     */
    private String channel = f_2.u().h();
    private String acs_channel = f_2.u().h();
    private String mobilebrand = Build.BRAND;
    private String mobilemodel = Build.MODEL;
    /**
     * Whole seconds taken at construction, not at send time; for example, 12345678 ms becomes
     * 12345.
     */
    private long optime = System.currentTimeMillis() / 1000;

    private String equipmentid = f_2.u().c0();
    private long registerTime = f_2.u().U();
    private long registerDate = f_2.u().T();
    private String token = f_2.u().a0();

    public String getSysname() {
        return this.sysname;
    }

    public int getVc() {
        return vc;
    }

    public String getVn() {
        return vn;
    }

    public String getOs() {
        return os;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getChannel() {
        return channel;
    }

    public String getAcs_channel() {
        return acs_channel;
    }

    public String getMobilebrand() {
        return mobilebrand;
    }

    public String getMobilemodel() {
        return mobilemodel;
    }

    public long getOptime() {
        return optime;
    }

    public String getEquipmentid() {
        return equipmentid;
    }

    public String getToken() {
        return token;
    }
}
