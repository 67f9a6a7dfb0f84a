package uts.sdk.modules.uniArgon2id;

public final class R {
    private R() {
    }
}
