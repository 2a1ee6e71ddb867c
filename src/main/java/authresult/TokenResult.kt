/*
 * Carries a token string that may be null.
 */
package authresult

class TokenResult(val token: String?)
