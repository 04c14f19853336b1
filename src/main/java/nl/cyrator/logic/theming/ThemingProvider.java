/*
 * Holds the current Theming for all screens and refreshes it from the theming API call, either
 * through the prefetcher or by a direct reload. The Theming field is transient, so after
 * deserialization provide starts again from the default until a reload. The pickers and image
 * provider are kept so that each reload can build a new Theming.
 */
package nl.cyrator.logic.theming;

import java.io.Serializable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * provide() gives a default, not-loaded Theming until a reload succeeds. Offline, a cached theming
 * is used only while none is loaded, and stays marked not loaded. Other failures keep the current.
 */
public class ThemingProvider implements Prefetchable, Serializable {

	private static final long serialVersionUID = 1L;

	private final ImageProvider imageProvider;
	private final ColorPicker colorPicker;
	private final FontPicker fontPicker;
	private final String cacheDirectory;

	/**
	 * Volatile so a Theming set by reload on one thread is seen by provide on another.
	 */
	private transient volatile Theming theming;

	public ThemingProvider(ImageProvider imageProvider, ColorPicker colorPicker, FontPicker fontPicker, String cacheDirectory) {
		this.imageProvider = imageProvider;
		this.colorPicker = colorPicker;
		this.fontPicker = fontPicker;
		this.cacheDirectory = cacheDirectory;
	}

	public Theming provide() {
		if (theming == null) {
			theming = new Theming(new JSONObject(), false, colorPicker, fontPicker, imageProvider);
		}
		return theming;
	}

	@Override
	public void prefetch(PrefetchableCallback callback) {
		try {
			// finish runs even if reload throws an unchecked exception, so the prefetcher is not
			// left waiting.
			reload();
		} finally {
			callback.finish();
		}
	}

	public void reload() {
		GetApiCall call = new GetApiCall("theming", new ApiParameters(), cacheDirectory);
		try {
			ApiResult result = call.call();
			// A non-200 status changes nothing and keeps whatever Theming was there.
			if (result.getStatus() == 200) {
				theming = new Theming(new JSONObject(result.getContent()), true, colorPicker, fontPicker, imageProvider);
			}
		} catch (OfflineException e) {
			// Without cached content, an offline reload leaves the current Theming in place, even
			// the empty default.
			if (call.hasCachedContent() && (theming == null || !theming.isLoaded())) {
				try {
					theming = new Theming(new JSONObject(call.cachedContent()), false, colorPicker, fontPicker, imageProvider);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reset() {
		// The next provide builds the empty default again.
		theming = null;
	}
}
