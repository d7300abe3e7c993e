// Stand-in for Firebase Remote Config KTX (firebase-config-ktx is not served): `Firebase.remoteConfig`
// and `remoteConfigSettings { }`, as the app calls them.
package com.google.firebase.remoteconfig.ktx

import android.app.ActivityThread
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Unlike the library, this works without an initialized FirebaseApp.
 */
private val instance by lazy { FirebaseRemoteConfig(ActivityThread.currentApplication()) }

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
