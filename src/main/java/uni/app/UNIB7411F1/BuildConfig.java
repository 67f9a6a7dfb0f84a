package uni.app.UNIB7411F1;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "uni.app.UNIB7411F1";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "1.0.5";
  public static final String UTSVersion = "42373431314631";
  public static final String OAK = "YOUR_OAK_KEY";
}
