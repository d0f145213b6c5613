package dispatch;

import messaging.MessageNode;

/** The dispatcher a worker hands itself back to after a batch of tasks. */
public interface ExecutorQueue {
    void enqueueNext(MessageNode node, Runnable worker);
}
