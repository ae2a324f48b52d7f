package app.torvelin;

/**
 * Build constants for this release; logging and crash reporting are off, and DEBUG is false.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.torvelin";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "kjg";
  public static final int VERSION_CODE = 13900;
  public static final String VERSION_NAME = "1.3.9";
  public static final int FORMAT_VERSION = 1;
  public static final boolean ENABLE_CRASH_REPORT = false;
  public static final int DATA_VERSION = 1;
  public static final String RELEASE_VERSION = "1.3.9";
  public static final boolean ENABLE_LOG = false;
  /** Version of the guide pages; 0 means there are none and a first launch goes straight to login. */
  public static final String GUIDE_VERSION = "0";

  public static String getGuideVersion() {
    return GUIDE_VERSION;
  }
}
