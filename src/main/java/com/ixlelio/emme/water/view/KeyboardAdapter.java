/*
 * Supplies the passcode keypad's cells as square views of itemSize pixels. Each digit cell's tag
 * holds the Integer digit that PasscodeItemClickListener appends to the input, so the tag, not the
 * label, decides what is entered.
 */
package com.ixlelio.emme.water.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelio.emme.water.R;

class KeyboardAdapter extends BaseAdapter{
	final ISevenPageCode pageCode;
	int itemSize;
	public KeyboardAdapter(ISevenPageCode page,int size){
		pageCode=page;
		itemSize = size;
	}

	@Override
	public int getCount() {
		return 12;
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	// keys 1-9, then a blank cell, 0 and another blank cell
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		try{
		if(view ==null){
			view = LayoutInflater.from(pageCode.getContext()).inflate(R.layout.ui_layout_keyboard_item, null);
			// AbsListView.LayoutParams matches the GridView parent. The size comes from
			// ISevenPageCode.setupKeyboard.
			view.setLayoutParams(new AbsListView.LayoutParams(itemSize,itemSize));
		}
		TextView keyText = (TextView) view.findViewById(R.id.keyboard_item_tv);
		if(position<9){
			keyText.setText(String.valueOf(position+1));
			view.setTag(position+1);
		}else if(position==9 || position==11){
			// A new empty view replaces the passed-in one, so blank cells have no label and no
			// tag.
			view=new RelativeLayout(pageCode.getContext());
		}else {
			keyText.setText(String.valueOf(0));
			view.setTag(0);
		}
		}catch(Exception e){
			e.printStackTrace();
			view = new TextView(pageCode.getContext());
			// Blank positions get an unstyled TextView with no tag.
			if(position!=9&&position!=11){
				((TextView)view).setTextSize(25F);
				((TextView)view).setTextColor(Color.WHITE);
				((TextView)view).setGravity(Gravity.CENTER);
				view.setLayoutParams(new AbsListView.LayoutParams(itemSize,itemSize));
				if(position<9){
					((TextView)view).setText(String.valueOf(position+1));
					view.setTag(position+1);
				}else{
					((TextView)view).setText(String.valueOf(0));
					view.setTag(0);
				}
			}
		}
		return view;
	}
}
