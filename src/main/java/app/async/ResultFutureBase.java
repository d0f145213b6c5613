package app.async;

import java.util.concurrent.CompletableFuture;

/** A future completed by setResult or setException. */
public class ResultFutureBase extends CompletableFuture<Object> {
    public boolean setResult(Object result) {
        return complete(result);
    }

    public boolean setException(Throwable exception) {
        return completeExceptionally(exception);
    }
}
