package com.dorvivio.android.font.fontsfrees.cleanfontsstylefree;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
