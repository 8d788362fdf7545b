/*
 * Opens plain GET connections from a URL string and wraps them in HttpConnection; it also
 * implements d0_2 by returning zzow.zzn() as an Integer.
 */
package app.net;

import com.google.android.gms.internal.measurement.zzow;

import app.measurement2.d0_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlFetcher implements d0_2 {
    @Override
    public Object zza() {
        return (int) zzow.zzn();
    }

    /**
     * A malformed URL or a failed connect throws IOException; the caller must close the returned
     * wrapper to disconnect.
     */
    public static HttpConnection openConnection(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpConnection(httpURLConnection);
    }
}
