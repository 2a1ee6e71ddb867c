package io.flutter.view;

public enum e_2 {
    TAP
}
