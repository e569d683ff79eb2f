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

import com.dravorio.maker.instagram.post.R;
import com.dravorio.maker.instagram.post.fragments.DraftsFragment;

import java.util.LinkedHashMap;

import unnamed.ActiveDispatcher;
import unnamed.ActiveDispatcherHolder;
import unnamed.Constants;
import unnamed.BaseActivity;
import unnamed.BaseDispatcher;
import unnamed.CancellableJob;
import unnamed.Checks;
import unnamed.CoroutineOwner;
import unnamed.DispatcherHolder;
import unnamed.JobFactory;
import unnamed.ScopeJob;
import unnamed.SupportFragmentManager;
import unnamed.ViewIds;

public final class DraftsActivity extends BaseActivity implements CoroutineOwner {

    public ScopeJob job;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public DraftsActivity() {
        super();
    }

    @Override
    public final kotlin.coroutines.a getCoroutineContext() {
        BaseDispatcher baseDispatcher = DispatcherHolder.dispatcher;
        ActiveDispatcher dispatcher = ActiveDispatcherHolder.dispatcher;
        // Work launched in this scope runs on the active dispatcher and is cancelled along with
        // this job.
        return kotlin.coroutines.a.a_2.a_3.c(this.job, dispatcher);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);
        // The job must exist before any coroutine starts, since getCoroutineContext builds every
        // scope from it; onDestroy cancels it.
        this.job = JobFactory.create();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.ACTION_FINISH);
        // Registered before the try block so it happens whenever super.onCreate succeeds, matching
        // the unregister in onDestroy.
        registerReceiver(this.closeReceiver, intentFilter);

        // Any failure in toolbar setup is logged and leaves the screen without its fragment rather
        // than crashing.
        try {
            // Look the toolbar up once and keep it in the view cache
            View view = (View) this.viewCache.get(ViewIds.toolBarDraft);
            if (view == null) {
                view = this.findViewById(ViewIds.toolBarDraft);
                if (view != null) {
                    this.viewCache.put(ViewIds.toolBarDraft, view);
                }
            }

            Toolbar tb = (Toolbar) view;
            this.setSupportActionBar(tb);
            ActionBar sab = this.getSupportActionBar();
            // A missing action bar throws here; the outer catch then skips adding the drafts
            // fragment.
            Checks.checkNotNull(sab);
            sab.p("");
            ActionBar ab = this.getSupportActionBar();
            Checks.checkNotNull(ab);
            ab.o();

            DraftsFragment currentFragment = new DraftsFragment();
            try {
                SupportFragmentManager fragmentManager = this.getSupportFragmentManager();
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                transaction.i(R.id.content_drafts, currentFragment, null, 1);
                transaction.f();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        CancellableJob job = this.job;
        // Cancels the coroutines started from this screen before it goes away.
        job.cancel(null);
        this.unregisterReceiver(this.closeReceiver);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button acts as back, but the result still comes from super.
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    // Closes this screen when the finish broadcast arrives
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null intent is ignored.
            if (intent != null) {
                try {
                    if (Checks.areEqual(intent.getAction(), Constants.ACTION_FINISH)) {
                        DraftsActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
