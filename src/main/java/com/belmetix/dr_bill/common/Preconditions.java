/*
 * When expression is false, throws IllegalArgumentException with String.valueOf(errorMessage), so
 * a null message becomes "null".
 */
package com.belmetix.dr_bill.common;

public class Preconditions {

	public static void checkArgument(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}
}
