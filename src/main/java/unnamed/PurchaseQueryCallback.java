/*
 * Fills two callback roles with the same three untyped fields. As a row reader, it turns event
 * rows from a cursor into EventEntry objects and adds them to a list. As a purchases listener, it
 * rebuilds a purchase cache from a billing query result. Each role casts owner, sink and listener
 * to different types, so an instance built for one role throws ClassCastException if used in the
 * other.
 */
package unnamed;

import com.anjlab.android.iab.v3.BillingProcessor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.anjlab.android.iab.v3.PurchaseInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseQueryCallback implements PurchaseDatabase.RowReader, PurchasesResponseListener {
            /**
             * In the row role these are the PurchaseDatabase, the output List and the
             * EventSessionListener; in the billing role they are the BillingProcessor, the
             * PurchaseStore and the response listener.
             */
            public final Object owner;
            public final Object sink;
            public final Object listener;

            public PurchaseQueryCallback(Object owner, Object sink, Object listener) {
                this.owner = owner;
                this.sink = sink;
                this.listener = listener;
            }

            @Override
            public final Object readRows(Object cursor) {
                PurchaseDatabase database = (PurchaseDatabase) owner;
                List sink = (List) this.sink;
                EventSessionListener listener = (EventSessionListener) this.listener;
                Cursor cursor2 = (Cursor) cursor;

                while (cursor2.moveToNext()) {
                    // Columns used below: 0 row id, 1 name, 2 timestamp, 3 sequence, 4 payload
                    // type, 5 inline payload bytes, 6 optional flags.
                    long row_id = cursor2.getLong(0);

                    // column 7 is non-zero when the payload is stored inline in this row;
                    // otherwise it is read from the event_payloads table.
                    boolean inline_payload = cursor2.getInt(7) != 0;

                    EventRecord.Builder builder = new EventRecord.Builder();

                    // Make sure attributes isn't null.
                    builder.attributes = new HashMap<>();

                    builder.setName(cursor2.getString(1));
                    builder.timestamp = cursor2.getLong(2);
                    builder.sequence = cursor2.getLong(3);

                    if (inline_payload) {
                        String payloadType = cursor2.getString(4);
                        // A null payload type falls back to PurchaseDatabase.DEFAULT_PAYLOAD_TYPE
                        // in both branches.
                        builder.setPayload(new EventPayload(payloadType == null ? PurchaseDatabase.DEFAULT_PAYLOAD_TYPE : new EventType(payloadType), cursor2.getBlob(5)));
                    } else {
                        String payloadType = cursor2.getString(4);
                        SQLiteDatabase db = database.readableDatabase();
                        // Payload rows are selected by this row's id and ordered by sequence_num,
                        // so readBytes receives them in stored order.
                        Cursor payloadCursor = db.query("event_payloads", new String[] { "bytes" }, "event_id = ?", new String[] { String.valueOf(row_id) }, null, null, "sequence_num");

                        SnackbarStyle snackbarStyle = new SnackbarStyle(1);
                        byte[] payloadBytes = (byte[]) PurchaseDatabase.readBytes(payloadCursor, snackbarStyle);

                        builder.setPayload(new EventPayload(payloadType == null ? PurchaseDatabase.DEFAULT_PAYLOAD_TYPE : new EventType(payloadType), payloadBytes));
                    }

                    if (!cursor2.isNull(6)) {
                        builder.flags = cursor2.getInt(6);
                    }

                    EventRecord event = builder.build();
                    EventEntry eventEntry = new EventEntry(row_id, listener, event);

                    sink.add(eventEntry);
                }

                return null;
            }

            @Override
            public final void e(BillingResult billingResult, List list) {
                BillingProcessor acontext = (BillingProcessor) owner;
                PurchaseStore store = (PurchaseStore) sink;
                BillingProcessor.IPurchasesResponseListener listener = (BillingProcessor.IPurchasesResponseListener) this.listener;

                int j = BillingProcessor.DEFAULT_VALUE;
                // The store is rebuilt only when billingResult.a is 0; for any other value,
                // failure is reported through notifyFailure.
                if(billingResult.a == 0) {
                    store.beginEdit();
                    HashMap<String, PurchaseInfo> newPurchases = store.purchases;
                    // The store is cleared before the list is read, so purchases missing from the
                    // result are dropped, and an empty list leaves the store empty.
                    newPurchases.clear();
                    store.endEdit();

                    PurchaseInfo purchaseInfo;
                    String key;
                    Iterator it = list.iterator();
                    while(it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        String data = purchase.a;
                        if(!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject jsonObj = new JSONObject(data);
                                key = jsonObj.getString("productId");
                                String sku = purchase.b;
                                store.beginEdit();
                                // When productIds repeat, the first purchase is kept and later
                                // ones are skipped.
                                if(!newPurchases.containsKey(key)) {
                                    purchaseInfo = new PurchaseInfo(data, sku);
                                    newPurchases.put(key, purchaseInfo);
                                    store.endEdit();
                                }
                            } catch (Exception ex) {
                                // Data that is not valid JSON or that lacks productId is reported
                                // with code 100 and a failure is sent, yet the loop goes on, so
                                // the listener can get a failure and then the success post.
                                acontext.reportError(100, ex);
                                Log.e("iabv3", "Error in loadPurchasesByType", ex);
                                acontext.notifyFailure(listener);
                            }
                        }
                    }

                    if(listener != null) {
                        Handler handler = acontext.handler;
                        if(handler != null) {
                            // Success is posted on the processor's handler as ViewRunnable kind 7,
                            // and only when both the listener and the handler are present.
                            handler.post(new ViewRunnable(7, listener));
                        }
                    }
                } else {
                    acontext.notifyFailure(listener);
                }
            }
        }
