package hashing;

public final class HashUtils {
    /** One step of a data class hash: adds the string's hash and multiplies by the factor. */
    public static int mix(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
