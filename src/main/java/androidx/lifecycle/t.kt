package androidx.lifecycle

interface t
