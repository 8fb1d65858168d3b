// Stand-in for the toolkit runtime's AsyncStreams (background reads and writes of a stream pair), written from its callers.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads in a background thread, raising eventName_newdata(bytes), eventName_terminated at the end
 * of the input and eventName_error (with LastException set) on a failure; writes in order on a
 * background writer. Nothing is raised after Close.
 */
public class AsyncStreams {
	private BA ba;
	private String eventName;
	private InputStream in;
	private OutputStream out;
	private ExecutorService writer;

	public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		this.in = in;
		this.out = out;
		final ExecutorService w = writer = Executors.newSingleThreadExecutor();
		if (in != null)
			new Thread(() -> {
				byte[] buf = new byte[8192];
				try {
					for (int n; (n = in.read(buf)) != -1;)
						raise(w, "_newdata", null, Arrays.copyOf(buf, n));
					raise(w, "_terminated", null);
				} catch (IOException e) {
					raise(w, "_error", e);
				}
			}).start();
	}

	/** Raises on the main thread unless this session was closed meanwhile. */
	private void raise(final ExecutorService session, final String event, final Exception e, final Object... params) {
		BA.handler.post(() -> {
			if (writer != session)
				return;
			if (e != null)
				ba.setLastException(e);
			ba.raiseEvent(this, eventName + event, params);
		});
	}

	public boolean IsInitialized() {
		return writer != null;
	}

	public boolean Write(final byte[] data) {
		final ExecutorService w = writer;
		w.execute(() -> {
			try {
				out.write(data);
				out.flush();
			} catch (IOException e) {
				raise(w, "_error", e);
			}
		});
		// This always returns true because the queue here has no limit; the runtime's AsyncStreams
		// returns false when its write queue is full.
		return true;
	}

	/** Closes both streams once the queued writes are done. */
	public void Close() {
		if (writer == null)
			return;
		final InputStream i = in;
		final OutputStream o = out;
		writer.execute(() -> {
			try {
				if (o != null)
					o.close();
				if (i != null)
					i.close();
			} catch (IOException e) {
			}
		});
		writer.shutdown();
		writer = null;
	}
}
