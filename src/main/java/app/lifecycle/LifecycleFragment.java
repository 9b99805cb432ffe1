/*
 * Each Fragment lifecycle method sets state first and then calls the same step on every registered
 * callback, in the order they were added. addCallback stores the callback, so later steps reach
 * it. Once the fragment has been created, it also posts a replay of the steps already past. There
 * is no paused state: after onPause, state stays at 3 until onStop.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hosts play-services LifecycleCallbacks in an activity and forwards its own lifecycle to them.
 * Its state counts 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. Each callback
 * is given the Bundle kept under its key in the fragment's arguments. A callback added after the
 * fragment has moved on is brought up to date on the main thread by a LifecycleDispatcher.
 */
public final class LifecycleFragment extends Fragment implements com.google.android.gms.common.api.internal.LifecycleFragment {

    /**
     * Insertion-ordered; adding under a key already present replaces its callback but keeps that
     * key's place in the order.
     */
    private final Map<String, LifecycleCallback> callbacks = new LinkedHashMap<>();
    /**
     * Set before forwarding, so a callback that asks isCreated or isStarted during its step sees
     * the new state.
     */
    private int state;

    int getState() {
        return state;
    }

    @Override
    public void addCallback(String key, LifecycleCallback callback) {
        callbacks.put(key, callback);
        // At 0 nothing is posted, since onCreate will reach the callback through the map; a
        // callback added in state 2 receives its Bundle and then start once the looper runs.
        if (state > 0) {
            new Handler(Looper.getMainLooper()).post(new LifecycleDispatcher(this, callback, key));
        }
    }

    @Override
    public <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> type) {
        // A missing key gives null; a callback of another type makes cast throw
        // ClassCastException.
        return type.cast(callbacks.get(key));
    }

    @Override
    public Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public boolean isCreated() {
        // Stays true after stop and destroy, states 4 and 5.
        return state > 0;
    }

    @Override
    public boolean isStarted() {
        return state == 2 || state == 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        Bundle arguments = getArguments();
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // With arguments holding a Bundle under "k", the callback stored at "k" gets that
            // Bundle; savedInstanceState is never passed on.
            entry.getValue().onCreate(arguments != null ? arguments.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        state = 2;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        state = 3;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        state = 4;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        state = 5;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onDestroy();
        }
    }
}
