/*
 * Turns a url's query string into an action: parseUrl decodes the query into UTF-8 name–value
 * pairs, and each subclass's buildAction decides which BaseInfo they describe.
 */
package com.mimeno.app.market.pageaction;

import com.mimeno.app.market.http.query.NameValuePair;
import com.mimeno.app.market.http.query.UriQueryParser;

import java.net.URI;
import java.util.List;

public abstract class UrlParser {

	public final BaseInfo parseUrl(final String url) {
		if (url == null || url.trim().equals("")) {
			return null;
		}

		// Any parse or build error is logged and gives null, as does a blank url.
		try {
			URI uri = URI.create(url);
			List<NameValuePair> pairs = UriQueryParser.parse(uri, "UTF-8");
			return buildAction(pairs);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	protected abstract BaseInfo buildAction(List<NameValuePair> pairs);
}
