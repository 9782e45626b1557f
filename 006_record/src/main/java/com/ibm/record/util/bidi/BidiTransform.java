package com.ibm.record.util.bidi;

/**
 * The target attributes of BidiText.transform, with the helpers it keeps between calls.
 */
public class BidiTransform {
  public BidiFlagSet flags = new BidiFlagSet();

  public BidiOrder myOrder;

  public BidiShape myShape;

  public BidiFlagSet flags1;

  public BidiFlagSet flags2;
}
