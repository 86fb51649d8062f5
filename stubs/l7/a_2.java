// Stands in for Crashlytics' BreadcrumbHandler: a receiver of breadcrumbs.
package l7;

public interface a_2 {}
