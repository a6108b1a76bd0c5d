/*
 * Completion callback that finishes a Void task with null; trySetResult makes repeat calls
 * harmless.
 */
package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultSetter implements CompletionCallback {

  public final TaskCompletionSource<Void> task;

  public TaskResultSetter(TaskCompletionSource<Void> task) {
    this.task = task;
  }

  @Override
  public final void onComplete() {
    task.trySetResult(null);
  }
}
