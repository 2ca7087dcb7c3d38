package app.ui.binding

import androidx.lifecycle.LiveData

@RestrictedApi
public inline fun <T> LiveData<T>.observe(
    owner: LifecycleOwner,
    crossinline onChanged: (T) -> Unit
): LiveDataObserver<T> {
    // Wraps the lambda so the caller gets back the exact observer instance that was registered.
    val wrappedObserver = object : LiveDataObserver<T> {
        override fun onValueChanged(anyArgs: T) {
            onChanged(anyArgs)
        }
    }
    j(owner, wrappedObserver)
    return wrappedObserver
}
