/*
 * Shows the end-user licence agreement as a static layout inflated from resources, with no
 * behaviour of its own beyond returning the inflated view.
 */
package com.tallalin.android.mediadownloader.legal.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.aromaticnectarineapps.facebooksaver.R

class FragmentSubLegalEULA : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val linearLayout = inflater.inflate(R.layout.fragment_legal_sub_eula, container)

        return linearLayout
    }
}
