/*
 * Marker interface that declares no members.
 */
package androidx.lifecycle

interface LifecycleOwner
