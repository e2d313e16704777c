/*
 * Splits a caller-filled char array, from pos up to limit, into tokens that end at any char of a
 * given delimiter set, trimming whitespace from each token. The quoted variant also skips
 * delimiters inside double quotes and strips one outer pair of quotes.
 */
package com.kwai.quic.httpparse.util;

public final class HeaderTokenizer {
    public char[] input = null;
    public int pos = 0;
    public int limit = 0;
    private int tokenStart = 0;
    private int tokenEnd = 0;

    public boolean hasRemaining() {
        return pos < limit;
    }

    private String trimToken(boolean removeQuotes) {
        while (tokenStart < tokenEnd && Character.isWhitespace(input[tokenStart])) {
            tokenStart++;
        }
        while (tokenEnd > tokenStart && Character.isWhitespace(input[tokenEnd - 1])) {
            tokenEnd--;
        }
        if (removeQuotes && (tokenEnd - tokenStart >= 2) && (input[tokenStart] == '"') && (input[tokenEnd - 1] == '"')) {
            tokenStart++;
            tokenEnd--;
        }
        // An all-whitespace span comes back as the empty string, because both trims stop once
        // start meets end.
        return (tokenEnd >= tokenStart) ? new String(input, tokenStart, tokenEnd - tokenStart) : null;
    }

    private static boolean contains(char theChar, char[] toCheck) {
        boolean retVal = false;
        for (int i = 0; i < toCheck.length; i++) {
            if (theChar == toCheck[i]) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }


    /**
     * Stops with pos on the delimiter, so calling again without stepping past it returns an empty
     * string.
     */
    public String readToken(char[] delimiters) {
        tokenStart = pos;
        tokenEnd = pos;
        while (hasRemaining()) {
            char nextChar = input[pos];
            if (contains(nextChar, delimiters)) {
                // found the delimiter
                break;
            }
            tokenEnd++;
            pos++;
        }
        return trimToken(false);
    }

    /**
     * Delimiters inside double quotes do not end the token; with delimiter ',' the span "x,y"
     * yields x,y once the outer quotes are stripped.
     */
    public String readQuotedToken(char[] delimiters) {
        tokenStart = pos;
        tokenEnd = pos;
        boolean inQuote = false;
        boolean escaped = false;
        while (hasRemaining()) {
            char nextChar = input[pos];
            if (!inQuote && contains(nextChar, delimiters)) {
                // found the delimiter
                break;
            }
            if (!escaped && nextChar == '"') {
                inQuote = !inQuote;
            }
            // A backslash escapes only the next char, so a backslash-quote pair does not toggle
            // the quote state, and two backslashes in a row cancel out.
            if (!escaped && nextChar == '\\') {
                escaped = true;
            } else {
                escaped = false;
            }
            tokenEnd++;
            pos++;
        }
        return trimToken(true);
    }
}
