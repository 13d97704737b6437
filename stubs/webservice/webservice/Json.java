// Part of the replacement of the company's web service (PHP files on its server, which can't be had),
// written from the app's callers: a tiny JSON writer for its replies.
package webservice;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {

    private Json() {
    }

    /** An object from key/value pairs, in the given order. */
    public static LinkedHashMap<String, Object> obj(Object... kv) {
        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    /** Copies the named keys of a record into a reply, "" where the record has none. */
    public static LinkedHashMap<String, Object> copiar(LinkedHashMap<String, Object> dst, Map<String, String> src, String... keys) {
        for (String k : keys) {
            String v = src == null ? null : src.get(k);
            dst.put(k, v == null ? "" : v);
        }
        return dst;
    }

    public static String escribir(Object o) {
        StringBuilder sb = new StringBuilder();
        escribir(sb, o);
        return sb.toString();
    }

    private static void escribir(StringBuilder sb, Object o) {
        if (o instanceof Map) {
            sb.append('{');
            boolean primero = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!primero) sb.append(',');
                primero = false;
                texto(sb, String.valueOf(e.getKey()));
                sb.append(':');
                escribir(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            boolean primero = true;
            for (Object v : (List<?>) o) {
                if (!primero) sb.append(',');
                primero = false;
                escribir(sb, v);
            }
            sb.append(']');
        } else {
            texto(sb, o == null ? "" : String.valueOf(o));
        }
    }

    private static void texto(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }
}
