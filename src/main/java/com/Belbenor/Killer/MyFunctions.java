/*
 * Adjusts a base text size by screen width: minus value at 240px or less, unchanged up to 320px,
 * and plus value above that.
 */
package com.Belbenor.Killer;

import android.util.DisplayMetrics;

public class MyFunctions {
	public static int SetTextSize(DisplayMetrics dm, int OriSize, int value){
		int SetSize;
		if(dm.widthPixels <= 240){
			SetSize = OriSize - value;
		}else if((dm.widthPixels >240) && (dm.widthPixels <=320))
			SetSize = OriSize;
		else if(dm.widthPixels > 320)
			SetSize = OriSize + value;
		else
			SetSize = OriSize;
		
		return SetSize;
	}
}
