// Stand-in for the toolkit runtime's Msgbox: modal dialogs that return only after the answer.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	/** Adds the buttons whose texts are not empty, shows the dialog modally and returns the button pressed. */
	public static int show(AlertDialog.Builder b, String positive, String cancel, String negative) {
		final int[] result = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		showModal(b.create());
		return result[0];
	}

	/** Shows the dialog and runs the main thread's messages until it is dismissed. */
	public static void showModal(Dialog d) {
		final boolean[] done = { false };
		d.setCancelable(false);
		d.setOnDismissListener(x -> done[0] = true);
		open.add(d);
		d.show();
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				Message m = (Message) next.invoke(q);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			open.remove(d);
		}
	}

	public static void dismiss(boolean onPause) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}
}
