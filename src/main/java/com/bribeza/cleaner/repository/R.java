package com.bribeza.cleaner.repository;

public final class R {
  public static final class string {
    public static final int all = 2131886120;

    public static final int app_name = 2131886130;
  }
}
