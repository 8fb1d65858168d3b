// Stand-in for the toolkit runtime's Typeface constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	/**
	 * Only DEFAULT and DEFAULT_BOLD here; B4A's Typeface also has SERIF, MONOSPACE and
	 * LoadFromAssets.
	 */
	public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
