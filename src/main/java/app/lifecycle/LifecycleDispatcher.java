package app.lifecycle;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Runs the callback's steps for every state threshold the fragment has reached, always in
 * ascending order. A state of 0 runs none, and a state of 5 runs all five.
 */
final class LifecycleDispatcher implements Runnable {

   final LifecycleFragment fragment;
   final LifecycleCallback callback;
   final String key;

   LifecycleDispatcher(LifecycleFragment fragment, LifecycleCallback callback, String key) {
      this.fragment = fragment;
      this.callback = callback;
      this.key = key;
   }

   @Override
   public final void run() {
      if (LifecycleFragment.getState(this.fragment) > 0) {
         // Passes the Bundle stored under key in the fragment's arguments. It passes null when
         // there are no arguments or no entry for key.
         callback.onCreate((LifecycleFragment.getArguments(this.fragment) != null ? LifecycleFragment.getArguments(this.fragment).getBundle(key) : null));
      }
      if (LifecycleFragment.getState(this.fragment) >= 2) {
         callback.onStart();
      }
      if (LifecycleFragment.getState(this.fragment) >= 3) {
         callback.onResume();
      }
      if (LifecycleFragment.getState(this.fragment) >= 4) {
         callback.onStop();
      }
      if (LifecycleFragment.getState(this.fragment) >= 5) {
         callback.onDestroy();
      }
   }
}
