/*
 * Base class for Robolectric UI tests that drive real activities against a local stub server. The
 * server is started once per JVM on port 8080. Before each test the stub's data is reseeded, a
 * static address selection is cleared, and every content provider in the app's package info is
 * registered, so each test starts from the same state. The helpers launch activities, follow the
 * intents those activities start, read all visible text as one newline-joined string and click
 * views by their text. waitFor polls a condition and keeps draining the main looper, so callbacks
 * posted to it run while the test waits.
 */
package com.galnevel;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevel.delivery_address.DeliveryAddressActivity;
import com.galnevel.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    /**
     * Static, so one server instance is shared by every subclass and test in the JVM; the static
     * block starts it when the class is first initialised.
     */
    protected static final StubServer server = new StubServer();

    static {
        try {
            server.start(8080);
        } catch (java.io.IOException e) {
            // A static initialiser cannot throw a checked exception, so a failure to bind the port
            // is rethrown unchecked; the class then fails to load and none of its tests run.
            throw new IllegalStateException(e);
        }
    }

    @Before
    @SuppressWarnings("unchecked")
    public void setUpHost() throws Exception {
        // Restores the stub's seeded data, so edits made by one test, such as clearing the cart or
        // adding addresses, do not carry into the next.
        server.seed();
        // The static field outlives a single test in the same JVM, so it is reset here.
        DeliveryAddressActivity.addressId = null;
        Context context = RuntimeEnvironment.getApplication();
        // Reads the providers from the package's own info and sets up each one by class name and
        // authority, so the code under test can resolve them by authority.
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /**
     * Polls for up to ten seconds (10_000_000_000 ns), idling the main looper and then parking 10
     * ms on each round. The condition is checked once more after the loop, so a success in the
     * last round still passes; otherwise the test fails with "timed out waiting".
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so the returned
        // activity already has a laid-out view tree.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected static Activity launchNext(Activity activity) throws ClassNotFoundException {
        // Takes the next started intent from the shadow's queue, so a later call sees the one
        // after it; the activity must have started one, or getComponent() is called on null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // This also consumes the intent, then checks that it targets the expected screen by class
        // name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void visibleTexts(View view, List<TextView> found) {
        // The walk stops at any view that is not VISIBLE, so its whole subtree is skipped; only
        // each view's own flag is checked.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out, so blank labels add no empty lines to screen().
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), found);
        }
    }

    public static String screen(Activity activity) {
        StringBuilder builder = new StringBuilder();
        List<TextView> found = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), found);
        // Walked depth-first in child order, each text followed by '\n', so tests can match
        // neighbouring labels such as "Eggs\n12 pcs\n₹72.00\n".
        found.forEach(view -> builder.append(view.getText()).append('\n'));
        return builder.toString();
    }

    protected static boolean shows(Activity activity, String text) {
        return screen(activity).contains(text);
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickText(Activity activity, String text) {
        // The wait matches a substring anywhere on screen, but the pick below needs a TextView
        // whose whole text equals it; if there is none, get() throws NoSuchElementException.
        waitFor(() -> shows(activity, text));
        List<TextView> found = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), found);
        // The label is climbed to its nearest clickable ancestor, such as a list row, because the
        // click listener may sit on a parent rather than on the TextView itself.
        View view = found.stream().filter(textView -> textView.getText().toString().equals(text)).findFirst().get();
        while (!view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    protected static String toast() {
        // Returns the text of the most recent toast, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
