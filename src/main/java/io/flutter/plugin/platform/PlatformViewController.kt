/*
 * Tracks platform views in the registry's map, each keyed by view id and kept as a property map.
 * create throws IllegalStateException for an id already in use and stores the request and its
 * direction. Every other operation first looks the view up and throws IllegalStateException,
 * naming the action and id, when it is unknown. It then sets focused, touch or direction, or
 * removes the view.
 */
package io.flutter.plugin.platform

import platformview.CreationRequest
import platformview.TouchEvent

class PlatformViewController(@JvmField val registry: PlatformViewRegistry) {
    private fun view(id: Int, action: String) =
        registry.views[id] ?: throw IllegalStateException("$action an unknown view with id: $id")

    fun create(request: CreationRequest) {
        val id = request.viewId
        check(id !in registry.views) { "Trying to create an already created platform view, view id: $id" }
        registry.views[id] = hashMapOf<String, Any?>("request" to request, "direction" to request.direction)
    }

    fun clearFocus(viewId: Int) {
        view(viewId, "Clearing focus on")["focused"] = false
    }

    fun touch(touch: TouchEvent) {
        view(touch.viewId, "Sending touch to")["touch"] = touch
    }

    fun setDirection(viewId: Int, direction: Int) {
        view(viewId, "Setting direction to")["direction"] = direction
    }

    fun dispose(viewId: Int) {
        // The lookup runs only to throw for an unknown id before anything is removed.
        view(viewId, "Disposing")
        registry.views.remove(viewId)
    }
}
