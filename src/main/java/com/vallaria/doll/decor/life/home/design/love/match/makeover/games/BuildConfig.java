package com.vallaria.doll.decor.life.home.design.love.match.makeover.games;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vallaria.doll.decor.life.home.design.love.match.makeover.games";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.1";
  public static final int VERSION_CODE = 131;
}
