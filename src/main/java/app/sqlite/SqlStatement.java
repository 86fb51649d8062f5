package app.sqlite;

/** A prepared SQL statement with its bound arguments. */
public interface SqlStatement {}
