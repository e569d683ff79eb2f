/*
 * Reads and writes rows of the WorkName table through Room. registerListener inserts one row with
 * WorkNameInsertionAdapter inside a begin, commit and end sequence on the database.
 * getItemsByCategory binds one id into a SELECT and collects each row's name into a list.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

public final class WorkNameDaoImpl implements ItemRepository {
	public final RoomDatabase database;
	public final WorkNameInsertionAdapter insertionAdapter;

	public WorkNameDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new WorkNameInsertionAdapter(database);
	}

	@Override
	public final void registerListener(NameValuePair workName) {
		RoomDatabase roomDatabase = this.database;
		roomDatabase.b();
		roomDatabase.c();
		try {
			this.insertionAdapter.insert(workName);
			// o is reached only when the insert returns normally, while k sits in finally and runs
			// on both success and failure.
			roomDatabase.o();
		} finally {
			roomDatabase.k();
		}
	}

	@Override
	public final ArrayList getItemsByCategory(String workSpecId) {
		SqlQuery acquire = SqlQuery.acquire(1, "SELECT name FROM workname WHERE work_spec_id=?");
		// A null id is bound as SQL NULL. Since work_spec_id = NULL is never true in SQL, that
		// call returns an empty list.
		if (workSpecId == null) {
			acquire.bindNull(1);
		} else {
			acquire.bindString(1, workSpecId);
		}
		RoomDatabase roomDatabase = this.database;
		roomDatabase.b();
		Cursor query = PaletteRepository.query(roomDatabase, acquire);
		try {
			// Sized from the row count, so the list does not grow while the rows are read.
			ArrayList arrayList = new ArrayList(query.getCount());
			while (query.moveToNext()) {
				// A row with a NULL name adds a null entry, so the list length always equals the
				// row count.
				arrayList.add(query.isNull(0) ? null : query.getString(0));
			}
			return arrayList;
		} finally {
			// The cursor is closed and the query released even when reading throws partway
			// through.
			query.close();
			acquire.release();
		}
	}
}
