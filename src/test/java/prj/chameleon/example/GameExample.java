/*
 * Plays the game's side of one session under Robolectric: it inits the configured channel, logs in
 * by typing the account system property into the dialog the SDK shows, buys, then exits. Every
 * callback result is printed to stdout.
 */
package prj.chameleon.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDKChannelAPI;

/**
 * The start: plays the game's part. mvn -q test -Dtest=GameExample -Daccount=NAME
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        // Sends android.util.Log output to stdout so SDK log lines appear among the results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IDispatcherCb cb = (code, json) -> System.out.println("result " + code + " " + json);
        SingleSDKChannelAPI.SingleSDK sdk = ChannelInterface.init(activity, false, cb);
        sdk.login(activity, cb, null);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.edit))
                .setText(System.getProperty("account"));
        confirm();
        sdk.buy(activity, "order1", "role1", "Hero", "server1", "Gems", "gems1", "60 gems", 1, 600, "", cb);
        sdk.exit(activity, cb);
        confirm();
    }

    /**
     * Presses the latest dialog's positive button and idles the main looper so work posted by the
     * click runs before the next step.
     */
    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
