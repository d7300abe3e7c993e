/*
 * Declares an empty class with no members or behaviour.
 */
package com.tallalin.android.mediadownloader.manager

class FragmentLogin
