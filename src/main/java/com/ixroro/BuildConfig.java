package com.ixroro;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.eventapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "single";

  public static final int VERSION_CODE = 1025001000;

  public static final String VERSION_NAME = "1.25.1";

  public static final boolean LEAK_CANARY_ENABLED = true;
}
