package com.velrato.edu.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确除法
 */
public class MathUtil {

	/** a / b, rounded half up to 10 decimals. */
	public static double divide(double a, double b) {
		return divide(a, b, 10);
	}

	/** a / b, rounded half up to scale decimals. */
	public static double divide(double a, double b, int scale) {
		// Double.toString keeps the short decimal form, so 0.1 stays exactly 0.1. b of 0 throws
		// ArithmeticException.
		return new BigDecimal(Double.toString(a))
				.divide(new BigDecimal(Double.toString(b)), scale, RoundingMode.HALF_UP).doubleValue();
	}
}
