/*
 * Callback that checks a typed passcode. The shown implementation returns 1 on a match and 0
 * otherwise.
 */
package com.ixlelio.emme.water.view;

public interface PasscodeInputListener {
	public int verify(String input);
}
