package app.ui.binding

import androidx.navigation.b

@NavDestinationMarker
public class NavArgumentBuilder {
    private val builder = b.a_2()

    /**
     * The backing [NavType], set by [type].
     */
    private var _type: NavType<*>? = null

    /**
     * Each setter stores the value and forwards it to the underlying builder at once, so build()
     * reflects every assignment made so far.
     */
    public var nullable: Boolean = false
        set(nullable) {
            field = nullable
            builder.c(nullable)
        }

    public var defaultValue: Any? = null
        set(default) {
            field = default
            builder.b(default)
        }

    /**
     * Reading before any assignment throws IllegalStateException, because there is no default
     * type.
     */
    public var type: NavType<*>
        get() = _type ?: throw IllegalStateException("NavType has not been set on this builder.")
        set(type) {
            _type = type
            builder.d(type)
        }

    public fun build(): b {
        return builder.a()
    }
}
