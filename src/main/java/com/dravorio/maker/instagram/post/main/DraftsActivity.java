/*
 * Shows the drafts screen. onCreate sets up a toolbar with no title and adds a DraftsFragment to
 * the content_drafts container. The activity is also a coroutine scope whose Job is created in
 * onCreate and cancelled in onDestroy. A receiver registered in onCreate finishes the activity
 * when the finish action is broadcast, and onDestroy unregisters it.
 */
package com.dravorio.maker.instagram.post.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.dravorio.maker.instagram.post.fragments.DraftsFragment;

import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import unnamed.Constants;
import unnamed.BillingBaseActivity;
import unnamed.R;
import unnamed.ViewIds;

public final class DraftsActivity extends BillingBaseActivity implements CoroutineScope {

    /**
     * Null until onCreate runs, so getCoroutineContext and onDestroy rely on onCreate having run
     * first.
     */
    public Job job;
    /**
     * Maps view ids to looked-up views; here only the toolbar is stored.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public DraftsActivity() {
        super();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Work launched in this scope runs on the main dispatcher and is cancelled along with
        // this job.
        return this.job.plus(Dispatchers.getMain());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);
        // A Job with no parent, so only onDestroy cancels the work in this scope.
        this.job = JobKt.Job(null);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.ACTION_FINISH);
        // Not exported, so other apps cannot deliver the finish action to this receiver.
        ContextCompat.registerReceiver(this, this.closeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        try {
            // Look the toolbar up once and keep it in the view cache
            View view = (View) this.viewCache.get(ViewIds.toolBarDraft);
            if (view == null) {
                view = this.findViewById(ViewIds.toolBarDraft);
                if (view != null) {
                    this.viewCache.put(ViewIds.toolBarDraft, view);
                }
            }

            // If the toolbar is not found, the support action bar stays null and checkNotNull
            // throws. The outer catch then skips the rest, so the fragment is never added.
            Toolbar tb = (Toolbar) view;
            this.setSupportActionBar(tb);
            ActionBar sab = this.getSupportActionBar();
            Intrinsics.checkNotNull(sab);
            // Blanking both title and subtitle leaves the toolbar with no text.
            sab.setTitle("");
            ActionBar ab = this.getSupportActionBar();
            Intrinsics.checkNotNull(ab);
            ab.setSubtitle("");

            DraftsFragment currentFragment = new DraftsFragment();
            try {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                fragmentManager.beginTransaction().add(R.id.content_drafts, currentFragment, null).commit();
            } catch (Exception e) {
                // A failed transaction is only logged, and the screen stays without the drafts
                // list.
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        Job job = this.job;
        // Cancelling with a null cause stops every coroutine still running in this scope.
        job.cancel((CancellationException) null);
        this.unregisterReceiver(this.closeReceiver);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like Back, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    // Closes this screen when the finish broadcast arrives
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null intent or any other action is ignored.
            if (intent != null) {
                try {
                    if (Intrinsics.areEqual(intent.getAction(), Constants.ACTION_FINISH)) {
                        DraftsActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
