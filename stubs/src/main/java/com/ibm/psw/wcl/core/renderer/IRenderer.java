// Stand-in for the outside component library's component renderer, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

public interface IRenderer {
    IOutput render(RenderingContext context, Object target) throws RendererException;
}
