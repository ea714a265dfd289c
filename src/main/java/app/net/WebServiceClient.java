/*
 * Performs a blocking HTTP GET and returns the whole response body as one string, or an empty
 * string when opening, connecting or reading throws. Once the connection is opened, the inner
 * finally disconnects it before any exception reaches the outer catch. That catch only logs the
 * exception.
 */
package app.net;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebServiceClient {
    private static final String TAG = WebServiceClient.class.getSimpleName();

    public static String fetchText(URL url) {
        String body = "";
        try {
            Log.e("my webservice", "" + url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);

            // Connecting and reading can each wait up to 50000 ms, which is 50 seconds.
            urlConnection.setConnectTimeout(50000);
            urlConnection.setReadTimeout(50000);

            try {
                urlConnection.setChunkedStreamingMode(0);
                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                String text = "";
                // readLine drops line terminators and nothing adds them back, so a body of "a\nb"
                // comes back as "ab".
                while ((line = reader.readLine()) != null) {
                    text += line;
                }

                inputStream.close();
                // a failed read returns an empty string, not the part read so far
                body = text;
            } finally {
                urlConnection.disconnect();
                Log.e("disconnect", "disconnect");
            }
        } catch (Exception e) {
            Log.d("InputStream", "" + e.getLocalizedMessage());
        }
        return body;
    }
}
