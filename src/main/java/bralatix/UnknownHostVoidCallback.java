package bralatix;

/**
 * Callback for the request sent before leaving the app after an unknown host error
 */
public final class UnknownHostVoidCallback extends DismissingCallback<Void> {}
