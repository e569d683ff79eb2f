/*
 * Registers a ContentProvider that serves no data: query, getType and insert return null, and
 * delete and update report zero rows.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

public class AppContentProvider : ContentProvider() {
	public companion object {
		@JvmField
		public val defaultCode: Int = 0
	}

	/**
	 * Returning false tells Android that the provider did not load.
	 */
	override fun onCreate(): Boolean = false

	override fun query(
		uri: Uri,
		projection: Array<String>?,
		selection: String?,
		selectionArgs: Array<String>?,
		sortOrder: String?,
	): Cursor? = null

	override fun getType(uri: Uri): String? = null

	override fun insert(uri: Uri, values: ContentValues?): Uri? = null

	override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

	override fun update(
		uri: Uri,
		values: ContentValues?,
		selection: String?,
		selectionArgs: Array<String>?,
	): Int = 0
}
