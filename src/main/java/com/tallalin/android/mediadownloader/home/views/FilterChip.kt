/*
 * Material chip with no added behaviour, constructible from XML layouts.
 */
package com.tallalin.android.mediadownloader.home.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

class FilterChip(context: Context?, attrs: AttributeSet?) : Chip(context, attrs)
