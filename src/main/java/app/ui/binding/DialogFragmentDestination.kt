package app.ui.binding

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.DialogFragmentNavigator
import kotlin.reflect.KClass

@NavDestinationMarker
public class DialogFragmentDestination(
    navigator: DialogFragmentNavigator,
    @IdRes id: Int,
    private val fragmentClass: KClass<out DialogFragment>,
) : NavigatorDestination<DialogFragmentNavigator.a_2>(navigator, id) {

    /**
     * Passes fragmentClass's fully qualified Java name to the destination the superclass created,
     * then returns that destination.
     */
    public override fun createDestination(): DialogFragmentNavigator.a_2 {
        val destination = super.createDestination()
        destination.C(fragmentClass.java.name)
        return destination
    }
}
