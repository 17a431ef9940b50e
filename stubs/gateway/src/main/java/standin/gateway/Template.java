/*
 * Part of the plain stand-in for the API gateway host (not the gateway): a reply template stands
 * for the service behind the gateway and is filled from the request.
 *
 * ${param.x}   query parameter x, else form field x, else field x of a JSON body
 * ${json.a.0}  a value inside the JSON body, by names and list positions
 * ${header.x}  request header x;  ${cookie.x}  cookie x;  ${body}  the raw body
 * ${arg0}, ${arg1.name}  RPC and Dubbo arguments by position, and values inside them
 * ${now}       the current time in milliseconds
 * In a template that starts with {, [ or " strings are JSON-escaped; objects and lists are
 * written as JSON everywhere. A template that is one placeholder gives that value as JSON.
 */
package standin.gateway;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Template {

    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)}");

    private Template() {
    }

    static String render(String template, Function<String, Object> lookup) {
        Matcher whole = VARIABLE.matcher(template);
        if (whole.matches()) {
            return JSON.toJSONString(lookup.apply(whole.group(1)));
        }
        boolean json = template.startsWith("{") || template.startsWith("[") || template.startsWith("\"");
        Matcher matcher = VARIABLE.matcher(template);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            Object value = lookup.apply(matcher.group(1));
            String text;
            if (value == null) {
                text = "";
            } else if (value instanceof Map || value instanceof List) {
                text = JSON.toJSONString(value);
            } else if (json) {
                String quoted = JSON.toJSONString(String.valueOf(value));
                text = quoted.substring(1, quoted.length() - 1);
            } else {
                text = String.valueOf(value);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    /**
     * Follows dotted names and list positions into a parsed JSON value; null where one is missing.
     */
    static Object walk(Object value, String path) {
        Object current = value;
        for (String step : path.isEmpty() ? new String[0] : path.split("\\.")) {
            if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(step);
            } else if (current instanceof List && step.matches("\\d+")) {
                List<?> list = (List<?>) current;
                int index = Integer.parseInt(step);
                current = index < list.size() ? list.get(index) : null;
            } else {
                return null;
            }
        }
        return current;
    }

    /**
     * The value a rendered template stands for: parsed JSON, else the text itself.
     */
    static Object value(String rendered) {
        try {
            return JSON.parse(rendered);
        } catch (RuntimeException notJson) {
            return rendered;
        }
    }
}
