package com.common;

public class Constant {
    // the server address, one setting for the whole app (system property "server")
    public static final String SERVER = System.getProperty("server", "https://api.example/");
    // dialog width as a fraction of the screen width
    public static float WIDTH = 0.8f;
}
