/*
 * Builds the licences tab: it inflates a layout whose root is a NestedScrollView and attaches a
 * LicenseAdapter with a linear layout manager to its RecyclerView. It then starts a coroutine
 * that, on the main thread, runs LicensesCoroutine with a LicensesScope holding the adapter and
 * this fragment. The view is returned straight away, so the list may still be filling while it is
 * shown.
 */
package com.tallalin.android.mediadownloader.legal.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aromaticnectarineapps.facebooksaver.R
import app.legal.licenses.LicenseAdapter
import app.legal.licenses.LicensesCoroutine
import app.legal.licenses.LicensesScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentSubLegalLicenses : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The index LicensesCoroutine numbers the licence rows from. */
        const val startOffset = DEFAULT_INDEX
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // root, which is later cast to NestedScrollView; a different root type would throw
        // ClassCastException.
        val view: View = inflater.inflate(R.layout.fragment_legal_licenses, null, false)
        // Each required child is checked, and a missing one fails at once with its resource name
        // in the message.
        val linearLayout: LinearLayout = view.findViewById(R.id.layout_legal) ?:
        throw NullPointerException("Missing required view with ID: "
                + view.resources.getResourceName(R.id.layout_legal))
        val recyclerView: RecyclerView = view.findViewById(R.id.legal_recycler_view) ?:
        throw NullPointerException("Missing required view with ID: "
                + view.resources.getResourceName(R.id.legal_recycler_view))
        val mLayout: NestedScrollView = view as NestedScrollView
        val legalAdapter = LicenseAdapter()
        // RecyclerView with Adapter
        recyclerView.adapter = legalAdapter
        // The default orientation is vertical, giving one licence row under another.
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // Coroutine to populate list
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main) {
                (LicensesCoroutine(LicensesScope(legalAdapter, this@FragmentSubLegalLicenses), null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }
        return mLayout
    }
}
