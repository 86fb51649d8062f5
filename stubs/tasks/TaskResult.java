// Stands in for Play services' Task: a task holding its result or its failure once complete.
package tasks;

public class TaskResult {
  protected Object result;
  protected Exception exception;

  public TaskResult(Object result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  /** The result; a failed task throws its failure wrapped. */
  public Object getResult() {
    if (exception != null) {
      throw new RuntimeException(exception);
    }
    return result;
  }

  public Exception getException() {
    return exception;
  }
}
