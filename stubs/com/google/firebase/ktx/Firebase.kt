// Stand-in for Firebase KTX's `Firebase` entry object (firebase-ktx is not served): the receiver of
// `Firebase.remoteConfig`.
package com.google.firebase.ktx

object Firebase
