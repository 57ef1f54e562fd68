/*
 * Integer display-mode codes: MODE_FOLDER is 2 and MODE_FILE is 3.
 */
package app.braravio.videoplayer.adapters;

/**
 * Режим отображения видеоконтейнеров.
 *
 */
public final class ViewModes {

	public static final int MODE_FOLDER = 2;

	public static final int MODE_FILE = 3;

	private static int DEFAULT_MODE = 1;

	static {
		int[] modes = {1, 2, 3};
	}

	protected ViewModes() {
	}
}
