/*
 * Initializes logging, preferences, sensors, crash reporting, analytics and ad logging at startup,
 * and fetches two device identifiers. The singleton's init runs these steps in order, and the
 * preference manager must be ready before the identifier lookups and crash-report tags that read
 * and write it. Each identifier lookup reports a cached value first when one exists and overwrites
 * the cache only with a fresh non-empty value that differs.
 */
package com.zalvabex.jubaopen.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.android.common.utils.LogUtils;
import com.android.common.utils.StringUtils;
import com.zalvabex.jubaopen.callback.CommonCallback;
import com.zalvabex.jubaopen.listener.OAIDListener;
import com.zalvabex.jubaopen.utils.OAIDHelper;
import com.zalvabex.jubaopen.utils.SensorUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.xiangzi.adsdk.core.XzAdSdkManager;
import com.xiangzi.adsdk.utils.CommonUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.xutils.x;

public class InitManager {
    //单例实例
    private static InitManager instance;


    /**
     * Creates the shared instance on the first call; the null check is repeated inside the class
     * lock so two threads racing on that first call do not both construct one.
     */
    public static InitManager getInstance(){
        if(instance==null){
            synchronized(InitManager.class){
                if(instance==null){
                    instance = new InitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Call this once with the application. isDebug switches both the log helper and the ad SDK
     * log, and oaidListener receives the OAID either from the cache or from a fresh lookup.
     */
    public  void init(Application app, boolean isDebug, OAIDListener oaidListener){

        //初始化日志
        LogUtils.init(isDebug, "XzAdSdk");

        //关闭Android P隐藏API警告弹窗
        closeAndroidPDialog();

        //初始化数盟
        initShumengSDK(app);

        //初始化工具类
        x.Ext.init(app);
        x.Ext.setDebug(false); // 是否输出debug日志

        //初始化SharedPreference
        SharePManager.getInstance().init(app);
        //获取OaID
        getOAID(app,oaidListener);
        //获取数盟ID
        getShumengID(app,null);
        //初始化传感器管理类
        SensorUtils.getInstance().init(app);

        //广告SDK日志开关
        XzAdSdkManager.get().openLog(isDebug);

        //初始化bugly
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false);
        // Channel and version are read from preferences, which is why SharePManager is initialized
        // earlier in this method.
        CrashReport.setAppChannel(app, SharePManager.getInstance().getChannel());
        CrashReport.setAppVersion(app,SharePManager.getInstance().getVn());


        //初始化友盟
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", CommonUtils.getAppMetaData(app,"ANDROID_APPCODE"), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
    }



    /**
     * Each reflective step has its own try, so if the first fails (for example, because a class is
     * absent on the running Android version) the second still runs.
     */
    public void closeAndroidPDialog(){
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Marks the current ActivityThread as having already shown the hidden API warning, so
            // the warning dialog is not displayed.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数盟
     *
     */
    public void initShumengSDK(Application application){
        // Any Throwable, errors included, is swallowed so that startup continues when this SDK
        // fails.
        try {
            Main.init(application, "YOUR_SHUMENG_APP_KEY");
        } catch (Throwable e) {
        }

    }



    /**
     * 获取数盟ID
     *
     */
    public void getShumengID(Application app,CommonCallback callback){
        // 获取缓存，如果获取到数盟ID，则取缓存ID
        String smId = SharePManager.getInstance().getSMID();
        // With a cached ID, the callback gets it at once and the query only refreshes the cache;
        // the callback is not called a second time.
        if (!StringUtils.isEmpty(smId)){
            if(callback!=null){
                callback.onCallback(smId);
            }
            try {
                Main.getQueryID(app, SharePManager.getInstance().getChannel(), "", 1, new Listener() {
                    @Override
                    public void handler(String deviceId) {
                        if (!TextUtils.isEmpty(deviceId)){
                            // Writes only when the new ID is non-empty and different, so a cached
                            // "a" followed by a returned "a" leaves preferences untouched.
                            if (!deviceId.equals(smId)){
                                SharePManager.getInstance().setSMID(deviceId);
                            }
                        }
                    }
                });
            } catch (Exception e) {}
        }else {
            try {
                Main.getQueryID(app, SharePManager.getInstance().getChannel(), "", 1, new Listener() {
                    @Override
                    public void handler(String deviceId) {
                        // With no cached ID, whatever the query returns is stored and then passed
                        // to the callback, even an empty string.
                        SharePManager.getInstance().setSMID(deviceId);
                        if(callback!=null){
                            callback.onCallback(deviceId);
                        }
                    }
                });
            } catch (Exception e) {}
        }
    }

    //获取OaID
    public void getOAID(Context context, OAIDListener oaidListener){
        String OAID = SharePManager.getInstance().getOAID();
        // Follows the same cache-first pattern as the device ID lookup: with an empty cache, the
        // helper's result is saved and then reported.
        if (StringUtils.isEmpty(OAID)) {
            LogUtils.e("oadId_getOAID==开始");
            OAIDHelper oaidHelper = new OAIDHelper(context, oaid -> {
                SharePManager.getInstance().setOAID(oaid);
                if (oaidListener!=null){
                    oaidListener.onGetOAIdSuccess(oaid);
                }
            });
        }else {
            // A cached OAID is reported immediately; the helper's later result updates only the
            // stored value and never reaches the listener.
            if(oaidListener!=null){
                oaidListener.onGetOAIdSuccess(OAID);;
            }

            OAIDHelper oaidHelper = new OAIDHelper(context, d -> {
                if (!TextUtils.isEmpty(d)) {
                    if (!d.equals(OAID)){
                        //若获取的oaid有更新替换则保存
                        SharePManager.getInstance().setOAID(d);
                    }
                }
            });
        }
    }
}
