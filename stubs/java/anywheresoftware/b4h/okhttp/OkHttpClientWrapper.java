// Stand-in for the toolkit's OkHttp client wrapper (over the OkHttp library), written from its callers.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Execute raises eventName_responsesuccess(response, taskId) for a 2xx status, else
 * eventName_responseerror(response, reason, statusCode, taskId): the body is then the response's
 * ErrorResponse; a failed call gives the exception's text as reason and status -1.
 */
public class OkHttpClientWrapper {
	private OkHttpClient client;
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName;
		client = new OkHttpClient();
	}

	public void Execute(final BA ba, OkHttpRequest request, final int taskId) {
		OkHttpClient c = client;
		if (request.timeout > 0)
			c = client.newBuilder().connectTimeout(request.timeout, TimeUnit.MILLISECONDS).readTimeout(request.timeout, TimeUnit.MILLISECONDS)
					.writeTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
		c.newCall(request.builder.build()).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				error(ba, new OkHttpResponse(null, ""), reason(e), -1, taskId);
			}

			public void onResponse(Call call, Response response) {
				if (response.isSuccessful()) {
					ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, taskId, eventName + "_responsesuccess", false,
							new Object[] { new OkHttpResponse(response, ""), taskId });
					return;
				}
				String body;
				try {
					body = response.body().string();
				} catch (IOException e) {
					body = "";
				} finally {
					response.close();
				}
				error(ba, new OkHttpResponse(response, body), response.message(), response.code(), taskId);
			}
		});
	}

	private void error(BA ba, OkHttpResponse response, String reason, int statusCode, int taskId) {
		ba.raiseEventFromDifferentThread(this, null, taskId, eventName + "_responseerror", false, new Object[] { response, reason, statusCode, taskId });
	}

	/** The exception's text followed by its causes' messages (OkHttp keeps "Connection refused" in the cause). */
	private static String reason(Throwable e) {
		String s = e.toString();
		for (Throwable t = e.getCause(); t != null; t = t.getCause())
			if (t.getMessage() != null && !s.contains(t.getMessage()))
				s += ": " + t.getMessage();
		return s;
	}

	public static class OkHttpRequest {
		private Request.Builder builder;
		private int timeout;

		/** A POST of the bytes to url. */
		public void InitializePost2(String url, byte[] data) {
			builder = new Request.Builder().url(url).post(RequestBody.create(data, MediaType.get("application/octet-stream")));
		}

		/** Connect, read and write timeout in ms. */
		public void setTimeout(int timeoutMs) {
			timeout = timeoutMs;
		}
	}

	public static class OkHttpResponse {
		private final Response response;
		private final String errorResponse;

		OkHttpResponse(Response response, String errorResponse) {
			this.response = response;
			this.errorResponse = errorResponse;
		}

		/** The body of an error response, "" otherwise. */
		public String getErrorResponse() {
			return errorResponse;
		}

		public int getStatusCode() {
			return response == null ? -1 : response.code();
		}

		/** Copies the body to out on a background thread, then raises eventName_streamfinish(success, taskId) on ba. */
		public void GetAsynchronously(final BA ba, final String eventName, final OutputStream out, final boolean closeOutput, final int taskId) {
			new Thread(() -> {
				boolean success = false;
				try (InputStream in = response.body().byteStream()) {
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) != -1;)
						out.write(buf, 0, n);
					if (closeOutput)
						out.close();
					success = true;
				} catch (IOException e) {
					ba.setLastException(e);
				}
				ba.raiseEventFromDifferentThread(this, null, taskId, eventName + "_streamfinish", false, new Object[] { success, taskId });
			}).start();
		}

		public void Release() {
			if (response != null)
				response.close();
		}
	}
}
