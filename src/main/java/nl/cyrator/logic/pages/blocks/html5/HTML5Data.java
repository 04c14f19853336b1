/*
 * Holds either inline content, or a url with request headers, for an HTML5 block, plus its custom
 * theme class. HTML5Block prefers content.
 */
package nl.cyrator.logic.pages.blocks.html5;

import java.util.Map;

public class HTML5Data {

	public final String content;
	public final String url;
	public final Map<String, String> headers;
	public final String customClass;

	public HTML5Data(String content, String url, Map<String, String> headers, String customClass) {
		this.content = content;
		this.url = url;
		this.headers = headers;
		this.customClass = customClass;
	}

}
