/*
 * Application subclass whose onCreate only runs the default platform start-up.
 */
package com.dorrevo.sattamatka

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
