/*
 * Navigation DSL builder that turns an id and a DialogFragment class into a dialog navigator
 * destination.
 */
package app.ui.binding

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavDestinationDsl
import androidx.navigation.fragment.DialogFragmentNavigator
import kotlin.reflect.KClass

@NavDestinationDsl
public class DialogFragmentDestination(
    navigator: DialogFragmentNavigator,
    @IdRes id: Int,
    private val fragmentClass: KClass<out DialogFragment>,
) : NavDestinationBuilder<DialogFragmentNavigator.Destination>(navigator, id) {

    public override fun build(): DialogFragmentNavigator.Destination {
        val destination = super.build()
        // Records the fragment's class name on the built destination, and the dialog navigator
        // uses it to create the fragment.
        destination.setClassName(fragmentClass.java.name)
        return destination
    }
}
