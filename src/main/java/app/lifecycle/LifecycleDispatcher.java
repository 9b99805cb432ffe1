/*
 * Replays a LifecycleCallback up to the state its fragment has already reached. The callback's
 * saved Bundle is read from the fragment's arguments under key.
 */
package app.lifecycle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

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
      // Each check reads getState again. For example, state 3 yields onCreate, onStart and
      // onResume in that order, and state 0 calls nothing.
      if (fragment.getState() > 0) {
         callback.onCreate(fragment.getArguments() != null ? fragment.getArguments().getBundle(key) : null);
      }
      if (fragment.getState() >= 2) {
         callback.onStart();
      }
      if (fragment.getState() >= 3) {
         callback.onResume();
      }
      if (fragment.getState() >= 4) {
         callback.onStop();
      }
      if (fragment.getState() >= 5) {
         callback.onDestroy();
      }
   }
}
