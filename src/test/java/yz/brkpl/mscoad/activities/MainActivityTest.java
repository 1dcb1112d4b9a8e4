/*
 * Drives MainActivity under Robolectric against a local HTTP server that serves its config file.
 * The tests check the Search button, the delayed interstitial ad, the back button, and the dialog
 * that the config's name selects. Before each test, setup points the JVM's HTTP proxy at a fresh
 * server over an empty temp folder, so the app's config request is answered from that folder by
 * path. launch() starts the activity and waits for its background threads and main-thread queue;
 * tap() and assertOpens() then click buttons and read the intents the activity started. trapExit
 * turns System.exit into a SecurityException, and teardown removes that trap.
 */
package yz.brkpl.mscoad.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.dmplayer.R;
import com.sun.net.httpserver.HttpServer;

import device.ConfigServer;
import device.Device;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Matches what assertOpens builds for an intent with no component: its action, a space, then
     * its data URI.
     */
    private static final String VIEW_WEBSITE = Intent.ACTION_VIEW + " http://localhost/app";
    private Path folder;
    private HttpServer server;

    @Before
    public void startConfigServer() throws Exception {
        folder = Files.createTempDirectory("config");
        // Port 0 lets the system pick a free port; the proxy port below reads the real one back
        // from the server.
        server = ConfigServer.start(folder, 0);
        // Every http URL the app requests then goes to this server, which finds the file by the
        // URL's path alone, whatever the host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stop() {
        // Removes any exit trap so it can't outlive its test; clearing proxyHost alone is enough
        // to stop proxying.
        System.setSecurityManager(null);
        System.clearProperty("http.proxyHost");
        server.stop(0);
    }

    private void serve(String name) throws Exception {
        Files.createDirectories(folder.resolve("android"));
        // The name picks the dialog in the tests below: AA gives Update, BB gives New App, CC
        // gives none.
        Files.writeString(folder.resolve("android/mpmusicdownloadpc.xml"),
                "<config><name>" + name + "</name><website>http://localhost/app</website><apisi>1</apisi></config>");
    }

    private MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fails early if the manifest's launcher activity is not MainActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The config fetch runs on a background thread, so the test waits for it and then idles
        // the main looper; any dialog the fetch posts is then showing before the test inspects it.
        Device.awaitAppThreads();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog tap(String title, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        // Both dialogs must not be dismissable by back or by an outside touch.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(button).performClick();
        // Runs the work the click handler posts before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void assertOpens(String expected, MainActivity activity) {
        // Each call consumes the next recorded start, so two calls in a row read two different
        // intents.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected, intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData());
    }

    private static void trapExit() {
        // Every other permission is allowed so the test keeps running under this manager; only
        // checkExit throws, which makes System.exit(0) surface as the message "exit 0".
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    @Test
    public void searchButtonOpensBaseActivity() throws Exception {
        MainActivity activity = launch();
        Button search = activity.findViewById(R.id.button);
        assertEquals("Search", search.getText().toString());
        search.performClick();
        assertOpens(DMPlayerBaseActivity.class.getName(), activity);
    }

    @Test
    public void adIsShownOneSecondAfterLoading() throws Exception {
        launch();
        // The paused main looper advances only through idleFor: no show is logged at 500 ms and
        // one is logged at 1000 ms, which places the delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void backEndsTheApp() throws Exception {
        MainActivity activity = launch();
        trapExit();
        // Back ends the process with status 0 rather than only finishing the activity.
        assertEquals("exit 0", assertThrows(SecurityException.class, activity::onBackPressed).getMessage());
    }

    @Test
    public void updateDialogDownloadsOrEnds() throws Exception {
        serve("AA");
        MainActivity activity = launch();
        tap("Update", AlertDialog.BUTTON_POSITIVE);
        assertOpens(VIEW_WEBSITE, activity);
        // A second launch builds a new activity whose fetch shows the dialog again, so the
        // negative button can be tried.
        launch();
        trapExit();
        // The negative button calls System.exit, which the trap turns into this exception.
        assertThrows(SecurityException.class, () -> tap("Update", AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void newAppDialogLooksOrMovesOn() throws Exception {
        serve("BB");
        MainActivity activity = launch();
        // The positive button closes the dialog and opens the website.
        assertFalse(tap("New App", AlertDialog.BUTTON_POSITIVE).isShowing());
        assertOpens(VIEW_WEBSITE, activity);
        activity = launch();
        tap("New App", AlertDialog.BUTTON_NEGATIVE);
        assertOpens(DMPlayerBaseActivity.class.getName(), activity);
        // The negative button starts DMPlayerBaseActivity and finishes MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherOrMissingConfigShowsNoDialog() throws Exception {
        // With nothing served, the server answers 404 and no dialog appears; a name other than AA
        // or BB shows none either.
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        serve("CC");
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
