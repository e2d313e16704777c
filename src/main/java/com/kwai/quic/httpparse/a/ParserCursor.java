package com.kwai.quic.httpparse.a;

/**
 * Walks the chars of one header element, reading "name[=value]" parameters separated by ';'.
 * chars[pos..end) is the part still to read.
 */
public final class ParserCursor {

    public char[] chars;
    public int pos;
    public int end;

    public boolean hasChar() {
        return pos < end;
    }

    /**
     * Reads up to '=' or ';' (or one of the given terminators), trimmed of blanks; null when empty.
     */
    public String parseToken(char[] terminators) {
        int start = pos;
        while (hasChar() && !isTerminator(chars[pos], terminators)) {
            pos++;
        }
        return trimmed(start, pos, false);
    }

    /**
     * Reads a value up to ';' (or one of the given terminators); a ';' inside double quotes does
     * not end it, and the surrounding quotes are dropped.
     */
    public String parseQuotedToken(char[] terminators) {
        int start = pos;
        boolean quoted = false;
        while (hasChar()) {
            char ch = chars[pos];
            if (!quoted && ch != '=' && isTerminator(ch, terminators)) {
                break;
            }
            if (ch == '"') {
                quoted = !quoted;
            }
            pos++;
        }
        return trimmed(start, pos, true);
    }

    private static boolean isTerminator(char ch, char[] terminators) {
        if (ch == '=' || ch == ';') {
            return true;
        }
        for (char terminator : terminators) {
            if (ch == terminator) {
                return true;
            }
        }
        return false;
    }

    private String trimmed(int from, int to, boolean stripQuotes) {
        while (from < to && Character.isWhitespace(chars[from])) {
            from++;
        }
        while (to > from && Character.isWhitespace(chars[to - 1])) {
            to--;
        }
        if (stripQuotes && to - from >= 2 && chars[from] == '"' && chars[to - 1] == '"') {
            from++;
            to--;
        }
        return to > from ? new String(chars, from, to - from) : null;
    }
}
