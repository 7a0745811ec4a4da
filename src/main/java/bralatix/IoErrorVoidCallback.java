package bralatix;

/**
 * Callback for the request sent before leaving the app after an IO error
 */
public final class IoErrorVoidCallback extends DismissingCallback<Void> {}
