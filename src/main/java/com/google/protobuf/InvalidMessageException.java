/*
 * Checked IOException subtype that carries only a message string.
 */
package com.google.protobuf;

public class InvalidMessageException extends java.io.IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
