/*
 * Checks under Robolectric how the channel class named in channel_config.json turns
 * ShouMengSDKManager's answers into result codes. setUp runs ChannelInterface.init anew for each
 * test, so every code list starts with init's 0. Tests either work the SDK's dialogs, clicking a
 * button and idling the looper, or call the OnSDKListener methods on sdk directly.
 */
package prj.chameleon.shoumeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.sdklm.listener.OnSDKListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDKChannelAPI;

@RunWith(RobolectricTestRunner.class)
public class ShoumengChannelAPITest {
    private final List<Integer> codes = new ArrayList<>();
    private JSONObject data;
    /**
     * codes gathers every code in call order, while data keeps only the latest JSON, so read it
     * right after the call under test.
     */
    private final IDispatcherCb cb = (code, json) -> {
        codes.add(code);
        data = json;
    };
    private Activity activity;
    private SingleSDKChannelAPI.SingleSDK sdk;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = ChannelInterface.init(activity, false, cb);
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean logged(String text) {
        return ShadowLog.getLogsForTag("ShouMengSDK").toString().contains(text);
    }

    private void login(String account, int button) {
        sdk.login(activity, cb, null);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.edit)).setText(account);
        click(button);
    }

    @Test
    public void initReadsConfigAndAnswersSdkCode() {
        assertEquals("shoumeng", ChannelInterface.getChannelID());
        assertTrue(logged("ext={\"sdkIslandspace\":true}"));
        ((OnSDKListener) sdk).onInit(1);
        // The 0 is from init's onInit(0); an SDK init code of 1 must give 4.
        assertEquals(List.of(0, 4), codes);
    }

    @Test
    public void loginAnswersAccountCancelAndFailure() throws Exception {
        login("alice", AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(0, 0), codes);
        assertEquals("alice", data.getString("uid"));
        assertEquals("alice", data.getString("name"));
        // session is the SDK's token, a random UUID string, which is always 36 characters long.
        assertEquals(36, data.getString("session").length());
        assertEquals("shoumeng", data.getString("channel"));
        // Cancel (SDK 201), an empty account (203) and a direct onLogin(null, 202) must together
        // add exactly two 4s.
        login("bob", AlertDialog.BUTTON_NEGATIVE);
        login("", AlertDialog.BUTTON_POSITIVE);
        ((OnSDKListener) sdk).onLogin(null, 202);
        assertEquals(List.of(0, 0, 4, 4), codes);
    }

    @Test
    public void logoutAnswers22() {
        ((OnSDKListener) sdk).onLogout(0);
        sdk.logout(activity, cb);
        // Only one 22 may follow init's 0 after both calls.
        assertEquals(List.of(0, 22), codes);
    }

    @Test
    public void chargeAndBuySendPayRequestAndAnswerPayResult() {
        sdk.charge(activity, "o1", "r1", "Hero", "s1", "Gold", "Pack", 1, 1999, false, "", cb);
        // money=19 matches 1999 / 100 in integer division; the rate argument 1 must appear as 10,
        // and serverId travels as JSON in extStr.
        assertTrue(logged("gameGold=Gold money=19 rate=10 payType=0 productName=Pack"
                + " roleId=r1 roleName=Hero extStr={\"serverId\":\"s1\"}"));
        ((OnSDKListener) sdk).onPay(0);
        ((OnSDKListener) sdk).onPay(402);
        sdk.buy(activity, "o2", "r1", "Hero", "s1", "Gems", "p1", "Pack", 1, 250, "", cb);
        // For buy the gold name is fixed rather than the "Gems" passed, payType is 1, and 250
        // gives money=2.
        assertTrue(logged("gameGold=元宝 money=2 rate=10 payType=1"));
        assertEquals(List.of(0, 4, 0, 4), codes);
    }

    @Test
    public void exitAnswers25WithContent() throws Exception {
        // Exit must answer 25 with content 32 after the Exit button and 33 after Keep playing.
        sdk.exit(activity, cb);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(32, data.getInt("content"));
        sdk.exit(activity, cb);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(33, data.getInt("content"));
        assertEquals(List.of(0, 25, 25), codes);
    }

    @Test
    public void resumeAndPauseReachSdk() {
        sdk.onResume(activity, cb);
        sdk.onPause(activity);
        assertTrue(logged("onSdkResume"));
        assertTrue(logged("onSdkPause"));
    }
}
