package com.kwai.quic.httpparse;

import com.kwai.quic.httpparse.a.ByteStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class HeaderParser {
    private static byte[] readRawLine(InputStream raw)
            throws IOException {
        int ch;

        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        while ((ch = raw.read()) >= 0) {
            buf.write(ch);
            if (ch == '\n') {
                break;
            }
        }

        if (buf.size() == 0) {
            return null;
        }

        return buf.toByteArray();
    }

    public static String readLine(InputStream is, String charset) throws IOException {

        byte[] raw = readRawLine(is);
        if (raw == null)
            return null;

        int len = raw.length;
        int offset = 0;

        if (len > 0 && raw[len - 1] == '\n') {
            offset++;
            if (len > 1 && raw[len - 2] == '\r') {
                offset++;
            }
        }

        return ByteStringDecoder.decode(raw, 0, len - offset, charset);
    }

    public static Header[] parseHeaders(InputStream is, String charset) throws IOException {
        ArrayList headers = new ArrayList();
        String name = null;
        StringBuffer value = null;

        for (;;) {
            String line = HeaderParser.readLine(is, charset);
            if ((line == null) || (line.trim().length() < 1)) {
                break;
            }

            // Parse the header name and value
            // Check for folded headers first
            if ((line.charAt(0) == ' ') || (line.charAt(0) == '\t')) {
                // we have continuation folded header
                // so append value
                if (value != null) {
                    value.append(' ');
                    value.append(line.trim());
                }
            } else {
                // make sure we save the previous name,value pair if any
                if (name != null) {
                    headers.add(new Header(name, value.toString()));
                }
                // Otherwise we should have normal HTTP header line
                // Parse the header name and value
                int colon = line.indexOf(":");
                if (colon < 0) {
                    throw new ProtocolException("Unable to parse header: " + line);
                }
                name = line.substring(0, colon).trim();
                value = new StringBuffer(line.substring(colon + 1).trim());
            }
        }

        // make sure we save the last name,value pair if any
        if (name != null) {
            headers.add(new Header(name, value.toString()));
        }

        return (Header[]) headers.toArray(new Header[headers.size()]);
    }

}
