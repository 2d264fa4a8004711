/*
 * Integer identifiers for data-binding variables; a binding's setVariable compares its id argument
 * against them, as ItemTextBinding does with item.
 */
package com.caldador.library;

public class BR {
  public static final int all = 0;

  public static final int model = 2;

  public static final int item = 3;

  public static final int viewModel = 6;

  public static final int data = 1;

  public static final int order = 4;

  public static final int page = 5;
}
