package com.solravo.rtk;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Command texts of the receiver families, one key=text line each in the class-path resource
 * com/solravo/rtk/rtk_cmd.properties, read once.
 */
public class RtkCmd {
    private static final Properties CMDS = new Properties();

    static {
        try (InputStream in = RtkCmd.class.getResourceAsStream("rtk_cmd.properties")) {
            if (in != null) CMDS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers use the text directly, so an unknown key gives "" rather than null.
     */
    public static String getCmd(String key) {
        return CMDS.getProperty(key, "");
    }
}
