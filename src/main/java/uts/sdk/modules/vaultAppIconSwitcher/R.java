package uts.sdk.modules.vaultAppIconSwitcher;

/*
 * 应用图标切换模块的资源入口。
 * 这里保存可切换的应用图标和图标名称。
 */
public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int vault_icon_calendar = 2131558413;

        public static int vault_icon_shield = 2131558414;

        public static int vault_icon_vault = 2131558415;

        private mipmap() {
        }
    }

    public static final class string {
        public static int vault_app_icon_label = 2131689857;

        private string() {
        }
    }
}
