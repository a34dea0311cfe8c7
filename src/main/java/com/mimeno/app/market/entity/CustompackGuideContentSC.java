/*
 * Response holding guide text for a custom pack: a title, the content, a URL and an int isGenerate
 * flag.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class CustompackGuideContentSC extends ApiError {
	
	public GuideContent Data;
	
	public static class GuideContent {
		
		public int isGenerate;
		
		public String guideContent;
		
		public String guideTitle;
		
		public String guideUrl;
	}
	
}
