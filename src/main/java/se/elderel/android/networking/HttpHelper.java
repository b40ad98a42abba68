/*
 * Runs blocking HttpURLConnection requests, so it has to be called off the main thread. Every
 * public call builds a body where needed and goes through send. send adds the headers, writes the
 * body, and reads the whole response, including error bodies. Callers that expect JSON then parse
 * that text, while the void calls discard it. Static URL helpers build and read query strings.
 */
package se.elderel.android.networking;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking HTTP calls for background threads. The access token goes out as a Bearer header when it
 * is not empty, and ContentValues bodies are sent as a JSON object.
 */
public class HttpHelper {

    private static final String JSON = "application/json";

    public JSONObject getData(String url) throws IOException, JSONException {
        // A null token means send adds no Authorization header.
        return getData(url, null);
    }

    /**
     * The body is parsed whatever the status, so error objects reach the caller too.
     */
    public JSONObject getData(String url, String accessToken) throws IOException, JSONException {
        // A body that is not a JSON object, such as an HTML error page, throws JSONException here
        // instead of returning.
        return new JSONObject(send("GET", url, accessToken, null, null).getResponseEntity());
    }

    public void getDataVoid(String url) throws IOException {
        // The response is read and discarded. Connection failures still come through as
        // IOException.
        send("GET", url, null, null, null);
    }

    public JSONObject postJSON(String url, ContentValues values) throws IOException, JSONException {
        return postJSON(url, null, values);
    }

    public JSONObject postJSON(String url, String accessToken, ContentValues values) throws IOException, JSONException {
        return new JSONObject(send("POST", url, accessToken, JSON, toJson(values)).getResponseEntity());
    }

    public void postOmnia(String url, JSONObject data) throws IOException {
        // Sent without a token, with the object's text as UTF-8.
        send("POST", url, null, JSON, data.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends the fields and every file as one multipart/form-data body, the files under "files".
     */
    public JSONObject postMultiPartFileData(String url, String source, String personNumber, String email, File[] files) throws IOException, JSONException {
        // The boundary is the marker line repeated before each part, and it closes the body with a
        // trailing "--".
        String boundary = "----ElderelBoundary" + System.currentTimeMillis();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The three text fields go first, in this order, each as its own form-data part.
        String[][] fields = {{"source", source}, {"personal_identification_number", personNumber}, {"email", email}};
        for (String[] field : fields) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n"
                    + field[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (File file : files) {
            // The type is guessed from the file name, with application/octet-stream when nothing
            // matches.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"files\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: " + (mimeType != null ? mimeType : "application/octet-stream") + "\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            InputStream input = new FileInputStream(file);
            // Every file is copied into the in-memory body, so the whole request sits in memory
            // before it is sent.
            copy(input, body);
            input.close();
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter ends with "--", which marks the last part.
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return new JSONObject(send("POST", url, null, "multipart/form-data; boundary=" + boundary, body.toByteArray()).getResponseEntity());
    }

    /**
     * Empty values are left out, so an unset filter adds nothing.
     */
    public static String addQueryParameter(String url, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return url;
        }
        // Only the value is encoded: addQueryParameter("/x?a=1", "q", "a b") gives
        // "/x?a=1&q=a%20b".
        return url + (url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(value);
    }

    public static String getQueryParameter(String url, String key) {
        // Gives the decoded value of the first match, or null when the key is absent.
        return Uri.parse(url).getQueryParameter(key);
    }

    public static String addHttpIfMissing(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "http://" + url;
    }

    static byte[] toJson(ContentValues values) {
        Map<String, Object> map = new HashMap<>();
        // Copies each entry into a map so that JSONObject can serialize the values by their own
        // types.
        for (String key : values.keySet()) {
            map.put(key, values.get(key));
        }
        return new JSONObject(map).toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Sends one request and reads the whole body, from the error stream for a status of 400 or
     * more. A null body sends none.
     */
    static HttpResponseDTO send(String method, String url, String accessToken, String contentType, byte[] body) throws IOException {
        // openConnection prepares the request without connecting yet, so the method and headers
        // can still be set.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", JSON);
            if (!TextUtils.isEmpty(accessToken)) {
                connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            }
            if (body != null) {
                // doOutput must be set before getOutputStream, or the connection refuses to take a
                // body.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream output = connection.getOutputStream();
                output.write(body);
                output.close();
            }
            // getResponseCode sends the request if it has not gone yet, and waits for the status
            // line.
            int statusCode = connection.getResponseCode();
            // Reading getInputStream on a 400-or-higher status would throw. The error stream can
            // be null when there is no body, so it ends up as empty text.
            InputStream input = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream entity = new ByteArrayOutputStream();
            if (input != null) {
                copy(input, entity);
                input.close();
            }
            // The status code and reason travel in a BasicHttpResponse next to the body text,
            // which is decoded as UTF-8.
            return new HttpResponseDTO(new BasicHttpResponse(HttpVersion.HTTP_1_1, statusCode, connection.getResponseMessage()),
                    entity.toString("UTF-8"));
        } finally {
            // Runs even when a write or read throws, so the connection is always released.
            connection.disconnect();
        }
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
    }
}
