/*
 * Supplies an install action with the inverse of the boolean installer variable
 * sys.programGroupDisabled, boxed by evaluate after it casts its arguments.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_52 extends Script {
    private static final long serialVersionUID = 1;
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        // Yields true unless program groups are flagged as disabled.
        return !context.getBooleanVariable("sys.programGroupDisabled");
    }

    protected Object evaluate(final Object[] args) throws Exception {
        // Casts index 0 to the context and index 1 to the action.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
    }
}
