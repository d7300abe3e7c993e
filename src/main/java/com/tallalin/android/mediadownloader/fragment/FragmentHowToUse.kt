/*
 * Shows one tutorial image, which Glide loads asynchronously into an inflated onboarding layout.
 */
package com.tallalin.android.mediadownloader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ViewOnboardingPostBinding
import com.aromaticnectarineapps.facebooksaver.R
import com.bumptech.glide.Glide

class FragmentHowToUse : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, so its root's XML layout parameters are not
        // applied and the fragment container attaches it later.
        val binding = ViewOnboardingPostBinding.inflate(inflater, null, false)
        val imageView = binding.imgTutorial

        Glide.with(requireContext())
                .asDrawable()
                .load(R.drawable.tutorial)
                .into(imageView)

        return binding.root
    }

}
