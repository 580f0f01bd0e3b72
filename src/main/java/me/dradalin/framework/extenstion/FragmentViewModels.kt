/*
 * Lazy delegates that get a ViewModel of the reified type from the fragment's or activity's
 * provider the first time the property is read.
 */
package me.dradalin.framework.extenstion

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

inline fun <reified T : ViewModel> Fragment.vm() = lazy {
    ViewModelProviders.of(this).get(T::class.java)
}

inline fun <reified T : ViewModel> FragmentActivity.vm() = lazy {
    ViewModelProviders.of(this).get(T::class.java)
}
