/*
 * Evaluates a screen condition by reading sys.confirmedUpdateInstallation through the context and
 * inverting it; evaluate unpacks the argument array and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_51 extends Script {
    private static final long serialVersionUID = 1;
    private boolean eval(final InstallerContext context, final InstallerScreen screen) throws Exception {
        // A true variable hides or skips whatever depends on this condition, because the result is
        // false.
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(final Object[] args) throws Exception {
        // args holds the InstallerContext first and the InstallerScreen second.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallerScreen)args[1]));
    }
}
