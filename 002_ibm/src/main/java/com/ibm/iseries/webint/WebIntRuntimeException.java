package com.ibm.iseries.webint;

/**
 * Runtime failure of a Web interaction; the error code ("KEY 'arg' 'arg'")
 * selects the message shown on the error page.
 */
public class WebIntRuntimeException extends Exception
{
  private String _errorCode = null;
  private Exception _linkedException = null;

  public WebIntRuntimeException()
  {
    super();
  }

  public WebIntRuntimeException(String message)
  {
    super(message);
  }

  public void setErrorCode(String errorCode)
  {
    _errorCode = errorCode;
  }

  public String getErrorCode()
  {
    return _errorCode;
  }

  public void setLinkedException(Exception e)
  {
    _linkedException = e;
  }

  public Exception getLinkedException()
  {
    return _linkedException;
  }
}
