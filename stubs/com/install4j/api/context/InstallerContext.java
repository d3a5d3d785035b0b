/*
 * Stand-in for the installer runtime's context (the installer builder's API is not served by
 * Maven Central): it holds the installer variables and answers the one call the condition
 * scripts make.
 */
package com.install4j.api.context;

import java.util.Map;

public class InstallerContext {
    private final Map<String, Object> variables;

    public InstallerContext(Map<String, Object> variables) {
        this.variables = variables;
    }

    /** True only for a variable set to Boolean.TRUE; a variable never set counts as false. */
    public boolean getBooleanVariable(String name) {
        return Boolean.TRUE.equals(variables.get(name));
    }
}
