package com.nornefen.isec.data.datawrapper

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Gives a fragment one FragmentProperty, made on first use.
 */
fun fragmentProperty(): ReadOnlyProperty<Fragment, FragmentProperty> {
    // One delegate per declaring instance, so its FragmentProperty is made once, bound to the
    // fragment that first reads it.
    var property: FragmentProperty? = null
    return ReadOnlyProperty { fragment, _ ->
        property ?: FragmentProperty(fragment).also { property = it }
    }
}

/**
 * Values and bindings tied to the fragment's view: each is cleared when the view is destroyed, so
 * nothing outlives the view it belongs to, and a binding is made again for the next view.
 */
class FragmentProperty(private val fragment: Fragment) {
    private val values = mutableListOf<ViewValue<*>>()

    init {
        // Each new view lifecycle gets its own observer; a null owner, between views, adds
        // nothing.
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) values.forEach { it.value = null }
            })
        }
    }

    /**
     * Reading before a value is set, or after the view is destroyed, yields null cast to T.
     */
    fun <T> delegateViewLifecycle(): ReadWriteProperty<Any, T> = ViewValue<T>().also { values += it }

    /**
     * Binds the fragment's view on first read.
     */
    fun <T : ViewBinding> bindingByView(bind: (View) -> T): ReadOnlyProperty<Any, T> =
        bindingBy { bind(fragment.requireView()) }

    /**
     * Inflates the binding on first read, for fragments that return its root from onCreateView.
     */
    fun <T : ViewBinding> bindingByInflater(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Any, T> =
        bindingBy { inflate(fragment.layoutInflater) }

    private fun <T : ViewBinding> bindingBy(create: () -> T): ReadOnlyProperty<Any, T> {
        // Registered with the other values, so the binding is dropped with the view and the next
        // read builds one for the new view.
        val holder = ViewValue<T?>().also { values += it }
        return ReadOnlyProperty { _, _ ->
            holder.value ?: create().also { holder.value = it }
        }
    }

    /**
     * Holds a value that the view's ON_DESTROY resets to null.
     */
    private class ViewValue<T> : ReadWriteProperty<Any, T> {
        var value: T? = null

        /**
         * Unchecked: for a non-null T a cleared value still comes back as null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T = value as T

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            this.value = value
        }
    }
}
