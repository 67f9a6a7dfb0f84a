package com.welrovio.argon2;

public final class R {
    private R() {
    }
}
