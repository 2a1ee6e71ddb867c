/*
 * Logs a warning under the tag TransportRuntime when a completion reports an error, and does
 * nothing when the error is null. It also offers a static helper that throws
 * NoSuchElementException on every call.
 */
package com.google.protobuf;

import android.util.Log;
import java.util.NoSuchElementException;

public class ScheduleCompletion {
    public ScheduleCompletion(int kind) {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public void onComplete(Exception error) {
        if (error != null) {
            Log.w("TransportRuntime", "Error scheduling event", error);
        }
    }
}
