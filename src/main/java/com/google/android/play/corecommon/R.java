package com.google.android.play.corecommon;

/** Resources that are used for the Core API/library. */
public final class R {
  private R() {}

  /** Resources related to styles. */
  public static final class style {
    private style() {}

    /** A transparent theme. */
    public static int Theme_PlayCore_Transparent = 0x7f140252;
  }
}
