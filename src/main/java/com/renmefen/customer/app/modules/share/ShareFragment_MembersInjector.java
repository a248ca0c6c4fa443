/*
 * Sets the share fragment's session manager field directly, which requires that field to stay
 * package-private.
 */
package com.renmefen.customer.app.modules.share;

import com.renmefen.customer.app.util.SessionManager;

public final class ShareFragment_MembersInjector
{
  public static void injectSessionManager(ShareFragment fragment, SessionManager sessionManager)
  {
    fragment.mSessionManager = sessionManager;
  }
}
