/*
 * Mutable string pair. toString joins key and value with no separator, so ("a","bc") and
 * ("ab","c") both print "abc".
 */
package unnamed;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key + value;
    }
}
