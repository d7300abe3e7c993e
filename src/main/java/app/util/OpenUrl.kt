/*
 * Starts an ACTION_VIEW intent for the parsed link from the given context. Only
 * ActivityNotFoundException is caught and turned into a short toast; any other failure propagates
 * to the caller.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.aromaticnectarineapps.facebooksaver.R

/** Opens [url] in a browser, or says that no browser app was found. */
fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.no_browser_app, Toast.LENGTH_SHORT).show()
    }
}
