// Stands in for Play services' Task under its shortened name: m is isSuccessful, j getResult,
// i getException.
package s5;

public class i extends tasks.TaskResult {
  public i(Object result, Exception exception) {
    super(result, exception);
  }

  public boolean m() {
    return isSuccessful();
  }

  public Object j() {
    return getResult();
  }

  public Exception i() {
    return getException();
  }
}
