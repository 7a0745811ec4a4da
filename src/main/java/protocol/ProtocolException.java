package protocol;

/**
 * A packet could not be read, e.g. because the input ended early.
 */
public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }
}
