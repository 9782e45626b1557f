// Stand-in for the outside component library's base component, written here from its callers (002_ibm, 003_ibm).
package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.Renderers;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import java.awt.ComponentOrientation;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public class WComponent implements Serializable {
    private String name;
    private WComponent parent;
    private AStyleInfo styleInfo;
    private String cssClass;
    private boolean visible = true;
    private boolean enabled = true;
    private ComponentOrientation orientation = ComponentOrientation.UNKNOWN;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public WComponent getParent() { return parent; }
    void setParent(WComponent parent) { this.parent = parent; }
    public AStyleInfo getStyleInfo() { return styleInfo; }
    public void setStyleInfo(AStyleInfo styleInfo) { this.styleInfo = styleInfo; }
    public String getCSSClass() { return cssClass; }
    public void setCSSClass(String cssClass) { this.cssClass = cssClass; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public ComponentOrientation getComponentOrientation() { return orientation; }
    public void setComponentOrientation(ComponentOrientation o) { orientation = o; }
    public void addPropertyChangeListener(PropertyChangeListener l) { changes.addPropertyChangeListener(l); }
    public void addPropertyChangeListener(String property, PropertyChangeListener l) { changes.addPropertyChangeListener(property, l); }

    /** Renders the component with the renderer found for its class; an invisible one renders nothing. */
    public IOutput getOutput(RenderingContext context) throws RendererException {
        if (!visible)
            return context.getDocumentFactory().createHTMLDocumentFragmentWrapper().createOutput(context);
        return Renderers.find(getClass()).render(context, this);
    }
}
