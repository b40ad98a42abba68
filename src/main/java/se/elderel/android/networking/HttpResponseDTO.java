/*
 * Holds the outcome of one request so the background thread can hand it to the main thread. The
 * request classes read the status code from the response and parse the body string into JSON.
 */
package se.elderel.android.networking;

import org.apache.http.HttpResponse;

/**
 * The status of a finished request together with its body text.
 */
public class HttpResponseDTO {

    private final HttpResponse httpResponse;
    /**
     * Body already read as text, so the main thread never touches the response stream.
     */
    private final String responseEntity;

    public HttpResponseDTO(HttpResponse httpResponse, String responseEntity) {
        this.httpResponse = httpResponse;
        this.responseEntity = responseEntity;
    }

    public HttpResponse getHttpResponse() {
        return httpResponse;
    }

    public String getResponseEntity() {
        return responseEntity;
    }
}
