/*
 * Mutable holder for one Cursor reference, which stays null until assigned.
 */
package app.ipc;

import android.database.Cursor;

public final class CursorHolder {
	public Cursor cursor;
}
