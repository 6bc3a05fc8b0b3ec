package com.example.internetspeed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.internetspeed.activities.InAppActivity;
import com.example.internetspeed.activities.SelectLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The start (not part of the test run): launches the manifest's launcher activity as a new user's
 * first launch does, with the stub server answering for the real hosts, and prints each screen it
 * reaches with its shown views: splash, language list, paywall (after a chosen language), main. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(8080);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "8080");
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // The loop ends when a screen starts nothing within the wait below.
            while (intent != null) {
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                print(screen);
                userTaps(screen);
                // Cleared so the wait below looks only for the activity this screen starts.
                intent = null;
                // Lets the main looper run, in simulated time, until the screen starts the next one.
                for (int i = 0; i < 300 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(10);
                    intent = shadowOf(screen).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** A new user's taps on the screens that wait for one: a language, then back past the paywall. */
    private static void userTaps(Activity screen) {
        if (screen instanceof SelectLanguageActivity) {
            RecyclerView languages = screen.findViewById(R.id.recyclerview);
            // The row must already be laid out. Otherwise findViewHolderForAdapterPosition returns
            // null and the click throws.
            languages.findViewHolderForAdapterPosition(3).itemView.performClick();
            screen.findViewById(R.id.select_button).performClick();
        } else if (screen instanceof InAppActivity) {
            screen.onBackPressed();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // A hidden view and everything inside it are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
