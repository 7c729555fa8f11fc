package com.fennotra.mind;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.fennotra.mind";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 46;

  public static final String VERSION_NAME = "2.34";

  public static final String BASE_URL = "https://backend.example/api/v3/";

  public static final Boolean SHOW_LOGS = false;

}
