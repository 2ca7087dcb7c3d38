/*
 * Lets a lambda observe LiveData under a lifecycle owner by wrapping it in an Observer, which is
 * returned so callers can later remove it.
 */
package app.ui.binding

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@MainThread
public inline fun <T> LiveData<T>.observe(
    owner: LifecycleOwner,
    crossinline onChanged: (T) -> Unit
): Observer<T> {
    val wrappedObserver = object : Observer<T> {
        override fun onChanged(anyArgs: T) {
            onChanged(anyArgs)
        }
    }
    observe(owner, wrappedObserver)
    return wrappedObserver
}
