/*
 * Drives MainActivity under Robolectric the way the UI side would. ask joins a second messenger to
 * the activity's engine, invokes one method on a channel and returns the answer as a string. The
 * tests cover which share intents yield text and how it is trimmed, and that a later share
 * replaces the text and is pushed to the UI. They also check that the device identity is a SHA-256
 * hash of the android_id, package name and certificate hash, and is refused for a null, blank or
 * listed id.
 */
package ir.pellera.ytdlp_downloader;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.Signature;
import android.provider.Settings;

import app.flow.MultiDelegate;

import f5.q_2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import platform.MethodBridge;

import x4.h_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Asks the app as the UI side would; an error comes back as "error: " and its message. */
    private static String ask(MainActivity activity, String channel, String method) {
        // A one-element array, since the anonymous class cannot assign a local. It is read right
        // after invoke, so the answer must arrive during that call, or ask returns null.
        String[] answer = new String[1];
        new MethodBridge(new MultiDelegate(5, new h_2(activity.engine)), channel).invoke(method, null, new q_2() {
            @Override
            public void d(Object result) {
                answer[0] = (String) result;
            }

            @Override
            public void a(String code, String message, Object details) {
                answer[0] = "error: " + message;
            }
        });
        return answer[0];
    }

    private static String sharedText(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return ask(activity, activity.shareChannelName, "sharedText");
    }

    private static String sha256Hex(byte[] bytes) throws Exception {
        // BigInteger(1, ...) reads the digest as positive, and %064x pads it. A digest whose first
        // byte is 0x0a gives only 63 hex digits, so the padding restores all 64.
        return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(bytes)));
    }

    @Test
    public void launchedByAShareAnswersTheTrimmedText() {
        assertEquals("https://a.example/v?x=1", sharedText(Launch.share("  https://a.example/v?x=1 \n")));
        // Only whitespace, including a no-break space, counts as no text, so the answer is null.
        assertNull(sharedText(Launch.share(" \n\u00a0")));
        assertNull(sharedText(Launch.share("https://a.example").setType("image/png")));
        assertNull(sharedText(Launch.share("https://a.example").setAction(Intent.ACTION_VIEW)));
    }

    @Test
    public void aLaterShareReplacesTheTextAndReachesTheUi() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launch.share("first")).setup();
        MainActivity activity = controller.get();
        List<String> sent = new ArrayList<>();
        new MethodBridge(new MultiDelegate(5, new h_2(activity.engine)), activity.shareChannelName)
                .setMethodCallHandler((method, arguments, result) -> sent.add(method + " " + arguments));
        controller.newIntent(Launch.share("second"));
        // A share with no EXTRA_TEXT sends nothing and, as the next check shows, keeps "second".
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        assertEquals(List.of("sharedText second"), sent);
        assertEquals("second", ask(activity, activity.shareChannelName, "sharedText"));
    }

    @Test
    public void deviceIdentityHashesTheIdPackageAndCertificate() throws Exception {
        Launch.prepareDevice("a1b2c3d4e5f60718", "3082");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String certificate = sha256Hex(new Signature("3082").toByteArray());
        String expected = sha256Hex(("a1b2c3d4e5f60718|ir.pellera.ytdlp_downloader|" + certificate
                + "|personal-downloader-profile-v1").getBytes(UTF_8));
        assertEquals("device_" + expected, ask(activity, activity.deviceChannelName, "getDeviceIdentity"));
        // The activity is reused, so each ask must read android_id anew. After the earlier
        // success, null, blank and the listed id all give the error.
        for (String id : new String[] {null, " ", "9774d56d682e549c"}) {
            Settings.Secure.putString(activity.getContentResolver(), "android_id", id);
            assertEquals("error: Android device identity is unavailable", ask(activity, activity.deviceChannelName, "getDeviceIdentity"));
        }
    }
}
