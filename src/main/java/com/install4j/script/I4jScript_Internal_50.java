/*
 * Gives a screen a condition that is the negation of the boolean installer variable
 * sys.confirmedUpdateInstallation, which evaluate boxes after casting its arguments.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_50 extends Script {
    private static final long serialVersionUID = 1;
    private boolean eval(final InstallerContext context, final InstallerScreen screen) throws Exception {
        // Yields true while the variable reads false, and false once it reads true.
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(final Object[] args) throws Exception {
        // The context must sit at index 0 and the screen at index 1.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallerScreen)args[1]));
    }
}
