/*
 * Part of the plain stand-in for the API gateway host (not the gateway): the route table.
 *
 * One route a line: "<scope> <verb> <name> [time=ms] [rate=n] [sleep=var] <target>".
 *   HTTP:  scope = the group's host name (x-gateway-host, else Host), verb = METHOD,
 *          name = path without its leading "/".
 *   RPC:   scope = "rpc", verb = interface, or interface#uniqueId, name = method.
 *   Dubbo: scope = "dubbo", verb = interface, name = method.
 * Targets: "reply <template>" (see Template), "forward <url>" (HTTP only), or
 * "turns <target> | <target> ..." (the targets taken in turn).
 * time=ms answers 504/4001 when the target takes longer; rate=n answers 429/1002 past n calls in
 * one second; sleep=var makes the template wait the milliseconds read from the request, as the
 * service behind would. "alias <host> <group host>" lets another host name reach a group.
 * Blank lines and lines starting with # are skipped.
 */
package standin.gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Routes {

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> aliases = new HashMap<>();

    static Routes load(Path file) throws IOException {
        try (Reader reader = file == null
            ? new InputStreamReader(Routes.class.getResourceAsStream("/routes.txt"), StandardCharsets.UTF_8)
            : Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Routes table = new Routes();
            BufferedReader lines = new BufferedReader(reader);
            String line;
            int number = 0;
            while ((line = lines.readLine()) != null) {
                number++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\\s+", 4);
                if ("alias".equals(fields[0]) && fields.length == 3) {
                    table.aliases.put(fields[1], fields[2]);
                } else if (fields.length == 4) {
                    table.routes.put(key(fields[0], fields[1], fields[2]), Route.parse(fields[3]));
                } else {
                    throw new IllegalArgumentException("routes line " + number + " is not a route: " + line);
                }
            }
            return table;
        }
    }

    static String key(String scope, String verb, String name) {
        return scope + " " + verb + " " + name;
    }

    Route find(String scope, String verb, String name) {
        return routes.get(key(aliases.getOrDefault(scope, scope), verb, name));
    }

    static final class Route {
        final long timeLimit;
        final int rateLimit;
        final String sleep;
        final List<Target> targets = new ArrayList<>();
        private final AtomicInteger turn = new AtomicInteger();
        private final Deque<Long> recent = new ArrayDeque<>();

        private Route(long timeLimit, int rateLimit, String sleep) {
            this.timeLimit = timeLimit;
            this.rateLimit = rateLimit;
            this.sleep = sleep;
        }

        static Route parse(String text) {
            long time = 0;
            int rate = 0;
            String sleep = null;
            String rest = text;
            while (rest.matches("(time|rate|sleep)=\\S+\\s.*")) {
                String option = rest.substring(0, rest.indexOf(' '));
                rest = rest.substring(option.length()).trim();
                String value = option.substring(option.indexOf('=') + 1);
                if (option.startsWith("time=")) {
                    time = Long.parseLong(value);
                } else if (option.startsWith("rate=")) {
                    rate = Integer.parseInt(value);
                } else {
                    sleep = value;
                }
            }
            Route route = new Route(time, rate, sleep);
            if (rest.startsWith("turns ")) {
                for (String each : rest.substring("turns ".length()).split(" \\| ")) {
                    route.targets.add(Target.parse(each.trim()));
                }
            } else {
                route.targets.add(Target.parse(rest));
            }
            return route;
        }

        Target next() {
            return targets.get(Math.floorMod(turn.getAndIncrement(), targets.size()));
        }

        /**
         * True when this call is one too many for the last second.
         */
        synchronized boolean overRate() {
            if (rateLimit <= 0) {
                return false;
            }
            long now = System.currentTimeMillis();
            while (!recent.isEmpty() && now - recent.peekFirst() >= 1000) {
                recent.removeFirst();
            }
            if (recent.size() >= rateLimit) {
                return true;
            }
            recent.addLast(now);
            return false;
        }
    }

    static final class Target {
        final boolean forward;
        final String text;

        private Target(boolean forward, String text) {
            this.forward = forward;
            this.text = text;
        }

        static Target parse(String text) {
            if (text.startsWith("forward ")) {
                return new Target(true, text.substring("forward ".length()).trim());
            }
            if (text.equals("reply") || text.startsWith("reply ")) {
                return new Target(false, text.substring("reply".length()).trim());
            }
            throw new IllegalArgumentException("unknown target: " + text);
        }
    }
}
