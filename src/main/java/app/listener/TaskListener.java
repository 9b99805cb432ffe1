/*
 * Both methods receive the same descriptor built by Downloader.start; onSuccess's result holds the
 * stored File.
 */
package app.listener;

import app.descriptor.TaskDescriptor;
import app.result.TaskResult;

/**
 * Told on the main thread how a Downloader task ended.
 */
public interface TaskListener {
    void onSuccess(TaskDescriptor descriptor, TaskResult result);

    void onFailure(TaskDescriptor descriptor, Throwable throwable);
}
