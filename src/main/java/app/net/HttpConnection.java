/*
 * Wraps an opened HttpURLConnection so callers can read a failure description and disconnect
 * through Closeable, for example in try-with-resources.
 */
package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpConnection implements Closeable {
    public final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    /**
     * Returns null for any 2xx status and otherwise builds a message from the URL and status code,
     * followed by the error stream's lines. E.g. 404 / 100 = 4, so a 404 yields text, while 204 /
     * 100 = 2 yields null.
     */
    public final String readErrorBody() {
        HttpURLConnection httpURLConnection = this.connection;

        boolean isSuccess = false;
        // If reading the status fails, the response counts as unsuccessful; if the second read
        // below also throws, that exception's message is returned instead.
        try {
            isSuccess = httpURLConnection.getResponseCode() / 100 == 2;
        } catch (IOException unused) {
        }

        if (isSuccess) {
            return null;
        }

        try {
            StringBuilder message = new StringBuilder().append("Unable to fetch ").append(httpURLConnection.getURL())
                    .append(". Failed with ").append(httpURLConnection.getResponseCode()).append("\n");
            InputStream errorStream = httpURLConnection.getErrorStream();
            // Without an error stream, only the first line, with the URL and status, is returned.
            if (errorStream == null) {
                return message.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder body = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                    // Each line gets a trailing newline back, since readLine strips line
                    // terminators.
                    body.append('\n');
                }
            } finally {
                // A failure while closing is ignored, so it does not discard the text already
                // read.
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            return message.append(body.toString()).toString();
        } catch (IOException e) {
            U1.d_2.c("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
