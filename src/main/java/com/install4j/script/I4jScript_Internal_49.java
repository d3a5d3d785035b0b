/*
 * Reports to an install action the value of the boolean installer variable
 * sys.confirmedUpdateInstallation, boxed as an object; evaluate casts its two arguments and hands
 * them to eval.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_49 extends Script {
    private static final long serialVersionUID = 1;
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(final Object[] args) throws Exception {
        // Expects the InstallerContext at index 0 and the InstallAction at index 1 of args.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
    }
}
