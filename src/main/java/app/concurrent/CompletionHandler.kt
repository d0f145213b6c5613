/*
 * Routes one completion callback by kind. Kind 0 runs a DelayedInstallTask with the cause, closes
 * a TaskQueue and passes each item left in it to the undelivered-message handler. Kind 1 passes
 * the outcome to the future held in a CancelState, as a cancellation, an exception or a value. Any
 * other kind removes a pending CompleteRunnable from the host's handler.
 */
package app.concurrent

import app.completer.CancelState
import app.handlers.HandlerHost
import app.tasks2.CompleteRunnable
import app.tasks2.ReceiveFailure
import app.tasks2.TaskQueue
import app.values.ValueSource
import com.google.android.gms.internal.ads.Sb
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed when the handler is built and picks one branch on each call.
 */
class CompletionHandler(val kind:Int,val host:Any,val extra:Any):Lambda<Any>(1),Function1<Throwable?, Any> {
    override fun invoke(param1: Throwable?): Any {
        when(kind){
             0->{
                 val BUFFER = param1
                 (host as DelayedInstallTask).invoke(BUFFER)
                 val owner = extra as Sb
                 val localTasks = owner.OooOOOo as TaskQueue
                 localTasks.close(BUFFER, false)
                 // hand every message still queued to the undelivered-message handler
                 while (true) {
                     var task: Any? = localTasks.poll()
                     // A ReceiveFailure entry ends the drain, just as an empty poll does.
                     if (task is ReceiveFailure) {task = null }
                     if (task == null) break
                     UndeliveredMessageHandler.INSTANCE.invoke(task, BUFFER)
                 }
                 return Unit
             }
             1->{
                 val BUFFER = param1
                 val state = host as CancelState
                 if(BUFFER != null){
                     // A CancellationException cancels the future instead of failing it with that
                     // exception.
                     if (BUFFER is CancellationException) {
                         state.attemptedSetting = true
                         val child = state.future
                         // References are cleared only if the future accepted the outcome;
                         // attemptedSetting is set either way.
                         if(child != null && child.delegate.cancel(true)){
                             state.tag = null
                             state.future = null
                             state.cancellationFuture = null
                         }
                     }else {
                         state.attemptedSetting = true
                         val child = state.future
                         if(child != null && child.delegate.setException(BUFFER)){
                             state.tag = null
                             state.future = null
                             state.cancellationFuture = null
                         }
                     }
                 }
                 else {
                     // A null cause means normal completion, so the result comes from the
                     // ValueSource.
                     val value = (extra as ValueSource).completedValue()
                     state.attemptedSetting = true
                     val child = state.future
                     if(child != null && child.delegate.setResult(value) ){
                         state.tag = null
                         state.future = null
                         state.cancellationFuture = null
                     }
                 }
                 return Unit
             }
        }
         (host as HandlerHost).handler.removeCallbacks(extra as CompleteRunnable)
        return Unit
    }
}
