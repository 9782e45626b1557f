package com.ibm.connector.as400;

import com.ibm.connector.InteractionSpec;
import com.ibm.connector.InteractionSpecModeProperties;

/**
 *
 * @vc.metadata SETTINGS ExternalizeStrings
 *
 */
public class AS400InteractionSpec implements InteractionSpec, InteractionSpecModeProperties {
	public static final String Copyright = "(C) Copyright IBM Corp. 2000, 2002  All Rights Reserved.";

	String _programPcml = "";
	boolean _bConnnectionOnly = false;
	/**
	 * Sets the program name to be called where f(XXPXX) represents the program reference,
	 * XX the type(Program or Subfile) and PXX represents the program (or subfile) key
	 * reference which must be consistent with that identified in the program call
	 * resource alias file.
	 *
	 * @param _programPcml
	 * @see #getProgramName
	 */
	public void setProgramName(String _programPcml) {
		this._programPcml = _programPcml;
	}

	/**
	 * Gets the program name to be used for this interaction where f(XXXX) represents
	 * the program type and reference.
	 *
	 * @return
	 * @see #setProgramName
	 */
	public String getProgramName() {
		return _programPcml;
	}

	/**
	 * Sets the boolean setting for the lazy connection.
	 *
	 * @param _bConnnectionOnly
	 *            boolean
	 * @see #isConnectionOnly
	 */
	public void setConnectionOnly(boolean _bConnnectionOnly) {
		this._bConnnectionOnly = _bConnnectionOnly;
	}

	/**
	 * Return the boolean setting for the lazy connection
	 * @return boolean
	 */
	public boolean isConnectionOnly(){
		return this._bConnnectionOnly;
	}

	/**
		 * Returns the interaction mode of this interaction.
		 *
		 * @return the interaction mode as an integer.
		 */
		public int getMode() {
			return 0;
		}

		/**
		 * Sets the interaction mode of this interaction.
		 *
		 * @param interactionMode interaction mode to be set.
		 * @vc.designer.hint
		 *			( target="property" name = "Mode"
		 *			expert="true"
		 *			dataItems="vceel:/AS/400_Metadata/InteractionSpecModes2.view" )
		 */
		public void setMode(int interactionMode) {
			// the mode is fixed, see getMode()
		}

	/**
	 * Returns a String which represents this InteractionSpec.
	 *
	 * @return the String account of this object.
	 */
	public String toString() {
		return super.toString();
	}
}
