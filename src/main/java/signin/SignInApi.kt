/*
 * Declares an empty class with no fields, constructor arguments or methods.
 */
package signin

class SignInApi
