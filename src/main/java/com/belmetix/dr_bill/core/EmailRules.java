/*
 * Wraps a native email validity check; the private constructor prevents instantiation.
 */
package com.belmetix.dr_bill.core;

public final class EmailRules {
  private EmailRules() {}

  public static native boolean isValid(String email);
}
