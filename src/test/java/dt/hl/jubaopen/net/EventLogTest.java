/*
 * Runs the app under Robolectric against a LocalServer, whose host reaches the app through the
 * jubaopen.host system property, set before and cleared after each test. One test makes a 0.3 yuan
 * withdrawal in the mine tab and checks the event-log post that the server receives. The other
 * posts straight through NetRequestUtil and checks which listener callbacks arrive, first with the
 * server up and then after it is stopped. Both wait for replies with await, which turns the paused
 * main looper while the network threads work.
 */
package dt.hl.jubaopen.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvavo.android.answer_db.model.bean.QuizRecordBean;
import com.valvavo.android.answer_db.model.db.AnswerRecordStore;
import com.valvavo.android.answer_db.ui.activity.MainActivity;
import com.valvavo.android.answer_db.ui.SignIn;
import com.valvavo.android.answer_db.ui.fragment.MainMineFragment;
import com.zalvabex.jubaopen.manager.SharePManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.xutils.http.RequestParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dt.hl.dabao.xstone.android.sdk.utils.ChannelTools;
import dt.hl.dabao.xstone.android.xsbusi.XSBusiSdk;

/** The app's init and its event-log posts, against the local server set as jubaopen.host. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventLogTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(0);
        // Set before any activity is built or request made, so requests built afterwards go to
        // this server.
        System.setProperty("jubaopen.host", server.getHost());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that a later test does not send to a stopped server.
        System.clearProperty("jubaopen.host");
    }

    /** Runs the main looper until the condition holds, as xUtils answers from its own threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds, about 5 seconds of real sleep and 25 seconds of looper time. The
        // condition is checked before each round, so a condition that already holds returns at
        // once.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Fails the test if the condition never held within those rounds.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void withdrawalIsLoggedToTheServer() throws Exception {
        SignIn.bind();
        // One yuan covers the 0.3 yuan tier, which the stub allows once.
        XSBusiSdk.addUserAmount(1f);
        QuizRecordBean record = new QuizRecordBean();
        record.setAnswerProgress(13);
        record.setTotalTrueAnswer(12);
        AnswerRecordStore.getInstance().saveQuizRecord(record);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(SharePManager.getInstance().getSMID().isEmpty());
        main.mTab.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainMineFragment mine = (MainMineFragment) main.getSupportFragmentManager().getFragments().get(2);
        // A RecyclerView makes its item views only during layout, so it is measured and laid out
        // at a fixed size before child 0, the 0.3 yuan tier, is clicked.
        mine.mWithdrawalRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        mine.mWithdrawalRv.layout(0, 0, 1080, 4000);
        mine.mWithdrawalRv.getChildAt(0).performClick();
        mine.mWithdrawalBtn3.performClick();
        await(() -> !server.received.isEmpty());

        // Only the first post is checked, so the withdraw log must be the first request that
        // reaches the server.
        LocalServer.Received log = server.received.get(0);
        assertEquals(AppURL.EVENT_LOG, log.path);
        JsonObject body = JsonParser.parseString(log.body).getAsJsonObject();
        assertEquals("withdraw", body.get("page").getAsString());
        assertEquals("withdraw_success", body.get("key").getAsString());
        assertEquals("提现成功:0.3", body.get("value").getAsString());
        assertEquals("mobile", body.get("logtype").getAsString());
        assertEquals(ChannelTools.getChannel(), body.get("channel").getAsString());
        assertEquals("dabao", body.get("sysname").getAsString());
    }

    @Test
    public void postHandsTheAnswerOnAndFailsWhenTheServerIsDown() throws Exception {
        List<String> calls = new ArrayList<>();
        NetRequestUtil.NetResponseListener listener = new NetRequestUtil.NetResponseListener() {
            @Override
            public void onSuccess(String result) {
                calls.add(result);
            }

            @Override
            public void onFailed(Throwable error, boolean isOnCallback) {
                calls.add("failed");
            }

            @Override
            public void onFinished() {
                calls.add("finished");
            }
        };
        // A body sent with an unsigned sppid header is expected to get the server's sign-error
        // answer.
        RequestParams params = new RequestParams(AppURL.getHOST() + AppURL.EVENT_LOG);
        params.addHeader("sppid", "unsigned");
        params.setBodyContent("{}");
        NetRequestUtil.getInstance().post(params, listener);
        await(() -> calls.contains("finished"));
        // onSuccess receives the raw reply body even though its ret_code is 0, and it is the first
        // callback.
        assertEquals("{\"ret_code\":0,\"msg_desc\":\"sign error\"}", calls.get(0));

        // Cleared so that the second call's callbacks are compared on their own.
        calls.clear();
        server.stop();
        NetRequestUtil.getInstance().post(new RequestParams(AppURL.getHOST() + AppURL.EVENT_LOG), listener);
        await(() -> calls.contains("finished"));
        // With the server down, only onFailed and then onFinished arrive, with no onSuccess.
        assertEquals(List.of("failed", "finished"), calls);
    }
}
