/*
 * A ResultFutureBase subclass that adds no members of its own.
 */
package app.concurrent;

import app.async.ResultFutureBase;

public class ResultFuture extends ResultFutureBase {
}
