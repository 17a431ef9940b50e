/*
 * Checks how the active profile setting decides which properties file is read, whether the setup
 * counts as public and how the gateway URL is built. Each case writes its own config files to a
 * temporary folder, runs main in a child JVM and compares the single line it prints.
 */
package com.alipay.gateway.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Assert;
import org.junit.Test;

/**
 * PropertyUtil reads config/ through the system class loader, so each case runs in its own JVM
 * whose class path starts with a folder holding that case's settings files.
 */
public class SettingsTest {

    public static void main(String[] args) {
        System.out.print(CommonUtils.isPublic() + "|" + CommonUtils.getGatewayUrl("grp") + "|"
                         + PropertyUtil.getConfig("key"));
    }

    private static String probe(String base, String dev) throws Exception {
        Path dir = Files.createTempDirectory("settings");
        Files.createDirectories(dir.resolve("config"));
        Files.write(dir.resolve("config/application.properties"), base.getBytes(StandardCharsets.UTF_8));
        if (dev != null) {
            Files.write(dir.resolve("config/application-dev.properties"), dev.getBytes(StandardCharsets.UTF_8));
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // The temporary folder comes first on the class path, so its config/ files are found
        // before any others of the same name.
        Process process = new ProcessBuilder(java, "-cp", dir + File.pathSeparator + System.getProperty("java.class.path"),
            SettingsTest.class.getName()).redirectErrorStream(true).start();
        // Reads the merged output to the end, then waits; only that output is returned and the
        // exit status is ignored.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }

    @Test
    public void profileFileIsReadAndNotPublic() throws Exception {
        // Profile dev: both values come from application-dev.properties over the base file, and
        // the setup is not public.
        Assert.assertEquals("false|http://gw:1|from-dev", probe(
            "spring.profiles.active=dev\nkey=from-base\ngateway.url=http://base\n",
            "key=from-dev\ngateway.url=http://gw:1\n"));
    }

    @Test
    public void emptyProfileIsPublicAndReadsTheBaseFile() throws Exception {
        Assert.assertEquals("true|http://grp.suffix|from-base", probe(
            "spring.profiles.active=\nkey=from-base\ngateway.host.suffix=.suffix\ngateway.url=http://base\n", null));
    }

    @Test
    public void missingProfileIsNotPublic() throws Exception {
        // No profile line at all: not public, and both values come from the base file as written.
        Assert.assertEquals("false|http://base|from-base", probe("key=from-base\ngateway.url=http://base\n", null));
    }
}
