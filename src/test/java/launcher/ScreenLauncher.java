/*
 * Runs one activity under Robolectric from the command line and prints what it shows. main packs
 * its arguments into a system property and runs the single show test through JUnitCore, because
 * Robolectric's Android environment exists only inside its test runner. show reads the arguments
 * back, matches the short screen name against SCREENS and passes the remaining key=value pairs as
 * string extras. It then idles the looper and prints the title and every visible non-empty text in
 * the view tree. The process exits with 0 only when the test passed.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts one screen under Robolectric and prints its title and the texts it shows:
 * ScreenLauncher NMProGameListActivity extra_console=nes
 */
public class ScreenLauncher {

    /**
     * Full class names of the screens that can be launched; the first argument picks one by its
     * simple name.
     */
    static final String[] SCREENS = {
            "com.jalroro.mania.nmpro002.nmpro002.NMProBillingActivity",
            "com.jalroro.mania.nmpro002.nmpro003.NMProDownloadingListActivity",
            "com.jalroro.mania.nmpro002.nmpro004.NMProFavoriteActivity",
            "com.jalroro.mania.nmpro002.nmpro006.NMProGameListActivity",
            "com.jalroro.mania.nmpro002.nmpro009.NMProSearchActivity"};

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Arguments are joined with spaces here and split on spaces again in show, so an argument
        // that contains a space comes back as two.
        System.setProperty("launcher.args", String.join(" ", args));
        Result result = new JUnitCore().run(Request.method(Screen.class, "show"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws Exception {
            String[] args = System.getProperty("launcher.args").split(" ");
            String name = null;
            for (String screen : SCREENS) {
                // Matching on "." plus the name keeps, for example, SearchActivity from matching
                // NMProSearchActivity; if several matched, the last would win.
                if (screen.endsWith("." + args[0])) {
                    name = screen;
                }
            }
            if (name == null) {
                throw new IllegalArgumentException("Unknown screen " + args[0]);
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            for (int i = 1; i < args.length; i++) {
                // With limit 2, any further "=" stays in the value, as in a=b=c giving key a and
                // value b=c; every extra must contain "=", since pair[1] is read unconditionally.
                String[] pair = args[i].split("=", 2);
                intent.putExtra(pair[0], pair[1]);
            }
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent)
                    .setup().get();
            // Twenty rounds of idling with 20 ms real sleeps, about 0.4 s in all, give background
            // loads time to post their results before the tree is printed.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("Screen: " + args[0] + (activity.isFinishing() ? " (finished)" : ""));
            System.out.println("Title: " + activity.getTitle());
            print(activity.getWindow().getDecorView());
        }

        /**
         * A view that is not VISIBLE hides its whole subtree, so recursion stops there; texts come
         * out in depth-first child order.
         */
        static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
