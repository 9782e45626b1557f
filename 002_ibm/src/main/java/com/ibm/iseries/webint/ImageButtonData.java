package com.ibm.iseries.webint;

import java.io.Serializable;

/**
 * Data of an image button kept in a form.
 */
public class ImageButtonData implements Serializable
{
}
