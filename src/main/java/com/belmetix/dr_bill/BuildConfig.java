package com.belmetix.dr_bill;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belmetix.dr_bill";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 260;
  public static final String VERSION_NAME = "3.9.2";
  public static final String RELEASE_APP_TOKEN = "YOUR_RELEASE_APP_TOKEN";
}
