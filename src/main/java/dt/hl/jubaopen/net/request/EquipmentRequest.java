/*
 * Device snapshot request that extends the BaseRequest envelope with device, SIM, network, sensor
 * and location fields. All of them are fixed at construction and exposed through getters only.
 * Most values are read from the f_2.u() instance. deviationx, deviationy and deviationz are turned
 * into strings from the static c, d and e of i_2 as they stand at that moment. Some fields are
 * constants: umid and deviceid are "-1", launch 0, backstage -1, isroot 0 and lv "V0". firstopen
 * stays at the int default 0 because nothing assigns it. Create a new instance for each send to
 * pick up current readings.
 */
package dt.hl.jubaopen.net.request;

import f.a.b.f.f_2;
import f.a.b.g.i_2;

public class EquipmentRequest extends BaseRequest {

    /**
     * umid and deviceid have no setters, so every instance carries the literal "-1".
     */
    private String umid = "-1";
    private int launch = 0;
    private int firstopen;
    private String smid = f_2.u().V();
    private int adsdk = f_2.u().b();
    private String androidid = f_2.u().c();
    private long appinstalltime = f_2.u().e();
    private long appupdatetime = f_2.u().f();
    private int backstage = -1;
    private long boottime = f_2.u().g();
    private String dedensity = f_2.u().i();
    private int deheight = f_2.u().j();
    private int electric = f_2.u().m();
    /**
     * String.valueOf runs at construction, so a later change to the i_2 statics does not reach an
     * existing instance.
     */
    private String deviationx = String.valueOf(i_2.c);
    private String deviationy = String.valueOf(i_2.d);
    private String deviationz = String.valueOf(i_2.e);
    private String deviceid = "-1";
    private int dewidth = f_2.u().k();
    private int enableadb = f_2.u().n();
    /**
     * imei, imsi and the identifiers below are stored exactly as f_2.u() returns them, with no
     * check made here.
     */
    private String imei = f_2.u().r();
    private String imsi = f_2.u().s();
    private int isaccessibility = f_2.u().x();
    private int ischarging = f_2.u().y();
    private int islocation = f_2.u().z();
    /**
     * isroot is fixed at 0 rather than read from f_2.u() like the neighbouring flags.
     */
    private int isroot = 0;
    private int iswx = f_2.u().A();
    private String language = f_2.u().B();
    private String latitude = f_2.u().C();
    private int livewall = f_2.u().D();
    private String longitude = f_2.u().E();
    private String lv = "V0";
    private String mac = f_2.u().F();
    private String network = f_2.u().J();
    private String oaid = f_2.u().L();
    private String osrom = f_2.u().R();
    private String manufacturer = f_2.u().G();
    private String serial = f_2.u().W();
    private String sim = f_2.u().Y();
    private int simstatus = f_2.u().Z();
    private String wifimac = f_2.u().g0();
    private String wifiname = f_2.u().h0();
    private int wifiproxy = f_2.u().i0();


    /**
     * All fields are getter-only and assigned at construction or fixed, so callers cannot change
     * an instance after creating it.
     */
    public int getAdsdk() {
        return this.adsdk;
    }

    public String getAndroidid() {
        return this.androidid;
    }

    public long getAppinstalltime() {
        return this.appinstalltime;
    }

    public long getAppupdatetime() {
        return this.appupdatetime;
    }

    public int getBackstage() {
        return this.backstage;
    }

    public long getBoottime() {
        return this.boottime;
    }

    public String getDedensity() {
        return this.dedensity;
    }

    public int getDeheight() {
        return this.deheight;
    }

    public String getDeviationx() {
        return this.deviationx;
    }

    public String getDeviationy() {
        return this.deviationy;
    }

    public String getDeviationz() {
        return this.deviationz;
    }

    public String getDeviceid() {
        return this.deviceid;
    }

    public int getDewidth() {
        return this.dewidth;
    }

    public int getElectric() {
        return this.electric;
    }

    public int getEnableadb() {
        return this.enableadb;
    }

    public int getFirstopen() {
        return this.firstopen;
    }

    public String getImei() {
        return this.imei;
    }

    public String getImsi() {
        return this.imsi;
    }

    public int getIsaccessibility() {
        return this.isaccessibility;
    }

    public int getIscharging() {
        return this.ischarging;
    }

    public int getIslocation() {
        return this.islocation;
    }

    public int getIsroot() {
        return this.isroot;
    }

    public int getIswx() {
        return this.iswx;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public int getLaunch() {
        return this.launch;
    }

    public int getLivewall() {
        return this.livewall;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getLv() {
        return this.lv;
    }

    public String getMac() {
        return this.mac;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getNetwork() {
        return this.network;
    }

    public String getOaid() {
        return this.oaid;
    }

    public String getOsrom() {
        return this.osrom;
    }

    public String getSerial() {
        return this.serial;
    }

    public String getSim() {
        return this.sim;
    }

    public int getSimstatus() {
        return this.simstatus;
    }

    public String getSmid() {
        return this.smid;
    }


    public String getUmid() {
        return this.umid;
    }

    public String getWifimac() {
        return this.wifimac;
    }

    public String getWifiname() {
        return this.wifiname;
    }

    public int getWifiproxy() {
        return this.wifiproxy;
    }

}
