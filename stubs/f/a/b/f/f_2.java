/*
 * Stand-in for the maker's device and config singleton that the net requests read. It answers
 * from this device (package info, Settings, display, locale, battery, clock) and from the saved
 * account values in its preferences, and the device ids from where the init saves them; what a
 * device here cannot tell is left empty or 0.
 */
package f.a.b.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.provider.Settings;

import com.valvavo.android.answer_db.AppApplication;
import com.zalvabex.jubaopen.manager.SharePManager;

import dt.hl.dabao.xstone.android.sdk.utils.ChannelTools;

import java.util.Locale;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 u() {
        return INSTANCE;
    }

    private Context context() {
        return AppApplication.getContext();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences("f_2", Context.MODE_PRIVATE);
    }

    private PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }

    private String secure(String name) {
        String value = Settings.Secure.getString(context().getContentResolver(), name);
        return value == null ? "" : value;
    }

    private int global(String name) {
        return Settings.Global.getInt(context().getContentResolver(), name, 0);
    }

    private BatteryManager battery() {
        return (BatteryManager) context().getSystemService(Context.BATTERY_SERVICE);
    }

    /** Version code. */
    public int e0() {
        return packageInfo().versionCode;
    }

    /** Version name. */
    public String f0() {
        return packageInfo().versionName;
    }

    /** Channel. */
    public String h() {
        return ChannelTools.getChannel();
    }

    /** Equipment id. */
    public String c0() {
        return prefs().getString("equipmentid", "");
    }

    /** Register time. */
    public long U() {
        return prefs().getLong("registerTime", 0);
    }

    /** Register date. */
    public long T() {
        return prefs().getLong("registerDate", 0);
    }

    /** Token. */
    public String a0() {
        return prefs().getString("token", "");
    }

    /** Shumeng device id, as the init saved it. */
    public String V() {
        return SharePManager.getInstance().getSMID();
    }

    /** Ad SDK flag. */
    public int b() {
        return prefs().getInt("adsdk", 0);
    }

    /** Android id. */
    public String c() {
        return secure(Settings.Secure.ANDROID_ID);
    }

    /** App install time. */
    public long e() {
        return packageInfo().firstInstallTime;
    }

    /** App update time. */
    public long f() {
        return packageInfo().lastUpdateTime;
    }

    /** Boot time. */
    public long g() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** Display density. */
    public String i() {
        return String.valueOf(context().getResources().getDisplayMetrics().density);
    }

    /** Display height. */
    public int j() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    /** Battery level. */
    public int m() {
        return battery() == null ? 0 : battery().getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /** Display width. */
    public int k() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    /** ADB enabled. */
    public int n() {
        return global(Settings.Global.ADB_ENABLED);
    }

    /** IMEI. */
    public String r() {
        return "";
    }

    /** IMSI. */
    public String s() {
        return "";
    }

    /** Accessibility on. */
    public int x() {
        return Settings.Secure.getInt(context().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
    }

    /** Charging. */
    public int y() {
        return battery() != null && battery().isCharging() ? 1 : 0;
    }

    /** Location on. */
    public int z() {
        return Settings.Secure.getInt(context().getContentResolver(), Settings.Secure.LOCATION_MODE, 0) != 0 ? 1 : 0;
    }

    /** WeChat installed. */
    public int A() {
        try {
            context().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Language. */
    public String B() {
        return Locale.getDefault().getLanguage();
    }

    /** Latitude. */
    public String C() {
        return "";
    }

    /** Live wallpaper. */
    public int D() {
        return 0;
    }

    /** Longitude. */
    public String E() {
        return "";
    }

    /** MAC. */
    public String F() {
        return "";
    }

    /** Network. */
    public String J() {
        return "";
    }

    /** OAID, as the init saved it. */
    public String L() {
        return SharePManager.getInstance().getOAID();
    }

    /** ROM. */
    public String R() {
        return android.os.Build.DISPLAY;
    }

    /** Manufacturer. */
    public String G() {
        return android.os.Build.MANUFACTURER;
    }

    /** Serial. */
    public String W() {
        return "";
    }

    /** SIM operator. */
    public String Y() {
        return "";
    }

    /** SIM state. */
    public int Z() {
        return 0;
    }

    /** Wi-Fi MAC. */
    public String g0() {
        return "";
    }

    /** Wi-Fi name. */
    public String h0() {
        return "";
    }

    /** Wi-Fi proxy set. */
    public int i0() {
        return System.getProperty("http.proxyHost") == null ? 0 : 1;
    }
}
