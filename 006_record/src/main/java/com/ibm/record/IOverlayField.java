package com.ibm.record;

/**
A field holding an overlay.
*/
public interface IOverlayField extends IAnyField {
}
