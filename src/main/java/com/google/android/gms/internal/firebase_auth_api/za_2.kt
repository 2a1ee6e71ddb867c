package com.google.android.gms.internal.firebase_auth_api

class za_2
