// Stand-in for the app's backend: one parsed RestCall POST (form-urlencoded or multipart body).
package com.zalnoro.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Text fields in body order (a repeated name keeps every value) and the uploaded files. */
public final class Req {

    /** One file part: the form name, the file name, its media type and bytes. */
    public static final class Upload {
        public final String name;
        public final String fileName;
        public final String type;
        public final byte[] bytes;

        Upload(String name, String fileName, String type, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final Map<String, List<String>> fields = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();

    static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            // a JSON object body (the offers server's requests): its members as text fields
            Map<String, Object> json = StandInServer.GSON.fromJson(new String(body, StandardCharsets.UTF_8),
                    new com.google.gson.reflect.TypeToken<LinkedHashMap<String, Object>>() {}.getType());
            json.forEach((key, value) -> req.add(key, value == null ? "" : value.toString()));
        } else if (type != null && type.startsWith("multipart/")) {
            req.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                req.add(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return req;
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher fileName = FILE_NAME.matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                Matcher contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                files.add(new Upload(name.group(1), fileName.group(1), contentType.find() ? contentType.group(1) : "", bytes));
            } else {
                add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private void add(String key, String value) {
        fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** The field names in body order. */
    public Set<String> keys() {
        return fields.keySet();
    }

    /** The first value of a field, or "" when the field was not sent. */
    public String get(String key) {
        List<String> values = fields.get(key);
        // A field sent more than once gives its first value here, whereas PHP's $_POST keeps the
        // last value for a repeated name that has no brackets.
        return values == null ? "" : values.get(0);
    }

    public List<String> all(String key) {
        return fields.getOrDefault(key, new ArrayList<>());
    }
}
