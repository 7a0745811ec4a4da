/*
 * Logging contract with per-level methods that take a format with fixed or variable arguments, a
 * plain message, or a message with a Throwable; isEnabled and getName report the logger's state
 * and name.
 */
package logging;

public interface Logger {
	public boolean isEnabled();
	public void trace(String format, Object arg);
	public void traceObject(String format, Object arg);
	public void debug(String format, Object... args);
	public void info(String format, Object arg1, Object arg2);
	public void warn(String format, Object arg);
	public void warnWithThrowable(String message, Throwable throwable);
	public void warnMessage(String message);
	public void errorWithArgs(String format, Object arg1, Object arg2);
	public void error(String message, Throwable throwable);
	public void errorMessage(String message);
	public String getName();
}
