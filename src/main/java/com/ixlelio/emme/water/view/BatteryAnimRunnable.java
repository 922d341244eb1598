/*
 * Animates the charging icon once a second while the lock view's charging flag is set. Each run
 * draws the icon at batteryLevelCurrent, writes the percentage label, advances the index and
 * reposts itself on batteryHandler.
 */
package com.ixlelio.emme.water.view;

import com.ixlelio.emme.water.R;

final class BatteryAnimRunnable implements Runnable {
	
	public BatteryAnimRunnable(LockPreviewView lockView) {
		this.lockView = lockView;
	}

	final LockPreviewView lockView;

	@Override
	public void run() {
		if ( lockView.charging ) {
			try {
				// The index never drops below the target and wraps back to it after passing
				// batteryLevelMax. With target 10 and max 16, the icons run 10, 11, …, 16, then 17
				// is replaced by 10.
				if ( lockView.batteryLevelCurrent < lockView.batteryLevelTarget) {
					lockView.batteryLevelCurrent = lockView.batteryLevelTarget;
				}
				lockView.batteryLevelCurrent = lockView.batteryLevelCurrent < 0 ? 0 : lockView.batteryLevelCurrent;
				lockView.batteryLevelCurrent = lockView.batteryLevelCurrent > lockView.batteryLevelMax ? lockView.batteryLevelTarget
						: lockView.batteryLevelCurrent;
				lockView.energyImage.setImageResource(lockView.batteryIcons[lockView.batteryLevelCurrent]);
			}catch ( Exception e ) {
				e.printStackTrace();
			}
			int uiLevel = (int) ( lockView.batteryLevel*100.0f/lockView.batteryScale );
			String showText = uiLevel == 100 ? lockView.getResources().getString(R.string.str_charged_full) : 
				lockView.getResources().getString(R.string.str_charging) + "(" + uiLevel + "%)";
			lockView.batteryText.setText(showText);
			lockView.batteryLevelCurrent++;
			lockView.batteryHandler.postDelayed(this, 1000);
		}
	}
}
