/*
 * Hosts the engine activity and exposes two method channels to it. One channel returns a hashed
 * device identity; the other delivers text shared into the app through a SEND intent. Shared text
 * is taken from the launch intent in onCreate and from later intents in onNewIntent. onNewIntent
 * also pushes new text to the engine, but only once configureEngine has created the share channel.
 */
package ir.pellera.ytdlp_downloader;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import format.ByteFormatter;

import g5.f_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import platform.MethodBridge;

import support.Failures;

import v4.EngineActivity;

public final class MainActivity extends EngineActivity {
    public static final int NO_FLAGS = 0;
    public final String deviceChannelName = "example.devapp.ytdlp_downloader/device_identity";
    public final String shareChannelName = "example.devapp.ytdlp_downloader/incoming_share";
    public MethodBridge methodChannel;
    /**
     * The latest trimmed shared text, or null. onNewIntent replaces it only with non-null text, so
     * a later intent without text keeps the previous value.
     */
    public String sharedText;

    /**
     * Returns the trimmed EXTRA_TEXT only for a SEND intent whose MIME type starts with "text/"
     * and whose text is not blank after trimming. Every other case gives null, including a null
     * intent, a missing type and a missing extra.
     */
    public static String extractSharedText(Intent intent) {
        String type;
        String action = intent == null ? null : intent.getAction();
        if (!Intrinsics.areEqual(action, "android.intent.action.SEND")) {
            return null;
        }
        type = intent.getType();
        if (StringsKt.startsWith(type == null ? "" : type, "text/", false)) {
            CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.TEXT");
            String string = charSequenceExtra != null ? charSequenceExtra.toString() : null;
            if (string != null) {
                // Trim whitespace from both ends: first advance the start, then pull back the end.
                int end = string.length() - 1;
                int start = 0;
                int trimmingEnd = 0;
                while (start <= end) {
                    // index reads from start until the first non-space character is found, then
                    // from end. For "  ab " (length 5), start stops at 2 and end pulls back from 4
                    // to 3, which gives "ab".
                    int index = trimmingEnd == 0 ? start : end;
                    char ch = string.charAt(index);
                    boolean isSpace = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
                    if (trimmingEnd == 0) {
                        if (!isSpace) {
                            trimmingEnd = 1;
                        } else {
                            start++;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        end--;
                    }
                }
                // An all-whitespace string leaves start equal to end + 1, which yields an empty
                // string; that case returns null below.
                String trimmed = string.subSequence(start, end + 1).toString();
                if (trimmed.length() > 0) {
                    return trimmed;
                }
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Captured before super.onCreate runs, ahead of the superclass's own initialisation.
        this.sharedText = extractSharedText(getIntent());
        super.onCreate(bundle);
    }

    @Override
    public final void configureEngine(f_2 messenger) {
        super.configureEngine(messenger);
        // The device channel answers only getDeviceIdentity and gives UNIMPLEMENTED for any other
        // method name. Any exception thrown while computing the identity comes back as an
        // UNAVAILABLE error carrying that exception's message.
        new MethodBridge(messenger, deviceChannelName).setMethodCallHandler((method, arguments, result) -> {
            if (!method.equals("getDeviceIdentity")) {
                result.a("UNIMPLEMENTED", method, null);
                return;
            }
            try {
                result.d(getDeviceIdentity());
            } catch (Exception e) {
                result.a("UNAVAILABLE", e.getMessage(), null);
            }
        });
        // Unlike the device channel, this channel is kept in a field so that onNewIntent can push
        // new shared text through it.
        methodChannel = new MethodBridge(messenger, shareChannelName);
        methodChannel.setMethodCallHandler((method, arguments, result) -> {
            if (method.equals("sharedText")) {
                // Returns the current value, which is null when no text has been shared.
                result.d(sharedText);
            } else {
                result.a("UNIMPLEMENTED", method, null);
            }
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Objects.requireNonNull(intent);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        String shared = extractSharedText(intent);
        if (shared != null) {
            this.sharedText = shared;
            MethodBridge channel = this.methodChannel;
            // methodChannel stays null until configureEngine runs. In that case the text is only
            // stored, and the engine can still fetch it later through the sharedText call.
            if (channel != null) {
                channel.invoke("sharedText", shared, null);
            }
        }
    }

    // Derives a stable identifier from the Android ID, the package name and a hash of the signing certificate.
    public final String getDeviceIdentity() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        String string = Settings.Secure.getString(getContentResolver(), "android_id");
        // A null or blank Android ID, or that one specific fixed value, means no identity is
        // derived.
        if (string != null && !StringsKt.isBlank(string) && !string.equals("9774d56d682e549c")) {
            int sdkInt = Build.VERSION.SDK_INT;
            PackageInfo packageInfo;
            // From API 28 (P) the signing data comes from GET_SIGNING_CERTIFICATES; older releases
            // use GET_SIGNATURES. The same version check picks the matching field below.
            if (sdkInt >= Build.VERSION_CODES.P) {
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            }
            Signature signature;
            if (sdkInt >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo == null) {
                    Failures.fail("Required value was null.");
                    return null;
                }
                Signature[] signers;
                // With multiple signers the APK contents signers are used, otherwise the signing
                // certificate history. In both cases element 0 of the chosen array is hashed.
                if (signingInfo.hasMultipleSigners()) {
                    signers = signingInfo.getApkContentsSigners();
                } else {
                    signers = signingInfo.getSigningCertificateHistory();
                }
                if (signers.length == 0) {
                    // An empty signer array throws NoSuchElementException, which the device
                    // channel reports as UNAVAILABLE.
                    throw new NoSuchElementException("Array is empty.");
                }
                signature = signers[0];
            } else {
                Signature[] signatures = packageInfo.signatures;
                if (signatures == null) {
                    Failures.fail("Required value was null.");
                    return null;
                }
                if (signatures.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                signature = signatures[0];
            }
            // The certificate bytes are hashed with SHA-256 and joined into a single string by
            // ByteFormatter, with no separators. That string then feeds the second hash.
            byte[] certificateHash = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            String certificateHex = ArraysKt.joinToString(certificateHash, "", "", "", -1, "...", new ByteFormatter(2));
            // The input joins the Android ID, the package name, the certificate string and a fixed
            // suffix with "|" separators. The identity therefore changes if any of these changes,
            // for example when the app is re-signed with another key or runs on another device.
            byte[] identityBytes = (string + "|" + getPackageName() + "|" + certificateHex + "|personal-downloader-profile-v1")
                    .getBytes(Charsets.UTF_8);
            byte[] identityHash = MessageDigest.getInstance("SHA-256").digest(identityBytes);
            // The final SHA-256 digest is formatted the same way and prefixed with "device_", so
            // the same inputs always give the same string.
            return "device_".concat(ArraysKt.joinToString(identityHash, "", "", "", -1, "...", new ByteFormatter(2)));
        }
        Failures.fail("Android device identity is unavailable");
        return null;
    }
}
