package com.ibm.iseries.webint;

import com.ibm.iseries.webint.wcl.WebIntStrutsTriggerManager;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.Option;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;

/**
 * Keeps the form of each page ("folder/page") in the session and gives the
 * tag library the field values, messages and list and table models of the
 * page being rendered.
 */
public class WebIntPageViewData
{
  private static final String PAGE_KEY = "iwdt.page.";
  private static final String CURRENT_PAGE_KEY = "iwdt.current.page.context";
  private static final String WCL_FACADE_KEY = "com.ibm.etools.iseries.webtools.iwcl";

  /**
   * Saves the form of a page; the page becomes the current page.
   */
  public static void savePageForm(HttpSession session, String pageName, ISeriesActionFormInterface form)
  {
    session.setAttribute(PAGE_KEY + pageName, form);
    session.setAttribute(CURRENT_PAGE_KEY, pageName);
  }

  /**
   * Returns the form of a page, of the current page when pageName is null.
   */
  public static ISeriesActionFormInterface getPageForm(HttpSession session, String pageName)
  {
    if (pageName == null)
      pageName = (String) session.getAttribute(CURRENT_PAGE_KEY);
    if (pageName == null)
      return null;
    return (ISeriesActionFormInterface) session.getAttribute(PAGE_KEY + pageName);
  }

  /**
   * Creates the application's WclFacade with the Struts trigger manager once.
   */
  public static void initWclFacade(PageContext pageContext)
  {
    ServletContext context = pageContext.getServletContext();
    synchronized (context)
    {
      if (context.getAttribute(WCL_FACADE_KEY) == null)
      {
        WclFacade facade = new WclFacade();
        facade.addTriggerManager(new WebIntStrutsTriggerManager("webint"));
        context.setAttribute(WCL_FACADE_KEY, facade);
      }
    }
  }

  public static String getFieldValue(PageContext pageContext, String name)
  {
    ISeriesActionFormInterface form = getForm(pageContext);
    return form == null ? null : form.getValue(name);
  }

  public static String getFieldMessage(PageContext pageContext, String name)
  {
    ISeriesActionFormInterface form = getForm(pageContext);
    return form == null ? null : form.getMessage(name);
  }

  /**
   * Returns the text of a key in the application's Struts message resources.
   */
  public static String getResourceMessage(PageContext pageContext, String key)
  {
    MessageResources resources = (MessageResources) pageContext.getAttribute(Globals.MESSAGES_KEY, PageContext.APPLICATION_SCOPE);
    if (resources == null)
      return null;
    return resources.getMessage(pageContext.getRequest().getLocale(), key);
  }

  /**
   * Returns a table of the page form's values of the columns, one row per value.
   */
  public static TableModel updateTableModel(PageContext pageContext, String table, Vector columnNames, String[] names)
  {
    ISeriesActionFormInterface form = getForm(pageContext);
    String[][] columns = new String[names.length][];
    int rows = 0;
    for (int j = 0; j < names.length; j++)
    {
      columns[j] = form == null ? null : form.getValues(names[j]);
      if (columns[j] != null && columns[j].length > rows)
        rows = columns[j].length;
    }
    DefaultTableModel model = new DefaultTableModel(columnNames, rows);
    for (int j = 0; j < names.length; j++)
      for (int i = 0; columns[j] != null && i < columns[j].length; i++)
        model.setValueAt(columns[j][i], i, j);
    return model;
  }

  /**
   * Returns the page form's values of a combo box as options without text, or null.
   */
  public static DefaultExtendedListModel updateComboListModel(PageContext pageContext, String page, String name, String[] values, int selectedIndex)
  {
    return getListModel(pageContext, name);
  }

  /**
   * Returns the page form's values of a selection box as options without text, or null.
   */
  public static DefaultExtendedListModel updateListModel(PageContext pageContext, String page, String name, String[] selectedValues, int[] selectedIndices)
  {
    return getListModel(pageContext, name);
  }

  private static DefaultExtendedListModel getListModel(PageContext pageContext, String name)
  {
    ISeriesActionFormInterface form = getForm(pageContext);
    String[] values = form == null ? null : form.getValues(name);
    if (values == null)
      return null;
    DefaultExtendedListModel model = new DefaultExtendedListModel();
    for (int i = 0; i < values.length; i++)
      model.addElement(new Option(values[i], null));
    return model;
  }

  /**
   * Returns the form of the page being rendered: "/folder/page.jsp" is page "folder/page".
   */
  private static ISeriesActionFormInterface getForm(PageContext pageContext)
  {
    String path = ((HttpServletRequest) pageContext.getRequest()).getServletPath();
    if (path.startsWith("/"))
      path = path.substring(1);
    if (path.endsWith(".jsp"))
      path = path.substring(0, path.length() - 4);
    return getPageForm(pageContext.getSession(), path);
  }
}
