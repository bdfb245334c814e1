/*
 * prepareDevice writes android_id into secure settings and puts a one-certificate SigningInfo on
 * the package's live PackageInfo, so the app sees both when it asks. launch then builds
 * MainActivity from a share or a plain launch intent. It joins a second messenger to the
 * activity's engine as the UI side and sets a printing handler on the share channel before
 * anything is sent. It asks for the shared text and the device identity, then delivers a second
 * share, whose message reaches that handler.
 */
package ir.pellera.ytdlp_downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.provider.Settings;

import app.flow.MultiDelegate;

import f5.q_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import platform.MethodBridge;

import x4.h_2;

/**
 * Starts the app under Robolectric and plays the UI side, printing each answer and each message
 * that the app sends: mvn -q test -Dtest=Launch -Dshare.text='...' [-Dshare.next='...']
 * [-Ddevice.id=...] [-Ddevice.cert=hex]. Not named like a test, so the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Gives the device an android_id and the app a signing certificate (hex bytes). */
    public static void prepareDevice(String androidId, String certificateHex) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "android_id", androidId);
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[] {new Signature(certificateHex)});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
    }

    public static Intent share(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    @Test
    public void launch() {
        prepareDevice(System.getProperty("device.id", "3f1c9a7be0d24c11"), System.getProperty("device.cert", "30820122a00302"));
        String text = System.getProperty("share.text");
        // Without share.text, the activity starts from a plain explicit intent, as it would from
        // the launcher.
        Intent intent = text == null ? new Intent(RuntimeEnvironment.getApplication(), MainActivity.class) : share(text);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The h_2(peer) constructor links both messengers, so what the app sends on a channel
        // reaches the handlers set here, and replies come back.
        MultiDelegate ui = new MultiDelegate(5, new h_2(controller.get().engine));
        MethodBridge shareChannel = new MethodBridge(ui, controller.get().shareChannelName);
        shareChannel.setMethodCallHandler((method, arguments, result) -> {
            System.out.println("app sent " + method + ": " + arguments);
            // Answers every call from the app with success and no value.
            result.d(null);
        });
        q_2 print = new q_2() {
            @Override
            public void d(Object answer) {
                System.out.println("answer: " + answer);
            }

            @Override
            public void a(String code, String message, Object details) {
                System.out.println("error " + code + ": " + message);
            }
        };
        shareChannel.invoke("sharedText", null, print);
        new MethodBridge(ui, controller.get().deviceChannelName).invoke("getDeviceIdentity", null, print);
        // Must come after the handler is set, because the app's message about the new text reaches
        // only a handler that is already registered.
        controller.newIntent(share(System.getProperty("share.next", "https://b.example/next")));
    }
}
