/*
 * Debug logging of every activity's lifecycle. Each callback forwards to log with the matching
 * method name, producing lines such as "ExcelEditorActivity onResume" under one tag. The class
 * keeps no state, so a single instance can be registered for the whole app.
 */
package i2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * 全局 Activity 生命周期监听：logs each lifecycle event with the activity's simple name.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * One tag for every entry, so a single logcat filter shows the whole sequence across
     * activities.
     */
    private static final String TAG = "ActivityLifecycle";

    private static void log(Activity activity, String event) {
        // The simple name drops the package, so two activities with the same class name in
        // different packages log the same way.
        Log.d(TAG, activity.getClass().getSimpleName() + " " + event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { log(activity, "onCreate"); }

    @Override
    public void onActivityStarted(Activity activity) { log(activity, "onStart"); }

    @Override
    public void onActivityResumed(Activity activity) { log(activity, "onResume"); }

    @Override
    public void onActivityPaused(Activity activity) { log(activity, "onPause"); }

    @Override
    public void onActivityStopped(Activity activity) { log(activity, "onStop"); }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { log(activity, "onSaveInstanceState"); }

    @Override
    public void onActivityDestroyed(Activity activity) { log(activity, "onDestroy"); }
}
