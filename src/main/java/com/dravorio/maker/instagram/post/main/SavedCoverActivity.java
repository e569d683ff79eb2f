/*
 * Hosts SavedCoverFragment under a toolbar and keeps a job field tied to the activity's lifetime.
 * onCreate assigns the job before anything else runs. g() combines a dispatcher with that job to
 * form the coroutine context, and onDestroy hands the job to jd5.p. Calling g() or onDestroy
 * before onCreate assigns job throws.
 */
package com.dravorio.maker.instagram.post.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineExceptionHandler;

import unnamed.BaseActivity;
import unnamed.R;
import unnamed.SavedCoverFragment;
import unnamed.aw6;
import unnamed.cs6;
import unnamed.dy6;
import unnamed.fw6;
import unnamed.gs6;
import unnamed.hd;
import unnamed.jd5;
import unnamed.sc;
import unnamed.tt6;
import unnamed.vw6;
import unnamed.yv6;

public final class SavedCoverActivity extends BaseActivity implements aw6 {

    public vw6 job;
    public HashMap viewCache;

    public SavedCoverActivity() {
        int handlerKeyId = CoroutineExceptionHandler.c;
        CoroutineExceptionHandler.a key = CoroutineExceptionHandler.a.a;
        new ExceptionHandler(key);
    }

    // Coroutine context of this activity, bound to its job
    @Override
    public gs6 g() {
        yv6 dispatchers = fw6.a;
        cs6 dispatcher = dy6.b;
        vw6 job = this.job;
        if (job == null) {
            tt6.k("job");
            throw null;
        } else {
            gs6 context = dispatcher.plus(job);
            return context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558442);
        // Assigned right after the layout, so g() and onDestroy can rely on it from here on.
        this.job = jd5.a(null, 1, null);

        try {
            E((Toolbar) findCachedViewById(R.id.toolBarSaved));
            ActionBar actionBar = this.A();
            tt6.c(actionBar);
            tt6.d(actionBar, "supportActionBar!!");
            actionBar.p("");
            actionBar = this.A();
            tt6.c(actionBar);
            tt6.d(actionBar, "supportActionBar!!");
            actionBar.o("");
            SavedCoverFragment fragment = new SavedCoverFragment();
            // The inner catch keeps a failed fragment transaction from undoing the toolbar setup.
            // The outer catch covers the toolbar steps.
            try {
                hd fragmentManager = this.v();
                sc transaction = new sc(fragmentManager);
                tt6.d(transaction, "supportFragmentManager.beginTransaction()");
                transaction.b(2131362118, fragment);
                transaction.f();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

        vw6 job = this.job;
        if (job == null) {
            tt6.k("job");
            throw null;
        } else {
            // super.onDestroy() runs only on this branch. With no job, the throw happens first.
            jd5.p(job, null, 1, null);
            super.onDestroy();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        tt6.e(item, "item");
        int id = item.getItemId();
        if (id == 16908332) {
            j.a();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Same lazy id-to-view cache as in ImageActivity: null results are looked up again on each
     * call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
