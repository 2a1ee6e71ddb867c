/*
 * Carries the name of an app.
 */
package authstate

class AuthHolder(val appName: String)
