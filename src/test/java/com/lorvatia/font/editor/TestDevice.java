package com.lorvatia.font.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Base64;

/**
 * Test helpers: the host's part of an installed app (a signing certificate), AsyncTasks run in
 * place, and the main looper run on.
 */
public final class TestDevice {

    /** Gives the package the signing certificate every installed app has. */
    public static void installSignature() throws Exception {
        InputStream in = TestDevice.class.getResourceAsStream("/signing-cert.pem");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        String pem = out.toString("US-ASCII").replaceAll("-----[A-Z ]+-----|\\s", "");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[] { new Signature(Base64.getDecoder().decode(pem)) };
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs the main looper on, three times, so that work it posts (and delays) runs too. */
    public static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }

    static AlertDialogFragment dialog(FragmentActivity activity, String tag) {
        return (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
