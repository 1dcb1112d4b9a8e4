// Stand-in for the device: starts the app's launcher activity under Robolectric (its host), prints what the
// screen shows, then takes taps from standard input, one a line: the text of a button on the screen or in the
// dialog, or "back". Between taps it lets the app's threads and queued and delayed work run. Run by the
// README's start.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Device {
    private final Deque<Activity> screens = new ArrayDeque<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; !screens.isEmpty() && line != null; line = in.readLine()) {
            if (line.trim().equals("back") && dialog() != null)
                dialog().onBackPressed();
            else if (line.trim().equals("back"))
                screens.peek().onBackPressed();
            else if (!line.isEmpty() && !tap(line.trim()))
                System.out.println("no button \"" + line.trim() + "\" here");
            settle();
        }
        System.out.println(screens.isEmpty() ? "the app has ended" : "input ended");
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View top() {
        return (dialog() != null ? dialog().getWindow() : screens.peek().getWindow()).getDecorView();
    }

    private boolean tap(String text) {
        for (Button button : buttons(top(), new ArrayList<>()))
            if (button.getText().toString().equalsIgnoreCase(text))
                return button.performClick();
        return false;
    }

    /**
     * Unlike a real device, where the app's threads run freely, each tap here waits for every
     * thread named Thread-…, up to 5 s each.
     */
    public static void awaitAppThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().startsWith("Thread-"))
                thread.join(5000);
    }

    private void settle() throws Exception {
        awaitAppThreads();
        // Delayed tasks run at once by advancing the looper clock, so timed work such as the ad's
        // delay finishes within one tap, not in real time.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        for (Activity activity : new ArrayList<>(screens))
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName()))
                    open(next);
                else
                    System.out.println("intent leaves the app: " + next.getAction() + " " + next.getData());
        screens.removeIf(Activity::isFinishing);
        if (screens.isEmpty())
            return;
        System.out.println("screen: " + screens.peek().getClass().getSimpleName());
        for (Button button : buttons(screens.peek().getWindow().getDecorView(), new ArrayList<>()))
            System.out.println("  button: " + button.getText());
        if (dialog() != null) {
            TextView message = dialog().findViewById(android.R.id.message);
            System.out.println("dialog: " + shadowOf(dialog()).getTitle() + " / " + message.getText());
            for (Button button : buttons(top(), new ArrayList<>()))
                System.out.println("  dialog button: " + button.getText());
        }
    }

    private static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button && view.isShown())
            found.add((Button) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            buttons(((ViewGroup) view).getChildAt(i), found);
        return found;
    }
}
