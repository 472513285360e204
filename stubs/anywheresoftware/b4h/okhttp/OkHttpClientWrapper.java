/*
 * Replacement for the OkHttp library wrapper (not the maker's code), on HttpURLConnection. Execute
 * sends a request on a background thread and raises <event>_responsesuccess(response, taskId) or
 * <event>_responseerror(response, reason, statusCode, taskId) on the main thread.
 */
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class OkHttpClientWrapper {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public static class OkHttpRequest {
        String method = "GET";
        String url;
        byte[] body;
        String contentType = "application/octet-stream";
        int timeout = 30000;
        final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

        public void InitializeGet(String url) {
            this.url = url;
        }

        public void InitializePost2(String url, byte[] data) {
            method = "POST";
            this.url = url;
            body = data;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    public static class OkHttpResponse {
        int statusCode;
        String body = "";

        public String GetString() {
            return body;
        }
    }

    public void Execute(BA ba, OkHttpRequest request, int taskId) {
        new Thread(() -> {
            OkHttpResponse response = new OkHttpResponse();
            try {
                // HttpURLConnection does not follow a redirect that switches between http and
                // https, which OkHttp does by default, so such a redirect ends here as a 3xx code
                // and a _responseerror.
                HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
                c.setRequestMethod(request.method);
                c.setConnectTimeout(request.timeout);
                c.setReadTimeout(request.timeout);
                request.headers.forEach(c::setRequestProperty);
                if (request.body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", request.contentType);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(request.body);
                    }
                }
                response.statusCode = c.getResponseCode();
                InputStream in = response.statusCode < 400 ? c.getInputStream() : c.getErrorStream();
                if (in != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    in.transferTo(bytes);
                    in.close();
                    response.body = bytes.toString(StandardCharsets.UTF_8);
                }
                if (response.statusCode >= 200 && response.statusCode < 300) {
                    ba.raiseEventFromDifferentThread(this, null, taskId, eventName + "_responsesuccess", false,
                            new Object[]{response, taskId});
                } else {
                    ba.raiseEventFromDifferentThread(this, null, taskId, eventName + "_responseerror", false,
                            new Object[]{response, c.getResponseMessage(), response.statusCode, taskId});
                }
            } catch (Exception e) {
                ba.raiseEventFromDifferentThread(this, null, taskId, eventName + "_responseerror", false,
                        new Object[]{response, e.toString(), -1, taskId});
            }
        }).start();
    }
}
