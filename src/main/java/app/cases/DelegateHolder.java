package app.cases;

/** An open helper that wraps another and exposes it. */
public interface DelegateHolder {
  app.sqlite.SqlOpenHelper getDelegate();
}
