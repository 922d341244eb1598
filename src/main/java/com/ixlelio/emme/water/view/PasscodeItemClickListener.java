/*
 * Appends the tapped key's tag to ISevenPageCode's input, redraws the dots, and asks the passcode
 * listener to verify once exactly four characters are typed.
 */
package com.ixlelio.emme.water.view;

import android.view.View;
import android.widget.AdapterView;

class PasscodeItemClickListener implements AdapterView.OnItemClickListener {

	final ISevenPageCode pageCode ;
	PasscodeItemClickListener(ISevenPageCode page){
		pageCode = page;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null input counts as empty. For example, tapping 7 then 3 gives "73".
		pageCode.input = pageCode.input==null?view.getTag()+"":pageCode.input+view.getTag();
		pageCode.setInputCount(pageCode.input.length());
		if(pageCode.input.length()==4&&pageCode.passcodeListener!=null){
			pageCode.passcodeListener.verify(pageCode.input);
		}
	}
}
