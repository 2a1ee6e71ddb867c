package com.google.protobuf;

public class o0_2 extends java.io.IOException {
    public o0_2(String message) {
        super(message);
    }
}
