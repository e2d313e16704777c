/*
 * Holds a mutable name and value, either of which may be null, and treats two pairs as equal when
 * both fields match as strings, with two nulls counting as a match.
 */
package com.kwai.quic.httpparse;

/**
 * A name and value pair: the base of a header and of a header element or parameter.
 */
public class NameValuePair {

    private String name;
    private String value;

    public NameValuePair() {
        this(null, null);
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "name=" + name + ", value=" + value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NameValuePair)) {
            return false;
        }
        NameValuePair that = (NameValuePair) object;
        return (name == null ? that.name == null : name.equals(that.name))
                && (value == null ? that.value == null : value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so name "a" (hash 97) with a null value gives 31 * 97 + 0 =
        // 3007; the hash follows the setters, so a pair changed while it is a hash key can no
        // longer be found.
        return 31 * (name == null ? 0 : name.hashCode()) + (value == null ? 0 : value.hashCode());
    }
}
