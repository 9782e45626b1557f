package com.ibm.record;

import com.ibm.record.util.bidi.BidiFlag;
import com.ibm.record.util.bidi.BidiFlagSet;

import java.io.Serializable;

/**
 * BidiAttributesObject class that holds the Bidirectional attributes.
 * 
 * This class does not allow invalid bidirectional shaping attributes;
 * an invalid value leaves the previous value in place.
 * Each attribute is kept as an int and mirrored as a BidiFlag
 * in the associated BidiFlagSet.
 **/
public class  BidiAttributesObject implements IBidiAttributesObject ,Serializable
{
    private static String copyright = "(c) Copyright Sample Vendor 2000.";
    static final long serialVersionUID = -4950385801922539923L;
	
	//These ints are mapped to their corresponding BidiFlag values
	private int TypeOfText ; 
	private int Orientation ;
	private int SymmetricSwapping ;
	private int NumeralShapes ;
	private int TextShapes ;

	private BidiFlagSet associatedBidiFlagSet = new BidiFlagSet(); 
	/** Constructs a BidiAttributesObject with the default bidirectional flags.
	 * All attributes are set to 0, which gives the following flags:
	 * <BR>&nbsp;&nbsp; <code> BidiFlag.TYPE_IMPLICIT </code>
	 * <BR>&nbsp;&nbsp; <code> BidiFlag.ORIENTATION_LTR </code>
	 * <BR>&nbsp;&nbsp; <code> BidiFlag.SWAP_YES </code>
	 * <BR>&nbsp;&nbsp; <code> BidiFlag.NUMERALS_NOMINAL </code>
	 * <BR>&nbsp;&nbsp; <code> BidiFlag.TEXT_NOMINAL </code>
	 **/

	public BidiAttributesObject ( ) 
	{
		setTypeOfText( 0 ) ;  
		setOrientation( 0 ) ; 
		setSymmetricSwapping( 0 ) ; 
		setNumeralShapes( 0 ) ;
		setTextShapes( 0 ) ;
	}

	/** Constructs a BidiAttributesObject with specified parameters.
	 * Invalid values leave the defaults in place.
	 *
	 * @param TypeOfText The type of text: 0 implicit, 1 visual.
	 * @param Orientation The orientation: 0 LTR, 1 RTL, 2 contextual LTR, 3 contextual RTL.
	 * @param SymmetricSwapping The symmetric swapping: 0 yes, 1 no.
	 * @param NumeralShapes The numeral shapes: 0 nominal, 1 national, 2 contextual.
	 * @param TextShapes The text shapes: 0 nominal, 1 shaped, 2 initial, 3 middle, 4 final, 5 isolated.
	 **/

	public BidiAttributesObject (
	int TypeOfText,
	int Orientation,
	int SymmetricSwapping,
	int NumeralShapes,
	int TextShapes    )
	{ 
		this() ; //same as the null constructor.
		setTypeOfText(TypeOfText); 
		setOrientation(Orientation);  
		setSymmetricSwapping(SymmetricSwapping); 
		setNumeralShapes(NumeralShapes); 
		setTextShapes(TextShapes); 
	}
	
    /** 
	Clone. 
	@return The cloned object.  
	**/     
	public Object clone() 
	{ 		
		try { 
				BidiAttributesObject copy = (BidiAttributesObject) super.clone(); 
				//Cloning the associated Bidiflag Set

				if ( associatedBidiFlagSet != null)
				{
					copy.associatedBidiFlagSet = (BidiFlagSet)associatedBidiFlagSet.clone();
				}

				return copy; 
		}
		catch (CloneNotSupportedException e) { throw new InternalError(e.getMessage()); }
	} 

	public boolean equals(Object o) 
	{ 
		if(o == null) 
			return false; 

		if(this == o) 
			return true; 

		if(! (o instanceof BidiAttributesObject) ) 
			return false; 

		BidiAttributesObject rta = (BidiAttributesObject) o; 

		if(TypeOfText != rta.TypeOfText) 
			return false; 

		if(Orientation != rta.Orientation) 
			return false; 
		
		if(SymmetricSwapping != rta.SymmetricSwapping) 
			return false; 

		if(NumeralShapes != rta.NumeralShapes) 
			return false; 

		if(TextShapes != rta.TextShapes) 
			return false; 

		return true; 
	}


	/** Answer the current bidi shaping flagSet.
	 *   
	 * @return The bidi shaping attributes.
	 **/  
	public BidiFlagSet     getBidiFlagSet          () 
	{  
		return associatedBidiFlagSet;
	
	}
	
	/** Answer the current numeral shapes .
	 *   
	 * @return The current numeral shapes.
	 *  
	 * @see #setNumeralShapes  
	 **/  
	public int     getNumeralShapes          () 
	{  
		return NumeralShapes;
	
	}

	private BidiFlag getNumeralShapesFlag(  ) 
	{

		switch (getNumeralShapes() )
		{
			case 0:
					return BidiFlag.NUMERALS_NOMINAL;
				
			case 1:
					return  BidiFlag.NUMERALS_NATIONAL;
		
			case 2:
					return  BidiFlag.NUMERALS_CONTEXTUAL;
		
		}
			//return invalid Flag  

		return null;
			   
		
	}
	
		
	/** Answer the current orientation .
	 *   
	 * @return The current orientation.
	 *  
	 * @see #setOrientation  
	 **/  
	public int     getOrientation          () 
	{  
		return Orientation;
	
	}

	private BidiFlag getOrientationFlag(  ) 
	{ 
		switch (getOrientation() )
		{
			case 0:
				return  BidiFlag.ORIENTATION_LTR;
			case 1:
				return  BidiFlag.ORIENTATION_RTL;
			case 2:
				return  BidiFlag.ORIENTATION_CONTEXT_LTR;
			case 3:
				return  BidiFlag.ORIENTATION_CONTEXT_RTL;

		}
		//return invalid Flag
		return  null;
       
	}
	

	/** Answer the current symmetric swapping.
	 *   
	 * @return The current symmetric swapping.
	 *  
	 * @see #setSymmetricSwapping  
	 **/  
	public int     getSymmetricSwapping          () 
	{  
		return SymmetricSwapping;
	
	}

	private BidiFlag getSymmetricSwappingFlag(  ) 
	{
			switch (getSymmetricSwapping() )
		{
			case 0:
				return BidiFlag.SWAP_YES;
			case 1:
				return  BidiFlag.SWAP_NO ;
				
		}
		//return invalid Flag
		return  null ;      
	}



	/** Answer the current text shapes .
	 *   
	 * @return The current text shapes.
	 *  
	 * @see #setTextShapes  
	 **/  
	public int     getTextShapes          () 
	{  
		return TextShapes;
	
	}

	private BidiFlag getTextShapesFlag(  ) 
	{
			
			
			switch (getTextShapes() )
		{
			case 0:
					return BidiFlag.TEXT_NOMINAL;
		
			case 1:
					return BidiFlag.TEXT_SHAPED;
			
			case 2:
					return BidiFlag.TEXT_INITIAL;

			case 3:
					return BidiFlag.TEXT_MIDDLE;
		
			case 4:
					return BidiFlag.TEXT_FINAL;

			case 5:
					return BidiFlag.TEXT_ISOLATED;

		}
		//return invalid Flag
		return  null ;

	}
	
	
	
	/** Answer the current type of text .
	 *   
	 * @return The current type of text.
	 *  
	 * @see #setTypeOfText  
	 **/  
	public int     getTypeOfText          () 
	{  
		return TypeOfText;
	
	}

	private BidiFlag getTypeOfTextFlag(  ) 
	{

		switch (getTypeOfText() )
		{
			case 0:
					 return BidiFlag.TYPE_IMPLICIT;
			
			case 1:
					 return BidiFlag.TYPE_VISUAL;
		}
		
		//return invalid Flag
	    return  null ;
      
	}

	/** Set the current numeral shapes.
	 * The possible set of correct values are
	 * <BR>0 (BidiFlag.NUMERALS_NOMINAL)
	 * <BR>1 (BidiFlag.NUMERALS_NATIONAL)
	 * <BR>2 (BidiFlag.NUMERALS_CONTEXTUAL)
	 * if an invalid value is set, the previous numeral shapes are kept.
	 *   
	 * @param NumeralShapes The numeral shapes value
	 *  
	 * @see #getNumeralShapes  
	 **/  
	public void setNumeralShapes (int NumeralShapes) 
	{
		int oldNumeralShapes = this.NumeralShapes;
		this.NumeralShapes = NumeralShapes;
		BidiFlag  tempFlag  = getNumeralShapesFlag();

		// if flag is found to be invalid, we reset it to the old value
		if (tempFlag == null)
		{
			this.setNumeralShapes(oldNumeralShapes);
		}
		else
		{	
			getBidiFlagSet().setOneFlag(tempFlag);
		}
	
	}
	
	/** Set the current orientation.
	 * The possible set of correct values are
	 * <br>0 (BidiFlag.ORIENTATION_LTR)
	 * <br>1 (BidiFlag.ORIENTATION_RTL)
	 * <br>2 (BidiFlag.ORIENTATION_CONTEXT_LTR)
	 * <br>3 (BidiFlag.ORIENTATION_CONTEXT_RTL)
	 * if an invalid value is set, the previous orientation is kept.
	 *   
	 * @param Orientation The orientation value
	 *  
	 * @see #getOrientation  
	 **/  
	public void setOrientation (int Orientation) 
	{
		//save old status
		int oldOrientation =  this.Orientation;

		this.Orientation = Orientation;
		BidiFlag  tempFlag  = getOrientationFlag();
		// if flag is found to be invalid, we reset it to the old value

		if (tempFlag == null)
		{
			this.setOrientation(oldOrientation);
		}
		else
		{
			getBidiFlagSet().setOneFlag(tempFlag);
		}
	}
	
	/** Set the current symmetric swapping.
	 * The possible set of correct values are
	 * <BR>0 (BidiFlag.SWAP_YES)
	 * <BR>1 (BidiFlag.SWAP_NO)
	 * if an invalid value is set, the previous symmetric swapping is kept.
	 * 
	 * @param SymmetricSwapping The symmetric swapping value
	 *  
	 * @see #getSymmetricSwapping  
	 **/  
	public void setSymmetricSwapping (int SymmetricSwapping) 
	{
		//save old status
		int oldSymmetricSwapping =  this.SymmetricSwapping;

		this.SymmetricSwapping = SymmetricSwapping;
		BidiFlag  tempFlag  = getSymmetricSwappingFlag();
		// if flag is found to be invalid, we reset it to the old value

		if (tempFlag == null)
		{
			this.setSymmetricSwapping( oldSymmetricSwapping );
		}
		else
		{
			getBidiFlagSet().setOneFlag(tempFlag);
		}
	}


	/** Set the current text shapes.
	 * The possible set of correct values are
	 * <BR>0 (BidiFlag.TEXT_NOMINAL)
	 * <BR>1 (BidiFlag.TEXT_SHAPED)
	 * <BR>2 (BidiFlag.TEXT_INITIAL)
	 * <BR>3 (BidiFlag.TEXT_MIDDLE)
	 * <BR>4 (BidiFlag.TEXT_FINAL)
	 * <BR>5 (BidiFlag.TEXT_ISOLATED)
	 * if an invalid value is set, the previous text shapes are kept.
	 *   
	 * @param TextShapes The text shapes value
	 *  
	 * @see #getTextShapes  
	 **/  
	public void setTextShapes (int TextShapes) 
	{
		//save old status
		int oldTextShapes =  this.TextShapes;
		this.TextShapes = TextShapes;
		BidiFlag  tempFlag  = getTextShapesFlag();
		// if flag is found to be invalid, we reset it to the old value 
		
		if (tempFlag == null)
		{
			this.setTextShapes( oldTextShapes );
		}
		else
		{
			getBidiFlagSet().setOneFlag(tempFlag);
		}
	}
	
	/** Set the current type of text.
	 * The possible set of correct values are
	 * <BR>0 (BidiFlag.TYPE_IMPLICIT)
	 * <BR>1 (BidiFlag.TYPE_VISUAL)
	 * if an invalid value is set, the previous type of text is kept.
	 *   
	 * @param TypeOfText The type of text value
	 *  
	 * @see #getTypeOfText  
	 **/  
	public void setTypeOfText (int TypeOfText) 
	{
		//save old status
		int oldTypeOfText =  this.TypeOfText;
		this.TypeOfText = TypeOfText;
		BidiFlag  tempFlag  = getTypeOfTextFlag();
		// if flag is found to be invalid, we reset it to the old value
		
		if (tempFlag == null)
		{
			this.setTypeOfText( oldTypeOfText );
		}
		else
		{
			getBidiFlagSet().setOneFlag(tempFlag);
		}
	}

	/** Answer the string form of the bidi flag set.
	 * @return the string value
	 **/ 
	 public String toString()
	 {
		return getBidiFlagSet().toString();	 
	}

	
}
