package uni.app.UNIB7411F1;

/*
 * uni-app 资源入口。
 * 这里保存启动图标、推送资源和主题样式。
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        public static int icon = 2131165378;

        public static int push = 2131165402;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static int DCloudActivityTheme = 2131755172;

        public static int DCloudTranslucentTheme = 2131755175;

        private style() {
        }
    }
}
