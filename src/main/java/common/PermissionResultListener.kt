/*
 * Receives the granted and the denied permissions of one request.
 */
package common

interface PermissionResultListener {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
    fun onDenied(permissions: List<String>, permanently: Boolean)
}
