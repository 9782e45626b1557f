// Stand-in for the outside component library's trigger result, written here from its callers (002_ibm).
package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.WComponent;

public interface IResult {
    boolean isResponseHandled();
    WComponent getComponent();
    boolean isSourceComponentReturned();
}
