// Stand-in for the toolkit runtime's Socket object (a TCP client), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketWrapper {
	private Socket socket;
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName;
		socket = new Socket();
	}

	public boolean IsInitialized() {
		return socket != null;
	}

	/** Connects on a background thread, then raises eventName_connected(success) on the main thread. */
	public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
		final Socket s = socket;
		new Thread(() -> {
			boolean success = false;
			try {
				s.connect(new InetSocketAddress(host, port), timeoutMs);
				success = true;
			} catch (IOException e) {
				ba.setLastException(e);
			}
			ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connected", false, new Object[] { success });
		}).start();
	}

	public boolean getConnected() {
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	/** Closes the socket; the object is then uninitialized. */
	public void Close() throws IOException {
		if (socket != null)
			socket.close();
		socket = null;
	}
}
