/*
 * Hosts a LifecycleFragment in a plain Robolectric Activity, and Rec records each step a callback
 * receives. attach stores inner under the key "k" in the fragment's arguments and commits the
 * fragment at once. idle runs the tasks posted to the main looper, which is when a
 * LifecycleDispatcher replay can take effect.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentTest {

    static class Rec extends LifecycleCallback {
        final List<Object> log = new ArrayList<>();
        Rec(LifecycleFragment f) { super(f); }
        @Override public void onCreate(Bundle b) { log.add(b); }
        @Override public void onStart() { log.add("start"); }
        @Override public void onResume() { log.add("resume"); }
        @Override public void onStop() { log.add("stop"); }
        @Override public void onDestroy() { log.add("destroy"); }
    }

    private final Bundle inner = new Bundle();
    private final LifecycleFragment fragment = new LifecycleFragment();
    /**
     * The activity is already created, so attach moves the fragment straight to state 1.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();

    private void attach() {
        Bundle args = new Bundle();
        args.putBundle("k", inner);
        fragment.setArguments(args);
        controller.get().getFragmentManager().beginTransaction().add(fragment, "tag").commitNow();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lateCallbackGetsReplayInOrder() {
        attach();
        controller.start();
        Rec rec = new Rec(fragment);
        // Added in state 2, after create and start have passed, so those two steps must come from
        // the posted replay.
        fragment.addCallback("k", rec);
        idle();
        // Resume never ran, so the replay stops at start.
        assertEquals(Arrays.asList(inner, "start"), rec.log);
    }

    @Test
    public void earlyCallbackWaitsForSteps() {
        Rec rec = new Rec(fragment);
        // State 0: nothing is posted, so idle delivers nothing.
        fragment.addCallback("k", rec);
        idle();
        assertEquals(Arrays.asList(), rec.log);
        attach();
        controller.start().resume();
        // This second idle would expose a duplicate if a replay had been posted; the log shows
        // each step once, delivered by the fragment's own loops.
        idle();
        assertEquals(Arrays.asList(inner, "start", "resume"), rec.log);
    }
}
