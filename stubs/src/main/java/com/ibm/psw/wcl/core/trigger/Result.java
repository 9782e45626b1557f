// Stand-in for the outside component library's trigger result, written here from its callers (002_ibm).
package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

/** The component a trigger leaves the user on, its output if rendered, whether the response is written. */
public class Result implements IResult {
    private final WComponent component;
    private final IOutput output;
    private final boolean responseHandled;

    public Result(WComponent component) { this(component, null, false); }
    public Result(WComponent component, IOutput output) { this(component, output, false); }
    public Result(WComponent component, boolean responseHandled) { this(component, null, responseHandled); }
    private Result(WComponent component, IOutput output, boolean responseHandled) {
        this.component = component;
        this.output = output;
        this.responseHandled = responseHandled;
    }
    public boolean isResponseHandled() { return responseHandled; }
    public WComponent getComponent() { return component; }
    public IOutput getOutput() { return output; }
    public boolean isSourceComponentReturned() { return component != null; }
}
