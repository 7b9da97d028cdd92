package com.android.OpenMtaSDK;

/** aapt-generated resource map */
public final class R$xml {

  public static final int download_files_public = 0x7f120001;

  public static final int util_code_provider_paths = 0x7f120006;

  public static final int web_files_public = 0x7f120007;

  private R$xml() {
  }
}
