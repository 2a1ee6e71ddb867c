/*
 * Holds four untyped maps, for key and parameters serializers and parsers, as public fields.
 */
package com.google.android.gms.internal.firebase_auth_api

class SerializationRegistry(@JvmField val keySerializers: Map<*, *>, @JvmField val keyParsers: Map<*, *>, @JvmField val parametersSerializers: Map<*, *>, @JvmField val parametersParsers: Map<*, *>)
