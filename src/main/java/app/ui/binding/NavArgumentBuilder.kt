/*
 * DSL builder for a navigation argument. Each assignment to nullable, defaultValue or type goes
 * straight to a NavArgument.Builder, and build then finishes it.
 */
package app.ui.binding

import androidx.navigation.NavArgument
import androidx.navigation.NavDestinationDsl
import androidx.navigation.NavType

@NavDestinationDsl
public class NavArgumentBuilder {
    private val builder = NavArgument.Builder()

    /**
     * The backing [NavType], set by [type].
     */
    private var _type: NavType<*>? = null

    public var nullable: Boolean = false
        set(nullable) {
            field = nullable
            builder.setIsNullable(nullable)
        }

    public var defaultValue: Any? = null
        set(default) {
            field = default
            builder.setDefaultValue(default)
        }

    /**
     * Reading type before any assignment throws IllegalStateException. build does not read it.
     */
    public var type: NavType<*>
        get() = _type ?: throw IllegalStateException("NavType has not been set on this builder.")
        set(type) {
            _type = type
            builder.setType(type)
        }

    public fun build(): NavArgument {
        return builder.build()
    }
}
