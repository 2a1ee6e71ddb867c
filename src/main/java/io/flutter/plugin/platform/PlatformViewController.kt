package io.flutter.plugin.platform

import platformview.CreationRequest
import platformview.TouchEvent

class PlatformViewController(@JvmField val b: PlatformViewRegistry) {
    private fun view(id: Int, action: String) =
        b.views[id] ?: throw IllegalStateException("$action an unknown view with id: $id")

    fun g(request: CreationRequest) {
        val id = request.viewId
        check(id !in b.views) { "Trying to create an already created platform view, view id: $id" }
        b.views[id] = hashMapOf<String, Any?>("request" to request, "direction" to request.direction)
    }

    fun j(viewId: Int) {
        view(viewId, "Clearing focus on")["focused"] = false
    }

    fun m(touch: TouchEvent) {
        view(touch.viewId, "Sending touch to")["touch"] = touch
    }

    fun e(viewId: Int, direction: Int) {
        view(viewId, "Setting direction to")["direction"] = direction
    }

    fun o(viewId: Int) {
        view(viewId, "Disposing")
        b.views.remove(viewId)
    }
}
