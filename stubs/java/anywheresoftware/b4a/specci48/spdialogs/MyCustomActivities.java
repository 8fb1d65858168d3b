// Stand-in for the toolkit library of custom dialogs: a modal message box with a picture.
package anywheresoftware.b4a.specci48.spdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class MyCustomActivities {
	public static class Msgbox3 {
		public int Show(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap picture, BA ba) {
			Activity act = ba.activity;
			LinearLayout body = new LinearLayout(act);
			body.setOrientation(LinearLayout.VERTICAL);
			ImageView image = new ImageView(act);
			image.setImageBitmap(picture);
			body.addView(image);
			TextView text = new TextView(act);
			text.setText(message);
			body.addView(text);
			return Msgbox.show(new AlertDialog.Builder(act).setTitle(title).setView(body), positive, cancel, negative);
		}
	}
}
