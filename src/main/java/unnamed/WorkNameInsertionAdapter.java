/*
 * Supplies the INSERT statement for WorkName rows and binds a NameValuePair into its two
 * placeholders. WorkNameDaoImpl uses it for its single-row insert.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class WorkNameInsertionAdapter extends BindStatement {
	public WorkNameInsertionAdapter(RoomDatabase roomDatabase) {
		super(roomDatabase, 1);
	}

	@Override
	public final String createQuery() {
		// With OR IGNORE, SQLite skips a row that breaks a uniqueness or key constraint instead of
		// failing, so inserting the same pair twice leaves a single row.
		return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
	}

	@Override
	public final void bind(ItemStats preparedStatement, Object obj) {
		NameValuePair workName = (NameValuePair) obj;
		// Placeholder 1 is the name column and placeholder 2 is work_spec_id, so the pair's value
		// field is stored as work_spec_id. A null field is bound as SQL NULL.
		String str = workName.name;
		if (str == null) {
			preparedStatement.bindNull(1);
		} else {
			preparedStatement.bindString(1, str);
		}
		String str2 = workName.value;
		if (str2 == null) {
			preparedStatement.bindNull(2);
		} else {
			preparedStatement.bindString(2, str2);
		}
	}
}
