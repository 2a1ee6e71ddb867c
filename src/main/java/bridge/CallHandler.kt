/*
 * Functional form of a method call handler, so lambdas can serve as handlers.
 */
package bridge

fun interface CallHandler : ea.MethodCallHandler
