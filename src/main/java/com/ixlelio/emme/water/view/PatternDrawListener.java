/*
 * Callback that checks a drawn pattern string. The shown implementation returns 1 on a match and 0
 * otherwise.
 */
package com.ixlelio.emme.water.view;

public interface PatternDrawListener {
	public int verifyPattern(String pattern);
}
