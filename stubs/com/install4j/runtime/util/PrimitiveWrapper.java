/*
 * Stand-in for the installer runtime's helper that boxes a script's answer.
 */
package com.install4j.runtime.util;

public class PrimitiveWrapper {
    public static Object wrap(boolean value) {
        return Boolean.valueOf(value);
    }
}
