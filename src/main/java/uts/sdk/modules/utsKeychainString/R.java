package uts.sdk.modules.utsKeychainString;

public final class R {
    private R() {
    }
}
