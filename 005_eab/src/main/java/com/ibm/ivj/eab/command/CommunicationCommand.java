/*
 * Bundles three helper primitives (communication, object transfer and mapping) behind one command,
 * forwarding settings to them through delegating getters and setters and keeping their input and
 * output aligned with the command's own. The constructor and readObject both call initialize. It
 * registers this object as a property-change listener on itself and on each helper, and as its own
 * execution listener. It then pushes the command's input, output and parent reference into the
 * helpers. From then on, property-change events keep values aligned in both directions, guarded by
 * per-pair flags, and the execution events fan out to the helpers in a fixed order: communication,
 * object transfer, mapping.
 */
package com.ibm.ivj.eab.command;

import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectorException;
import com.ibm.connector.InteractionSpec;
import com.ibm.ivj.eab.util.BeanDumper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Enumeration;

import javax.resource.cci.Interaction;

/**
 * Acts as its own listener for three execution events and for property changes; each execution
 * handler reacts only when the event source is this instance, and propertyChange acts only for
 * this instance or one of its three helpers.
 */
public class CommunicationCommand
extends Command
implements
        AfterInternalExecutionListener,
        BeforeInternalExecutionListener,
        InternalExecutionStartingListener,
        PropertyChangeListener,
        Serializable {
    static final String copyright =
            "(c) Copyright Acme Widgets 1998, 2000.";
    static final long serialVersionUID = 6321929645103602144L;

    /**
     * Created lazily by getcommunicationHelper; most public accessors in this class delegate their
     * connection and interaction settings to it.
     */
    private CommandCommunicationPrimitive ivjcommunicationHelper = null;

    /**
     * Re-entry guards, one per input or output pair with a helper: 3 and 4 for communication, 5
     * and 6 for object transfer, 7 and 8 for mapping. While a flag is true, both directions of
     * that pair are skipped, so a value copied one way is not copied straight back when the
     * receiver announces the change.
     */
    private boolean ivjConnPtoP3Aligning = false;
    private boolean ivjConnPtoP4Aligning = false;
    private boolean ivjConnPtoP5Aligning = false;
    private boolean ivjConnPtoP6Aligning = false;
    private boolean ivjConnPtoP7Aligning = false;
    private boolean ivjConnPtoP8Aligning = false;
    /**
     * Created lazily; it supplies the mapped objects and takes part in the before and after
     * execution phases.
     */
    private CommandMappingPrimitive ivjmappingHelper = null;

    /**
     * Created lazily; it takes part in execution phases and input and output alignment, but no
     * public accessor here exposes it.
     */
    private CommandObjectTransferPrimitive ivjobjectTransferHelper = null;
    /**
     * Kept alongside the writer passed to the superclass, so getLogWriter returns the value last
     * given to setLogWriter, or null if none was set.
     */
    private PrintWriter logWriter;

    public CommunicationCommand() {
        super();
        // Wiring happens here so the helpers are connected and hold this command's input and
        // output as soon as construction returns.
        initialize();
    }

    /**
     * The support object is created on first use; the command itself is also registered on it by
     * initConnections.
     */
    public synchronized void addPropertyChangeListener(final java.beans.PropertyChangeListener listener) {
        getPropertyChange().addPropertyChangeListener(listener);
    }

    /**
     * Dispatches the after-execution phase: traces entry and exit at level 2 or higher, then calls
     * afterExecute on the communication, object transfer and mapping helpers in that order.
     */
    public void afterInternalExecution(
            final com.ibm.ivj.eab.command.CommandEvent event) {
        // Read once, so every trace decision within this call uses the same level.
        final int currentTraceLevel = getCurrentTraceLevel();

        if (currentTraceLevel >= 2) {
            logTraceInfo(("->  [com.ibm.ivj.eab.command.CommunicationCommand@" + hashCode() + "." + "afterInternalExecution(CommandEvent)]"));
        }

        // Level 3 adds the short dump and level 4 or higher the full dump; for example, level 3
        // logs entry, short dump and exit, while level 1 logs nothing.
        if (currentTraceLevel == 3) {
            logTraceInfo(toStringShort());
        }

        if (currentTraceLevel >= 4) {
            logTraceInfo(toString());
        }

        // Each helper call has its own try block, so a failure in one goes to handleException and
        // the later helpers still run.
        if (event.getSource() == this) {
            connEtoM2(event);
            connEtoM3(event);
            connEtoM5(event);
        }

        if (currentTraceLevel >= 2) {
            logTraceInfo(("<-  [com.ibm.ivj.eab.command.CommunicationCommand@" + hashCode() + "." + "afterInternalExecution(CommandEvent)]") + "\n\n\n");
        }
    }

    /**
     * Mirrors afterInternalExecution for the before phase, calling beforeExecute on the same three
     * helpers in the same order.
     */
    public void beforeInternalExecution(
            final com.ibm.ivj.eab.command.CommandEvent event) {
        final int currentTraceLevel = getCurrentTraceLevel();

        if (currentTraceLevel >= 2) {
            logTraceInfo(("->  [com.ibm.ivj.eab.command.CommunicationCommand@" + hashCode() + "." + "beforeInternalExecution(CommandEvent)]") + "\n\n\n");
        }

        if (currentTraceLevel == 3) {
            logTraceInfo(toStringShort());
        }

        if (currentTraceLevel >= 4) {
            logTraceInfo(toString());
        }

        if (event.getSource() == this) {
            connEtoM1(event);
            connEtoM4(event);
            connEtoM6(event);
        }

        if (currentTraceLevel >= 2) {
            logTraceInfo(("<-  [com.ibm.ivj.eab.command.CommunicationCommand@" + hashCode() + "." + "beforeInternalExecution(CommandEvent)]"));
        }
    }

    /**
     * Performs no validation, so it never throws and this class accepts any input state.
     */
    public void checkInputState()
    throws InvalidInputStateException {
    }

    /**
     * Re-announces the communication helper's connectionSpec change with this command as source
     * and the helper's old and new values. Because the command listens to itself, the event
     * returns to propertyChange, where it is ignored because its name is neither input nor output.
     */
    private void connEtoC1(final PropertyChangeEvent evt) {
        try {
            firePropertyChange("connectionSpec", evt.getOldValue(), evt.getNewValue());
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Same re-announcement for the communication helper's communication property.
     */
    private void connEtoC2(final PropertyChangeEvent evt) {
        try {
            firePropertyChange("communication", evt.getOldValue(), evt.getNewValue());
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Same re-announcement for the communication helper's interactionSpec property.
     */
    private void connEtoC3(final PropertyChangeEvent evt) {
        try {
            firePropertyChange("interactionSpec", evt.getOldValue(), evt.getNewValue());
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * The mapping helper's mappedObjects change goes out under a different name, so outside
     * listeners must watch mappingHelperMappedObjects.
     */
    private void connEtoC4(final PropertyChangeEvent evt) {
        try {
            firePropertyChange("mappingHelperMappedObjects", evt.getOldValue(), evt.getNewValue());
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Same re-announcement for the communication helper's disconnectCommunication property.
     */
    private void connEtoC5(final PropertyChangeEvent evt) {
        try {
            firePropertyChange("disconnectCommunication", evt.getOldValue(), evt.getNewValue());
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Catching Throwable means a helper failure in the before phase reaches handleException
     * instead of propagating out of beforeInternalExecution.
     */
    private void connEtoM1(final com.ibm.ivj.eab.command.CommandEvent event) {
        try {
            getcommunicationHelper().beforeExecute(event);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Runs the communication helper's work. It is reached only through internalExecutionStarting,
     * so a failure is routed to handleException rather than thrown from internalExecute.
     */
    private void connEtoM10() {
        try {
            getcommunicationHelper().execute();
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM2(final com.ibm.ivj.eab.command.CommandEvent event) {
        try {
            getcommunicationHelper().afterExecute(event);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM3(final com.ibm.ivj.eab.command.CommandEvent event) {
        try {
            getobjectTransferHelper().afterExecute(event);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM4(final com.ibm.ivj.eab.command.CommandEvent event) {
        try {
            getobjectTransferHelper().beforeExecute(event);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM5(final com.ibm.ivj.eab.command.CommandEvent event) {
        try {
            getmappingHelper().afterExecute(event);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoM6(final com.ibm.ivj.eab.command.CommandEvent event) {
        try {
            getmappingHelper().beforeExecute(event);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Gives the communication helper a reference back to this command; initConnections calls it
     * once.
     */
    private void connPtoP1SetTarget() {
        try {
            getcommunicationHelper().setParentCommand(this);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Same back-reference for the object transfer helper.
     */
    private void connPtoP2SetTarget() {
        try {
            getobjectTransferHelper().setParentCommand(this);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Pulls the communication helper's input into this command. The flag blocks connPtoP3SetTarget
     * while setInput runs, so if that call announces an input change, the value is not pushed back
     * to the same helper.
     */
    private void connPtoP3SetSource() {
        try {
            if (!ivjConnPtoP3Aligning) {
                ivjConnPtoP3Aligning = true;
                setInput(getcommunicationHelper().getInput());
                ivjConnPtoP3Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            // Reset on failure too; otherwise this pair would stay blocked for the rest of the
            // object's life.
            ivjConnPtoP3Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pushes this command's input into the communication helper, with flag 3 suppressing the pull
     * that the helper's echoed input event would trigger.
     */
    private void connPtoP3SetTarget() {
        try {
            if (!ivjConnPtoP3Aligning) {
                ivjConnPtoP3Aligning = true;
                getcommunicationHelper().setInput(getInput());
                ivjConnPtoP3Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP3Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pulls the communication helper's output into this command under flag 4.
     */
    private void connPtoP4SetSource() {
        try {
            if (!ivjConnPtoP4Aligning) {
                ivjConnPtoP4Aligning = true;
                setOutput(getcommunicationHelper().getOutput());
                ivjConnPtoP4Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP4Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pushes this command's output into the communication helper under flag 4.
     */
    private void connPtoP4SetTarget() {
        try {
            if (!ivjConnPtoP4Aligning) {
                ivjConnPtoP4Aligning = true;
                getcommunicationHelper().setOutput(getOutput());
                ivjConnPtoP4Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP4Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pulls the object transfer helper's input into this command under flag 5.
     */
    private void connPtoP5SetSource() {
        try {
            if (!ivjConnPtoP5Aligning) {
                ivjConnPtoP5Aligning = true;
                setInput(getobjectTransferHelper().getInput());
                ivjConnPtoP5Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP5Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pushes this command's input into the object transfer helper under flag 5.
     */
    private void connPtoP5SetTarget() {
        try {
            if (!ivjConnPtoP5Aligning) {
                ivjConnPtoP5Aligning = true;
                getobjectTransferHelper().setInput(getInput());
                ivjConnPtoP5Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP5Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pulls the object transfer helper's output into this command under flag 6.
     */
    private void connPtoP6SetSource() {
        try {
            if (!ivjConnPtoP6Aligning) {
                ivjConnPtoP6Aligning = true;
                setOutput(getobjectTransferHelper().getOutput());
                ivjConnPtoP6Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP6Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pushes this command's output into the object transfer helper under flag 6.
     */
    private void connPtoP6SetTarget() {
        try {
            if (!ivjConnPtoP6Aligning) {
                ivjConnPtoP6Aligning = true;
                getobjectTransferHelper().setOutput(getOutput());
                ivjConnPtoP6Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP6Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pulls the mapping helper's input into this command under flag 7.
     */
    private void connPtoP7SetSource() {
        try {
            if (!ivjConnPtoP7Aligning) {
                ivjConnPtoP7Aligning = true;
                setInput(getmappingHelper().getInput());
                ivjConnPtoP7Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP7Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pushes this command's input into the mapping helper under flag 7.
     */
    private void connPtoP7SetTarget() {
        try {
            if (!ivjConnPtoP7Aligning) {
                ivjConnPtoP7Aligning = true;
                getmappingHelper().setInput(getInput());
                ivjConnPtoP7Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP7Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pulls the mapping helper's output into this command under flag 8.
     */
    private void connPtoP8SetSource() {
        try {
            if (!ivjConnPtoP8Aligning) {
                ivjConnPtoP8Aligning = true;
                setOutput(getmappingHelper().getOutput());
                ivjConnPtoP8Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP8Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Pushes this command's output into the mapping helper under flag 8.
     */
    private void connPtoP8SetTarget() {
        try {
            if (!ivjConnPtoP8Aligning) {
                ivjConnPtoP8Aligning = true;
                getmappingHelper().setOutput(getOutput());
                ivjConnPtoP8Aligning = false;
            }
        }
                catch (final Throwable ivjExc) {
            ivjConnPtoP8Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Same back-reference for the mapping helper; initConnections calls it last.
     */
    private void connPtoP9SetTarget() {
        try {
            getmappingHelper().setParentCommand(this);
        }
                catch (final Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Method executes the command.
     */
    public final void execute()
    throws ConnectorException, InvalidInputStateException, ExecutionException, InvalidOutputStateException {
        // Declared final so subclasses cannot override it; it only delegates to the superclass.
        super.execute();
    }

    /**
     * Goes through getPropertyChange, so the support object exists even if no listener was added
     * first.
     */
    public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Delegates to the communication helper, creating it on first use; the other connection and
     * interaction accessors below work the same way.
     */
    public Communication getCommunication() {
        return getcommunicationHelper().getCommunication();
    }

    /**
     * On first call creates the helper. If the constructor throws, the error goes to
     * handleException and null is returned, and the next call tries to create it again.
     */
    private CommandCommunicationPrimitive getcommunicationHelper() {
        if (ivjcommunicationHelper == null) {
            try {
                ivjcommunicationHelper = new CommandCommunicationPrimitive();
            }
                    catch (final Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjcommunicationHelper;
    }

    public IConnectionFactoryConfiguration getConnectionFactoryConfiguration() {
        return getcommunicationHelper().getConnectionFactoryConfiguration();
    }

    public ConnectionSpec getConnectionSpec() {
        return getcommunicationHelper().getConnectionSpec();
    }

    public boolean getDisconnectCommunication() {
        return getcommunicationHelper().getDisconnectCommunication();
    }

    public Interaction getInteraction() {
        return getcommunicationHelper().getInteraction();
    }

    public InteractionSpec getInteractionSpec() {
        return getcommunicationHelper().getInteractionSpec();
    }

    /**
     * Returns this class's own field, not the writer held by the superclass.
     */
    public PrintWriter getLogWriter() {
        return logWriter;
    }

    /**
     * Delegates to the mapping helper, creating it on first use.
     */
    public Enumeration getMappedObjects() {
        return getmappingHelper().getMappedObjects();
    }

    /**
     * Same lazy creation and failure handling as getcommunicationHelper, but public.
     */
    public CommandMappingPrimitive getmappingHelper() {
        if (ivjmappingHelper == null) {
            try {
                ivjmappingHelper = new CommandMappingPrimitive();
            }
                    catch (final Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjmappingHelper;
    }

    /**
     * Public alias that returns the same lazily created mapping helper.
     */
    public CommandMappingPrimitive getMappingHelper() {
        return getmappingHelper();
    }

    public javax.resource.cci.InteractionSpec getNewInteractionSpec() {
        return getcommunicationHelper().getNewInteractionSpec();
    }

    /**
     * Same lazy creation and failure handling as getcommunicationHelper.
     */
    private CommandObjectTransferPrimitive getobjectTransferHelper() {
        if (ivjobjectTransferHelper == null) {
            try {
                ivjobjectTransferHelper = new CommandObjectTransferPrimitive();
            }
                    catch (final Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjobjectTransferHelper;
    }

    /**
     * The propertyChange field is inherited. It is created with this command as source, so events
     * fired through firePropertyChange report the command rather than a helper.
     */
    protected PropertyChangeSupport getPropertyChange() {
        if (propertyChange == null) {
            propertyChange = new PropertyChangeSupport(this);
        }
        return propertyChange;
    }

    /**
     * Every wiring and delegation failure in this class funnels here, into the inherited
     * internalExceptionHandler.
     */
    private void handleException(final Throwable exception) {
        internalExceptionHandler(exception);
    }

    /**
     * Fires the internal execution starting event for this command.
     */
    protected final void internalExecute()
    throws ExecutionException {
        // Execution works by announcement: internalExecutionStarting, registered in
        // initConnections, receives this event and starts the communication helper's execute.
        fireInternalExecutionStarting(new CommandEvent(this));
    }

    public void internalExecutionStarting(final com.ibm.ivj.eab.command.CommandEvent event) {
        // Events from other commands are ignored, so only this command's own execution runs its
        // communication helper.
        if (event.getSource() == this) {
            connEtoM10();
        }
    }

    /**
     * Listeners are registered before the pushes below, so any change event a helper raises during
     * a push reaches propertyChange while that pair's flag is set and is not copied back.
     */
    private void initConnections() {
        addPropertyChangeListener(this);
        getmappingHelper().addPropertyChangeListener(this);
        getcommunicationHelper().addPropertyChangeListener(this);
        addInternalExecutionStartingListener(this);
        getobjectTransferHelper().addPropertyChangeListener(this);
        addBeforeInternalExecutionListener(this);
        addAfterInternalExecutionListener(this);

        // Pushes this command's input and output into the mapping, communication and object
        // transfer helpers in that order.
        connPtoP7SetTarget();
        connPtoP8SetTarget();
        connPtoP3SetTarget();
        connPtoP4SetTarget();
        connPtoP5SetTarget();
        connPtoP6SetTarget();
        // Parent back-references are set after the helpers already hold the command's input and
        // output.
        connPtoP1SetTarget();
        connPtoP2SetTarget();
        connPtoP9SetTarget();
    }

    /**
     * Shared by the constructor and readObject, so a deserialized command is rewired exactly like
     * a new one.
     */
    private void initialize() {
        initConnections();
    }

    /**
     * Method isDisconnectInteraction.
     * <p>
     *
     * @return property for disconnecting Interaction
     */
    public boolean isDisconnectInteraction() {

        // Delegates to the communication helper, creating it on first use.
        return getcommunicationHelper().isDisconnectInteraction();
    }

    /**
     * Builds one instance to exercise initialization; a failure prints a message to standard error
     * and the stack trace to standard output.
     */
    public static void main(final java.lang.String[] args) {
        try {
            new CommunicationCommand();
        }
                catch (final Throwable exception) {
            System.err.println("Exception occurred in main() of com.ibm.ivj.eab.command.Command");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Method propertyChange.
     * @param event PropertyChangeEvent
     */
    public void propertyChange(final java.beans.PropertyChangeEvent event) {
        final Object source = event.getSource();
        final String propertyName = event.getPropertyName();

        // A change to this command's own input or output is pushed to all three helpers. For
        // example, when the mapping helper announces a new output, connPtoP8SetSource sets flag 8
        // and calls setOutput. If the command then announces its output, the object transfer and
        // communication helpers receive the value, while the mapping helper is skipped because
        // flag 8 is set.
        if (source == this) {
            if (propertyName == "input") {
                connPtoP7SetTarget();
                connPtoP3SetTarget();
                connPtoP5SetTarget();
            }
            else
                if (propertyName == "output") {
                    connPtoP6SetTarget();
                    connPtoP8SetTarget();
                    connPtoP4SetTarget();
                }
        }
        else {
            // Helper events are matched by the identity of their source. After initialization each
            // getter returns the existing helper, so these comparisons create nothing.
            if (source == getmappingHelper()) {
                if (propertyName == "input") {
                    connPtoP7SetSource();
                }
                else
                    if (propertyName == "output") {
                        connPtoP8SetSource();
                    }
                    else if (propertyName == "mappedObjects") {
                        // Only this name is re-announced from the mapping helper; other names from
                        // it, besides input and output, are dropped.
                        connEtoC4(event);
                    }
            }
            else {
                if (source == getcommunicationHelper()) {
                    if (propertyName == "input") {
                        connPtoP3SetSource();
                    }
                    else
                        if (propertyName == "output") {
                            connPtoP4SetSource();
                        }
                        else
                            if (propertyName == "connectionSpec") {
                                connEtoC1(event);
                            }
                            else if (propertyName == "communication") {
                                connEtoC2(event);
                            }
                            else if (propertyName == "interactionSpec") {
                                connEtoC3(event);
                            }
                            else if (propertyName == "disconnectCommunication") {
                                connEtoC5(event);
                            }
                }
                else {
                    // The object transfer helper has no re-announced properties; only its input
                    // and output are pulled.
                    if (source == getobjectTransferHelper()) {
                        if (propertyName == "input") {
                            connPtoP5SetSource();
                        }
                        else
                            if (propertyName == "output") {
                                connPtoP6SetSource();
                            }
                    }
                }
            }
        }
    }

    private void readObject(final ObjectInputStream ois)
    throws IOException, java.lang.ClassNotFoundException {
        // Restores the serialized fields first. The support object is rebuilt if it came back
        // null, and then initialize re-registers listeners and re-pushes state into the helpers.
        ois.defaultReadObject();
        if (propertyChange == null) {
            propertyChange = new PropertyChangeSupport(this);
        }
        initialize();
    }

    /**
     * Method removePropertyChangeListener.
     * @param listener PropertyChangeListener
     */
    public synchronized void removePropertyChangeListener(final java.beans.PropertyChangeListener listener) {
        // Goes through getPropertyChange, so removing a listener before any was added still works
        // on an empty support object.
        getPropertyChange().removePropertyChangeListener(listener);
    }

    public void setCommunication(final Communication communication) {
        getcommunicationHelper().setCommunication(communication);
    }

    public void setConnectionFactoryConfiguration(final IConnectionFactoryConfiguration configuration) {
        getcommunicationHelper().setConnectionFactoryConfiguration(configuration);
    }

    public void setConnectionSpec(final ConnectionSpec spec) {
        getcommunicationHelper().setConnectionSpec(spec);
    }

    public void setDisconnectCommunication(final boolean disconnect) {
        getcommunicationHelper().setDisconnectCommunication(disconnect);
    }

    /**
     * Method setDisconnectInteraction.
     * <p>
     *
     * @param disconnect property for disconnecting Interaction
     */
    public void setDisconnectInteraction(final boolean disconnect) {
        getcommunicationHelper().setDisconnectInteraction(disconnect);
        return;
    }

    public void setInteraction(final Interaction interaction) {
        getcommunicationHelper().setInteraction(interaction);
    }

    public void setInteractionSpec(final InteractionSpec spec) {
        getcommunicationHelper().setInteractionSpec(spec);
    }

    /**
     * Sets the log writer on this command and on all of its helpers.
     * @param logWriter PrintWriter
     */
    public void setLogWriter(final PrintWriter logWriter) {
        // Updates the superclass first, then the local field, then each helper. Because the helper
        // getters create on first use, this call also creates any helper not yet created.
        super.setLogWriter(logWriter);
        this.logWriter = logWriter;
        getmappingHelper().setLogWriter(logWriter);
        getobjectTransferHelper().setLogWriter(logWriter);
        getcommunicationHelper().setLogWriter(logWriter);
    }

    public void setMappedObjects(final Enumeration enumeration) {
        // Delegates to the mapping helper; the helper's resulting mappedObjects event is
        // re-announced as mappingHelperMappedObjects.
        getmappingHelper().setMappedObjects(enumeration);
    }

    public void setNewInteractionSpec(final javax.resource.cci.InteractionSpec spec) {
        getcommunicationHelper().setNewInteractionSpec(spec);
    }

    public String toString() {
        // The result stays empty until the dump is complete, so any Throwable along the way yields
        // an empty string rather than a partial dump.
        String s = "";
        try {
            final StringWriter writer = new StringWriter();
            if (writer == null) {
                return s;
            }
            final PrintWriter printWriter = new PrintWriter(writer, true);
            if (printWriter == null) {
                return s;
            }
            printWriter.println("[com.ibm.ivj.eab.command.CommunicationCommand]");
            printWriter.println("  fieldInput: ");
            // Input, output and trigger class are expanded through BeanDumper; a null value prints
            // as [ null ].
            if (getInput() != null) {
                printWriter.println("    [" + BeanDumper.toString(getInput()) + "    ]");
            }
            else {
                printWriter.println("    [ null ]");
            }
            printWriter.println("  fieldOutput: ");
            if (getOutput() != null) {
                printWriter.println("    [" + BeanDumper.toString(getOutput()) + "    ]");
            }
            else {
                printWriter.println("    [ null ]");
            }
            printWriter.println("  fieldExpectedTriggerClass: ");
            if (getExpectedTriggerClass() != null) {
                printWriter.println("    [" + BeanDumper.toString(getExpectedTriggerClass()) + "    ]");
            }
            else {
                printWriter.println("    [ null ]");
            }
            // Reads the helper fields directly rather than through the getters, so dumping never
            // creates a helper; one not yet created prints as [null    ].
            printWriter.println("  ivjcommunicationHelper: ");
            if (ivjcommunicationHelper != null) {
                printWriter.println("    [" + ivjcommunicationHelper.toString() + "    ]");
            }
            else {
                printWriter.println("    [null    ]");
            }
            printWriter.println("  ivjmappingHelper: ");
            if (ivjmappingHelper != null) {
                printWriter.println("    [" + ivjmappingHelper.toString() + "    ]");
            }
            else {
                printWriter.println("    [null    ]");
            }
            printWriter.println("  ivjobjectTransferHelper: ");
            if (ivjobjectTransferHelper != null) {
                printWriter.println("    [" + ivjobjectTransferHelper.toString() + "    ]");
            }
            else {
                printWriter.println("    [null    ]");
            }
            s = writer.toString();
            return s;
        }
                catch (final Throwable exception) {
            return s;
        }
    }

    /**
     * Same layout as toString, but input, output and trigger class print as class name and hash
     * code, and the communication and mapping helpers use their short form; any Throwable likewise
     * yields an empty string.
     */
    public String toStringShort() {
        String s = "";
        try {
            final StringWriter writer = new StringWriter();
            if (writer == null) {
                return s;
            }
            final PrintWriter printWriter = new PrintWriter(writer, true);
            if (printWriter == null) {
                return s;
            }
            printWriter.println("[com.ibm.ivj.eab.command.CommunicationCommand]");
            printWriter.println("  fieldInput: ");
            if (getInput() != null) {
                printWriter.println("    [" + getInput().getClass().getName() + "@" + getInput().hashCode() + "    ]");
            }
            else {
                printWriter.println("        [ null ]");
            }
            printWriter.println("  fieldOutput: ");
            if (getOutput() != null) {
                printWriter.println("    [" + getOutput().getClass().getName() + "@" + getOutput().hashCode() + "    ]");
            }
            else {
                printWriter.println("        [ null ]");
            }
            printWriter.println("  fieldExpectedTriggerClass: ");
            if (getExpectedTriggerClass() != null) {
                printWriter.println("    [" + getExpectedTriggerClass().getClass().getName() + "@"
                        + getExpectedTriggerClass().hashCode() + "    ]");
            }
            else {
                printWriter.println("        [ null ]");
            }
            printWriter.println("  ivjcommunicationHelper: ");
            // Reads the field directly, so a helper not yet created is reported as null instead of
            // being built.
            if (ivjcommunicationHelper != null) {
                printWriter.println("    [" + ivjcommunicationHelper.toStringShort() + "    ]");
            }
            else {
                printWriter.println("    [null    ]");
            }
            printWriter.println("  ivjmappingHelper: ");
            if (ivjmappingHelper != null) {
                printWriter.println("    [" + ivjmappingHelper.toStringShort() + "    ]");
            }
            else {
                printWriter.println("    [null    ]");
            }
            printWriter.println("  ivjobjectTransferHelper: ");
            if (ivjobjectTransferHelper != null) {
                printWriter.println("    [" + ivjobjectTransferHelper.toString() + "    ]");
            }
            else {
                printWriter.println("    [null    ]");
            }
            s = writer.toString();
            return s;
        }
                catch (final Throwable exception) {
            return s;
        }
    }
}
