package com.fennotra.mind;

/**
 * Ids of the bindable properties used by data binding.
 */
public class BR {
  /**
   * Id 0 stands for every property at once, so a single notify with it refreshes all bound values.
   */
  public static final int _all = 0;

  public static final int age = 1;

  public static final int btnText = 2;

  public static final int image = 3;

  public static final int imageFile = 4;

  public static final int name = 5;
}
