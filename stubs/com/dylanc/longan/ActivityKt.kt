// Stand-in of the missing members of Longan (not served): the application and the open activities.
@file:JvmName("ActivityKt")

package com.dylanc.longan

import android.app.Activity
import android.app.Application
import android.os.Bundle

private val activities = mutableListOf<Activity>()
private var trackedApplication: Application? = null

/**
 * The application. The first call for an application starts tracking its activities for
 * finishAllActivities(), so it is made early: registerForRequestPermissionResult, run while each
 * BaseActivity is constructed, calls it before the first activity is created.
 */
fun currentApplication(): Application {
    val application = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application
    if (application !== trackedApplication) {
        trackedApplication = application
        activities.clear()
        application.registerActivityLifecycleCallbacks(ActivityTracker)
    }
    return application
}

/** Finishes every open activity: the app exits. */
fun finishAllActivities() {
    activities.toList().forEach { it.finish() }
}

private object ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities += activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities -= activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
