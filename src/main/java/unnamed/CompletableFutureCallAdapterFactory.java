/*
 * Lets Retrofit service methods return CompletableFuture. create inspects the declared return
 * type, and each adapter's adapt enqueues the call and returns a future that its callback
 * completes. For CompletableFuture<Foo>, the future yields the body on success and fails with
 * HttpException on an unsuccessful response. For CompletableFuture<ApiResponse<Foo>>, it completes
 * with the whole response whatever its status and fails only when the call itself fails. The
 * returned future is a CallFuture, whose cancel with interruption also cancels the HTTP call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

import retrofit2.HttpException;

@IgnoreJRERequirement
public final class CompletableFutureCallAdapterFactory extends ReturnAdapter.Factory {
    public static final CompletableFutureCallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

    public CompletableFutureCallAdapterFactory() {}

    @Override
    public final ReturnAdapter create(Type type, Annotation[] annotations) {
        // Returning null tells Retrofit this factory does not handle the type, so other factories
        // are tried.
        if (retrofit2.b.e(type) != CompletableFuture.class) {
            return null;
        }
        // A raw CompletableFuture names no body type, so it is rejected instead of guessed.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        }
        Type innerType = retrofit2.b.d(0, (ParameterizedType) type);
        // Any inner type other than ApiResponse is taken as the body type itself; for example,
        // CompletableFuture<User> decodes a User.
        if (retrofit2.b.e(innerType) != ApiResponse.class) {
            return new BodyCallAdapter(innerType);
        }
        if (!(innerType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        // For CompletableFuture<ApiResponse<User>>, User is reported as the response type to
        // convert.
        return new ResponseCallAdapter(retrofit2.b.d(0, (ParameterizedType) innerType));
    }

    @IgnoreJRERequirement
    public static final class BodyCallAdapter<R> implements ReturnAdapter<R, CompletableFuture<R>> {
        public final Type responseType;

        @IgnoreJRERequirement
        public final class BodyCallback implements FailureCallback<R> {
            public final CompletableFuture<R> future;

            public BodyCallback(CallFuture callFuture) {
                this.future = callFuture;
            }

            @Override
            public final void onFailure(RemoteCall<R> call, Throwable t) {
                this.future.completeExceptionally(t);
            }

            @Override
            public final void onResponse(RemoteCall<R> call, ApiResponse<R> response) {
                // An unsuccessful status has no decoded body, so the response is wrapped in
                // HttpException and the caller can still read its status and error body.
                if (response.isSuccessful()) {
                    this.future.complete(response.body);
                } else {
                    this.future.completeExceptionally(new HttpException(response));
                }
            }
        }

        public BodyCallAdapter(Type type) {
            this.responseType = type;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }

        @Override
        public final Object adapt(HttpRemoteCall call) {
            // The future exists before enqueue, so the callback always has a target even if the
            // call finishes at once.
            CallFuture callFuture = new CallFuture(call);
            call.enqueue(new BodyCallback(callFuture));
            return callFuture;
        }
    }

    @IgnoreJRERequirement
    public static final class CallFuture<T> extends CompletableFuture<T> {
        public final RemoteCall<?> call;

        public CallFuture(HttpRemoteCall call) {
            this.call = call;
        }

        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // Without interruption only the future is cancelled and the request keeps running. Its
            // later result is ignored, because a cancelled CompletableFuture cannot be completed
            // again.
            if (mayInterruptIfRunning) {
                this.call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }

    @IgnoreJRERequirement
    public static final class ResponseCallAdapter<R> implements ReturnAdapter<R, CompletableFuture<ApiResponse<R>>> {
        public final Type responseType;

        @IgnoreJRERequirement
        public final class ResponseCallback implements FailureCallback<R> {
            public final CompletableFuture<ApiResponse<R>> future;

            public ResponseCallback(CallFuture callFuture) {
                this.future = callFuture;
            }

            @Override
            public final void onFailure(RemoteCall<R> call, Throwable t) {
                this.future.completeExceptionally(t);
            }

            @Override
            public final void onResponse(RemoteCall<R> call, ApiResponse<R> response) {
                // Every response completes the future normally, including error statuses; only
                // onFailure completes it exceptionally.
                this.future.complete(response);
            }
        }

        public ResponseCallAdapter(Type type) {
            this.responseType = type;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }

        @Override
        public final Object adapt(HttpRemoteCall call) {
            CallFuture callFuture = new CallFuture(call);
            call.enqueue(new ResponseCallback(callFuture));
            return callFuture;
        }
    }
}
