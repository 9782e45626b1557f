// Stand-in for the outside component library's renderer lookup, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer;

import com.ibm.psw.wcl.renderers.HTMLComponentRenderer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the renderer of a component class: for a class p.core.x.WName or p.components.x.WName the class
 * p.renderers.x.html.HTMLNameRenderer, so a library that extends a component registers its renderer by
 * naming it so (an extended WTextEntry gets the HTMLTextEntryRenderer beside it); else its superclass's.
 */
public class Renderers {
    private static final Map<Class<?>, IRenderer> FOUND = new ConcurrentHashMap<>();
    private static final IRenderer DEFAULT = new HTMLComponentRenderer();

    public static IRenderer find(Class<?> type) throws RendererException {
        IRenderer r = FOUND.get(type);
        if (r == null) {
            r = DEFAULT;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                String n = c.getName();
                int w = n.lastIndexOf(".W");
                int core = n.indexOf(".core.");
                if (core < 0) core = n.indexOf(".components.");
                if (w < 0 || core < 0 || core > w) continue;
                String sub = n.substring(n.indexOf('.', core + 1), w);
                String rn = n.substring(0, core) + ".renderers" + sub + ".html.HTML" + n.substring(w + 2) + "Renderer";
                try {
                    r = (IRenderer) Class.forName(rn, true, c.getClassLoader()).getDeclaredConstructor().newInstance();
                    break;
                } catch (ClassNotFoundException e) {
                    // no renderer of this name: try the superclass
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new RendererException("Cannot create renderer " + rn + ": " + e);
                }
            }
            FOUND.put(type, r);
        }
        return r;
    }
}
