// Stand-in for the HMS analytics SDK's report task type.
package app.analytics.config;

public abstract class ReportTask implements Runnable {
}
