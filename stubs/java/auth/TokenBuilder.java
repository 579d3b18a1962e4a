// Stand-in for the carrier's token builder: with no carrier network there is no token to build.
package auth;

import android.content.Context;

public class TokenBuilder {
  public static String build(Context context) {
    return "";
  }
}
