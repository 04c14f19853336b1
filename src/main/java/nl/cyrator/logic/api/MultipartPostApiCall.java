package nl.cyrator.logic.api;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import nl.cyrator.logic.images.Image;

/**
 * POST as multipart/form-data: Image values become PNG file parts, others UTF-8 text parts.
 */
public class MultipartPostApiCall extends ApiCall {

	private static final String BOUNDARY = "----InvitadoBoundary7d93b1f2";

	public MultipartPostApiCall(String path, ApiParameters query, ApiParameters body) {
		super(path, query, body, null);
	}

	@Override
	protected String method() {
		return "POST";
	}

	@Override
	protected String contentType() {
		return "multipart/form-data; boundary=" + BOUNDARY;
	}

	@Override
	protected byte[] bodyBytes() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (body != null) {
			for (Map.Entry<String, Object> entry : body.values().entrySet()) {
				String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"";
				byte[] data;
				if (entry.getValue() instanceof Image) {
					head += "; filename=\"" + entry.getKey() + ".png\"\r\nContent-Type: image/png";
					data = ((Image) entry.getValue()).getBytes();
				} else {
					head += "\r\nContent-Type: text/plain; charset=UTF-8";
					data = ApiParameters.text(entry.getValue()).getBytes(StandardCharsets.UTF_8);
				}
				write(out, head + "\r\n\r\n");
				out.write(data, 0, data.length);
				write(out, "\r\n");
			}
		}
		write(out, "--" + BOUNDARY + "--\r\n");
		return out.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		out.write(bytes, 0, bytes.length);
	}
}
