/*
 * Display contract for an HTML5 block: apply its theming, then show either inline content or a URL
 * with custom request headers.
 */
package nl.cyrator.logic.pages.blocks.html5;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface HTML5View extends BlockView {

	void applyTheme(HTML5Theming theming);

	void showContent(String content);

	void showURL(String url, Map<String, String> customHeaders);

}
