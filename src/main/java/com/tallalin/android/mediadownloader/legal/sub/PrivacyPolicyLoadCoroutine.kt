/*
 * Boxes the binding in a Ref.ObjectRef exposed as a plain Java field, so every holder of the box
 * shares one mutable reference whose element can be reassigned.
 */
package com.tallalin.android.mediadownloader.legal.sub

import app.ui.binding.FragmentLegalSubPrivacyPolicyBinding
import kotlin.jvm.internal.Ref

/**
 * What PrivacyPolicyCoroutine's body captured from FragmentSubLegalPrivacyPolicy: the binding
 * whose WebView it loads.
 */
class PrivacyPolicyLoadCoroutine(binding: FragmentLegalSubPrivacyPolicyBinding) {
    @JvmField
    val capturedHolder = Ref.ObjectRef<FragmentLegalSubPrivacyPolicyBinding>().apply { element = binding }
}
