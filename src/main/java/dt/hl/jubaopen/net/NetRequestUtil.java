/*
 * Singleton wrapper over the xUtils HTTP client that passes GET and POST results to a three-method
 * NetResponseListener. Callers build RequestParams, call get or post, and keep the returned
 * Cancelable to abort the request. xUtils reports onSuccess or onError and then onFinished, and
 * each is passed straight through; onCancelled passes nothing on. postEventLog fills an
 * EventLogRequest, serialises it with Gson as the JSON body, adds an sppid header and sends it
 * through post. The Activity overload of post also reads ret_code from the response after the
 * listener has the body.
 */
package dt.hl.jubaopen.net;

import android.app.Activity;

import com.google.gson.Gson;

import dt.hl.jubaopen.net.request.EventLogRequest;

import f.a.b.g.j_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetRequestUtil {
    /**
     * Declared volatile so that the double-checked locking in getInstance gives other threads a
     * fully constructed instance.
     */
    private volatile static NetRequestUtil instance;

    /**
     * The first check, outside the lock, keeps later calls lock-free. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static NetRequestUtil getInstance() {
        if (instance == null) {
            synchronized (NetRequestUtil.class) {
                if (instance == null) {
                    instance = new NetRequestUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The listener must not be null here: unlike the post overloads, these callbacks call it with
     * no null check.
     */
    public Callback.Cancelable get(final RequestParams params, final NetResponseListener listener) {
        Callback.Cancelable cancelable = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                listener.onFailed(error, isOnCallback);
            }

            @Override
            public void onFinished() {
                listener.onFinished();

            }

            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }
        });
        // Cancelling through this handle reaches onCancelled, which forwards nothing, so the
        // listener gets no cancel call.
        return cancelable;
    }

    /**
     * The listener may be null: each callback checks it first, and a null listener means the
     * outcome is simply dropped.
     */
    public Callback.Cancelable post(final RequestParams params, final NetResponseListener listener) {
        Callback.Cancelable cancelable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                if (null != listener) {
                    listener.onFailed(error, isOnCallback);
                }
            }

            @Override
            public void onFinished() {
                if (null != listener) {
                    listener.onFinished();
                }

            }

            @Override
            public void onSuccess(String result) {
                if (null != listener) {
                    listener.onSuccess(result);
                }
            }
        });
        return cancelable;
    }

    public void postEventLog(String page, String event, String key, String value) {
        // The inherited BaseRequest fields (app version, channel, device, token, optime) are
        // captured when this object is constructed. They are serialised together with the fields
        // set below.
        EventLogRequest eventLogRequest = new EventLogRequest();
        eventLogRequest.setPostion("");
        eventLogRequest.setLogtype("mobile");
        eventLogRequest.setPage(page);
        eventLogRequest.setEvent(event);
        eventLogRequest.setKey(key);
        eventLogRequest.setValue(value);
        // Gson serialises the fields inherited from BaseRequest as well, so the body carries the
        // common envelope plus page, event, key and value.
        String eventLogRequestJson = new Gson().toJson(eventLogRequest);
        RequestParams params = new RequestParams(AppURL.getHOST() + AppURL.EVENT_LOG);
        // The sppid value comes from j_2.b applied to this same populated request object, with
        // null as its second argument.
        params.addHeader("sppid", j_2.b(eventLogRequest, null));
        params.setBodyContentType("application/json");
        params.setBodyContent(eventLogRequestJson);
        // The Cancelable returned by post is not kept, so callers of postEventLog cannot cancel
        // the upload.
        post(params, new NetResponseListener() {
            @Override
            public void onFailed(Throwable error, boolean isOnCallback) {
                String resultError = "resultError=" + error.toString();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                String resultText = "result=" + result;
            }
        });
    }

    public void postInAppLog(String page, String event, String key, String value) {
    }

    //增加activity参数
    public Callback.Cancelable post(Activity activity, final RequestParams params, final NetResponseListener listener) {
        Callback.Cancelable cancelable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                if (null != listener) {
                    listener.onFailed(error, isOnCallback);
                }
            }

            @Override
            public void onFinished() {
                if (null != listener) {
                    listener.onFinished();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (null != listener) {
                    listener.onSuccess(result);
                    // Parsing runs only after onSuccess has been called, so a body that is not
                    // JSON still reaches the listener; the JSONException is only printed.
                    try {
                        JSONObject dataObj = new JSONObject(result);
                        // optInt returns 0 when ret_code is missing or not numeric, so such a
                        // response takes the retCode != 1 branch.
                        int retCode = dataObj.optInt("ret_code");
                        if (retCode != 1) {
                            String retAction = dataObj.optString("ret_action");
                            String retMsg = dataObj.optString("msg_desc");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return cancelable;
    }

    /**
     * onSuccess gets the raw response string, onFailed gets the throwable and the xUtils
     * isOnCallback flag, and onFinished follows either of them.
     */
    public interface NetResponseListener {
        /**
         * 成功的返回结果
         */
        public void onSuccess(String result);

        /**
         * 失败的返回结果
         */
        public void onFailed(Throwable error, boolean isOnCallback);

        /**
         * 结束
         */
        public void onFinished();
    }
}
