package uts.sdk.modules.vaultFilePicker;

public final class R {
    private R() {
    }
}
