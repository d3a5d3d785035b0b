/*
 * Stand-in host for the installer runtime: takes installer variables as name=value arguments,
 * evaluates the four condition scripts with a context built from them and an action or a screen
 * as each script expects, and prints each script's name and answer.
 */
package com.install4j.runtime.installer.helper;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.script.I4jScript_Internal_49;
import com.install4j.script.I4jScript_Internal_50;
import com.install4j.script.I4jScript_Internal_51;
import com.install4j.script.I4jScript_Internal_52;

import java.util.HashMap;
import java.util.Map;

public class ScriptHost {
    /** Evaluates a script as the runtime does. */
    public static Object evaluate(Script script, Object... args) throws Exception {
        return script.evaluate(args);
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> variables = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            variables.put(arg.substring(0, eq), Boolean.valueOf(arg.substring(eq + 1)));
        }
        InstallerContext context = new InstallerContext(variables);
        InstallAction action = new InstallAction() { };
        InstallerScreen screen = new InstallerScreen() { };
        Script[] scripts = {new I4jScript_Internal_49(), new I4jScript_Internal_50(),
                            new I4jScript_Internal_51(), new I4jScript_Internal_52()};
        Object[] targets = {action, screen, screen, action};
        for (int i = 0; i < scripts.length; i++) {
            System.out.println(scripts[i].getClass().getSimpleName() + ": " + evaluate(scripts[i], context, targets[i]));
        }
    }
}
