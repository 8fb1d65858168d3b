// Stand-in for the toolkit's ByteConverter library, written from its callers.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;

public class ByteConverter {
	/** Four bytes per int, most significant first. */
	public byte[] IntsToBytes(int[] ints) {
		// Always big-endian here; the library's LittleEndian property, which can switch the byte
		// order, is absent.
		ByteBuffer b = ByteBuffer.allocate(ints.length * 4);
		b.asIntBuffer().put(ints);
		return b.array();
	}
}
