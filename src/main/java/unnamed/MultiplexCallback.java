/*
 * Packs several unrelated callbacks into one class. kind picks the branch that accept and visit
 * take, and target and argument hold the two captured objects, which each branch casts to the
 * types it expects. The constructors fix the kind: 2 registers a message handler under a key, 3
 * unregisters a key from a reporter, 0 holds a byte buffer with a data stream over it, and the
 * general constructor takes any kind. transform does not use kind: it stores an offline ping row
 * in the given database, then asks the ping service to schedule sending.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

public final class MultiplexCallback implements Disposable, UriListListener, Transformer, Visitor, TaskProvider {
	public final int kind;
	public final Object target;
	public final Object argument;

	@Override
	public final void onFailure(Throwable error) {
	}

	@Override
	public final void onFinished(final boolean updatable) {
		// Calling getClass on the target throws NullPointerException before onReady runs if target
		// is null.
		var mPostActivity = (LayoutQuoteFragment)target;
		var fragment = (FragmentHost)argument;
		mPostActivity.getClass();
		fragment.onReady();
		fragment.getOwner().invalidate();
	}

	@Override
	public final void accept(final Object value) {
		int kind = this.kind;
		var mRemoteEvaluator = target; 
		var controller = argument; 
		switch (kind) {
			case 2:
				((FragmentHost)value).registerHandler((String)mRemoteEvaluator, (MessageHandler)controller);
				return;
			// Any kind other than 2, kind 3 included, marks the holder done and removes the key
			// from the reporter's registry.
			default:
				final var holder = (StateHolder)value;
				holder.done = true;
				final var mHost = (Reporter)controller; 
				mHost.registry.unregister((String)mRemoteEvaluator);
				return;
		}
	}

	@Override
	public final void visit(Object value) {
		switch (kind) {
			case 1: {
				final String first = (String)target;
				final String second = (String)argument;
				((KeyValueSink)value).put(first, second);
				return;
			}
			case 7: {
				final var result = (ResultHolder)value;
				return;
			}
			default: {
				final var result = (ResultHolder)value;
				return;
			}
		}
	}

	@Override
	public final Object transform(final Object value) {
		final OfflinePingRecord record = (OfflinePingRecord)target;
		final PingParams mPingParams = (PingParams)argument;
		final SQLiteDatabase database = (SQLiteDatabase)value;
		record.getClass();

		final ContentValues values2 = new ContentValues();
		values2.put("timestamp", Long.valueOf(mPingParams.timestamp));
		values2.put("gws_query_id", mPingParams.queryId);
		values2.put("url", mPingParams.url);
		// event_state is stored one lower than the in-memory value, so an eventState of 1 is
		// written as 0.
		values2.put("event_state", Integer.valueOf(mPingParams.eventState - 1));
		database.insert("offline_buffered_pings", null, values2);

		final PingScheduler scheduler = AdsSdkState.INSTANCE.pingScheduler;
		final Context mContext = record.context;
		final OfflinePingService pingService = PingScheduler.getService(mContext);
		// When no service is available, scheduling is skipped. A RemoteException is only logged,
		// so the row inserted above stays in the table either way.
		if (pingService != null) {
			try {
				pingService.schedule(new ObjectHolder<>(mContext));
			} catch (final RemoteException ex) {
				SdkLogger.log("Failed to schedule offline ping sender.", ex);
			}
		}

		return null;
	}

	public MultiplexCallback(String key, MessageHandler handler) {
		kind = 2;
		target = key;
		argument = handler;
	}

	public MultiplexCallback(Reporter reporter, String key) {
		kind = 3;
		argument = reporter;
		target = key;
	}

	public MultiplexCallback(Object target, int kind, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	/**
	 * The data stream writes into the buffer held in target, which starts at 512 bytes and grows
	 * as needed.
	 */
	public MultiplexCallback() {
		kind = 0;
		target = new ByteArrayOutputStream(512);
		argument = new DataOutputStream((OutputStream)target);
	}
}
