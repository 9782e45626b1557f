/*
 * Stores alt text, width and height for an image cell as plain strings, with getters and setters
 * that keep and return each value unchanged.
 */
package com.ibm.ps.iwcl.core.cell;

import com.ibm.psw.wcl.core.cell.AWCell;

/**
 * Cell implementation for images. 
 */
public class DefaultImageCell extends AWCell
{
   public static final String Copyright="(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";

   /**
    * All three values start as null, and width and height are never parsed or range-checked.
    */
   private String altText  = null;
   private String width    = null;
   private String height   = null;

   /**
    * 获取ALT标签值
    */
   public String getAltText()
   { return altText; }

   /**
    * 获取HEIGHT标签值
    */
   public String getHeight()
   { return height; }

   /**
    * 获取WIDTH标签值
    */
   public String getWidth()
   { return width; }

   /**
    * 设置ALT标值
    */
   public void setAltText(String _at)
   { altText = _at; }

   /**
    * 设置HEIGHT标值
    */
   public void setHeight(String _h)
   { height = _h; }

   /**
    * 设置WIDTH标值
    */
   public void setWidth(String _w)
   { width = _w; }
}
