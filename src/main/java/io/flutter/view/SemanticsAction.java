/*
 * Semantics actions; TAP is the only one defined.
 */
package io.flutter.view;

public enum SemanticsAction {
    TAP
}
