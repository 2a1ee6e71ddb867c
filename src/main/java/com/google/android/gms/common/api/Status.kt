/*
 * Status code with an optional message, compared by value.
 */
package com.google.android.gms.common.api

data class Status(val statusCode: Int, val statusMessage: String?)
