/*
 * Splits a header value into elements and each element into name[=value] pairs. parseElements cuts
 * the text at commas outside double quotes and hands each span to the char-range constructor,
 * which reads the pairs with a ParserCursor, keeping the first as the element's own name and value
 * and the rest as parameters. Elements left with a null name are discarded, and getParameterByName
 * searches the parameters afterwards.
 */
package com.kwai.quic.httpparse;

import com.kwai.quic.httpparse.a.ParserCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of an HTTP header's value.
 *
 * <p>
 * HTTP headers are sequences of elements that have a main value and additional parameters;
 * this class represents one of these elements. Elements are separated by commas and
 * parameters are separated by semicolons.
 */
public class HeaderElement extends NameValuePair {
    /**
     * Null, not an empty array, when there are no parameters.
     */
    private NameValuePair[] parameters = null;

    public HeaderElement() {
        this(null, null, null);
    }


    public HeaderElement(String name, String value) {
        this(name, value, null);
    }


    public HeaderElement(String name, String value, NameValuePair[] parameters) {
        super(name, value);
        this.parameters = parameters;
    }


    public HeaderElement(char[] chars, int offset, int length) {
        this();

        if (chars != null) {
            ParserCursor cursor = new ParserCursor();
            List params = new ArrayList();
            cursor.chars = chars;
            cursor.pos = offset;
            // The third argument becomes the cursor's end position, not a count from offset;
            // parseElements passes an absolute end index here.
            cursor.end = length;

            // read name[=value] pairs separated by ';'
            while (cursor.hasChar()) {
                String paramName = cursor.parseToken(new char[] {});
                String paramValue = null;
                // A value is read only when the character right after the token is '='.
                if (cursor.hasChar() && chars[cursor.pos] == '=') {
                    cursor.pos++;
                    paramValue = cursor.parseQuotedToken(new char[] {});
                }
                if (cursor.hasChar() && chars[cursor.pos] == ';') {
                    cursor.pos++;
                }
                // A pair with an empty name is kept only when it has a value, so an empty token
                // without '=' is dropped.
                if (paramName != null && (!paramName.equals("") || paramValue != null)) {
                    params.add(new NameValuePair(paramName, paramValue));
                }
            }

            if (params.size() > 0) {
                // finally retrieve the main value pair
                NameValuePair nvp = ((NameValuePair) params.remove(0));
                setName(nvp.getName());
                setValue(nvp.getValue());

                if (params.size() > 0) {
                    this.parameters = (NameValuePair[])
                            params.toArray(new NameValuePair[params.size()]);
                }
            }
        }

    }


    public HeaderElement(char[] chars) {
        this(chars, 0, chars.length);
    }


    public NameValuePair[] getParameters() {
        return this.parameters;
    }

    public static final HeaderElement[] parseElements(char[] chars) {

        if (chars == null) {
            return new HeaderElement[] {};
        }

        List headerElements = new ArrayList();

        // Each double quote flips this flag, so commas between quotes do not split elements.
        boolean inQuotes = false;
        final int len = chars.length;
        for (int i = 0, start = 0; i < len; i++) {

            HeaderElement element = null;

            char ch = chars[i];

            if (ch == '\"') {
                inQuotes = !inQuotes;
            }

            boolean atEnd = (i == len - 1);

            // For "a,b" (len 3): at i=1 the span 0..1 is parsed and start becomes 2; at i=2, the
            // last index, the span 2..3 is parsed.
            if (!inQuotes && (ch == ',')) {
                element = new HeaderElement(chars, start, i);
                start = i + 1;
            } else if (atEnd) {
                element = new HeaderElement(chars, start, len);
            }

            if (element != null) {
                // A span that yields no pair, such as the empty text between two adjacent commas,
                // leaves the name null and is skipped.
                if (element.getName() != null) {
                    headerElements.add(element);
                }
            }

        }

        return ((HeaderElement[]) headerElements.toArray(
                new HeaderElement[headerElements.size()]));
    }

    public static final HeaderElement[] parseElements(String value) {
        if (value == null) {
            return new HeaderElement[] {};
        }

        return parseElements(value.toCharArray());
    }


    /**
     * Behaves exactly like parseElements(String).
     */
    public static final HeaderElement[] parse(String value) {
        if (value == null) {
            return new HeaderElement[] {};
        }
        return parseElements(value.toCharArray());
    }


    /**
     * Returns the parameter with the given name, if found.
     *
     * @param paramName The name of the parameter to search for.
     * @return The parameter with the specified name.
     *
     */
    public NameValuePair getParameterByName(String paramName) {
        if (paramName == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        NameValuePair found = null;
        NameValuePair[] parameters = getParameters();
        if (parameters != null) {
            for (int i = 0; i < parameters.length; i++) {
                NameValuePair current = parameters[i];
                // Names match ignoring case and the first match wins; null is returned when none
                // matches.
                if (current.getName().equalsIgnoreCase(paramName)) {
                    found = current;
                    break;
                }
            }
        }
        return found;
    }
}
