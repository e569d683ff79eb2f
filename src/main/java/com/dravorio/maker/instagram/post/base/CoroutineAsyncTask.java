package com.dravorio.maker.instagram.post.base;

import kotlin.Unit;

/**
 * The app's replacement of android.os.AsyncTask, run on coroutines: execute() calls onPreExecute on
 * the caller's thread, then doInBackground on the IO dispatcher, then onPostExecute on the main
 * thread; publishProgress hands values to onProgressUpdate on the main thread.
 * Declared in Java so that subclasses may override with either nullability of the type arguments.
 */
public abstract class CoroutineAsyncTask<Params, Progress, Result> {

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onProgressUpdate(Progress... values) {
    }

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void publishProgress(Progress... values) {
        CoroutineAsyncTaskRunner.onMain(() -> {
            onProgressUpdate(values);
            return Unit.INSTANCE;
        });
    }

    @SafeVarargs
    public final CoroutineAsyncTask<Params, Progress, Result> execute(Params... params) {
        onPreExecute();
        CoroutineAsyncTaskRunner.run(() -> doInBackground(params), result -> {
            onPostExecute(result);
            return Unit.INSTANCE;
        });
        return this;
    }
}
