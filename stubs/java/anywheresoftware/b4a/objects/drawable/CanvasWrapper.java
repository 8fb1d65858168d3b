// Stand-in for the toolkit runtime's CanvasWrapper; only its BitmapWrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap object;

		/** Loads the image from a folder, or from the assets for File.getDirAssets(). */
		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = File.OpenInput(dir, fileName).getObject();
			try {
				object = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			if (object == null)
				throw new IOException("Error loading bitmap: " + fileName);
		}

		public Bitmap getObject() {
			return object;
		}

		public boolean IsInitialized() {
			return object != null;
		}
	}
}
