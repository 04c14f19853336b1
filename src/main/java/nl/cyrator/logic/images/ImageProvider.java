package nl.cyrator.logic.images;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nl.cyrator.logic.api.ApiCall;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.images.stores.LazyLoadCallback;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps image files under the cache directory and decoded images in memory until reset. provide()
 * blocks while a missing file downloads; a failed download yields an empty image, kept until reset.
 * prefetch() downloads every name the server lists under "images".
 */
public class ImageProvider implements Prefetchable, Serializable {

	private static final long serialVersionUID = 1L;

	private final ImageResizer resizer;
	private final ImageFactory factory;
	private final String cacheDirectory;

	private transient Map<String, Image> images;

	public ImageProvider(ImageResizer resizer, ImageFactory factory, String cacheDirectory) {
		this.resizer = resizer;
		this.factory = factory;
		this.cacheDirectory = cacheDirectory;
	}

	@Override
	public void prefetch(PrefetchableCallback callback) {
		try {
			GetApiCall call = new GetApiCall("images", new ApiParameters(), cacheDirectory);
			String content;
			try {
				content = call.call().getContent();
			} catch (OfflineException e) {
				content = call.hasCachedContent() ? call.cachedContent() : null;
			}
			if (content != null) {
				JSONArray names = new JSONObject(content).getJSONArray("images");
				for (int i = 0; i < names.length(); i++) {
					File file = file(names.getString(i));
					if (!file.isFile()) {
						try {
							store(file, download(names.getString(i)));
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
			e.printStackTrace();
		} finally {
			callback.finish();
		}
	}

	@Override
	public void reset() {
		memory().clear();
	}

	public Image provide(String name) {
		if (name == null || name.length() == 0) {
			return factory.create(new byte[0]);
		}
		Image image = memory().get(name);
		if (image == null) {
			image = factory.create(load(name));
			memory().put(name, image);
		}
		return image;
	}

	public Image provide(String name, int width, int height) {
		return resizer.resize(provide(name), width, height);
	}

	public Image provide(final String name, final int width, final int height, String placeholder,
			final LazyLoadCallback callback, final ThreadHandler handler) {
		// The placeholder comes back at once; the callback gets the image on a new thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				callback.loaded(provide(name, width, height), handler);
			}
		}, "Image: " + name).start();
		return provide(placeholder, width, height);
	}

	private Map<String, Image> memory() {
		if (images == null) {
			images = new ConcurrentHashMap<String, Image>();
		}
		return images;
	}

	private byte[] load(final String name) {
		final File file = file(name);
		if (!file.isFile()) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						store(file, download(name));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}, "Image download: " + name);
			thread.start();
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		try {
			return file.isFile() ? ApiCall.readAll(new FileInputStream(file)) : new byte[0];
		} catch (IOException e) {
			return new byte[0];
		}
	}

	private File file(String name) {
		return new File(new File(cacheDirectory, "images"), name.replaceAll("[^A-Za-z0-9._-]", "_"));
	}

	private static byte[] download(String name) throws IOException {
		String url = name.startsWith("http") ? name : Settings.get("base_url") + "images/" + name;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(15000);
		try {
			if (connection.getResponseCode() != 200) {
				throw new IOException("image " + name + ": status " + connection.getResponseCode());
			}
			return ApiCall.readAll(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	private static void store(File file, byte[] bytes) throws IOException {
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
	}
}
