/*
 * Base client whose subclasses supply the service object.
 */
package com.google.android.gms.common.internal

abstract class ServiceClient {
    abstract fun getService(): Any?
}
