/*
 * Acts as a launch trampoline: it drops the window background, opens MainActivity and finishes
 * itself.
 */
package com.tallalin.android.mediadownloader

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ActivitySplash : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (window.decorView.background != null) {
            window.decorView.background.callback = null
            window.decorView.background = null
        }

        startActivity(Intent(this@ActivitySplash, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
