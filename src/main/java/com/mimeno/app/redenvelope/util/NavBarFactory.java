/*
 * Picks the navigation bar for a web page from its business code, using one instance that is built
 * eagerly. For business 6 it also reads the page URL's cashType query value to choose the source
 * index passed to the bill bar. Codes with no case of their own fall back to the default bar.
 */
package com.mimeno.app.redenvelope.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.redenvelope.widget.navbar.BaseNavBar;
import com.mimeno.app.redenvelope.widget.navbar.CommentNavBar;
import com.mimeno.app.redenvelope.widget.navbar.CommonNavBar;
import com.mimeno.app.redenvelope.widget.navbar.DefaultNavBar;
import com.mimeno.app.redenvelope.widget.navbar.StockBillNavBar;
import com.mimeno.app.redenvelope.widget.navbar.StockPocketNavBar;
import com.mimeno.common.util.UrlUtils;

public class NavBarFactory {

	private static NavBarFactory INSTANCE = new NavBarFactory();
	
	public static NavBarFactory getInstance() {
		return INSTANCE;
	}
	
	private NavBarFactory() {};
	
	/**
	 * Always returns a new, non-null bar, because every branch, the default included, assigns one.
	 * mContext is passed to the bar as it is.
	 */
	public BaseNavBar createNavBar(Context mContext, int webBussiness,String url) {
		
		BaseNavBar navBar = null;
		int source = 0;
		// Codes 13 to 18, 20 and 256 share the common bar; 7 to 11, 19 and any other unlisted
		// value get the default bar.
		switch (webBussiness) {
		case 5:
			navBar = new StockPocketNavBar(mContext);
			break;
		case 6:
			if (TextUtils.isEmpty(url)) {
				source = 0;
			} else {
				// Maps cashType to the bill bar's source as 2→1, 5→2, 6→3 and 3→4; 4, a missing
				// value or any other value gives 0. For example, a url ending in &cashType=6
				// yields source 3.
				String cashType = UrlUtils.getQueryParam(url, "cashType");
				
				if (TextUtils.isEmpty(cashType)) {
					source = 0;
				} else if (cashType.equals(String.valueOf(4))) {
					source = 0;
				} else if (cashType.equals(String.valueOf(2))) {
					source = 1;
				} else if (cashType.equals(String.valueOf(5))){
					source = 2;
				} else if (cashType.equals(String.valueOf(6))) {
					source = 3;
				} else if (cashType.equals(String.valueOf(3))) {
					source = 4;
				} else {
					source = 0;
				}
			}
			
			navBar = new StockBillNavBar(mContext,source);
			break;
		case 12:
			navBar = new CommentNavBar(mContext);
			break;
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 20:
		case 256:
			navBar = new CommonNavBar(mContext);
			break;
		default:
			navBar = new DefaultNavBar(mContext);
			break;
		}
		
		return navBar;
	}
	
}
