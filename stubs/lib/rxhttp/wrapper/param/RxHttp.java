// Stand-in for RxHttp: postForm(path) starts a form POST to the backend, add adds a field,
// asClass(type) gives the call, whose JSON reply Gson reads into type. The backend's base URL is the setting
// api.baseUrl (a system property; by default this machine's port 8080).
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.rxjava.rxlife.ObservableLife;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RxHttp {
    private final String path;
    private final StringBuilder form = new StringBuilder();

    private RxHttp(String path) {
        this.path = path;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        if (form.length() > 0) form.append('&');
        form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    public <T> ObservableLife<T> asClass(Class<T> type) {
        return new ObservableLife<>(() -> post(type));
    }

    private <T> T post(Class<T> type) throws IOException {
        URL url = new URL(System.getProperty("api.baseUrl", "http://127.0.0.1:8080/") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            T reply = new Gson().fromJson(in, type);
            if (reply == null) throw new IOException("empty reply from " + url);
            return reply;
        }
    }
}
