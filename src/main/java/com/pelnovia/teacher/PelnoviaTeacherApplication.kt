/*
 * Application subclass that stores itself in a companion field during construction, so
 * applicationContext() can reach the context statically, and turns on vector drawables from
 * resources. In onCreate it registers CleverTap lifecycle callbacks and initialises AppAnalytics
 * before the superclass runs.
 */
package com.pelnovia.teacher

import android.content.Context
import android.support.multidex.MultiDexApplication
import androidx.appcompat.app.AppCompatDelegate
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.pelnovia.teacher.utils.AppAnalytics

/**
 * Main application class for accessing application context
 */
class PelnoviaTeacherApplication : MultiDexApplication() {

    init {
        instance = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    companion object {
        private var instance: PelnoviaTeacherApplication? = null

        // Accessing application context from anywhere in the application
        fun applicationContext(): Context? {
            return instance?.applicationContext
        }
    }

    private var userAgent: String? = null
    /**
     * Casts the application context of the given context to this class, which throws
     * ClassCastException if the application is a different class.
     */
    operator fun get(context: Context): PelnoviaTeacherApplication {
        return context.applicationContext as PelnoviaTeacherApplication
    }

    override fun onCreate() {
        ActivityLifecycleCallback.register(this)
        AppAnalytics.getInstance(applicationContext).init(applicationContext)
        super.onCreate()
    }

}
