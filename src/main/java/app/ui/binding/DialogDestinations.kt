package app.ui.binding

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.DialogFragmentNavigator

/**
 * Construct a nav graph destination for a [DialogFragment].
 *
 * @param [id] the destination's id.
 */
public inline fun <reified F : DialogFragment> NavGraphBuilder.dialog(
    @IdRes id: Int
): Unit = destination(
    DialogFragmentDestination(provider.getNavigator(DialogFragmentNavigator::class.java), id, F::class)
)

/**
 * Construct a nav graph destination for a [DialogFragment].
 *
 * @param [id] the destination's id.
 * @param [builder] the builder used to construct the destination.
 */
public inline fun <reified F : DialogFragment> NavGraphBuilder.dialog(
    @IdRes id: Int,
    builder: DialogFragmentDestination.() -> Unit
): Unit = destination(
    DialogFragmentDestination(
        provider.getNavigator(DialogFragmentNavigator::class.java),
        id,
        F::class
    ).apply(builder)
)
