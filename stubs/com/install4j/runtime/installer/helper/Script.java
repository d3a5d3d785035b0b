/*
 * Stand-in for the installer runtime's base of compiled scripts: the runtime evaluates a script
 * with its arguments (for a condition: the context, then the action or the screen).
 */
package com.install4j.runtime.installer.helper;

import java.io.Serializable;

public abstract class Script implements Serializable {
    private static final long serialVersionUID = 1;

    protected abstract Object evaluate(Object[] args) throws Exception;
}
