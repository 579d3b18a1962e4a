/*
 * Relays an activity's lifecycle to that activity's lifecycle registry, and to an optional set of
 * callbacks, from a fragment attached to it with no view. inject attaches one instance per
 * activity under a fixed tag. Each fragment lifecycle method calls super first. For create, start
 * and resume it then notifies the callbacks before dispatching the event. Pause, stop and destroy
 * only dispatch the event. The callbacks field is shared by these methods and is cleared on
 * destroy.
 */
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DispatcherFragment extends Fragment {

    /**
     * Only the three upward steps (create, start, resume) reach these callbacks; pause, stop and
     * destroy never do.
     */
    interface LifecycleCallbacks {
        void onCreate();

        void onStart();

        void onResume();
    }

    /**
     * May be null at any time; every dispatchOn helper checks for null before calling it.
     */
    private LifecycleCallbacks callbacks;

    /**
     * A LifecycleRegistryOwner is handled first and returns early. Otherwise the event goes to a
     * LifecycleOwner only when its lifecycle is a LifecycleRegistry. Any other activity, or a null
     * one once the fragment is detached, drops the event silently.
     */
    private void dispatch(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner)activity).getLifecycle().handleLifecycleEvent(event);
            return;
        }

        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry)lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    public static void inject(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        // The tag lookup keeps to one fragment per activity, so a second inject adds nothing.
        if (manager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction()
                    .add(new DispatcherFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();
            // Runs the commit at once, so a repeated inject call right after already finds the
            // tagged fragment.
            manager.executePendingTransactions();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchOnCreate(callbacks);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
        // Cleared only after ON_DESTROY has been dispatched, so the fragment holds no reference to
        // the callbacks afterwards.
        callbacks = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchOnResume(callbacks);
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchOnStart(callbacks);
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    private void dispatchOnCreate(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onCreate();
        }
    }

    private void dispatchOnResume(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onResume();
        }
    }

    private void dispatchOnStart(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onStart();
        }
    }
}
