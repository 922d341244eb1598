/*
 * Both modes use the same two-step entry: firstInput holds the first entry until a second one
 * arrives. The passcode page calls verify and the pattern page calls verifyPattern. Each returns 1
 * once the secret is stored and 0 to keep the page open. store writes passcode, pattern and type
 * together and then finishes the activity.
 */
package com.ixlelio.emme.water;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixlelio.emme.water.view.ISevenPageCode;
import com.ixlelio.emme.water.view.PasscodeInputListener;
import com.ixlelio.emme.water.view.PatternDrawListener;
import com.ixlelio.emme.water.view.PatternPageView;

/**
 * Sets a passcode (extra type 1) or a pattern (type 2): entered, then confirmed, then stored; a
 * mismatch shakes and starts over.
 */
public class SecuritySettingActivity extends Activity implements PasscodeInputListener, PatternDrawListener {
    private ISevenPageCode pageCode;
    private PatternPageView patternPage;
    private String firstInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, the passcode page; any other value, not only 2, shows the
        // pattern page.
        if (getIntent().getIntExtra("type", 1) == 1) {
            setContentView(R.layout.activity_security_setting);
            pageCode = (ISevenPageCode) findViewById(R.id.security_page_code);
            pageCode.hideEmergencyButtons();
            pageCode.setTipsTitle(R.string.security_enter_passcode);
            pageCode.setPasscodeInputListener(this);
        } else {
            // The page is built in code with a null AttributeSet, and its cancel button is hidden.
            patternPage = new PatternPageView(this, null);
            patternPage.findViewById(R.id.page_pattern_cancel).setVisibility(View.GONE);
            patternPage.setTipsTitle(R.string.security_draw_pattern);
            patternPage.setPatternDrawListener(this);
            setContentView(patternPage);
        }
    }

    @Override
    public int verify(String input) {
        // For example, 1234 then 1234 stores type 1. 1234 then 1243 clears firstInput, shakes the
        // input and asks again for a first entry.
        if (firstInput == null) {
            firstInput = input;
            pageCode.setTipsTitle(R.string.security_confirm_passcode);
        } else if (firstInput.equals(input)) {
            store(input, null, 1);
            return 1;
        } else {
            firstInput = null;
            pageCode.shakeInputIndex();
            pageCode.setTipsTitle(R.string.security_enter_passcode);
        }
        // Reached after a first entry and after a mismatch, never after a successful store, which
        // returns before this reset.
        pageCode.reset();
        return 0;
    }

    @Override
    public int verifyPattern(String pattern) {
        // Same flow as verify: the two pattern strings are compared with equals.
        if (firstInput == null) {
            firstInput = pattern;
            patternPage.setTipsTitle(R.string.security_confirm_pattern);
        } else if (firstInput.equals(pattern)) {
            store(null, pattern, 2);
            return 1;
        } else {
            firstInput = null;
            patternPage.showTips();
            patternPage.setTipsTitle(R.string.security_draw_pattern);
        }
        patternPage.resetPattern();
        return 0;
    }

    /**
     * Null is passed for the secret not in use, so switching from a pattern to a passcode clears
     * the old pattern, and the other way round.
     */
    private void store(String passcode, String pattern, int type) {
        AppSettings.getInstance().setSecurityPasscode(passcode);
        AppSettings.getInstance().setSecurityPattern(pattern);
        AppSettings.getInstance().setSecurityType(type);
        finish();
    }
}
